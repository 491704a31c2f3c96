package com.welbeno.deer.recorder.baby;

import android.app.Activity;

import com.welbeno.deer.foundation.basic.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app. Screens that must close together on log-out or account cancellation register here.
 */
public class RecordApplication extends BaseApplication {

    private static final List<Activity> activities = new ArrayList<>();

    @Override
    protected void addParams() {
        params.put(PARAS_UM, "YOUR_UMENG_APP_KEY");
        params.put(PARAS_TTAD, "YOUR_APP_ID");
        params.put(PARAS_APP_NAME, getString(R.string.app_name));
        params.put(PARAS_IS_DEBUG, String.valueOf(BuildConfig.DEBUG));
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
