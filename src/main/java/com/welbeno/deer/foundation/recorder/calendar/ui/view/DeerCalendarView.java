/*
 * Compound calendar widget that inflates a layout holding a month title with previous and next
 * arrows, a week-day header and a swipeable month grid, then hands the styling attributes to the
 * header and grid. The arrows and the swipe gestures both drive the grid, and the grid reports
 * each month change back through setCurrentMonth, which rewrites the title. Construction order
 * matters: attributes are read first, then the title, header and grid are set up, and only after
 * that do the public setters have a grid to forward to.
 */
package com.welbeno.deer.foundation.recorder.calendar.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.deer.foundation.recorder.calendar.R;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.CalendarListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeerCalendarView extends LinearLayout {

    private View rootView;
    private CalendarListener calendarListener;
    private int textColor;
    private int weekTextColor;
    private int selectedDateColor;
    private int selectedDateTextColor;
    /**
     * -1 means no custom image was given, so the arrow keeps the drawable from the layout.
     */
    private int leftArrowResId = -1;
    private int rightArrowResId = -1;
    private boolean textBold;

    private DeerCalendarContentViewWithSwipe swipeContentView;

    public DeerCalendarView(Context context) {
        super(context);
        init(null);
    }

    public DeerCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DeerCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Forwards straight to the grid, so it works only after construction, once init has found the
     * grid.
     */
    public void setStartDate(int year, int month) {
        swipeContentView.setData(year, month);
    }

    /**
     * Kept in a field and also pushed to the grid, because the grid was wired during construction,
     * before any listener could be set.
     */
    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
        swipeContentView.setCalendarListener(calendarListener);
    }

    /**
     * Attributes are read before inflating because the child setup below reads these fields. With
     * no attrs, the fields keep their defaults (0, false and -1 for the arrows), not the fallbacks
     * listed here.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DeerCalendarView);
            textColor = a.getColor(R.styleable.DeerCalendarView_textColor, Color.BLACK);
            weekTextColor = a.getColor(R.styleable.DeerCalendarView_weekTextColor, Color.BLACK);
            selectedDateColor = a.getColor(R.styleable.DeerCalendarView_selectedDateColor, Color.BLUE);
            selectedDateTextColor = a.getColor(R.styleable.DeerCalendarView_selectedDateTextColor, Color.WHITE);
            textBold = a.getBoolean(R.styleable.DeerCalendarView_textBold, true);
            leftArrowResId = a.getResourceId(R.styleable.DeerCalendarView_leftArrow, -1);
            rightArrowResId = a.getResourceId(R.styleable.DeerCalendarView_rightArrow, -1);
            a.recycle();
        }
        rootView = View.inflate(getContext(), R.layout.view_calendar, this);
        initChildView();
    }

    private void initChildView() {
        initMonthView();
        initWeekView();
        initContentView();
    }

    private void initMonthView() {
        // Shows the current month before the grid exists; setCurrentMonth touches only the title,
        // so the still-null grid field is not needed yet.
        setCurrentMonth(-1, -1);
        ImageView leftArrow = rootView.findViewById(R.id.iv_pre_month);
        ImageView rightArrow = rootView.findViewById(R.id.iv_next_month);
        // The lambdas read swipeContentView when clicked, not now, so it does not matter that
        // initContentView assigns it afterwards.
        leftArrow.setOnClickListener((v) -> {
            swipeContentView.preMonth();
        });
        rightArrow.setOnClickListener((v) -> {
            swipeContentView.nextMonth();
        });
        if (leftArrowResId != -1) {
            leftArrow.setImageResource(leftArrowResId);
        }
        if (rightArrowResId != -1) {
            rightArrow.setImageResource(rightArrowResId);
        }
    }

    private void initWeekView() {
        DeerCalendarWeekDayView weekDayView = rootView.findViewById(R.id.calendar_week);
        weekDayView.setAttrs(weekTextColor, textBold);
    }

    private void initContentView() {
        swipeContentView = rootView.findViewById(R.id.calendar_swipe);
        swipeContentView.setAttrs(textColor, selectedDateColor, selectedDateTextColor, textBold);
        swipeContentView.setCalendarListener(calendarListener);
        // Each month the grid reports is written into the title, keeping the two in step.
        swipeContentView.setMonthChangeListener(this::setCurrentMonth);
    }

    /**
     * Passing -1 for both falls back to today's date. The month goes into Calendar.MONTH, which
     * counts from 0, so month 0 formats as "01" under the yyyy年MM月 pattern.
     */
    private void setCurrentMonth(int year, int month) {
        Date date = null;
        if (year != -1 && month != -1){
            Calendar calendar = Calendar.getInstance();
            // Clearing first leaves the day of month at 1 and the time at midnight, so today's day
            // number cannot spill over, as when day 31 would roll a 30-day month into the next.
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            date = calendar.getTime();
        }
        if (date == null){
            date = new Date();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        String format = simpleDateFormat.format(date);
        TextView tvMonth = rootView.findViewById(R.id.tv_month);
        // The title uses the week-day colour, not textColor. It is made bold only when textBold is
        // on and is never set back to normal.
        tvMonth.setTextColor(weekTextColor);
        tvMonth.setText(format);
        if (textBold){
            tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
