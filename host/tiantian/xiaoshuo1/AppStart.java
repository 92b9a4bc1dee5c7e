package tiantian.xiaoshuo1;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.Instant;

import stubserver.ListServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as Android would: launches the manifest's launcher
 * activity with its list server stand-in running, starts each activity the app asks for and prints every screen it reaches (activity
 * name and the texts shown). At the consent dialog it presses 同意, as a new user would. Run with
 * the README's start command; the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Runs the test outside the test runner. The exit code is 0 only when every test passed, so a
     * script can check it.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The host's part: the device clock shows the time of day, and Robolectric's MediaPlayer
        // plays any source as one minute of audio.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Instant.now().toEpochMilli()));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // The app's list server, at the address the app is set to ask (s_url_login).
        ListServer.start(app.getString(R.string.s_url_login));
        // The manifest's launcher activity. The loop then follows each activity the last screen
        // started, and ends when a screen starts none.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The class comes from a name string, so the compiler cannot check this cast.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible, so the screen
            // is laid out before its texts are read.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            // Only the latest dialog is looked at, so a screen that shows two dialogs has only the
            // last one printed and pressed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View root = dialog.getWindow().getDecorView();
                print("  dialog", root);
                View accept = find(root, "同意");
                if (accept != null) {
                    System.out.println("  pressing 同意");
                    accept.performClick();
                }
            }
            // Settles again so that work begun by the press can start the next activity before it
            // is asked for.
            settle();
            // Takes the next started Intent from the queue. Null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Lets the app's worker threads answer and its main-thread timers run, for three seconds. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms. The real sleep gives worker threads wall-clock time, and
        // idleFor moves the main looper's clock by the same amount, so both advance together.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(String title, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(title + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Only what is on screen: hidden views and pages scrolled away are left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped. Each text is appended in brackets, e.g. " [首页] [分类]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        // Matches the whole text, searching depth first in child order, and returns the first
        // match, even a hidden one. Returns null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
