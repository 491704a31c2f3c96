/*
 * Calendar screen listing a baby's records day by day, built on RecorderCalendarActivity. It first
 * shows today's records from the AllRecordInfo cache. Whenever the calendar view asks for a month,
 * it fetches that month through ServiceUtil and passes the parsed result to the calendar. When the
 * fetched month is the current one, it also refreshes the list with today's records from the
 * server. Each record row can be deleted on the server; deleted ids are remembered in hideRecorder
 * so rows rebuilt later stay hidden, and date clicks replace the list with the clicked day's
 * records.
 */
package com.welbeno.deer.recorder.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.deer.foundation.recorder.add.ui.data.DayRecordInfo;
import com.welbeno.deer.foundation.recorder.add.ui.data.MonthRecordInfo;
import com.welbeno.deer.foundation.recorder.add.ui.data.SingleRecordInfo;
import com.welbeno.deer.foundation.recorder.calendar.RecorderCalendarActivity;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.CalendarListener;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.CalenderMonthListener;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.DeerCalendarInfo;
import com.welbeno.deer.foundation.recorder.calendar.ui.view.DeerCalendarView;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.service.NetResultListener;
import com.welbeno.deer.recorder.baby.service.ServiceUtil;
import com.welbeno.deer.recorder.baby.utils.JsonUtil;

import java.util.Calendar;
import java.util.HashMap;

public class BabyRecorderCalenderActivity extends RecorderCalendarActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BabyRecorderCalenderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_recorder_calendar_baby;
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // iv_back must exist in the layout; the initial list for today is filled once the view is
        // set up.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        initContentList();
    }

    private void initContentList() {
        // Calendar.MONTH is zero-based, hence the +1, and month and day are padded to two digits
        // in the same form getMonthRecorder uses for its request: March, day 7 gives the month
        // "yyyy-03" and the day "07".
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        String selectMonth = year + "-" + (month < 10 ? ("0" + month) : month);
        String selectDay = (day < 10 ? ("0" + day) : ("" + day));
        DayRecordInfo deerDayRecorder = AllRecordInfo.getInstance().getDayRecord(selectMonth, selectDay);
        // With no cached records for today, an empty DayRecordInfo is shown so the list area is
        // still set.
        if (deerDayRecorder == null) {
            deerDayRecorder = new DayRecordInfo(selectMonth, selectDay);
        }
        setContentAfterSelectDate(deerDayRecorder);
    }

    @Override
    protected View getSingleDayRecorder(SingleRecordInfo deerDaySingleRecorder) {
        // Inflated without a parent, so layout params from the row's root tag are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recorder_single_item, null);
        TextView timeView = view.findViewById(R.id.tv_content_1);
        TextView numView = view.findViewById(R.id.tv_content_2);
        TextView shapeView = view.findViewById(R.id.tv_content_3);
        TextView colorView = view.findViewById(R.id.tv_content_4);
        TextView tipView = view.findViewById(R.id.tv_content_5);
        ImageView deleteView = view.findViewById(R.id.iv_delete);
        timeView.setText(deerDaySingleRecorder.getTime());
        numView.setText(deerDaySingleRecorder.getCountValue());
        shapeView.setText(deerDaySingleRecorder.getShapeValue());
        colorView.setText(deerDaySingleRecorder.getColorValue());
        tipView.setText(deerDaySingleRecorder.getTip());
        // Rows deleted earlier in this screen are still built but hidden, so a rebuild of the day
        // does not show them again. Any throwable while setting visibility or the delete listener
        // is swallowed, and the row is still returned.
        try {
            if (hideRecorder.containsKey(deerDaySingleRecorder.getId())) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            if (deleteView != null) {
                // The delete runs on the server first; only on success is the id marked in
                // hideRecorder and the row hidden, while a failure just shows a toast.
                deleteView.setOnClickListener(v -> {
                    ServiceUtil.deleteRecorder(deerDaySingleRecorder, new NetResultListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String message) {
                            Toast.makeText(BabyRecorderCalenderActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            hideRecorder.put(deerDaySingleRecorder.getId(), true);
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            Toast.makeText(BabyRecorderCalenderActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                });
            }
        } catch (Throwable throwable) {
        }
        return view;
    }

    /**
     * Maps the ids of records deleted during this screen's life to true; entries are never
     * removed.
     */
    private final HashMap<String, Boolean> hideRecorder = new HashMap<>();

    @Override
    protected void initCalenderView() {
        super.initCalenderView();
        DeerCalendarView deerCalendarView = findViewById(R.id.calendar_view);
        // Date clicks show the clicked day's records, and month requests from the view go through
        // getMonthRecorder.
        deerCalendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateClick(DeerCalendarInfo deerCalendarInfo) {
                setContentAfterSelectDate(deerCalendarInfo.getDeerDayRecorder());
            }

            @Override
            public void getMonthData(int year, int month, CalenderMonthListener calenderMonthListener) {
                getMonthRecorder(year, month, calenderMonthListener);
            }
        });
    }

    @Override
    protected void getMonthRecorder(int year, int month, CalenderMonthListener calenderMonthListener) {
        String user_baby = AllRecordInfo.getInstance().getCurrentUserWithBaby();
        // month arrives zero-based like Calendar.MONTH, so it is shifted by one and padded: month
        // 8 gives "yyyy-09".
        String yearMonth = year + "-" + (month + 1 < 10 ? "0" : "") + (month + 1);
        ServiceUtil.getRecorder(user_baby, yearMonth, new NetResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String message) {
                // The calendar is told only when parsing gives a result, while
                // handleNewMonthRecorder runs either way and does nothing with null.
                MonthRecordInfo monthRecordInfo = JsonUtil.parseObject(message, MonthRecordInfo.class);
                if (calenderMonthListener != null && monthRecordInfo != null) {
                    calenderMonthListener.onGetMonthRecorder(monthRecordInfo);
                }
                handleNewMonthRecorder(year, month, monthRecordInfo);
            }

            @Override
            public void onFail(String errorMsg) {
                // A failure still answers the calendar, passing null.
                if (calenderMonthListener != null) {
                    calenderMonthListener.onGetMonthRecorder(null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void handleNewMonthRecorder(int year, int month, MonthRecordInfo monthRecordInfo) {
        Calendar instance = Calendar.getInstance();
        int current_year = instance.get(Calendar.YEAR);
        int current_month = instance.get(Calendar.MONTH);
        int current_day = instance.get(Calendar.DAY_OF_MONTH);

        // Only the current month matters here; month is compared in the same zero-based form
        // getMonthRecorder receives.
        if (current_year != year || current_month != month) {
            return;
        }

        if (monthRecordInfo != null) {
            for (DayRecordInfo dayRecordInfo : monthRecordInfo.getRecord_list()) {
                String dayText = dayRecordInfo.getDay();
                if (!TextUtils.isEmpty(dayText)) {
                    // Day strings must be numeric: a padded "07" parses to 7. A match for today
                    // replaces the list, so server records take the place of the cached view set
                    // at start.
                    int day = Integer.parseInt(dayText);
                    if (day == current_day) {
                        setContentAfterSelectDate(dayRecordInfo);
                    }
                }
            }
        }
    }
}
