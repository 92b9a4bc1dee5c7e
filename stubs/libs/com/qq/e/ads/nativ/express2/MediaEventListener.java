/* Stand-in for the Tencent GDT ad SDK (see com.qq.e.comm.util.AdError): native video ad events. */
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {
    void onVideoCache();

    void onVideoStart();

    void onVideoResume();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError();
}
