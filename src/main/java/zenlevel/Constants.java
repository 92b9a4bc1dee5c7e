/*
 * Shows three kinds of ads in one activity: a banner in a container passed by the caller, a
 * half-screen express interstitial, and a native express ad drawn into the FrameLayout given to
 * the constructor. This object listens for banner, native-load and unified interstitial events,
 * and the express interstitial gets its own anonymous listener. Each path is load and then
 * callback: loadInterstitialAd leads to onAdLoaded, which shows the ad; loadAd leads to
 * onLoadSuccess, which renders the first ad; showBannerAD creates or reuses the banner view and
 * loads it.
 */
package zenlevel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial3.ExpressInterstitialAD;
import com.qq.e.ads.interstitial3.ExpressInterstitialAdListener;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.List;

public class Constants implements UnifiedBannerADListener, NativeExpressAD2.AdLoadListener, UnifiedInterstitialADListener {
    /**
     * The banner is built with APPID and BannerPosID, the native express ad with YuanShengPosID,
     * and both interstitial builders with InterstitialPosID.
     */
    public static final String APPID = "YOUR_GDT_APP_ID";
    //开屏广告位ID
    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";
    public static final String InterstitialPosID = "";
    public static final String NativePosID = "";
    public static final String  YuanShengPosID = "YOUR_NATIVE_EXPRESS_POS_ID";
    public static final String APPWallPosID = "";
    public static final String GridAppWallPosID = "";
    public static final String BannerPosID = "YOUR_BANNER_POS_ID";

    public Constants(Activity activity, FrameLayout mAdContainer) {
        this.mActivity = activity;
        this.mAdContainer = mAdContainer;

    }

    boolean interstitial = false;
    /**
     * posId is the placement of the current banner view bv and stays null until the first banner
     * is created.
     */
    ViewGroup bannerContainer1;
    RelativeLayout mbanner;
    String posId;

    public void showBannerAD(ViewGroup bannerContainer) {
        this.bannerContainer1 = bannerContainer;
        UnifiedBannerView bannerView = getBanner(bannerContainer);
        bannerView.loadAD();
    }

    /**
     * Returns true only when a connectivity service exists, it has an active network, and that
     * network reports both isConnected and state CONNECTED. Any missing piece returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                if (info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static final String TAG = "ExpressInterstitialAD";
    private ExpressInterstitialAD mExpressInterstitialAD;
    /**
     * showInterstitialAd checks mIsLoaded, and only onAdLoaded sets it. mIsCached records the
     * video-cached event.
     */
    private boolean mIsLoaded;
    private boolean mIsCached;
    private Activity mActivity;
    private FrameLayout mAdContainer;

    public void showInterstitialAd() {
        if (mExpressInterstitialAD != null && mIsLoaded) {
            VideoAdValidity validity = mExpressInterstitialAD.checkValidity();
            // OVERDUE and SHOWED return without showing. NONE_CACHE, VALID and any other value
            // fall through to showHalfScreenAD, so an ad whose video is not cached is still shown.
            switch (validity) {
                case OVERDUE:
                    return;
                case SHOWED:
                    return;
                case NONE_CACHE:
                    break;
                case VALID:
                default:
                    break;
            }
            mExpressInterstitialAD.showHalfScreenAD(mActivity);
        }
    }

    public void loadInterstitialAd() {
        initAdManager(InterstitialPosID);
        mExpressInterstitialAD.loadHalfScreenAD();

        // Both flags are cleared for the new ad. onAdLoaded later sets mIsLoaded and calls
        // showInterstitialAd itself, so the ad appears without another call from outside.
        mIsLoaded = false;
        mIsCached = false;
    }

    /**
     * Closes and destroys the previous unified interstitial before building a new one with this
     * object as listener.
     */
    private UnifiedInterstitialAD getIAD() {
        if (this.iad != null) {
            this.iad.close();
            this.iad.destroy();
        }
        this.iad = new UnifiedInterstitialAD(this.mActivity, InterstitialPosID, this);
        return this.iad;
    }

