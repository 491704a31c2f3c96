/*
 * Fills the slots of the base settings screen: a header with a back arrow, a top panel with the
 * current baby and the other babies, a column of rows, and a log-out button. The top panel is
 * rebuilt from AllRecordInfo on every resume and after each switch or delete. Delete and log-out
 * both go through the one confirm helper, and a delete shows a loading spinner while its request
 * runs. The screen registers with RecordApplication, so finishAll closes it on log-out.
 */
package com.welbeno.deer.recorder.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.deer.foundation.recorder.setting.RecorderSettingActivity;
import com.welbeno.deer.recorder.baby.BuildConfig;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.Info.BabyInfo;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.RecordApplication;
import com.welbeno.deer.recorder.baby.dialog.ConfirmDialog;
import com.welbeno.deer.recorder.baby.dialog.LoadingDialog;
import com.welbeno.deer.recorder.baby.login.LoginActivity;
import com.welbeno.deer.recorder.baby.login.LoginUtil;
import com.welbeno.deer.recorder.baby.service.NetResultListener;
import com.welbeno.deer.recorder.baby.utils.ButtonShapeUtil;

import java.util.List;

/**
 * Settings: the current baby with edit and delete, the other babies to switch to, adding a baby,
 * feedback, the agreement pages, the version, account cancellation and log-out.
 */
public class SettingActivity extends RecorderSettingActivity {

