/*
 * Hosts the login screens and carries out what they ask for. It starts with LoginWXFragment in the
 * container and swaps to or from LoginPhoneFragment when a fragment calls switchLogin. As
 * SwitchLoginListener it passes SMS and login requests to LoginUtil and gives itself as the
 * LoginResultListener. Those callbacks then show and hide a loading dialog and, on success, open
 * InfoActivity or MainActivity. It also builds the linked terms text for a fragment's check label
 * and shows the PrivacyConfirmDialog that fragments use to ask for consent.
 */
package com.welbeno.deer.recorder.baby.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.foundation.basic.util.ColorUtil;
import com.welbeno.deer.recorder.baby.Info.UserInfo;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.activity.InfoActivity;
import com.welbeno.deer.recorder.baby.activity.MainActivity;
import com.welbeno.deer.recorder.baby.activity.WebViewActivity;
import com.welbeno.deer.recorder.baby.dialog.ConfirmDialog;
import com.welbeno.deer.recorder.baby.dialog.LoadingDialog;
import com.welbeno.deer.recorder.baby.dialog.PrivacyConfirmDialog;
import com.huawei.agconnect.api.AGConnectApi;
import com.huawei.agconnect.auth.VerifyCodeResult;
import com.huawei.hmf.tasks.OnSuccessListener;

public class LoginActivity extends BaseActivity implements SwitchLoginListener, LoginResultListener {

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in the task, the activities
     * above it are finished instead of a second login screen being stacked on top.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        Window window = getWindow();
        // Runs before the layout is set. The light status bar colour goes with
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons and exists only from API 23 (M).
        window.setStatusBarColor(ColorUtil.getColor(this, "#FFFCF8EC"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a re-creation the fragment manager restores the current
        // fragment itself, and adding one here would replace the screen the user was on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    new LoginWXFragment()).commitNow();
        }
    }

    @Override
    public void switchLogin(boolean isLoginWX) {
        // false shows the phone screen and true shows the WX screen. commitNow applies the swap at
        // once, and since nothing is added to the back stack, Back does not return to the previous
        // screen.
        if (!isLoginWX) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    new LoginPhoneFragment()).commitNow();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    new LoginWXFragment()).commitNow();
        }
    }

    @Override
    public void sendSMS(String phone, OnSuccessListener<VerifyCodeResult> onSuccessListener) {
        // Forwards the request to LoginUtil and hands over the fragment's success callback
        // unchanged.
        LoginUtil.sendSMS(this, phone, onSuccessListener);
    }

    @Override
    public void loginByWX() {
        // Passes itself twice: as the Activity context and as the LoginResultListener that gets
        // onStart, onSuccess and onComplete.
        LoginUtil.loginByWX(this, this);
    }

    @Override
    public void loginByPhone(String phone, String sms) {
        LoginUtil.loginByPhone(this, phone, sms, this);
    }

    @Override
    public void loginByAnonymously() {
        LoginUtil.loginByAnonymously(this, this);
    }

    @Override
    public void setCheck(TextView tvCheck) {
        // Builds the same linked text as PrivacyConfirmDialog.setContent, but from
        // check_login_privacy and on the label the fragment passes in; taps open WebViewActivity
        // from this activity.
        tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
        tvCheck.setHighlightColor(getResources().getColor(R.color.transport));
        String content = getString(R.string.check_login_privacy);
        if (!TextUtils.isEmpty(content)) {
            String contentService = getString(R.string.privacy_dialog_service);
            String contentPrivacy = getString(R.string.privacy_dialog_privacy);
            final int selectColor = R.color.button_setting;
            SpannableString txt = new SpannableString(content);
            // As in the dialog, each span covers only the first occurrence of its phrase.
            int indexOfService = content.indexOf(contentService);
            int indexOfPrivacy = content.indexOf(contentPrivacy);
            ClickableSpan serviceSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.launch(LoginActivity.this,
                            "https://info.app.example/protocol_content_use.html?name=%E5%AE%9D%E5%AE%9D%E4%BE%BF%E6%84%8F%E8%AE%B0%E5%BD%95"
                    );
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(selectColor == -1 ? R.color.transport
                            : selectColor));
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.launch(LoginActivity.this,
                            "https://info.app.example/protocol_content_privacy.html?name=%E5%AE%9D%E5%AE%9D%E4%BE%BF%E6%84%8F%E8%AE%B0%E5%BD%95"
                    );
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(selectColor == -1 ? R.color.transport
                            : selectColor));
                    ds.setUnderlineText(false);
                }
            };
            txt.setSpan(serviceSpan, indexOfService, indexOfService + contentService.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            txt.setSpan(privacySpan, indexOfPrivacy, indexOfPrivacy + contentPrivacy.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCheck.setText(txt);
        }
    }

    @Override
    public void showConfirmDialog(ConfirmDialog.ConfirmClickListener listener) {
        // Makes a new dialog on each call. The listener lives only in this instance, so if the
        // framework re-creates the dialog it has no listener and its buttons just dismiss it.
        PrivacyConfirmDialog confirmDialog = new PrivacyConfirmDialog(listener);
        confirmDialog.show(getSupportFragmentManager(), "confirmDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to AGConnectApi's lifecycle handler as well as to the
        // base class.
        AGConnectApi.getInstance().activityLifecycle().onActivityResult(requestCode, resultCode
                , data);
    }

    @Override
    public void onStart(String message) {
        // The hint text is ignored; only the loading dialog is shown, and onComplete hides it.
        LoadingDialog.showLoading(this);
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        // A null user is ignored and the login screen stays open.
        if (null == userInfo) {
            return;
        }
        // A user with no children is sent to InfoActivity first, to register a baby. Otherwise
        // they go straight to MainActivity.
        if (userInfo.getChildren().isEmpty()) {
            InfoActivity.launch(this, InfoActivity.TYPE_INFO_REGISTER);
        } else {
            MainActivity.launch(this);
        }
        // Finishing removes the login screen, so Back from the next screen does not return to it.
        finish();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onComplete() {
        LoadingDialog.hideLoading(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        moveTaskToBack(true);
    }
}
