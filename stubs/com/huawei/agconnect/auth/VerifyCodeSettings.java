// Stand-in for the AppGallery Connect sign-in service (a sign-in service, not rebuilt here): it keeps
// its users in memory and checks no code or password. Only the members the app calls.
package com.huawei.agconnect.auth;

import java.util.Locale;

public class VerifyCodeSettings {

    public static class Builder {
        public Builder action(int action) {
            return this;
        }

        public Builder sendInterval(int seconds) {
            return this;
        }

        public Builder locale(Locale locale) {
            return this;
        }

        public VerifyCodeSettings build() {
            return new VerifyCodeSettings();
        }
    }
}
