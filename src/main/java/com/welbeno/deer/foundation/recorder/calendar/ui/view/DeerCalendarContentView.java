/*
 * Draws one month as a 6-by-7 grid of day numbers starting on Sunday, marking today, the chosen
 * day and days that have records. selectedDate(...) sets the month and rebuilds the 42-cell list
 * in updateCalendar. It then asks the CalendarListener for that month's records, and when they
 * arrive the grid is rebuilt again with each day's record attached. A tap on a day of the shown
 * month is first reported to the CalendarListener and then stored through the
 * HighlightChangeListener, which onDraw reads back to decide which day to highlight. Colours and
 * boldness come from XML attributes or from setAttrs, which rebuilds the paints.
 */
package com.welbeno.deer.foundation.recorder.calendar.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welbeno.deer.foundation.recorder.add.ui.data.DayRecordInfo;
import com.welbeno.deer.foundation.recorder.add.ui.data.MonthRecordInfo;
import com.welbeno.deer.foundation.recorder.calendar.R;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.CalendarListener;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.DeerCalendarInfo;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.DeerCalendarInfoForMonth;
import com.welbeno.deer.foundation.recorder.calendar.ui.data.HighlightChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeerCalendarContentView extends View {
    /**
     * Only its year and month are used. At construction it holds the current moment, and
     * selectedDate() sets it to day 1 of the shown month.
     */
    private Calendar selectedDate;
    private int textColor;
    private int selectedDateColor;
    private int selectedDateTextColor;
    private boolean textBold = true;
    private Paint textPaint;
    private Paint highLightDatePaint;
    private Paint todayDatePaint;
    /**
     * After updateCalendar it always holds 42 cells: leading days of the previous month, the shown
     * month, then trailing days of the next month. Drawing and touch handling both index it as row
     * * 7 + col.
     */
    private List<DeerCalendarInfo> dates;
    /**
     * Set in onMeasure; both cell sizes stay zero until the first measure pass.
     */
    private int cellWidth;
    private int cellHeight;
    private CalendarListener calendarListener;
    private HighlightChangeListener highlightChangeListener;
    /**
     * The month this page shows. It is null until selectedDate() is called, and the record request
     * is skipped while it is null.
     */
    DeerCalendarInfoForMonth infoForMonth;
    /**
     * Records for the shown month. Until the CalendarListener's callback delivers them this is
     * null, so every day gets an empty placeholder record.
     */
    private MonthRecordInfo deerMonthRecorder;

    public DeerCalendarContentView(Context context) {
        super(context);
        init(null);
    }

    public DeerCalendarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DeerCalendarContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Returns true for every event, so the view keeps the gesture and receives ACTION_UP. Only the
     * position where the finger lifts picks a cell.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            // The 42-cell list always gives 6 rows here.
            int rowCount = dates.size() / 7;
            // A touch at y of 0 or less maps to -1 and is dropped by the range check. Example:
            // with cellHeight 100, y = 250 gives row 2.
            int row = y > 0 ? (int) (y / cellHeight) : -1;
            int col = (int) (x / cellWidth);

            if (row >= 0 && row < rowCount && col >= 0 && col < 7) {
                // Example: row 2, col 3 gives index 17.
                int dateIndex = row * 7 + col;
                performDateClick(dateIndex);
            }
        }
        return true;
    }

    public void setCalendarListener(CalendarListener listener, HighlightChangeListener highlightChangeListener) {
        this.calendarListener = listener;
        this.highlightChangeListener = highlightChangeListener;
    }

    /**
     * Reads the shared DeerCalendarView attributes. The defaults are black text, a blue selection,
     * white selected text and bold on. The paints are built only after these reads because they
     * copy the colours when created.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DeerCalendarView);
        textColor = typedArray.getColor(R.styleable.DeerCalendarView_textColor, Color.BLACK);
        selectedDateColor = typedArray.getColor(R.styleable.DeerCalendarView_selectedDateColor, Color.BLUE);
        selectedDateTextColor = typedArray.getColor(R.styleable.DeerCalendarView_selectedDateTextColor, Color.WHITE);
        textBold = typedArray.getBoolean(R.styleable.DeerCalendarView_textBold, true);
        typedArray.recycle();

        initPaint();

        // The list must exist before setDefaultSelectedDate fills it with the current month, so
        // the view has cells to draw before selectedDate() is called.
        dates = new ArrayList<>();
        setDefaultSelectedDate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCalendar(canvas);
    }

    private void drawCalendar(Canvas canvas) {
        drawDates(canvas);
    }

    /**
     * Draws only the shown month's cells. Leading and trailing cells stay blank but still take
     * grid positions, so each column matches its weekday.
     */
    private void drawDates(Canvas canvas) {
        int rowCount = dates.size() / 7;
        for (int row = 1; row <= rowCount; row++) {
            for (int col = 0; col < 7; col++) {
                DeerCalendarInfo info = dates.get((row - 1) * 7 + col);
                int x = col * cellWidth;
                int y = (row - 1) * cellHeight;
                Date date = info.getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                if (info.isCurrentMonth()) {
                    if (isToday(year, month, day)) {
                        // Today gets a stroked ring whose radius is 75% of half the cell height,
                        // e.g. 37.5 px for a 100 px cell. When the filled highlight also applies,
                        // it is drawn over the ring.
                        canvas.drawCircle(x + cellWidth / 2f, y + cellHeight / 2f, cellHeight / 2f * 0.75f, todayDatePaint);
                    }
                    // A result of -2 means the choice lies in another month. It matches no day, so
                    // nothing on this page is highlighted, not even today.
                    int highLightDay = getHighLightDay();
                    // With no choice made yet (-1), today is shown as highlighted
                    if (highLightDay == day || (isToday(year, month, day) && highLightDay == -1)) {
                        canvas.drawCircle(x + cellWidth / 2f, y + cellHeight / 2f, cellHeight / 2f * 0.75f, highLightDatePaint);
                        // The text colour is reset for every cell because all cells share the one
                        // textPaint.
                        textPaint.setColor(selectedDateTextColor);
                    } else {
                        textPaint.setColor(textColor);
                    }

                    String dayText = String.valueOf(day);
                    // ascent() is negative, so subtracting ascent and descent places the baseline
                    // so that the middle of the text sits at the cell centre.
                    canvas.drawText(dayText, x + cellWidth / 2f, y + (cellHeight - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);

                    // Small bar under days that have records
                    if (hasRecordOnDay(day) && !isToday(year, month, day)) {
                        // The bar spans the middle quarter of the cell width (3/8 to 5/8) and is 8
                        // px tall. Its top sits at seven eighths of the cell height, raised by the
                        // text descent. Today gets no bar.
                        float top = y + cellHeight * 7 / 8f - textPaint.descent();
                        canvas.drawRoundRect(new RectF(x + cellWidth * 3 / 8f, top, x + cellWidth * 5 / 8f, top + 8), 2, 2, highLightDatePaint);
                    }
                }
            }
        }
    }

    /**
     * Takes the spec sizes whatever the measure mode, so a parent that offers size 0 yields
     * zero-size cells. The height is trimmed to six whole rows: with no padding and 610 px
     * offered, cellHeight is 101 and the measured height is 606. The width is not trimmed, so up
     * to 6 px may stay unused at the right.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int contentHeight = height - getPaddingTop() - getPaddingBottom();
        cellHeight = contentHeight / 6;
        cellWidth = contentWidth / 7;

        setMeasuredDimension(width, cellHeight * 6 + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Rebuilds the 42 cells from selectedDate's year and month, then invalidates. DAY_OF_WEEK runs
     * from Sunday = 1 to Saturday = 7 in every locale, so firstDayOfWeek - 1 leading cells put the
     * 1st under its weekday. A month that starts on a Wednesday (4) gets 3 leading days, and one
     * that starts on a Sunday gets none. At most 6 leading days plus 31 days make 37 cells, so
     * daysToFill is never negative.
     */
    private void updateCalendar() {
        dates.clear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), 1);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Stepping back a month from day 1 lands on day 1 of the previous month, so that month's
        // length is read without any day overflow.
        calendar.add(Calendar.MONTH, -1);
        int daysInPreviousMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Trailing days of the previous month before the first day
        for (int i = firstDayOfWeek - 2; i >= 0; i--) {
            // As i counts down, the dates move forward: 3 leading days in a 30-day previous month
            // add the 28th, 29th and 30th.
            calendar.set(Calendar.DAY_OF_MONTH, daysInPreviousMonth - i);
            Date date = calendar.getTime();
            DeerCalendarInfo info = new DeerCalendarInfo(date, false, null);
            dates.add(info);
        }

        // Resets to day 1 because the leading-day loop left the calendar in the previous month.
        calendar.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), 1);
        for (int i = 0; i < daysInMonth; i++) {
            Date date = calendar.getTime();
            // Only the shown month's cells carry a record. Until the month data arrives, each gets
            // an empty placeholder from getDayRecorder.
            DeerCalendarInfo info = new DeerCalendarInfo(date, true, getDayRecorder(calendar.get(Calendar.DAY_OF_MONTH)));
            dates.add(info);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Fill the 6x7 grid with days of the next month
        calendar.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), daysInMonth);
        // Example: 3 leading days plus 31 days make 34 cells, so 8 days of the next month are
        // added.
        int daysToFill = 42 - dates.size();
        for (int i = 0; i < daysToFill; i++) {
            // Advancing before reading starts at the day after the month's last day and rolls over
            // into the next month.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date date = calendar.getTime();
            DeerCalendarInfo info = new DeerCalendarInfo(date, false, null);
            dates.add(info);
        }

        invalidate();
    }

    /**
     * Recreates all three paints from the current colour fields. The highlight and today paints
     * share the selection colour: the first is filled, for the chosen day and the record bars, and
     * the second is a 4 px outline for today. The text size is a fixed 40 px.
     */
    private void initPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (textBold) {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        highLightDatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highLightDatePaint.setColor(selectedDateColor);

        todayDatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        todayDatePaint.setStrokeWidth(4);
        todayDatePaint.setStyle(Paint.Style.STROKE);
        todayDatePaint.setColor(selectedDateColor);
    }

    private void setDefaultSelectedDate() {
        selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        updateCalendar();
    }

    /**
     * Taps on leading or trailing cells are ignored. The CalendarListener is told first, then the
     * choice is stored and the view redrawn.
     */
    private void performDateClick(int index) {
        if (dates != null && index >= 0 && index < dates.size()) {
            DeerCalendarInfo info = dates.get(index);
            if (info.isCurrentMonth()) {
                if (calendarListener != null) {
                    calendarListener.onDateClick(info);
                }
                setHighLightDay(info);
            }
        }
    }

    /**
     * Rebuilds the paints because they copy the colours and typeface when created; setting the
     * fields alone would not change what is drawn.
     */
    public void setAttrs(int textColor, int selectedDateColor, int selectedDateTextColor, boolean textBold) {
        this.textColor = textColor;
        this.selectedDateColor = selectedDateColor;
        this.selectedDateTextColor = selectedDateTextColor;
        this.textBold = textBold;
        initPaint();
        invalidate();
    }

    public void selectedDate(DeerCalendarInfoForMonth infoForMonth) {
        selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        // clear() zeroes the time of day and the other fields before day 1 of the given month is
        // set, so only year and month carry meaning afterwards. This runs on every page bind.
        selectedDate.clear();
        selectedDate.set(infoForMonth.getYear(), infoForMonth.getMonth(), 1);
        this.infoForMonth = infoForMonth;
        // The previous month's records are dropped, so it draws at once without records. The
        // month data, once it arrives, triggers a second rebuild.
        deerMonthRecorder = null;
        updateCalendar();
        requestDeerMonthRecorder();
    }

    /**
     * Reads the clock on each call, so the today mark follows the current date at every redraw.
     * The month argument is zero-based, like the cell values passed in.
     */
    private boolean isToday(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        return year == todayYear && month == todayMonth && day == todayDay;
    }

    /**
     * Passes the HighlightChangeListener a new DeerCalendarInfo carrying the clicked cell's date,
     * month flag and record. Without a listener the choice is not kept, and the redraw still
     * highlights today.
     */
    private void setHighLightDay(DeerCalendarInfo info) {
        Date date = info.getDate();
        Calendar clickDate = Calendar.getInstance();
        clickDate.setTime(date);
        if (highlightChangeListener != null) {
            DeerCalendarInfo choiceInfo = new DeerCalendarInfo(clickDate.getTime(), info.isCurrentMonth(), info.getDeerDayRecorder());
            highlightChangeListener.onHighlightChange(choiceInfo);
        }
        invalidate();
    }

    // Day of the chosen date in this month, -2 if chosen in another month, -1 if nothing chosen
    private int getHighLightDay() {
        if (highlightChangeListener != null) {
            DeerCalendarInfo choiceInfo = highlightChangeListener.getChoiceDateInfo();
            if (choiceInfo != null) {
                Calendar clickDate = Calendar.getInstance();
                clickDate.setTime(choiceInfo.getDate());
                // The choice is compared with this page's year and month, so a chosen day is
                // highlighted only on the page of its month.
                if (clickDate.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) && clickDate.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)) {
                    return clickDate.get(Calendar.DAY_OF_MONTH);
                } else {
                    return -2;
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * The callback stores the result and rebuilds the grid.
     */
    private void requestDeerMonthRecorder() {
        // Skipped until both the listener and the month are set, so setCalendarListener must run
        // before selectedDate() for records to load.
        if (calendarListener != null && infoForMonth != null) {
            calendarListener.getMonthData(infoForMonth.getYear(), infoForMonth.getMonth(), monthRecordInfo -> {
                // If the callback runs inside getMonthData, this rebuild happens before
                // selectedDate() returns.
                deerMonthRecorder = monthRecordInfo;
                updateCalendar();
            });
        }
    }

    /**
     * Searches the records in order for one whose day string parses to the given day. Empty day
     * strings are skipped, and a non-numeric one throws NumberFormatException. With no match it
     * returns a new placeholder built from the year, the one-based month and a two-digit day:
     * month index 2 and day 5 give year + "-3" and "05".
     */
    private DayRecordInfo getDayRecorder(int day) {
        if (deerMonthRecorder != null) {
            List<DayRecordInfo> dayRecorders = deerMonthRecorder.getRecord_list();
            for (DayRecordInfo deerDayRecorder : dayRecorders) {
                String dayStr = deerDayRecorder.getDay();
                if (!TextUtils.isEmpty(dayStr)) {
                    if (Integer.parseInt(dayStr) == day) {
                        return deerDayRecorder;
                    }
                }
            }
        }
        return new DayRecordInfo((selectedDate.get(Calendar.YEAR)) + "-" + (selectedDate.get(Calendar.MONTH) + 1), day < 10 ? "0" + day : "" + day);
    }

    /**
     * True only when the day's record holds a non-null, non-empty record list.
     */
    private boolean hasRecordOnDay(int day) {
        return getDayRecorder(day).getRecord_list() != null && !getDayRecorder(day).getRecord_list().isEmpty();
    }
}
