/*
 * Plays episodes through the screens a user sees: the album screen with its details and episode
 * pages, the mini player fragment, the full player screen and the history list. playFromAlbum
 * opens an album, waits for its service and taps an episode. The other helpers read a private
 * rotating flag through reflection, read the resource id an ImageView's drawable came from, and
 * drag a seek bar with dispatched touch events. Stored history is checked through
 * KLLDetailTingShu. Playback is checked through the shared music list and the service each screen
 * holds.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tiantian.xiaoshuo1.lfragment.KLLQuickControlsFragment;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lservices.LLPlayService;
import tiantian.xiaoshuo1.lutils.KLLMusicUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tiantian.xiaoshuo1.TestSupport.idle;
import static tiantian.xiaoshuo1.TestSupport.nextStarted;
import static tiantian.xiaoshuo1.TestSupport.open;
import static tiantian.xiaoshuo1.TestSupport.texts;
import static tiantian.xiaoshuo1.TestSupport.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Passed as the tupian extra, and later expected as the cover stored with a history entry.
     */
    private static final String COVER = "http://127.0.0.1:18765/img/album8.png";

    @Before
    public void setUp() throws Exception {
        TestSupport.prepareHost();
    }

    /** Opens an album and taps its episode at position, as a user does. */
    private static KLLthreelistActivity playFromAlbum(String album, int position) {
        KLLthreelistActivity screen = open(KLLthreelistActivity.class,
                new Intent().putExtra("data", album).putExtra("tupian", COVER));
        // The helper waits for kmPlayService to be set before tapping an episode.
        waitUntil(() -> screen.kmPlayService != null);
        // Index 1 of kfragments is the episode page and index 0 the details page.
        RecyclerView episodes = screen.kfragments.get(1).getView().findViewById(R.id.recyclerview);
        // More than position + 1 rows, so the tapped row exists apart from the footer: for
        // position 1 at least 3 rows.
        waitUntil(() -> episodes.getAdapter().getItemCount() > position + 1);
        episodes.scrollToPosition(position);
        idle(10);
        // Scrolling and idling first bind the row; the idle after the tap lets the play request
        // run.
        episodes.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
        return screen;
    }

    private static boolean rotating(View cover) throws Exception {
        // getDeclaredField looks only at the exact class given, so the cover view must declare
        // isrotate itself; setAccessible allows reading a private field.
        java.lang.reflect.Field isrotate = cover.getClass().getDeclaredField("isrotate");
        isrotate.setAccessible(true);
        return isrotate.getBoolean(cover);
    }

    private static int icon(View button) {
        // getCreatedFromResId returns the resource id the drawable was loaded from, so icons can
        // be compared with android.R.drawable ids.
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    /** Drags the seek bar's thumb to the middle and lets go. */
    private static void dragToMiddle(SeekBar bar) {
        long time = SystemClock.uptimeMillis();
        float x = bar.getWidth() / 2f;
        float y = bar.getHeight() / 2f;
        // The press lands one pixel inside the left padding, at the start of the track, then moves
        // to the middle and lifts, with event times 50 ms apart.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle(10);
    }

    @Test
    public void tappingAnEpisodePlaysItAndRecordsItOnce() {
        // This album has three episodes; tapping position 1 plays the second and fills the shared
        // list.
        KLLthreelistActivity album = playFromAlbum("三国往事", 1);
        LLPlayService service = album.kmPlayService;
        assertTrue(service.isPlaying());
        assertEquals(1, service.getPlayingPosition());
        assertEquals(3, KLLMusicUtils.sMusicList.size());
        assertEquals("三国往事 第2集", KLLMusicUtils.sMusicList.get(1).getContent());

        // One history entry holds the episode, album and cover, and findallSelected holds three
        // rows, as many as the album's episodes.
        KLLDetailTingShu store = new KLLDetailTingShu(album);
        assertEquals(1, store.findhistorySelected(0, 10).size());
        KLLtingshulist recorded = store.findhistorySelected(0, 10).get(0);
        assertEquals("三国往事 第2集", recorded.getContent());
        assertEquals("三国往事", recorded.getThreefenlei());
        assertEquals(COVER, recorded.getTupian());
        assertEquals(3, store.findallSelected().size());

        RecyclerView episodes = album.kfragments.get(1).getView().findViewById(R.id.recyclerview);
        // Tapping the same episode again leaves both counts unchanged.
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, store.findhistorySelected(0, 10).size());
        assertEquals(3, store.findallSelected().size());
    }

    @Test
    public void detailsFollowEachTapAndStayEmptyOnAShorterAlbum() {
        // Position 4 plays the fifth episode; the details show it, and after a tap on row 6 they
        // show the seventh.
        KLLthreelistActivity album = playFromAlbum("安徒生童话", 4);
        ((ViewPager) album.findViewById(R.id.threeviewpager)).setCurrentItem(0, false);
        idle(1000);
        RecyclerView details = album.kfragments.get(0).getView().findViewById(R.id.recyclerview);
        assertTrue(texts(details).contains("故事 安徒生童话 第5集"));
        RecyclerView episodes = album.kfragments.get(1).getView().findViewById(R.id.recyclerview);
        episodes.scrollToPosition(6);
        idle(10);
        episodes.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle(1000);
        assertTrue(texts(details).contains("故事 安徒生童话 第7集"));

        // No episode is tapped on this album, and its details list stays at 0 rows.
        KLLthreelistActivity shorter = open(KLLthreelistActivity.class, new Intent().putExtra("data", "三国往事"));
        waitUntil(() -> shorter.kmPlayService != null);
        RecyclerView shortList = shorter.kfragments.get(1).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> shortList.getAdapter().getItemCount() == 4);
        ((ViewPager) shorter.findViewById(R.id.threeviewpager)).setCurrentItem(0, false);
        idle(1000);
        RecyclerView none = shorter.kfragments.get(0).getView().findViewById(R.id.recyclerview);
        assertEquals(0, none.getAdapter().getItemCount());
    }

    @Test
    public void miniPlayerShowsAndControlsWhatPlays() throws Exception {
        KLLthreelistActivity album = playFromAlbum("三国往事", 1);
        LLPlayService service = album.kmPlayService;
        // fragment is the mini player; its view holds the title, the time, the buttons and the
        // rotating cover.
        View bar = album.fragment.getView();
        assertEquals("三国往事 第2集", ((TextView) bar.findViewById(R.id.tv_play_title)).getText().toString());
        idle(1500);
        // After 1.5 s of idle time the text reads one second played of a one-minute item.
        assertEquals("00:01/01:00", ((TextView) bar.findViewById(R.id.subtv_play_time)).getText().toString());
        assertEquals(android.R.drawable.ic_media_pause, icon(bar.findViewById(R.id.iv_play)));
        assertTrue(rotating(bar.findViewById(R.id.iv_play_icon)));

        // The play button toggles: a pause shows the play icon and stops the rotation, and a
        // second tap resumes.
        bar.findViewById(R.id.iv_play).performClick();
        assertFalse(service.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, icon(bar.findViewById(R.id.iv_play)));
        assertFalse(rotating(bar.findViewById(R.id.iv_play_icon)));
        bar.findViewById(R.id.iv_play).performClick();
        assertTrue(service.isPlaying());
        assertTrue(rotating(bar.findViewById(R.id.iv_play_icon)));

        // next moves to the third episode, and pre returns to position 1.
        bar.findViewById(R.id.iv_next).performClick();
        idle(100);
        assertEquals("三国往事 第3集", ((TextView) bar.findViewById(R.id.tv_play_title)).getText().toString());
        bar.findViewById(R.id.iv_pre).performClick();
        idle(100);
        assertEquals(1, service.getPlayingPosition());

        // Dragging to the middle of the 60000 ms item seeks past 20000 ms.
        dragToMiddle(bar.findViewById(R.id.play_progress));
        assertTrue(service.getCurrentPosition() > 20000);

        ConnectivityManager network = (ConnectivityManager) album.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, next only shows a toast and the position stays at 1.
        shadowOf(network).setActiveNetworkInfo(null);
        bar.findViewById(R.id.iv_next).performClick();
        assertEquals("网络不给力，检查下网络吧", ShadowToast.getTextOfLatestToast());
        assertEquals(1, service.getPlayingPosition());
    }

    @Test
    public void miniPlayerAsksForAProgrammeWhenNothingIsListed() {
        KLLthreelistActivity album = open(KLLthreelistActivity.class, new Intent().putExtra("data", "三国往事"));
        // With nothing selected, the play button only shows a toast.
        album.fragment.getView().findViewById(R.id.iv_play).performClick();
        assertEquals("请选择节目哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedScreenKeepsOneMiniPlayer() {
        ActivityController<KLLthreelistActivity> album = Robolectric.buildActivity(KLLthreelistActivity.class,
                new Intent().putExtra("data", "三国往事")).setup();
        // After recreate, exactly one mini player fragment must exist and be shown.
        album.recreate();
        long bars = album.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof KLLQuickControlsFragment).count();
        assertEquals(1, bars);
        assertTrue(album.get().fragment.getView().isShown());
    }

    @Test
    public void playerScreenShowsAndControlsWhatPlays() throws Exception {
        KLLthreelistActivity album = playFromAlbum("三国往事", 0);
        // Clicking the mini player's controller area starts the player screen.
        album.fragment.getView().findViewById(R.id.rl_controller).performClick();
        KLAudioPlayerActivity player = open(KLAudioPlayerActivity.class, nextStarted(KLAudioPlayerActivity.class));
        waitUntil(() -> player.kmPlayService != null);
        idle(1000);
        LLPlayService service = player.kmPlayService;
        assertEquals("三国往事 第1集", player.mArtist.getText().toString());
        // While playing, mPlay shows the pause label, and the seek bar's max is the 60000 ms
        // duration.
        assertEquals("暂停", player.mPlay.getText().toString());
        assertEquals("00:01/01:00", player.mPlayTime.getText().toString());
        assertEquals(60000, player.mAudio.getMax());
        assertTrue(rotating(player.kmrotateImageView));

        player.mPlay.performClick();
        assertFalse(service.isPlaying());
        assertEquals("播放", player.mPlay.getText().toString());
        assertFalse(rotating(player.kmrotateImageView));
        player.mPlay.performClick();
        assertTrue(service.isPlaying());

        player.mNext.performClick();
        idle(100);
        assertEquals("三国往事 第2集", player.mArtist.getText().toString());
        player.mPre.performClick();
        idle(100);
        assertEquals("三国往事 第1集", player.mArtist.getText().toString());

        dragToMiddle(player.mAudio);
        assertTrue(service.getCurrentPosition() > 20000);

        // One tap on the mode button switches from order to single mode and updates its label.
        player.mPlayMode.performClick();
        assertEquals("单曲播放", player.mPlayMode.getText().toString());
        assertEquals(LLPlayService.PLAY_MODE_SINGLE, service.getCurrentPlayMode());
    }

    @Test
    public void historyListsPageByPageAndATapPlaysThatEntry() {
        KLLDetailTingShu store = new KLLDetailTingShu(RuntimeEnvironment.getApplication());
        // Twelve entries with positions 0 to 11 are stored before the main screen opens.
        for (int i = 1; i <= 12; i++) {
            KLLtingshulist entry = new KLLtingshulist();
            entry.setThreefenlei("安徒生童话");
            entry.setContent("安徒生童话 第" + i + "集");
            entry.setYinpin("http://127.0.0.1:18765/audio/album34-" + i + ".mp3");
            entry.setTupian(COVER);
            entry.setPosition(Integer.toString(i - 1));
            store.insertDetsilHistroy(entry);
        }
        KLLFirstImplementionsActivity main = open(KLLFirstImplementionsActivity.class, new Intent());
        main.findViewById(R.id.bt_history).performClick();
        KLLBendStoreActivity history = open(KLLBendStoreActivity.class, nextStarted(KLLBendStoreActivity.class));
        RecyclerView rows = history.findViewById(R.id.recyclerview);
        // One row more than the entries: the footer.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals("安徒生童话 第1集", TestSupport.rowTexts(rows, R.id.content).get(0));
        TestSupport.scrollToEnd(rows);
        // The next page is loaded by the time the count is read: 12 entries plus the footer.
        assertEquals(13, rows.getAdapter().getItemCount());
        rows.scrollToPosition(0);
        idle(10);
        ((XRecyclerView) rows).refresh();
        // A refresh shows the first page again.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);

        waitUntil(() -> history.kmPlayService != null);
        rows.scrollToPosition(3);
        idle(10);
        // The tapped row's entry plays at position 3, and the shared music list holds the history
        // entries in order.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        LLPlayService service = history.kmPlayService;
        waitUntil(service::isPlaying);
        assertEquals(3, service.getPlayingPosition());
        assertEquals("安徒生童话 第4集", KLLMusicUtils.sMusicList.get(3).getContent());
    }
}
