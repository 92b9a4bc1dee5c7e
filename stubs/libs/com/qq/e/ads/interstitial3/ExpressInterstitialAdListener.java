/* Stand-in for the Tencent GDT ad SDK (see com.qq.e.comm.util.AdError): half-screen ad callbacks. */
package com.qq.e.ads.interstitial3;

import com.qq.e.comm.util.AdError;

public interface ExpressInterstitialAdListener {
    void onAdLoaded();

    void onVideoCached();

    void onClick();

    void onClose();

    void onExpose();

    void onError(AdError error);

    void onShow();

    void onVideoComplete();
}
