/*
 * Signs the user in through AGConnect Auth by WeChat, by phone number plus SMS code, or
 * anonymously. Every successful sign-in goes through loginSuccess, which hands the new user's uid
 * to ServiceUtil.getUser; that call fetches the profile, caches it in AllRecordInfo and only then
 * notifies the caller's LoginResultListener. Every failed sign-in shows a toast carrying the
 * exception message, and the listener is not called. The code the user passes to loginByPhone is
 * the one requested earlier through sendSMS for the same number. signOut ends the auth session and
 * drops the cached profile.
 */
package com.welbeno.deer.recorder.baby.login;

import android.content.Context;
import android.widget.Toast;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.service.ServiceUtil;
import com.huawei.agconnect.api.AGConnectApi;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.AGConnectUser;
import com.huawei.agconnect.auth.PhoneAuthProvider;
import com.huawei.agconnect.auth.SignInResult;
import com.huawei.agconnect.auth.VerifyCodeResult;
import com.huawei.agconnect.auth.VerifyCodeSettings;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.TaskExecutors;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

public class LoginUtil {
    /**
     * Refreshes the cached profile of a user who is already signed in; with a null listener the
     * result only lands in AllRecordInfo, and nothing happens when no one is signed in.
     */
    public static void preGetUserInfo(){
        AGConnectUser user = getCurrentUser();
        if (user != null)
            ServiceUtil.getUser(user.getUid(), null);
    }

    public static AGConnectUser getCurrentUser(){
        return AGConnectAuth.getInstance().getCurrentUser();
    }

    public static boolean isLogin(){
        return getCurrentUser() != null;
    }

    /**
     * The number is always sent with the +86 prefix, and AGConnect is asked to keep at least 60
     * seconds between sends; success reaches the listener on the UI thread, while failure only
     * shows a toast and never calls the listener.
     */
    public static void sendSMS(Context context, String phone, OnSuccessListener<VerifyCodeResult> listener) {
        // 1001: register/login verification code
        VerifyCodeSettings settings = new VerifyCodeSettings.Builder()
                .action(1001)
                .sendInterval(60)
                .locale(Locale.CHINA)
                .build();
        AGConnectAuth.getInstance().requestVerifyCode("+86", phone, settings).
                addOnSuccessListener(TaskExecutors.uiThread(), listener)
                .addOnFailureListener(TaskExecutors.uiThread(),e->{
                    Toast.makeText(context, "验证码获取失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    public static void loginByWX(BaseActivity activity, LoginResultListener listener) {
        if (!isWxAppInstalled(activity))
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
        // The WeChat app id and secret are written into the AGConnect options right before signIn,
        // so the WeChat provider has them when the sign-in starts.
        AGConnectApi.getInstance().getOptions().setOption("/wechat/appId", "YOUR_WECHAT_APP_ID");
        AGConnectApi.getInstance().getOptions().setOption("/wechat/appSecret", "YOUR_WECHAT_APP_SECRET");
        // 4: WeChat auth provider
        AGConnectAuth.getInstance()
                .signIn(activity, 4)
                .addOnSuccessListener(result -> {
                    loginSuccess(activity, listener, result);
                })
                .addOnFailureListener(e -> {
                    loginFail(activity, e);
                });
    }

    public static void loginByPhone(BaseActivity activity,String phone, String verifyCode, LoginResultListener listener) {
        // A null password asks AGConnect to sign in by verification code alone; the +86 prefix has
        // to match the one sendSMS used, or the code will not match the number.
        AGConnectAuthCredential credential = PhoneAuthProvider.credentialWithVerifyCode("+86", phone, null, verifyCode);
        AGConnectAuth.getInstance().signIn(credential)
                .addOnSuccessListener(result -> {
                    loginSuccess(activity, listener, result);
                })
                .addOnFailureListener(e -> {
                    loginFail(activity, e);
                });
    }

    public static void loginByAnonymously(BaseActivity activity, LoginResultListener listener) {
        AGConnectAuth.getInstance().signInAnonymously()
                .addOnSuccessListener(result -> {
                    loginSuccess(activity, listener, result);
                })
                .addOnFailureListener(e -> {
                    loginFail(activity, e);
                });
    }

    /**
     * The listener is not called here; it is passed on to getUser, so the caller hears about
     * success only after the profile fetch, including its retries.
     */
    private static void loginSuccess(BaseActivity activity, LoginResultListener listener, SignInResult result) {
        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
        ServiceUtil.getUser(result.getUser().getUid(), listener);
    }

    private static void loginFail(BaseActivity activity, Exception e) {
        Toast.makeText(activity, "登录失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Clearing the cached profile as well as the auth session stops screens that read
     * AllRecordInfo from showing the previous user.
     */
    public static void signOut() {
        AGConnectAuth.getInstance().signOut();
        AllRecordInfo.getInstance().setUserInfo(null);
    }

    public static boolean isWxAppInstalled(Context context) {
        // A new IWXAPI is built on each call only to ask whether the WeChat app is present.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled();
    }
}
