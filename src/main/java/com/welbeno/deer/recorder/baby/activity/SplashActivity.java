/*
 * Plugs the app's parts into the base splash screen: its privacy dialog, its web page screen, a
 * login check that picks the next screen, and splash-ad loading. The base class calls these hooks.
 * An ad failure leaves through finishAfterAdvFail; a click on the ad or its close goes through
 * jumpToMainActivity.
 */
package com.welbeno.deer.recorder.baby.activity;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.welbeno.deer.foundation.basic.R;
import com.welbeno.deer.foundation.basic.activity.splash.BasePrivacyDialog;
import com.welbeno.deer.foundation.basic.activity.splash.BaseSplashActivity;
import com.welbeno.deer.recorder.baby.dialog.PrivacyDialog;
import com.welbeno.deer.recorder.baby.login.LoginActivity;
import com.welbeno.deer.recorder.baby.login.LoginUtil;
import com.welbeno.deer.recorder.baby.utils.ADLoadListener;
import com.welbeno.deer.recorder.baby.utils.ADUtil;

/**
 * The launcher: consent, then the splash ad, then the login or home screen.
 */
public class SplashActivity extends BaseSplashActivity {

    @Override
    protected void initView() {
        // splash_container comes from the base module's resources, as the R import shows.
        super.initView();
        LoginUtil.preGetUserInfo();
        ADUtil.initMediationAdSdk(this);
        FrameLayout container = findViewById(R.id.splash_container);
        // Only two outcomes are handled: a failure, or the listener's signal to move on to the
        // next screen.
        ADUtil.initAdForSplash(this, container, new ADLoadListener() {
            @Override
            public void onFailed(String code, String message) {
                finishAfterAdvFail();
            }

            @Override
            public void onJumpMainPage(CSJSplashAd ad, int type) {
                jumpToMainActivity();
            }
        });
    }

    @Override
    protected BasePrivacyDialog getPrivacyDialog() {
        return new PrivacyDialog();
    }

    @Override
    protected void showWebView(String title, String url) {
        // The title is not passed on; WebViewActivity takes only the url.
        WebViewActivity.launch(this, url);
    }

    @Override
    protected Class<?> getMainActivityClass() {
        // Decided when the base class asks, so a user who signs in during consent still goes home.
        return LoginUtil.isLogin() ? MainActivity.class : LoginActivity.class;
    }

    @Override
    protected String getSplashCode() {
        return null;
    }
}
