/*
 * The banner loader reads the caller's current ad and hands it the new one.
 */
package com.welbeno.deer.foundation.ttad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public interface TTNativeExpressAdListener {

  TTNativeExpressAd getTTNativeExpressAd();

  void onLoadSuccess(TTNativeExpressAd ad);
}
