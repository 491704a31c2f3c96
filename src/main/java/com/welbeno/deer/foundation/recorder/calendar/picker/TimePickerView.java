/*
 * Inflates three DeerPickerView wheels and fills them from a Calendar captured at construction:
 * the day wheel lists every date from 1 January of mStartYear up to that day and selects the last
 * one, while the hour (00–23) and minute (00–59) wheels select the captured time. The dialog reads
 * the choices through getDay, getHour and getMin, and wheel callbacks reach onSelect, which only
 * logs. setYearRange rebuilds all three lists. On every event ancestors are told not to intercept
 * touches, so drags reach the wheels.
 */
package com.welbeno.deer.foundation.recorder.calendar.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.welbeno.deer.foundation.recorder.calendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends LinearLayout implements DeerPickerView.OnSelectListener {

    private static final String TAG = "TimePickerView";

    /**
     * Read once in each constructor and reused by every onData call, so a later setYearRange still
     * ends at the construction date and time.
     */
    private final Calendar mCalendar;
    /**
     * 开始年份
     */
    private int mStartYear = 2023;
    /**
     * 结束年份
     */
    private int mEndYear = -1;
    /**
     * 结束月份
     */
    private int mEndMonth = -1;
    /**
     * 结束天数
     */
    private int mEndDay = -1;
    private DeerPickerView pickerViewDay, pickerViewHour, pickerViewMin;

    public TimePickerView(Context context) {
        super(context);
        mCalendar = Calendar.getInstance();
        initView();
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCalendar = Calendar.getInstance();
        initView();
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCalendar = Calendar.getInstance();
        initView();
    }

    /**
     * Called from every constructor; onView must run before onData, which writes to the wheels
     * that onView looks up.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_time_picker, this);
        onView();
        onData();
    }

    private void onView() {
        pickerViewDay = findViewById(R.id.mpv_day);
        pickerViewHour = findViewById(R.id.mpv_hour);
        pickerViewMin = findViewById(R.id.mpv_min);

        pickerViewDay.setOnSelectListener(this);
        pickerViewHour.setOnSelectListener(this);
        pickerViewMin.setOnSelectListener(this);

    }

    private void onData() {
        pickerViewDay.setSuffixText("");
        pickerViewHour.setSuffixText(getContext().getString(R.string.strDateHour));
        pickerViewMin.setSuffixText(getContext().getString(R.string.strDateMin));

        // Calendar.MONTH is zero-based, so March is 2 and getAllDayInfo adds 1 when formatting.
        // Any end field still at -1 takes the captured value.
        int endYear = mCalendar.get(Calendar.YEAR);
        int endMonth = mCalendar.get(Calendar.MONTH);
        int endDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        if (mEndYear == -1) {
            mEndYear = endYear;
        }
        if (mEndMonth == -1) {
            mEndMonth = endMonth;
        }
        if (mEndDay == -1) {
            mEndDay = endDay;
        }

        List<String> daysList = new ArrayList<>(getAllDayInfo(mStartYear, mEndYear, mEndMonth, mEndDay));
        // Selecting the last index centres the end date: 2023/01/01 to 2023/03/05 gives 64
        // entries, so index 63.
        pickerViewDay.setData(daysList, daysList.size() - 1);
        // hour
        List<String> hourData = new ArrayList<>();
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY); // 获取小时数（基于24小时制）
        for (int i = 0; i < 24; i++) {
            hourData.add(getStringByAddZero(i));
        }
        pickerViewHour.setData(hourData);
        // Matches the padded string, so hour 9 selects 09 at index 9.
        pickerViewHour.setDefaultValue(getStringByAddZero(hour));
        //min
        List<String> minuteData = new ArrayList<>();
        int minute = mCalendar.get(Calendar.MINUTE); // 获取分钟数
        for (int i = 0; i < 60; i++) {
            minuteData.add(getStringByAddZero(i));
        }
        pickerViewMin.setData(minuteData);
        pickerViewMin.setDefaultValue(getStringByAddZero(minute));
    }

    /**
     * endMonth is zero-based. Returns one year/month/day string per day; when the end date is on
     * or before the start, only the end date is returned.
     */
    public List<String> getAllDayInfo(int startYear, int endYear, int endMonth, int endDay) {
        List<String> dates = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Only the date is set, so the hour and minute stay at the moment getInstance was called.
        calendar.set(startYear, Calendar.JANUARY, 1);

        // Same time of day as calendar, so the loop stops before the end date, which is added
        // once below.
        Calendar endCalendar = (Calendar) calendar.clone();
        endCalendar.set(endYear, endMonth, endDay);

        while (calendar.before(endCalendar)) {
            String dateString = calendar.get(Calendar.YEAR) + "/" +
                    getStringByAddZero(calendar.get(Calendar.MONTH) + 1) + "/" +
                    getStringByAddZero(calendar.get(Calendar.DAY_OF_MONTH));
            dates.add(dateString);
            // Adding a day rolls over month and year ends, including 29 February in leap years.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Built from the arguments rather than the calendar, so the end date appears exactly once.
        String dateString = endYear + "/" +
                getStringByAddZero(endMonth + 1) + "/" +
                getStringByAddZero(endDay);
        dates.add(dateString);

        return dates;
    }

    /**
     * Pads 0 to 9 to two digits: 7 becomes 07, while 12 stays 12.
     */
    private String getStringByAddZero(int time) {
        if (time < 10) {
            return  "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    /**
     * 设置年份起始列表
     *
     * @param startYear 起始年份
     */
    public void setYearRange(int startYear) {
        // Only mEndYear is reset; month and day keep their earlier values, which came from the
        // same captured calendar.
        mStartYear = startYear;
        mEndYear = -1;
        onData();
    }


    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {

    }

    @Override
    public void onSelect(View view, String selected) {
        // Only the field for the column that fired gets filled; the other two stay empty in the
        // log line.
        String day = "";
        String hour = "";
        String minute = "";
        if (view.getId() == R.id.mpv_day) {
            day = selected;
        } else if (view.getId() == R.id.mpv_hour) {
            hour = selected;
        } else if (view.getId() == R.id.mpv_min) {
            minute = selected;
        }
        Log.i(TAG, day + "-" + hour + "-" + minute);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent on every event, so ancestors such as the bottom sheet do not intercept vertical
        // drags on the wheels.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the raw list entry, or an empty string if the list is empty.
     */
    public String getDay() {
        return pickerViewDay.getSelectValue();
    }

    public String getHour() {
        return pickerViewHour.getSelectValue();
    }

    public String getMin() {
        return pickerViewMin.getSelectValue();
    }
}
