/*
 * Robolectric tests of the launch path and the remote-config fetcher. The consent dialog's links
 * open the agreement and privacy screens, and accepting it leads to the four-tab main screen. Once
 * accepted, a relaunch shows no new dialog. With no ad, the splash waits two seconds and picks its
 * next screen from stored values. The fetcher returns the text between two markers served by a
 * local HTTP server. setUp resets the host before each test, and the app field is the application
 * whose shadow records every activity start the tests check.
 */
package tiantian.xiaoshuo1;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import tiantian.xiaoshuo1.lutils.KLLKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static tiantian.xiaoshuo1.TestSupport.idle;
import static tiantian.xiaoshuo1.TestSupport.nextStarted;
import static tiantian.xiaoshuo1.TestSupport.open;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Robolectric's application for the current test; its shadow queues the intents of started
     * activities, which nextStarted and getNextStartedActivity pop one at a time.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built: it sets the device clock to the time of day,
        // starts the list server, fixes media length and empties the shared play list.
        TestSupport.prepareHost();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Uses the launcher intent of this package, so the splash starts as from the home icon, and
     * setup() drives it through create, start and resume.
     */
    private void launch() {
        Robolectric.buildActivity(KLLRSplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    /** Taps the link over the given words of the consent text. */
    private static void tapLink(TextView text, String words) {
        // The consent text must be a Spanned; plain text here would throw ClassCastException
        // before any link is searched.
        Spanned spanned = (Spanned) text.getText();
        for (URLSpan link : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
            // Matches by prefix, so the given words need only begin the linked run; the first
            // matching span is clicked and the loop ends there.
            if (spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString().startsWith(words)) {
                link.onClick(text);
                return;
            }
        }
        // Reached only when no URLSpan's text begins with the words, so a missing or renamed link
        // fails the test instead of passing silently.
        fail("no link over " + words);
    }

    @Test
    public void consentLinksShowTheTextsAndAcceptingIsRemembered() {
        launch();
        // The dialog raised by the first launch; the same object is compared again at the end to
        // show no second dialog appeared.
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(R.id.mtextview);
        tapLink(text, "《用户协议》");
        // nextStarted pops the intent the link fired and checks its class; open then builds that
        // screen so its body text can be compared with the string resource.
        XieyiActivity agreement = open(XieyiActivity.class, nextStarted(XieyiActivity.class));
        assertEquals(app.getString(R.string.xieyi_text),
                ((TextView) agreement.findViewById(R.id.text_content)).getText().toString());
        tapLink(text, "《隐私政策》");
        VaYinshiActivity privacy = open(VaYinshiActivity.class, nextStarted(VaYinshiActivity.class));
        assertEquals(app.getString(R.string.yinsi_text),
                ((TextView) privacy.findViewById(R.id.text_content)).getText().toString());

        // Accepting lets the splash go on; the three simulated seconds cover its wait before the
        // main screen is requested.
        consent.findViewById(R.id.textview_ok).performClick();
        idle(3000);
        KLLFirstImplementionsActivity main = open(KLLFirstImplementionsActivity.class, nextStarted(KLLFirstImplementionsActivity.class));
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"首页", "分类", "话题", "宝贝听"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The first tab's fragment must have a view that is actually on screen, not just created.
        assertTrue(main.fragment.getView().isShown());
        // A second launch after accepting must show no new consent dialog, so the latest dialog is
        // still the first one.
        launch();
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aConsentDialogWithoutAListenerClosesOnEitherButton() {
        Activity splash = Robolectric.buildActivity(KLLRSplashActivity.class).setup().get();
        for (int button : new int[]{R.id.textview_ok, R.id.textView_canel}) {
            // A new dialog for each button, since the click dismisses it; with no listener set,
            // either button must still close it.
            PYinsiDialog dialog = new PYinsiDialog(splash, 0, 0,
                    LayoutInflater.from(splash).inflate(R.layout.yinsidialog_layout, null), R.style.MyUsualDialog);
            dialog.show();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void withoutAnAdTheSplashWaitsTwoSecondsThenOpensTheStoredScreen() {
        // commit() rather than apply() so the value is written before the splash reads it during
        // launch.
        app.getSharedPreferences("SamSarah", 0).edit().putString("name", "0").commit();
        launch();
        // At 1.9 simulated seconds nothing has started; 200 ms more passes the two-second mark and
        // the main screen is requested.
        idle(1900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(200);
        nextStarted(KLLFirstImplementionsActivity.class);

        // With status "2" stored, the same wait ends on the tab screen instead; 2.1 seconds covers
        // the delay in one step.
        KLLKeys.putstatus("2");
        launch();
        idle(2100);
        nextStarted(KSTabActivity.class);
    }

    @Test
    public void remoteConfigIsTheTextBetweenTheMarkers() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress() to build
        // the base URL.
        HttpServer pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pages.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /marked.html carries the start and end markers; every other path gets a page
            // without them.
            byte[] body = (path.equals("/marked.html") ? "<p>听书4软件开始1,50,0,0,a:b,0,x,m.site.test听书4软件结束</p>"
                    : "<p>nothing here</p>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        pages.start();
        String base = "http://127.0.0.1:" + pages.getAddress().getPort();
        try {
            // The result is exactly the text between the markers, with the markers and the
            // surrounding HTML left out; a page without markers gives null.
            assertEquals("1,50,0,0,a:b,0,x,m.site.test",
                    KLLDMethod.kigetBlogNetDate(base + "/marked.html", KLLApplicationController.REGEX));
            assertNull(KLLDMethod.kigetBlogNetDate(base + "/plain.html", KLLApplicationController.REGEX));
        } finally {
            // Stopped in finally so the port is released even when an assertion above fails.
            pages.stop(0);
        }
        // After the server stops, the connection fails and the fetcher lets the IOException out
        // instead of returning null.
        assertThrows(IOException.class,
                () -> KLLDMethod.kigetBlogNetDate(base + "/marked.html", KLLApplicationController.REGEX));
    }
}
