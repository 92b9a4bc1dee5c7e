/* Stand-in for the Tencent GDT ad SDK (see com.qq.e.comm.util.AdError): one loaded native ad. */
package com.qq.e.ads.nativ.express2;

import android.view.View;

public interface NativeExpressADData2 {
    View getAdView();

    void setAdEventListener(AdEventListener listener);

    void setMediaListener(MediaEventListener listener);

    void render();

    void destroy();
}
