/*
 * Callbacks a login fragment uses to reach its host activity: switching between the WeChat and
 * phone screens, showing the agreement dialog, filling in the agreement text, and starting SMS,
 * phone, WeChat or anonymous sign-in.
 */
package com.welbeno.deer.recorder.baby.login;

import android.widget.TextView;

import com.welbeno.deer.recorder.baby.dialog.ConfirmDialog;
import com.huawei.agconnect.auth.VerifyCodeResult;
import com.huawei.hmf.tasks.OnSuccessListener;

public interface SwitchLoginListener {
    void showConfirmDialog(ConfirmDialog.ConfirmClickListener confirmClickListener);
    void switchLogin(boolean isWx);
    void setCheck(TextView tvCheck);
    void sendSMS(String phone, OnSuccessListener<VerifyCodeResult> listener);
    void loginByPhone(String phone, String code);
    void loginByWX();
    void loginByAnonymously();
}
