// Stand-in for the ad SDK (an ad service, not rebuilt here): it shows no ads, and a splash load
// always answers no fill. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static boolean ready;
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config) {
        ready = config != null;
    }

    public static void start(Callback callback) {
        if (ready) {
            callback.success();
        } else {
            callback.fail(4000, "init was not called");
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
