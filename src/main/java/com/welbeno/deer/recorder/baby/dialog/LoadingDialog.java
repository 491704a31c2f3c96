package com.welbeno.deer.recorder.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.welbeno.deer.recorder.baby.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A progress spinner over an activity while a request runs. At most one per activity; it shows and
 * hides at once, so a hide right after a show leaves nothing on screen.
 */
public class LoadingDialog extends Dialog {

    private static final Map<Activity, LoadingDialog> dialogs = new WeakHashMap<>();

    private LoadingDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.layout_dialog_loading);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void showLoading(Activity activity) {
        if (activity.isFinishing() || dialogs.containsKey(activity)) {
            return;
        }
        LoadingDialog dialog = new LoadingDialog(activity);
        dialogs.put(activity, dialog);
        dialog.show();
    }

    public static void hideLoading(Activity activity) {
        LoadingDialog dialog = dialogs.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
