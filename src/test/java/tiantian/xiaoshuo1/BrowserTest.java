/*
 * Drives the web screen from start to finish in one activity instance. It opens the screen from
 * the main screen's button and waits for the start page to load. It then feeds a short config
 * through the screen's handler and checks the WebViewClient's request filtering and link routing.
 * Last come the error view with its dialog and the two back presses that finish the activity. Each
 * step builds on the WebView state left by the one before.
 */
package tiantian.xiaoshuo1;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tiantian.xiaoshuo1.TestSupport.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Test
    public void browserLoadsFiltersShowsLoadErrorsAndLeavesOnDoubleBack() throws Exception {
        TestSupport.prepareHost();
        KLLFirstImplementionsActivity main = TestSupport.open(KLLFirstImplementionsActivity.class, new Intent());
        main.findViewById(R.id.bt_web).performClick();
        // The button click only queues an Intent; nextStarted takes it from the shadow, and open
        // builds the activity from it.
        KLLWebActivity browser = TestSupport.open(KLLWebActivity.class, TestSupport.nextStarted(KLLWebActivity.class));
        WebView page = browser.findViewById(R.id.video_webview);
        // The page loads asynchronously, so the test polls the shadow's last loaded URL instead of
        // asserting at once.
        waitUntil(() -> "http://m.qingting.fm".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals(View.GONE, browser.findViewById(R.id.top_bar).getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.bottom_button).getVisibility());
        // A remote config cut short fails to load, and the screen keeps its defaults.
        browser.list.addAll(Arrays.asList("1", "50", "1"));
        // The handler reads the three list entries added just above; idle lets the queued message
        // run before the bar is checked.
        browser.khandlerone.sendEmptyMessage(-1);
        TestSupport.idle(10);
        assertEquals(View.GONE, browser.findViewById(R.id.top_bar).getVisibility());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // A request to the ad host gets a response with no body, while the banner image path still
        // gets a PNG response; a true result from shouldOverrideUrlLoading means the client
        // handled the link itself.
        assertNull(client.shouldInterceptRequest(page, "http://googlesyndication.com/x.js").getData());
        assertEquals("image/png", client.shouldInterceptRequest(page, "http://cdn.site.test/banner_ad/1.png").getMimeType());
        assertFalse(client.shouldOverrideUrlLoading(page, "http://m.qingting.fm/channels"));
        assertTrue(client.shouldOverrideUrlLoading(page, "alipays://platformapi/startapp"));
        assertTrue(client.shouldOverrideUrlLoading(page, "weixin://dl/business"));
        // Only the last scheme link is checked here: it must have been passed to the system as an
        // ACTION_VIEW Intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(browser).getNextStartedActivity().getAction());

        // A host lookup error hides the WebView and shows the tv1 view in its place.
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "unreachable", "http://m.qingting.fm");
        assertEquals(View.VISIBLE, browser.findViewById(R.id.tv1).getVisibility());
        assertEquals(View.GONE, page.getVisibility());
        browser.findViewById(R.id.center_bar).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message is compared as text with the action_settings string resource.
        assertEquals(browser.getString(R.string.action_settings), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle(10);
        assertFalse(dialog.isShowing());

        // The first back press only shows a toast; the second, sent with no idle in between, must
        // finish the activity.
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(browser.isFinishing());
    }
}
