/*
 * Base activity that runs its creation hooks in a fixed order: read intent parameters, prepare the
 * window, set the layout from bindLayout, then finish view setup. Subclasses override the hooks.
 * Activity switch animations are turned off when the screen opens and when it closes.
 */
package com.welbeno.deer.foundation.basic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.welbeno.deer.foundation.basic.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams(getIntent());
        // Window features must be requested before setContentView, so this hook has to stay ahead
        // of it.
        beforeSetContentView();
        overridePendingTransition(0, 0);
        setContentView(bindLayout());
        afterSetContentView();
    }

    protected void initParams(Intent intent) {

    }

    @LayoutRes
    protected int bindLayout() {
        return R.layout.layout_activity_basic;
    }

    protected void beforeSetContentView() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //透明状态栏
        Window window = getWindow();
        // Clearing translucent status and letting the window draw system bar backgrounds is what
        // makes setStatusBarColor take effect, here with a transparent color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    protected void afterSetContentView() {

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish to drop the exit animation, matching the zero transition set in
        // onCreate.
        overridePendingTransition(0, 0);
    }
}
