/*
 * Supplies the base application's start-up parameters and keeps a static list of registered
 * screens that finishAll closes together.
 */
package com.welbeno.deer.recorder.baby;

import android.app.Activity;

import com.welbeno.deer.foundation.basic.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app. Screens that must close together on log-out or account cancellation register here.
 */
public class RecordApplication extends BaseApplication {

    /**
     * Holds strong references, so each screen that registers must also call removeActivity when it
     * is destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    protected void addParams() {
        params.put(PARAM_UM, "YOUR_UMENG_APP_KEY");
        params.put(PARAM_TTAD, "YOUR_APP_ID");
        params.put(PARAM_APP_NAME, getString(R.string.app_name));
        // The debug flag is stored as the text "true" or "false".
        params.put(PARAM_IS_DEBUG, String.valueOf(BuildConfig.DEBUG));
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy, so a removal made while finishing cannot break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once; the later removeActivity from each onDestroy then finds nothing to
        // remove.
        activities.clear();
    }
}
