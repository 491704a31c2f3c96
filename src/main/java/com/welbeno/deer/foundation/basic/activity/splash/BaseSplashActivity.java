/*
 * Splash screen that gates startup on privacy consent stored through MMKVUtil. Without consent it
 * shows the subclass's privacy dialog, removing it on pause and bringing it back on resume. Once
 * consent exists, initView starts third-party libraries and arms a timer that opens the main
 * activity. A tap on the root view opens the main activity at once, and only one pending timer is
 * kept in dispose.
 */
package com.welbeno.deer.foundation.basic.activity.splash;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.welbeno.deer.foundation.basic.BaseApplication;
import com.welbeno.deer.foundation.basic.R;
import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.foundation.basic.util.RxOperationUtil;
import com.welbeno.deer.foundation.basic.util.third.MMKVUtil;
import com.welbeno.deer.foundation.basic.util.third.UMUtil;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseSplashActivity extends BaseActivity{
    /**
     * Pending timer to the main activity; each new timer disposes the old one, and onDestroy
     * disposes the last.
     */
    public Disposable dispose;
    FrameLayout frameLayout;
    public BasePrivacyDialog basePrivacyDialog;
    //跳转隐私设置
    private boolean jumpToPrivacy = false;

    @Override
    protected int bindLayout() {
        return R.layout.layout_activity_splash;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        final Window window = getWindow();
        // Lets the layout extend under the status bar that the base class made transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        boolean allowPrivacy = MMKVUtil.isAllowPrivacy();
        if (!allowPrivacy) {
            showPrivacyDialog();
        } else {
            initView();
        }
    }

    protected void initView() {
        //合规处理
        if (getApplication() instanceof BaseApplication) {
            BaseApplication.initThirdLib();
        }
        frameLayout = findViewById(R.id.splash_container);

        findViewById(R.id.ll_root).setOnClickListener(v -> {
            jumpToMainActivity();
            UMUtil.addPointForButtonClick(this, UMUtil.UM_POINT_PARAMS_NAME, UMUtil.UM_POINT_EVENT_BUTTON, UMUtil.UM_POINT_SPLASH_BUTTON);
        });

        finishAfterInterval();
    }

    protected void finishAfterInterval() {
        if (dispose != null) {
            dispose.dispose();
        }
        // 1000 * 10 ms gives a ten-second fallback if nothing else moves on earlier.
        dispose = RxOperationUtil.timer(1000 * 10, new RxOperationUtil.SimpleActionListener<Long>() {
            @Override
            public void accept(Long aLong) {
                super.accept(aLong);
                jumpToMainActivity();
            }
        });
    }

    protected void finishAfterAdvFail() {
        if (dispose != null) {
            dispose.dispose();
        }
        // After an ad failure the wait drops to 2000 ms, replacing the longer timer.
        dispose = RxOperationUtil.timer(2000, new RxOperationUtil.SimpleActionListener<Long>() {
            @Override
            public void accept(Long aLong) {
                super.accept(aLong);
                jumpToMainActivity();
            }
        });
    }

    protected abstract BasePrivacyDialog getPrivacyDialog();
    protected void showPrivacyDialog() {
        // This guard keeps a single dialog. Only onPause clears the field when it dismisses the
        // dialog, so onResume shows a new one.
        if (basePrivacyDialog != null) {
            return;
        }
        basePrivacyDialog = getPrivacyDialog();
        if (basePrivacyDialog == null) {
            return;
        }
        basePrivacyDialog.setPrivacyClickListener(new BasePrivacyDialog.PrivacyClickListener(){
            @Override
            public void onPrivacyClick(String title, String url) {
                jumpToPrivacy = true;
                showWebView(title, url);
            }

            @Override
            public void onNegativeClick() {
                // Declining ends the whole process.
                System.exit(0);
            }

            @Override
            public void onPositiveClick() {
                MMKVUtil.allowPrivacy();
                basePrivacyDialog.dismiss();
                // Consent is saved before initView so later resumes skip the dialog.
                initView();
            }
        });

        basePrivacyDialog.show(getSupportFragmentManager(), "privacy");
    }

    protected abstract void showWebView(String title, String url);

    protected abstract Class<?> getMainActivityClass();

    protected void jumpToMainActivity() {
        Class<?> mainActivityClass = getMainActivityClass();
        // A null class leaves the user on the splash screen.
        if (mainActivityClass != null) {
            Intent intent = new Intent();
            intent.setClass(this, mainActivityClass);
            startActivity(intent);
            // finish removes the splash from the back stack so back does not return to it.
            finish();
        }
    }

    protected abstract String getSplashCode();

    @Override
    protected void onResume() {
        super.onResume();
        UMUtil.addPageCollector(UMUtil.UM_PAGE_COLLECTOR_SPLASH, true);
        // The dialog that onPause dismissed comes back until consent is given.
        if (!MMKVUtil.isAllowPrivacy()) {
            showPrivacyDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMUtil.addPageCollector(UMUtil.UM_PAGE_COLLECTOR_SPLASH, false);

        //关闭隐私
        if (basePrivacyDialog != null && !jumpToPrivacy) {
            basePrivacyDialog.dismiss();
            basePrivacyDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending timer from starting the main activity after this screen is
        // gone.
        if (dispose != null) {
            dispose.dispose();
        }
        if (frameLayout != null) {
            // Clears whatever was placed into the splash container.
            frameLayout.removeAllViews();
        }
    }

}
