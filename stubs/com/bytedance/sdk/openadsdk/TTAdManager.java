// Stand-in for the ad SDK (an ad service, not rebuilt here): it shows no ads, and a splash load
// always answers no fill. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /** Error code of a load that found no ad to show. */
    public static final int NO_FILL = 20001;

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener, timeoutMillis) ->
                listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill for " + adSlot.getCodeId()));
    }
}