    /**
     * showBabies uses this without a null check, so the base class must call setContentTop before
     * the first onResume.
     */
    private FrameLayout contentTop;

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that log-out's finishAll can close this screen; the matching removal is in
        // onDestroy.
        RecordApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the static list would keep a reference to this destroyed activity.
        RecordApplication.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so an edited, added or deleted baby shows on return.
        showBabies();
    }

    @Override
    protected void setHeadView(FrameLayout headView) {
        // With attachToRoot true the layout goes straight into headView, so the back arrow can be
        // looked up on headView.
        LayoutInflater.from(this).inflate(R.layout.view_recorder_setting_head, headView, true);
        headView.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void setContentTop(FrameLayout contentTop) {
        this.contentTop = contentTop;
    }

    @Override
    protected void addContentViews(LinearLayout content) {
        // Every row passes an empty string as its text except the version row.
        addItem(content, R.string.setting_feedback, "",
                v -> FeedBackActivity.launch(this, FeedBackActivity.TYPE_FEEDBACK));
        addItem(content, R.string.setting_notice, "",
                v -> WebViewActivity.launch(this, getString(R.string.privacy_dialog_service_url)));
        addItem(content, R.string.setting_privacy, "",
                v -> WebViewActivity.launch(this, getString(R.string.privacy_dialog_privacy_url)));
        // A null listener hides the row's arrow, so the version row only shows
        // BuildConfig.VERSION_NAME.
        addItem(content, R.string.setting_version, BuildConfig.VERSION_NAME, null);
        // Account cancellation opens the feedback screen with TYPE_LOG_OFF rather than acting
        // here.
        addItem(content, R.string.btn_log_off, "",
                v -> FeedBackActivity.launch(this, FeedBackActivity.TYPE_LOG_OFF));
    }

    @Override
    protected void setLoginOutView(TextView loginOut) {
        loginOut.setText(R.string.btn_logout);
        ButtonShapeUtil.setButtonShapeForNegative(this, loginOut);
        // Sign out first, then start login while this activity is still live as the context, then
        // finishAll closes every registered screen, this one included.
        loginOut.setOnClickListener(v -> confirm(R.string.dialog_confirm_content_logout, () -> {
            LoginUtil.signOut();
            LoginActivity.launch(this);
            RecordApplication.finishAll();
        }));
    }

    private void addItem(LinearLayout content, int titleId, String text, View.OnClickListener listener) {
        // attachToRoot false so the row takes its layout params from content; addView below
        // attaches it.
        View item = LayoutInflater.from(this).inflate(R.layout.view_recorder_setting_content_item, content, false);
        ((TextView) item.findViewById(R.id.tv_title)).setText(titleId);
        ((TextView) item.findViewById(R.id.tv_content)).setText(text);
        // The arrow shows only on rows that do something when tapped.
        item.findViewById(R.id.iv_arrow).setVisibility(listener == null ? View.GONE : View.VISIBLE);
        item.setOnClickListener(listener);
        content.addView(item);
    }

    private void showBabies() {
        // Cleared first so that each call replaces the panel instead of stacking another copy.
        contentTop.removeAllViews();
        // With attachToRoot true, inflate returns contentTop itself, so top's lookups search the
        // panel just added.
        View top = LayoutInflater.from(this).inflate(R.layout.view_recorder_setting_content_top, contentTop, true);
        BabyInfo baby = AllRecordInfo.getInstance().getCurrentBaby();
        // With no current baby, the avatar, name and birthday keep the layout's defaults, yet
        // edit, delete and add are still wired below.
        if (baby != null) {
            setBaby(top, baby);
            ((TextView) top.findViewById(R.id.tv_birthday)).setText(baby.getDateDiff());
        }
        top.findViewById(R.id.iv_edit).setOnClickListener(v -> InfoActivity.launch(this, InfoActivity.TYPE_INFO_EDIT));
        // Delete asks for confirmation, then the request drives the spinner through its four
        // callbacks.
        top.findViewById(R.id.iv_delete).setOnClickListener(v -> confirm(R.string.dialog_confirm_content_delete,
                () -> AllRecordInfo.getInstance().deleteCurrentBaby(new NetResultListener() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoading(SettingActivity.this);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Rebuilds the panel so it shows whatever AllRecordInfo now holds after
                        // the delete.
                        showBabies();
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failure only shows the message; the panel is left as it was.
                        Toast.makeText(SettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading does nothing when no spinner is showing for this activity.
                        LoadingDialog.hideLoading(SettingActivity.this);
                    }
                })));

        LinearLayout moreBaby = top.findViewById(R.id.ll_more_baby);
        // A null list skips the loop, but the add entry below is still appended.
        List<BabyInfo> others = AllRecordInfo.getInstance().getBabyListWithoutCurrent();
        if (others != null) {
            for (BabyInfo other : others) {
                View item = LayoutInflater.from(this).inflate(R.layout.view_recorder_setting_more_baby, moreBaby, false);
                setBaby(item, other);
                item.setOnClickListener(v -> {
                    // Switching only changes the current id in AllRecordInfo and rebuilds at once,
                    // with no spinner or callback.
                    AllRecordInfo.getInstance().setCurrentBabyId(other.getUid_child_detail());
                    showBabies();
                });
                moreBaby.addView(item);
            }
        }
        // The add entry is appended after the other babies, so it is always last in the row.
        View add = LayoutInflater.from(this).inflate(R.layout.view_recorder_setting_account_add, moreBaby, false);
        add.setOnClickListener(v -> InfoActivity.launch(this, InfoActivity.TYPE_INFO_ADD));
        moreBaby.addView(add);
    }

    private void setBaby(View view, BabyInfo baby) {
        ImageView head = view.findViewById(R.id.iv_head);
        // Boys get the boy avatar; every other baby gets the girl one.
        head.setImageResource(baby.isBoy() ? R.drawable.icon_avater_boy : R.drawable.icon_avater_girl);
        ((TextView) view.findViewById(R.id.tv_name)).setText(baby.getNick_name());
    }

    /**
     * Shows a ConfirmDialog tagged "confirmDialog"; a positive click runs onPositive and a
     * negative click does nothing.
     */
    private void confirm(int contentId, Runnable onPositive) {
        new ConfirmDialog(getString(contentId), new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onPositiveClick() {
                onPositive.run();
            }

            @Override
            public void onNegativeClick() {
            }
        }).show(getSupportFragmentManager(), "confirmDialog");
    }
}
