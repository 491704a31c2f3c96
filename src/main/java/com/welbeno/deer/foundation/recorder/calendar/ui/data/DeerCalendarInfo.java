/*
 * One cell of the month grid, holding the day's date, whether it belongs to the shown month, and
 * that day's record. Cells outside the shown month get a null record. The grid builder sets all
 * three values when it creates the cell.
 */
package com.welbeno.deer.foundation.recorder.calendar.ui.data;

import com.welbeno.deer.foundation.recorder.add.ui.data.DayRecordInfo;

import java.util.Date;

public class DeerCalendarInfo {
    private final Date date;
    private final boolean isCurrentMonth;
    DayRecordInfo deerDayRecorder;

    public DeerCalendarInfo(Date date, boolean isCurrentMonth, DayRecordInfo deerRecorder) {
        this.date = date;
        this.isCurrentMonth = isCurrentMonth;
        this.deerDayRecorder = deerRecorder;
    }

    public Date getDate() {
        return date;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public DayRecordInfo getDeerDayRecorder() {
        return deerDayRecorder;
    }
}