    /**
     * The old express interstitial is destroyed first, so only one is kept. The listener's events
     * write this object's mIsLoaded and mIsCached.
     */
    private void initAdManager(String posId) {
        if (mExpressInterstitialAD != null) {
            mExpressInterstitialAD.destroy();
        }
        mExpressInterstitialAD = new ExpressInterstitialAD(mActivity, posId, new ExpressInterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                // The flag must be set before the call, because showInterstitialAd returns at once
                // while mIsLoaded is false.
                mIsLoaded = true;
                showInterstitialAd();
            }

            @Override
            public void onVideoCached() {
                mIsCached = true;
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onExpose() {
            }

            @Override
            public void onError(AdError adError) {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onVideoComplete() {

            }


        });
    }

    private UnifiedInterstitialAD iad;

    @Override
    public void onNoAD(AdError error) {
    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    UnifiedBannerView bv;

    public UnifiedBannerView getBanner(ViewGroup bannerContainer) {
        this.bannerContainer1 = bannerContainer;
        String posId = BannerPosID;
        // The null check on bv runs first, so the null posId of the first call is never
        // dereferenced. Because posId is always BannerPosID, every later call returns the same
        // view without adding it to the new container.
        if (this.bv != null && this.posId.equals(posId)) {
            return this.bv;
        } else {
            if (this.bv != null) {
                bannerContainer.removeView(this.bv);
                this.bv.destroy();
            }
            this.posId = posId;
            this.bv = new UnifiedBannerView(this.mActivity, APPID, posId, this);
            bannerContainer.addView(this.bv, this.getUnifiedBannerLayoutParams());
            return this.bv;
        }
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        this.mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The width is the display width in pixels and the height is that width divided by 6.4,
        // rounded: 1080 gives 168.75, so 169.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }

    private NativeExpressAD2 mNativeExpressAD2;
    private NativeExpressADData2 mNativeExpressADData2;

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> ads) {

        renderAd(ads);
    }

    private void renderAd(List<NativeExpressADData2> ads) {
        // An empty list leaves the container and the current ad untouched. Otherwise only the
        // first ad is used.
        if (ads.size() > 0) {
            // The container is cleared now and again on render success, so the old ad view is gone
            // before the new one is ready.
            mAdContainer.removeAllViews();
            // The callbacks below keep to this ad, even when a later load replaces the field.
            final NativeExpressADData2 ad = mNativeExpressADData2 = ads.get(0);
            AdEventListener mAdEventListener = new AdEventListener() {
                @Override
                public void onClick() {
                }

                @Override
                public void onExposed() {
                }

                @Override
                public void onRenderSuccess() {  //广告渲染成功，可以添加到父view去顯示了。
                    mAdContainer.removeAllViews();
                    if (ad.getAdView() != null) {
                        mAdContainer.addView(ad.getAdView());
                    }

                }

                @Override
                public void onRenderFail() {
                }

                @Override
                public void onAdClosed() {
                    // Removes the view and destroys the ad this listener belongs to, not whatever
                    // mNativeExpressADData2 holds by then.
                    mAdContainer.removeAllViews();
                    ad.destroy();
                }
            };
            mNativeExpressADData2.setAdEventListener(mAdEventListener);
            MediaEventListener mediaEventListener = new MediaEventListener() {
                @Override
                public void onVideoCache() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {

                }
            };
            mNativeExpressADData2.setMediaListener(mediaEventListener);
            // 调用render方法后，sdk才会开始渲染广告
            mNativeExpressADData2.render();
        }
    }

    /**
     * Builds a fresh loader with this object as listener and requests one ad at size 300 by 0.
     * destroyAd then destroys whatever mNativeExpressADData2 holds at that moment, and the new ad
     * reaches renderAd through onLoadSuccess. Exceptions are printed and not rethrown.
     */
    public void loadAd() {
        mNativeExpressAD2 = new NativeExpressAD2(this.mActivity, YuanShengPosID, this);
        try {
            mNativeExpressAD2.setAdSize(300, 0);
            mNativeExpressAD2.loadAd(1);
            destroyAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void destroyAd() {
        if (mNativeExpressADData2 != null) {
            mNativeExpressADData2.destroy();
        }

    }

}
