/*
 * Requests one splash ad sized to the full screen and tells the caller, through TTAdLoadListener,
 * when to move on. The load waits up to AD_TIME_OUT milliseconds. After a successful render the ad
 * is shown in the container, and the caller jumps to the main page when the ad closes. The caller
 * also jumps at once if the ad can't be shown or fails to render. A failed load calls onFailed
 * instead, with no jump.
 */
package com.welbeno.deer.foundation.ttad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

class TTAdSplash {

  /**
   * 3000 ms is 3 seconds, passed as the load timeout.
   */
  private static final int AD_TIME_OUT = 3000;

  public static void initAdForSplash(Activity context, FrameLayout mSplashContainer,
      String slotId, final TTAdLoadListener loadListener) {
    TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

    //获取屏幕宽高
    DisplayMetrics displayMetrics = new DisplayMetrics();
    context.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

    float expressViewWidth = UIUtils.getScreenWidthDp(context);
    int imageAcceptedWidth = UIUtils.getScreenWidthInPx(context);
    // The height is read in px and converted to dp, so both the dp and the px sizes cover the full
    // screen.
    int imageAcceptedHeight = UIUtils.getScreenHeight(context);
    float expressViewHeight = UIUtils.px2dip(context, imageAcceptedHeight);

    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(slotId)
        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//单位dp
        .setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight)//单位px
        .build();

    //开始加载开屏广告
    mTTAdNative
        .loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

          @Override
          public void onSplashRenderSuccess(CSJSplashAd ad) {
            // A null ad returns without any callback to the caller.
            if (ad == null) {
              return;
            }
            // A null container or a finishing activity skips showing, and the caller moves on
            // instead.
            if (mSplashContainer != null && !context.isFinishing()) {//显示开屏广告
              mSplashContainer.removeAllViews();
              ad.showSplashView(mSplashContainer);
            } else {
              jumpToMainPage();
            }

            // The close listener jumps for any close type.
            ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
              @Override
              public void onSplashAdShow(CSJSplashAd ad) {

              }

              @Override
              public void onSplashAdClick(CSJSplashAd ad) {

              }

              @Override
              public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                jumpToMainPage();
              }
            });
          }

          @Override
          public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            jumpToMainPage();
          }

          // With a null listener every jump does nothing.
          private void jumpToMainPage() {
            if (loadListener != null) {
              loadListener.onJumpMainPage();
            }
          }

          @Override
          public void onSplashLoadSuccess() {
          }

          @Override
          public void onSplashLoadFail(CSJAdError error) {
            if (loadListener != null) {
              // The int code becomes text by concatenation, for example 123 becomes "123".
              loadListener.onFailed("" + error.getCode(), error.getMsg());
            }
          }

        }, AD_TIME_OUT);
  }
}
