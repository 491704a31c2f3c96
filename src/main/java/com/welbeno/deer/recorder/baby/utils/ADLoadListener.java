package com.welbeno.deer.recorder.baby.utils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Outcome of a splash ad started through ADUtil.
 */
public interface ADLoadListener {
    void onFailed(String code, String message);

    /**
     * The ad was clicked (type 3) or closed (the SDK's close type): time to move on.
     */
    void onJumpMainPage(CSJSplashAd ad, int type);
}
