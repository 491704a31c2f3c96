/*
 * Home screen that shows a boy or girl role image for the current baby and three icons that open
 * the calendar, settings and add-record screens. It registers itself with RecordApplication in
 * onCreate and unregisters in onDestroy, keeping it in the app-wide list that FeedBackActivity's
 * log-off path closes through finishAll. The role image is set once the layout is built and again
 * in onResume, so changes made to the current baby on other screens show when the user returns.
 */
package com.welbeno.deer.recorder.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.foundation.basic.util.ColorUtil;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.Info.BabyInfo;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.RecordApplication;

public class MainActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        Window window = getWindow();
        // Sets the status bar to a fixed pink; on API 23+ the light flag below switches its icons
        // to dark so they stay visible.
        window.setStatusBarColor(ColorUtil.getColor(this, "#FFFDE9E9"));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setRoleImage();
        setButtonView();
    }

    private void setRoleImage(){
        BabyInfo info = AllRecordInfo.getInstance().getCurrentBaby();
        boolean isBoy = false;
        if (info != null){
            // With no current baby, isBoy stays false and the girl image is shown.
            isBoy = info.isBoy();
        }
        ImageView ivRole = findViewById(R.id.iv_role);
        int resourceId = isBoy ? R.drawable.icon_role_boy : R.drawable.icon_role_girl;
        ivRole.setImageResource(resourceId);
    }

    private void setButtonView(){
        View ivCalender = findViewById(R.id.iv_calendar);
        ivCalender.setOnClickListener(v -> BabyRecorderCalenderActivity.launch(MainActivity.this));
        View ivSetting = findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(v -> SettingActivity.launch(MainActivity.this));
        View ivAdd = findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(v -> BabyRecorderAddActivity.launch(MainActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the image on return from other screens, where the current baby's gender may have
        // changed.
        setRoleImage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that RecordApplication.finishAll can close this screen too.
        RecordApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed again when destroyed, so the app-wide list doesn't keep a finished activity.
        RecordApplication.removeActivity(this);
    }

}
