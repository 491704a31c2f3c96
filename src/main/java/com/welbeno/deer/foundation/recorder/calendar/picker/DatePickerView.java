/*
 * Combines three DeerPickerView wheels into a year, month and day selector. Construction inflates
 * the layout, registers this view as each wheel's select listener and calls onData, which fills
 * the year wheel from mStartYear to mEndYear and the month wheel with "01" to "12", then positions
 * all three on today's date. When the year or month wheel changes, onSelect rebuilds the day wheel
 * for that month's length and clamps the remembered day if it no longer fits. Callers read the
 * result as strings.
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

public class DatePickerView extends LinearLayout implements DeerPickerView.OnSelectListener {
    private static final String TAG = "DatePickerView";

    private DeerPickerView pickerViewYear;
    private DeerPickerView pickerViewMonth;
    private DeerPickerView pickerViewDay;

    /**
     * 当前年
     */
    private int mCurrentYear;
    /**
     * 当前月
     */
    private int mCurrentMonth;
    /**
     * 当前日
     */
    private int mCurrentDay;
    /**
     * 起始年
     */
    private int mStartYear = 2000;
    /**
     * 结束年
     */
    private int mEndYear = -1;

    public DatePickerView(Context context) {
        super(context);
        initView();
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Order matters: onView must find the wheels before onData fills them.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_date_picker, this);
        onView();
        onData();
    }

    private void onView() {

        pickerViewYear = findViewById(R.id.mpv_year);
        pickerViewMonth = findViewById(R.id.mpv_month);
        pickerViewDay = findViewById(R.id.mpv_day);

        //监听选择
        pickerViewYear.setOnSelectListener(this);
        pickerViewMonth.setOnSelectListener(this);
        pickerViewDay.setOnSelectListener(this);

    }

    private void onData() {

        Calendar calendar = Calendar.getInstance();
        List<String> listYear = new ArrayList<>();
        List<String> listMonth = new ArrayList<>();

        //设置后缀文字
        pickerViewYear.setSuffixText(getContext().getString(R.string.strDateYear));
        pickerViewMonth.setSuffixText(getContext().getString(R.string.strDateMonth));
        pickerViewDay.setSuffixText(getContext().getString(R.string.strDateDay));

        // 获取当前年份

        mCurrentYear = calendar.get(Calendar.YEAR);

        // -1 means no end was chosen, so the range ends at the current year; by default that is
        // 2000 to this year.
        if (mEndYear == -1) {
            mEndYear = mCurrentYear;
        }
        for (int i = mStartYear; i <= mEndYear; i++) {
            listYear.add(String.valueOf(i));
        }

        // Selection starts at the last year and then moves to the current year by value; if
        // setYearRange gave a range that excludes this year, that value is not among the items.
        pickerViewYear.setData(listYear, listYear.size() - 1);
        pickerViewYear.setDefaultValue(String.valueOf(mCurrentYear));
        // 月份列表 01-12
        for (int i = 1; i < 13; i++) {
            //i<10，则拼接（0i），否则i不变
            listMonth.add(getStringByAddZero(i));
        }
        pickerViewMonth.setData(listMonth);
        //设置月份
        mCurrentMonth = calendar.get(Calendar.MONTH) + 1;
        // Calendar months are zero-based, so mCurrentMonth was shifted by one above; May becomes 5
        // and is shown as "05".
        pickerViewMonth.setDefaultValue(getStringByAddZero(mCurrentMonth));
        // 获取当前天
        mCurrentDay = calendar.get(Calendar.DATE);
        updateDay(mCurrentYear, mCurrentMonth);

    }

    /**
     * desc:时间 小于10 拼接 0 返回
     */
    private String getStringByAddZero(int time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * desc:获取 指定年 指定月中的天数
     */
    private int getDayByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current date and time so only the year and month set here define the
        // month; month - 1 converts to Calendar's zero-based months. For 2024 and 2 this returns
        // 29, for 2023 and 2 it returns 28.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * desc:改变时间
     */
    private void updateDay(int year, int month) {
        // 获取天数
        List<String> listDay = new ArrayList<>();
        int count = getDayByYearMonth(year, month);
        // count + 1 because addTimeData treats max as exclusive, giving "01" up to count.
        addTimeData(listDay, count + 1);
        pickerViewDay.setData(listDay);
        // Keeps the day inside the new month: a day of 31 becomes 28 when February 2023 is chosen.
        if (mCurrentDay > listDay.size()) {
            mCurrentDay = listDay.size();
        }
        pickerViewDay.setDefaultValue(getStringByAddZero(mCurrentDay));
    }

    /**
     * desc:获取时间数据
     */
    private void addTimeData(List<String> list, int max) {
        //max 为天数+1，循环取 1 到天数
        for (int i = 1; i < max; i++) {
            if (i < 10) {
                //i<10，则拼接（0i），否则i不变
                list.add("0" + i);
            } else if (i == 32) {
                //第32天显示为00
                list.add("00");
            } else {
                list.add(String.valueOf(i));
            }
        }
    }

    /**
     * desc:设置滚轮显示的年份范围
     */
    public void setYearRange(int start, int end) {
        // Rebuilding through onData also resets the month and day wheels to today's date and
        // discards earlier selections.
        mStartYear = start;
        mEndYear = end;
        onData();
    }

    /**
     * desc:滚轮滚动监听
     */
    @Override
    public void onSelect(View view, String selected) {
        // Wheels are told apart by view id; the selected strings are zero-padded digits from the
        // lists built here, which parseInt reads as numbers, e.g. "05" as 5.
        int id = view.getId();
        if (id == R.id.mpv_year) {
            mCurrentYear = Integer.parseInt(selected);
            updateDay(mCurrentYear, mCurrentMonth);
        } else if (id == R.id.mpv_month) {
            mCurrentMonth = Integer.parseInt(selected);
            updateDay(mCurrentYear, mCurrentMonth);
        } else if (id == R.id.mpv_day) {
            mCurrentDay = Integer.parseInt(selected);
        }
        Log.i(TAG, mCurrentYear + "-" + mCurrentMonth + "-" + mCurrentDay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stops ancestors such as a scrolling parent from taking over the gesture, so vertical
        // drags reach the wheels.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public String getYear(){
        // Returns the wheel's string rather than a number; the month and day lists built here are
        // zero-padded, so May reads "05".
        return pickerViewYear.getSelectValue();
    }
    public String getMonth(){
        return pickerViewMonth.getSelectValue();
    }
    public String getDay(){
        return pickerViewDay.getSelectValue();
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        //暂不使用
    }

}
