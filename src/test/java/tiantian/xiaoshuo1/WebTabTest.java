/*
 * Robolectric tests of the two-tab web screen and the WebView in its first tab. They cover the
 * fallback URL, ad blocking and image swapping in the request hook, and which links stay inside
 * the page. They also cover back-key handling through page history, the error state and a timed
 * double press, plus full-screen video, the network-settings dialog and the second tab's rows.
 * Connectivity receivers are checked for both web screens. openWebTabs resets the host and builds
 * the screen before each test. The WebView is taken from the first fragment's view, so setup()
 * must have created the fragments first.
 */
package tiantian.xiaoshuo1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tiantian.xiaoshuo1.TestSupport.idle;
import static tiantian.xiaoshuo1.TestSupport.nextStarted;
import static tiantian.xiaoshuo1.TestSupport.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class WebTabTest {
    /**
     * Kept so a test can drive the screen on to pause, stop and destroy.
     */
    private ActivityController<KSTabActivity> controller;
    private KSTabActivity tabs;
    private WebView page;

    @Before
    public void openWebTabs() throws Exception {
        TestSupport.prepareHost();
        controller = Robolectric.buildActivity(KSTabActivity.class).setup();
        tabs = controller.get();
        // The WebView lives in the first fragment's layout, not the activity's, so it is looked up
        // through that fragment's view.
        page = tabs.kfragments.get(0).getView().findViewById(R.id.video_webview);
    }

    private void pressBack() {
        // Calls onKeyDown directly, so only the activity's own back handling runs, with no view in
        // focus taking the key first.
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void webTabLoadsTheFallbackSiteWithoutAdsOrBanner() throws Exception {
        TabLayout strip = tabs.findViewById(R.id.tablayout);
        assertEquals(2, strip.getTabCount());
        assertEquals("分类", strip.getTabAt(0).getText().toString());
        assertEquals("我的", strip.getTabAt(1).getText().toString());
        // The remote config cannot be had here, so the page falls back to the listening site.
        waitUntil(() -> "http://m.qingting.fm".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals(View.GONE, tabs.findViewById(R.id.kbannerContainer).getVisibility());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // A request to an ad host is answered with an empty response, so nothing is fetched for
        // it.
        WebResourceResponse blocked = client.shouldInterceptRequest(page, "http://pos.baidu.com/s?ad=1");
        assertNull(blocked.getData());
        // A path containing ADIMG is answered with a small PNG in place of the real image.
        WebResourceResponse swapped = client.shouldInterceptRequest(page, "http://img.site.test/ADIMG/top.jpg");
        assertEquals("image/png", swapped.getMimeType());
        assertEquals(68, swapped.getData().available());
        // Any other request returns null, which lets the WebView fetch it normally.
        assertNull(client.shouldInterceptRequest(page, "http://m.qingting.fm/page.js"));

        // false keeps the site's own pages inside the WebView; true means the client handles the
        // URL itself, here for a non-web scheme and for another host.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://m.qingting.fm/album/1"));
        assertTrue(client.shouldOverrideUrlLoading(page, "weixin://dl/business"));
        assertTrue(client.shouldOverrideUrlLoading(page, "http://www.yygjuu.club/hmwwxx/1.html"));
    }

    @Test
    public void backGoesBackInThePageThenAsksForASecondPressToLeave() {
        ShadowWebView web = shadowOf(page);
        // With history available, back steps the page back instead of leaving the screen.
        web.setCanGoBack(true);
        pressBack();
        assertEquals(1, web.getGoBackInvocations());
        // A load error hides the page; back shows the page before it again.
        web.getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "unreachable", "http://m.qingting.fm");
        assertEquals(View.GONE, page.getVisibility());
        pressBack();
        assertEquals(2, web.getGoBackInvocations());
        assertEquals(View.VISIBLE, page.getVisibility());

        web.setCanGoBack(false);
        // With no history left, the first press only shows the toast and arms a short window for a
        // second press.
        pressBack();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
        // After 2.5 seconds the window has closed, so the next press counts as a first press again
        // and only the one after it finishes the screen.
        idle(2500);
        pressBack();
        assertFalse(tabs.isFinishing());
        pressBack();
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void fullScreenVideoShowsAndBackHidesIt() {
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        View video = new View(tabs);
        boolean[] hidden = {false};
        // The callback flips the flag, showing whether the screen asked the page to leave full
        // screen.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        FrameLayout player = tabs.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(video, player.getChildAt(0));
        assertEquals(View.GONE, page.getVisibility());
        // Full-screen video turns the screen to landscape; leaving it below turns it back to
        // portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, tabs.getRequestedOrientation());

        // Back while the video is shown must leave full screen rather than step back in the page
        // or start the exit toast.
        pressBack();
        assertTrue(hidden[0]);
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(0, player.getChildCount());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, tabs.getRequestedOrientation());
    }

    @Test
    public void networkButtonAsksToOpenTheNetworkSettings() {
        assertTrue(tabs.findViewById(R.id.center_bar).isShown());
        // The network button must be on screen and clickable; its dialog's title and message come
        // from string resources.
        tabs.findViewById(R.id.center_bar).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tabs.getString(R.string.title), shadowOf(dialog).getTitle().toString());
        assertEquals(tabs.getString(R.string.action_settings), shadowOf(dialog).getMessage().toString());
        // Confirming opens the wireless settings and also finishes the tab screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void meTabRowsOpenPrivacyAgreementAndFeedback() {
        // The second tab's fragment view holds the privacy, agreement and feedback rows.
        View me = tabs.kfragments.get(1).getView();
        me.findViewById(R.id.rl_me_yinshi).performClick();
        nextStarted(VaYinshiActivity.class);
        me.findViewById(R.id.rl_me_protocol).performClick();
        nextStarted(XieyiActivity.class);
        me.findViewById(R.id.rl_me_feedback).performClick();

        KLLFeedBack feedback = TestSupport.open(KLLFeedBack.class, nextStarted(KLLFeedBack.class));
        // Submitting feedback shows a thanks toast and closes the feedback screen.
        feedback.findViewById(R.id.but_help_feedback).performClick();
        assertEquals("感谢您的反馈。", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void bothWebScreensTellTheUserWhenTheNetworkIsGone() {
        // A second web screen is built so each registers its own connectivity receiver; two
        // receivers must match the same intent.
        ActivityController<KLLWebActivity> browser = Robolectric.buildActivity(KLLWebActivity.class).setup();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).size());
        ConnectivityManager network = (ConnectivityManager) tabs.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports being offline, so the broadcast below
        // must trigger the warning toast.
        shadowOf(network).setActiveNetworkInfo(null);
        tabs.sendBroadcast(change);
        idle(10);
        assertEquals("网络不给力，检查下网络吧", ShadowToast.getTextOfLatestToast());

        // Destroying both screens must unregister both receivers, leaving none for the
        // connectivity intent.
        controller.pause().stop().destroy();
        browser.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).isEmpty());
    }
}
