/*
 * Tests the play service directly, without any screen. setUp fills the shared music list with four
 * episodes, adds an accelerometer to the shadow sensor manager and creates the service through a
 * controller. played idles so the started item can reach the playing state, asserts that it plays
 * and returns its index. The tests cover index clamping, a data source that fails, next and
 * previous in each play mode, and pause, resume and seek. They also cover moving on at the end of
 * an item and shake to skip while the service is bound.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lservices.LLPlayService;
import tiantian.xiaoshuo1.lutils.KLLKeys;
import tiantian.xiaoshuo1.lutils.KLLMusicUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tiantian.xiaoshuo1.TestSupport.idle;

@RunWith(RobolectricTestRunner.class)
public class PlayServiceTest {
    private ServiceController<LLPlayService> controller;
    private LLPlayService service;

    @Before
    public void setUp() throws Exception {
        TestSupport.prepareHost();
        List<KLLtingshulist> items = new ArrayList<>();
        // Four items, indices 0 to 3, so requests past either end can be checked.
        for (int i = 1; i <= 4; i++) {
            KLLtingshulist item = new KLLtingshulist();
            item.setContent("第" + i + "集");
            item.setYinpin("http://127.0.0.1:18765/audio/album1-" + i + ".mp3");
            items.add(item);
        }
        // The service plays from this shared list, so it is filled before the service is created.
        KLLMusicUtils.SetMusicList(items);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before create, so an accelerometer is available to the service.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        controller = Robolectric.buildService(LLPlayService.class).create();
        service = controller.get();
    }

    private int played() {
        // Preparation runs through the looper, so the state is read after a short idle.
        idle(10);
        assertTrue(service.isPlaying());
        return service.getPlayingPosition();
    }

    @Test
    public void playKeepsTheIndexInsideTheList() {
        // 10 is clamped to the last index, 3, and -3 to the first, 0.
        service.play(10);
        assertEquals(3, played());
        service.play(-3);
        assertEquals(0, played());
    }

    @Test
    public void aSourceThatCannotBeSetIsNotPrepared() {
        // The shadow player throws on this source, so item 2 never starts; a later play of item 1
        // still works.
        ShadowMediaPlayer.addException(DataSource.toDataSource(KLLMusicUtils.sMusicList.get(2).getYinpin()),
                new IOException("unreachable"));
        service.play(2);
        idle(10);
        assertFalse(service.isPlaying());
        service.play(1);
        assertEquals(1, played());
    }

    @Test
    public void nextAndPreviousFollowThePlayMode() {
        service.play(3);
        played();
        // In order mode next wraps from the last item, 3, to 0, and pre wraps from 0 back to 3.
        service.next();
        assertEquals(0, played());
        service.pre();
        assertEquals(3, played());
        service.pre();
        assertEquals(2, played());

        // The first switch goes from order to single mode and stores it under CURRENT_MODE; in
        // single mode both next and pre replay item 2.
        assertEquals(LLPlayService.PLAY_MODE_SINGLE, service.kswitchPlayMode());
        assertEquals(LLPlayService.PLAY_MODE_SINGLE, KLLApplicationController.getPreferences().getInt(KLLKeys.CURRENT_MODE, -1));
        service.next();
        assertEquals(2, played());
        service.pre();
        assertEquals(2, played());

        // In random mode next never picks the item just played, checked over thirty steps.
        assertEquals(LLPlayService.PLAY_MODE_RANDOM, service.kswitchPlayMode());
        int previous = service.getPlayingPosition();
        for (int i = 0; i < 30; i++) {
            service.next();
            int position = played();
            assertNotEquals(previous, position);
            previous = position;
        }
        // A one-item list plays its only item again, both ways.
        KLLMusicUtils.SetMusicList(new ArrayList<>(KLLMusicUtils.sMusicList.subList(0, 1)));
        service.next();
        assertEquals(0, played());
        service.pre();
        assertEquals(0, played());
        // A third switch returns from random to order mode.
        assertEquals(LLPlayService.PLAY_MODE_ORDER, service.kswitchPlayMode());
    }

    @Test
    public void pauseResumeAndSeekFollowThePlayerState() {
        service.play(1);
        played();
        // pause returns 1 when it paused and -1 when nothing was playing; resume follows the same
        // rule.
        assertEquals(1, service.pause());
        assertFalse(service.isPlaying());
        assertEquals(-1, service.pause());
        // Seeking while paused moves the position, and resume continues from there.
        service.seek(30000);
        idle(10);
        assertEquals(30000, service.getCurrentPosition());

        assertEquals(1, service.resume());
        assertTrue(service.isPlaying());
        assertEquals(-1, service.resume());
        idle(1000);
        // One second of playing after the 30000 ms seek takes the position past 31000 ms.
        assertTrue(service.getCurrentPosition() >= 31000);
    }

    @Test
    public void aFinishedItemMovesOnByThePlayMode() {
        service.play(3);
        played();
        // 61000 ms of idle time runs past the end of the item; order mode then wraps from 3 to 0,
        // and after one switch, to single mode, item 0 plays again.
        idle(61000);
        assertEquals(0, played());
        service.kswitchPlayMode();
        idle(61000);
        assertEquals(0, played());
    }

    @Test
    public void shakingSkipsWhileBoundAndAgainAfterARebind() {
        SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The shake listener is checked only while bound, since unbind must leave no listeners.
        controller.bind();
        service.play(0);
        played();
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{9, 9, 9}).build());
        // A large reading on all three axes counts as a shake and moves on from item 0 to item 1.
        assertEquals(1, played());
        idle(300);

        controller.unbind();
        // After rebind a new listener must be registered, since the next shake moves from item 1
        // to item 2.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        controller.rebind();
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{9, -9, 9}).build());
        assertEquals(2, played());
    }
}
