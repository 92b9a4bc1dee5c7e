/*
 * Stand-in for the Tencent GDT ad SDK (see com.qq.e.comm.util.AdError): a splash ad that is never
 * filled. fetchAndShowIn answers onNoAD on the main looper, as the SDK calls back there.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {
    private final SplashADListener listener;

    /**
     * fetchDelay and skipContainer are ignored here, unlike the SDK.
     */
    public SplashAD(Activity activity, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup adContainer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }

    /** Extra data of the shown ad; there is never one. */
    public Map<String, String> getExt() {
        return null;
    }
}
