package com.welbeno.deer.recorder.baby.activity;

import android.content.Context;
import android.content.Intent;

import com.welbeno.deer.foundation.basic.activity.BaseWebViewActivity;
import com.welbeno.deer.recorder.baby.R;

/**
 * Shows a web page, such as the service agreement or the privacy policy. A followed link opens in
 * a new WebViewActivity.
 */
public class WebViewActivity extends BaseWebViewActivity {

    public static void launch(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra(PAGE_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getArrowId() {
        return R.drawable.icon_back;
    }

    @Override
    protected int getProgressBackground() {
        return R.drawable.shape_progress_bar;
    }

    @Override
    protected void openNewPage(String url) {
        launch(this, url);
    }
}
