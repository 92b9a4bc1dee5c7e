/* Stand-in for the Tencent GDT ad SDK (see com.qq.e.comm.util.AdError): native ad events. */
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
