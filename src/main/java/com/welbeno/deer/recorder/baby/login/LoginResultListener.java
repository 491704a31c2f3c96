/*
 * Callbacks for a login attempt; LoginActivity shows loading on onStart and hides it on
 * onComplete.
 */
package com.welbeno.deer.recorder.baby.login;

import com.welbeno.deer.recorder.baby.Info.UserInfo;

public interface LoginResultListener {

    void onStart(String hint);

    void onSuccess(UserInfo userInfo);

    void onFail();

    void onComplete();
}
