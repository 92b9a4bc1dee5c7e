/* Stand-in for the Tencent GDT ad SDK (see com.qq.e.comm.util.AdError): an interstitial never shown. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {

    /**
     * The listener is dropped here, so unlike the SDK no callback ever comes.
     */
    public UnifiedInterstitialAD(Activity activity, String posId,
                                 UnifiedInterstitialADListener listener) {
    }

    public void close() {
    }

    public void destroy() {
    }
}
