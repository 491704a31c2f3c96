/*
 * Screen for adding one baby record, built on the shared RecorderAddActivity. It supplies the
 * layout, a light status bar, a back button, a time picker that fills the time view, and the
 * confirm handler. On confirm, the result's date is split into a month key and a day and tagged
 * with the current user-and-baby id from AllRecordInfo and a millisecond-based record id. The
 * record is then handed to AllRecordInfo.addRecord. A loading dialog spans the request, and the
 * screen closes only on success.
 */
package com.welbeno.deer.recorder.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.deer.foundation.recorder.add.RecorderAddActivity;
import com.welbeno.deer.foundation.recorder.add.ui.data.ResultInfo;
import com.welbeno.deer.foundation.recorder.add.ui.data.SingleRecordInfo;
import com.welbeno.deer.foundation.recorder.add.ui.view.RecorderAddContainerView;
import com.welbeno.deer.foundation.recorder.add.ui.view.RecorderAddShowTimeView;
import com.welbeno.deer.foundation.recorder.calendar.picker.OnDateSelectListener;
import com.welbeno.deer.foundation.recorder.calendar.picker.TimePickerDialogFragment;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.dialog.LoadingDialog;
import com.welbeno.deer.recorder.baby.service.NetResultListener;
import com.welbeno.deer.recorder.baby.utils.ButtonShapeUtil;

import java.util.Locale;

public class BabyRecorderAddActivity extends RecorderAddActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BabyRecorderAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_recorder_add_baby;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        Window window = getWindow();
        // The light status bar flag exists from API 23; setSystemUiVisibility replaces the decor
        // view's whole flag set with this single flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private RecorderAddShowTimeView showTimeView;

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // showTimeView stays null if the container or its time view is missing, which the picker
        // callback checks before writing.
        RecorderAddContainerView recorderAddContainerView = findViewById(R.id.recorder_add_container);
        if (recorderAddContainerView != null) {
            showTimeView = recorderAddContainerView.getRecorderAddShowTimeView();
            if (showTimeView != null) {
                showTimeView.setTimeClickListener(view -> {
                    showTimeSelectDialog();
                });
            }
        }
        // backView is not null-checked, so the layout must contain iv_back.
        View backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        TextView textView = findViewById(R.id.tv_confirm);
        ButtonShapeUtil.setButtonShape(this, textView);
    }

    /**
     * Each call builds a new picker; the chosen date, hour and minute are formatted by
     * formatDateString and shown in the time view.
     */
    private void showTimeSelectDialog() {
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
        timePickerDialogFragment.setOnDateSelectListener(new OnDateSelectListener() {
            @Override
            public void onDateSelect(String date, String hour, String minute) {
                super.onDateSelect(date, hour, minute);
                if (showTimeView != null) {
                    String content = formatDateString(date, hour, minute);
                    showTimeView.setTvContent(content);
                }
            }
        });
        timePickerDialogFragment.show(getSupportFragmentManager(), "DatePickerDialogFragment");
    }

    @Override
    protected OnClickListener getOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onConfirm(ResultInfo resultInfo) {
                String date = resultInfo.getDate();
                // The date needs at least three dash-separated parts: the first two are rejoined
                // as the month key, such as "yyyy-MM", and the third becomes the day; fewer parts
                // throw ArrayIndexOutOfBoundsException.
                String[] dateArr = date.split("-");
                String baby_id = AllRecordInfo.getInstance().getCurrentUserWithBaby();
                // The record id is baby_id, then "_", then the current time in milliseconds, and
                // baby_id is also stored as the record's owner.
                SingleRecordInfo singleRecordInfo = new SingleRecordInfo(dateArr[0] + "-" + dateArr[1], dateArr[2], resultInfo.getTime(), resultInfo.getCountInfo(),
                        resultInfo.getTypeInfo(), resultInfo.getColorInfo(), resultInfo.getTip(), baby_id + "_" + getCurrentTimeStamp(), baby_id);
                AllRecordInfo.getInstance().addRecord(singleRecordInfo, new NetResultListener() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoading(BabyRecorderAddActivity.this);
                    }

                    @Override
                    public void onSuccess(String message) {
                        // Only success closes the screen; on failure the filled form stays open.
                        Toast.makeText(BabyRecorderAddActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        Toast.makeText(BabyRecorderAddActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // The dialog shown in onStart is hidden here rather than in onSuccess or
                        // onFail.
                        LoadingDialog.hideLoading(BabyRecorderAddActivity.this);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        };
    }

    private String getCurrentTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Slashes in the date become dashes and " >" is appended, so "yyyy/MM/dd", "8", "30" gives
     * "yyyy-MM-dd 8:30 >"; hour and minute are used as given, with no padding.
     */
    private String formatDateString(String date, String hour, String minute) {
        if (!TextUtils.isEmpty(date)) {
            date = date.replace("/", "-");
        }
        return String.format(Locale.CHINA, "%s %s:%s >", date, hour, minute);
    }
}
