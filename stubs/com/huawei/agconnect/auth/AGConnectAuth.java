// Stand-in for the AppGallery Connect sign-in service (a sign-in service, not rebuilt here): it keeps
// its users in memory and checks no code or password. Only the members the app calls.
package com.huawei.agconnect.auth;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AGConnectAuth {
    private static final AGConnectAuth INSTANCE = new AGConnectAuth();
    /** Users by account (a phone number or a provider), so an account signs in as the same user. */
    private final Map<String, AGConnectUser> users = new HashMap<>();
    private AGConnectUser currentUser;

    public static AGConnectAuth getInstance() {
        return INSTANCE;
    }

    public AGConnectUser getCurrentUser() {
        return currentUser;
    }

    public Task<VerifyCodeResult> requestVerifyCode(String countryCode, String phone, VerifyCodeSettings settings) {
        return Tasks.fromResult(new VerifyCodeResult());
    }

    public Task<SignInResult> signIn(Activity activity, int provider) {
        return signIn("provider:" + provider);
    }

    public Task<SignInResult> signIn(AGConnectAuthCredential credential) {
        return signIn(credential.account);
    }

    public Task<SignInResult> signInAnonymously() {
        return signIn("anonymous:" + UUID.randomUUID());
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<SignInResult> signIn(String account) {
        AGConnectUser user = users.get(account);
        if (user == null) {
            user = new AGConnectUser(UUID.randomUUID().toString().replace("-", ""));
            users.put(account, user);
        }
        currentUser = user;
        return Tasks.fromResult(new SignInResult(user));
    }
}
