/*
 * Public entry point for the ad package: init starts the ad SDK with the app's id and name, and
 * the two loaders forward to the package-private splash and banner classes. Both loaders get their
 * ad client from the SDK manager.
 */
package com.welbeno.deer.foundation.ttad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdCompose {

  public static void init(Context context, String appName, String appId, boolean debug,
                          TTAdSdk.InitCallback callback) {

    // A null callback is replaced by a no-op one, so init results are then ignored.
    if (callback == null) {
      callback = new TTAdSdk.InitCallback() {

        @Override
        public void success() {
          //初始化成功
        }

        @Override
        public void fail(int code, String msg) {
        }
      };
    }


    // Only appId, appName and debug come from the caller; the other settings are fixed for every
    // caller.
    TTAdSdk.init(context,
        new TTAdConfig.Builder()
            .appId(appId)
            .useTextureView(true) //使用TextureView控件播放视频
            .appName(appName)
            .titleBarTheme(1)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(debug)
            .directDownloadNetworkType(4) //允许直接下载的网络状态集合
            .supportMultiProcess(false)
            .build(), callback);
  }

  public static void initAdForSplash(Activity context, FrameLayout mSplashContainer,
                                     String splashId, TTAdLoadListener loadListener) {
    TTAdSplash.initAdForSplash(context, mSplashContainer, splashId, loadListener);
  }


  /**
   * The listener comes before codeId here and is reordered for the banner class.
   */
  public static void initAdForBanner(Activity context, FrameLayout mBannerFl,
                                     final TTNativeExpressAdListener adListener, String codeId, float adWidth, float adHeight) {
    TTAdBanner.initAdForBanner(context, mBannerFl, codeId, adWidth, adHeight, adListener);
  }
}
