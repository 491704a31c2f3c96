/*
 * Loads one template banner ad into a FrameLayout through the ad SDK, so the container shows at
 * most the latest rendered view. initAdForBanner clears the container, requests one preloaded ad
 * at the caller's dp size and destroys the ad the listener reports as current. It then binds
 * callbacks, renders the new ad and passes it to onLoadSuccess so the caller can keep it. Render
 * success swaps the view into the container, and a dislike choice empties it.
 */
package com.welbeno.deer.foundation.ttad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class TTAdBanner {

    public static void initAdForBanner(Activity context, FrameLayout mBannerFl, String codeId,
                                       float adWidth, float adHeight, final TTNativeExpressAdListener adListener) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        // The container is cleared first, so an old banner isn't left in view while the request is
        // pending.
        mBannerFl.removeAllViews();

        mTTAdNative.loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(adWidth, adHeight) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // After a load error the container stays empty and the caller's listener is not
                // told.
                mBannerFl.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns early, leaving any previous ad and view
                // untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The caller holds the current ad, and it is destroyed here before the new one
                // replaces it; with a null listener nothing is destroyed.
                TTNativeExpressAd mTTAd = adListener != null ? adListener.getTTNativeExpressAd() : null;
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // The slide interval is in milliseconds: 30 * 1000 = 30000, that is 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render so that the render-success callback reaches
                // the container.
                bindAdListener(context, mTTAd, mBannerFl);
                mTTAd.render();
                if (adListener != null) {
                    adListener.onLoadSuccess(mTTAd);
                }
            }
        });
    }

    /**
     * 设置广告的交互回调函数
     */
    private static void bindAdListener(Activity context, TTNativeExpressAd ad, final FrameLayout mBannerFl) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 渲染展示广告
                if (mBannerFl != null) {
                    // The view replaces rather than appends, so repeated render successes leave
                    // one view.
                    mBannerFl.removeAllViews();
                    mBannerFl.addView(view);
                }
            }
        });

        bindDislike(context, ad, mBannerFl);
    }

    private static void bindDislike(Activity context, TTNativeExpressAd ad, final FrameLayout mBannerFl) {
        ad.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (mBannerFl != null) {
                    // A dislike choice removes the banner view, while the ad object stays with the
                    // caller.
                    mBannerFl.removeAllViews();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }

        });
    }
}
