/*
 * Stand-in for the Tencent GDT ad SDK (see com.qq.e.comm.util.AdError): a half-screen ad that is
 * never filled. loadHalfScreenAD answers onError on the main looper.
 */
package com.qq.e.ads.interstitial3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

public class ExpressInterstitialAD {
    private final ExpressInterstitialAdListener listener;

    public ExpressInterstitialAD(Activity activity, String posId,
                                 ExpressInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadHalfScreenAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(5004, "no ad"));
            }
        });
    }

    public void showHalfScreenAD(Activity activity) {
    }

    /**
     * Always NONE_CACHE here, where the SDK reports the loaded ad's state.
     */
    public VideoAdValidity checkValidity() {
        return VideoAdValidity.NONE_CACHE;
    }

    public boolean isVideoAd() {
        return false;
    }

    public void destroy() {
    }
}
