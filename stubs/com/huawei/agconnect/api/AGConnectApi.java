// Stand-in for the AppGallery Connect core (the host of its sign-in service, not rebuilt here): it
// ignores options and activity results. Only the members the app calls.
package com.huawei.agconnect.api;

import android.content.Intent;

public class AGConnectApi {
    private static final AGConnectApi INSTANCE = new AGConnectApi();
    private final Options options = new Options();
    private final ActivityLifecycle activityLifecycle = new ActivityLifecycle();

    public static AGConnectApi getInstance() {
        return INSTANCE;
    }

    public Options getOptions() {
        return options;
    }

    public ActivityLifecycle activityLifecycle() {
        return activityLifecycle;
    }

    public static class Options {
        public void setOption(String path, String value) {
        }
    }

    public static class ActivityLifecycle {
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }
}
