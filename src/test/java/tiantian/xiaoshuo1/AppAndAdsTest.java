/*
 * Robolectric tests of three app pieces: the Volley image loader's memory cache, the crash
 * handler's hand-off, and the ad and network helpers in Constants. The image test relies on
 * TestSupport.prepareHost to answer at the test address, and on waitUntil to let the first load
 * finish. The crash test swaps the JVM-wide default handler and puts it back in finally, so later
 * tests see the handler they had.
 */
package tiantian.xiaoshuo1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import zenlevel.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tiantian.xiaoshuo1.TestSupport.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class AppAndAdsTest {

    @Test
    public void aSecondImageRequestForTheSameAddressComesFromTheCache() throws Exception {
        // Must run before the request, so that something answers at the image address.
        TestSupport.prepareHost();
        ImageLoader images = KLLApplicationController.getInstance().kgetImageLoader();
        String url = "http://127.0.0.1:18765/img/album1.png";
        Bitmap[] loaded = new Bitmap[1];
        images.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    loaded[0] = response.getBitmap();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        });
        // Waits for the network load. Volley's first, immediate callback has no bitmap, and the
        // null check above skips it.
        waitUntil(() -> loaded[0] != null);
        boolean[] immediate = {false};
        // A second request for the same address. With the bitmap already in the memory cache,
        // Volley answers inside get itself, so immediate is set before the next line runs.
        ImageLoader.ImageContainer again = images.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                immediate[0] = isImmediate;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        });
        assertTrue(immediate[0]);
        // Getting the very same Bitmap object back shows that the answer came from the memory
        // cache.
        assertSame(loaded[0], again.getBitmap());
    }

    @Test
    public void crashesAreHandedOnToTheHandlerThatWasThereBefore() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // Installed before getAppExceptionHandler runs, because that method captures whatever
        // default is set at that moment as the handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        try {
            Thread.UncaughtExceptionHandler app = KLLAppException.getAppExceptionHandler(RuntimeEnvironment.getApplication());
            RuntimeException crash = new RuntimeException("boom");
            // Called directly instead of throwing, so the test thread keeps running.
            app.uncaughtException(Thread.currentThread(), crash);
            assertEquals(1, handedOn.size());
            assertSame(crash, handedOn.get(0));
        } finally {
            // Restores the JVM-wide default so the tests that follow are not affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void adRequestsEndInNoAdAndNetworkStateIsRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        FrameLayout banner = new FrameLayout(activity);
        Constants ads = new Constants(activity, container);
        ads.showBannerAD(banner);
        ads.loadAd();
        ads.loadInterstitialAd();
        // Runs the waiting main-thread work before the view counts are checked.
        TestSupport.idle(10);
        // After the loads, the banner holds one view and the container holds none.
        assertEquals(1, banner.getChildCount());
        assertEquals(0, container.getChildCount());
        ads.showInterstitialAd();
        ads.showBannerAD(banner);
        // Showing the banner a second time must still leave one view, not add another.
        assertEquals(1, banner.getChildCount());

        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with an active, connected network, so the check reads true at first.
        assertTrue(Constants.isNetworkAvailable(activity));
        // A disconnected Wi-Fi network as the active network must read as no network.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Constants.isNetworkAvailable(activity));
        // Having no active network at all must also read as no network, without throwing.
        shadowOf(network).setActiveNetworkInfo(null);
        assertFalse(Constants.isNetworkAvailable(activity));
    }
}
