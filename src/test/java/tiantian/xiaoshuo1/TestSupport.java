package tiantian.xiaoshuo1;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ListServer;
import tiantian.xiaoshuo1.lutils.KLLMusicUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user would: waits for its worker threads, follows the screens it opens. */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * The host's part, as for a new process: the device clock shows the time of day, the list
     * server runs, Robolectric's MediaPlayer plays any source as one minute of audio, and
     * nothing is listed to play yet.
     */
    static void prepareHost() throws Exception {
        // The paused clock starts far from the present; advancing it by the epoch milliseconds
        // brings it near the real time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Instant.now().toEpochMilli()));
        // The server is given the URL from the app's own resources, so the app and the server
        // agree on it.
        ListServer.start(RuntimeEnvironment.getApplication().getString(R.string.s_url_login));
        // Each source is reported as 60000 ms long, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The list is static, so entries from an earlier test in the same process would otherwise
        // remain.
        KLLMusicUtils.sMusicList.clear();
    }

    /** Runs the main looper (and its clock) while the app's worker threads answer. */
    static void waitUntil(BooleanSupplier condition) {
        // At most 500 rounds of 50 ms looper time, about 25 s in all. The 20 ms real sleep in each
        // round lets worker threads run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails only if the condition is still false after the last round.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle(long millis) {
        // Advances the clock and runs only main-looper tasks that fall due; worker threads are not
        // waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity the app asked to start last, which must be of the given class. */
    static Intent nextStarted(Class<? extends Activity> expected) {
        // Each call takes one intent off the queue. If nothing was started, this fails with a
        // NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the views with this id in the list's rows, in order. */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows exist only while on screen, so each is scrolled into view first. Rows without a
            // holder or without this view are skipped, so the result can be shorter than the item
            // count.
            list.scrollToPosition(i);
            idle(10);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView text = row == null ? null : row.itemView.findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        list.scrollToPosition(0);
        idle(10);
        return texts;
    }

    /** Drags the list up to its last row and lets go, as a user does. */
    static void scrollToEnd(RecyclerView list) {
        // With an empty adapter this asks for position -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(10);
        float x = list.getWidth() / 2f;
        long time = SystemClock.uptimeMillis();
        // The finger goes down at 80% of the height and makes ten moves of 5% each, ending at 30%:
        // a drag of half the list's height.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, list.getHeight() * 0.8f, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, x,
                    list.getHeight() * (0.8f - i * 0.05f), 0));
        }
        // Held still before letting go, so the list does not fling on.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1500, MotionEvent.ACTION_MOVE, x, list.getHeight() * 0.3f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1600, MotionEvent.ACTION_UP, x, list.getHeight() * 0.3f, 0));
        // Lets the scroll settle into the idle state.
        idle(1000);
    }

    /** Pulls the list down from its first row and lets go, as a user does to refresh it. */
    static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        idle(10);
        // A list with no rows has no child here, and this fails with a NullPointerException.
        View row = list.getChildAt(0);
        float x = list.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten steps of a twentieth of the height take the finger half the height down, as far
            // as the up event below.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, MotionEvent.ACTION_MOVE, x,
                    y + i * list.getHeight() / 20f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, x, y + list.getHeight() / 2f, 0));
        idle(10);
    }

    /**
     * Collects depth-first in child order, the given view included.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
