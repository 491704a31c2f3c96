/*
 * Shows a calendar of recorded days and, below it, the records of the day the user taps. After the
 * layout is set, afterSetContentView finds the record list and the empty-state container, then
 * wires the DeerCalendarView. A date click passes that day's DayRecordInfo to
 * setContentAfterSelectDate, which rebuilds one row per record and then lets setContentVisibility
 * choose between the list and a no-records message. Month data requests from the calendar go to
 * getMonthRecorder, and the calendar's first month comes from the intent extras read in
 * initParams.
 */
package com.welbeno.deer.foundation.recorder.calendar;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.foundation.recorder.add.ui.data.DayRecordInfo;
import com.welbeno.deer.foundation.recorder.add.ui.data.SingleRecordInfo;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.CalendarListener;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.CalenderMonthListener;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.DeerCalendarInfo;
import com.welbeno.deer.foundation.recorder.calendar.ui.view.DeerCalendarView;

public class RecorderCalendarActivity extends BaseActivity {
    /**
     * Intent extra keys read by initParams; launch() sets neither, so an activity started that way
     * uses the defaults 2023 and 0.
     */
    public static final String START_YEAR = "startYear";
    public static final String START_MONTH = "startMonth";

    protected int startYear = 2023;
    protected int startMonth = 0;

    /**
     * Holds one inflated row per record of the selected day; llNoInfo is shown in its place when
     * that day has none.
     */
    protected LinearLayout llContent;
    protected LinearLayout llNoInfo;

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RecorderCalendarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Missing extras fall back to the same defaults as the field initializers.
        if (intent != null) {
            this.startYear = intent.getIntExtra(START_YEAR, 2023);
            this.startMonth = intent.getIntExtra(START_MONTH, 0);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_recorder_calendar;
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        llContent = findViewById(R.id.ll_recorder);
        llNoInfo = findViewById(R.id.ll_no_info);
        // The containers are looked up first because the calendar's click callback fills them.
        initCalenderView();
    }

    protected void initCalenderView() {
        DeerCalendarView view = findViewById(R.id.calendar_view);
        view.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateClick(DeerCalendarInfo calendarInfo) {
                setContentAfterSelectDate(calendarInfo.getDeerDayRecorder());
            }

            @Override
            public void getMonthData(int year, int month, CalenderMonthListener listener) {
                getMonthRecorder(year, month, listener);
            }
        });
        view.setStartDate(startYear, startMonth);
    }

    protected void setContentAfterSelectDate(DayRecordInfo recorderInfo){
        // Rows of the previously selected day are dropped first, so a null or empty record list
        // leaves the container empty and the empty state can be shown.
        llContent.removeAllViews();
        if (recorderInfo != null && recorderInfo.getRecord_list() != null && !recorderInfo.getRecord_list().isEmpty()) {
            for (SingleRecordInfo singleRecord : recorderInfo.getRecord_list()) {
                View view = getSingleDayRecorder(singleRecord);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llContent.addView(view, params);
            }
        }
        setContentVisibility(recorderInfo);
    }

    protected void setContentVisibility(DayRecordInfo recorderInfo) {
        // Visibility follows the actual child count rather than the data; when recorderInfo is
        // null and nothing was added, both views keep their current visibility.
        if (llContent.getChildCount() > 0) {
            this.llContent.setVisibility(View.VISIBLE);
            llNoInfo.setVisibility(View.GONE);
        } else {
            //没数据
            if (recorderInfo != null) {
                llContent.setVisibility(View.GONE);
                llNoInfo.setVisibility(View.VISIBLE);
                TextView tvNoInfo = findViewById(R.id.tv_no_info_date);
                String date_in_month = recorderInfo.getDate_in_month();
                // Builds the display date: for date_in_month "2023-05" and day 12 the result is
                // "2023年05月12日".
                if (!TextUtils.isEmpty(date_in_month)) {
                    date_in_month = date_in_month.replace("-", "年");
                }
                date_in_month = date_in_month + "月" + recorderInfo.getDay() + "日";
                tvNoInfo.setText(date_in_month);
            }
        }
    }

    protected View getSingleDayRecorder(SingleRecordInfo recordInfo) {
        // Inflated without a parent, so the row's size comes from the MATCH_PARENT/WRAP_CONTENT
        // params the caller passes to addView. The five text views show time, count, shape, color
        // and tip in that order.
        View view = LayoutInflater.from(this).inflate(R.layout.view_single_recorder, null);
        TextView tv_content_time = view.findViewById(R.id.tv_content_1);
        TextView tv_content_count = view.findViewById(R.id.tv_content_2);
        TextView tv_content_shape = view.findViewById(R.id.tv_content_3);
        TextView tv_content_color = view.findViewById(R.id.tv_content_4);
        TextView tv_content_tip = view.findViewById(R.id.tv_content_5);

        tv_content_time.setText(recordInfo.getTime());
        tv_content_count.setText(recordInfo.getCountValue());
        tv_content_shape.setText(recordInfo.getShapeValue());
        tv_content_color.setText(recordInfo.getColorValue());
        tv_content_tip.setText(recordInfo.getTip());
        return view;
    }

    protected void getMonthRecorder(int year, int month, CalenderMonthListener listener){
    }
}
