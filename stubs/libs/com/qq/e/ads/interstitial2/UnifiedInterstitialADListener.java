/* Stand-in for the Tencent GDT ad SDK (see com.qq.e.comm.util.AdError): interstitial callbacks. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADOpened();

    void onVideoCached();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
