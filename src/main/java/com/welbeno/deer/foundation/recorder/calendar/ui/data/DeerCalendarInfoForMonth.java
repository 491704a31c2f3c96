/*
 * Identifies one page of the swipeable calendar by year and month. The month uses
 * java.util.Calendar's zero-based index (0 to 11). The views read only the year and the month.
 */
package com.welbeno.deer.foundation.recorder.calendar.ui.data;

import java.util.ArrayList;
import java.util.List;

public class DeerCalendarInfoForMonth {
    private final List<DeerCalendarRecorder> recorders = new ArrayList<>();
    int year;
    int month;
    public DeerCalendarInfoForMonth(int year, int month) {
        this.year = year;
        this.month = month;
        recorders.add(new DeerCalendarRecorder(year, month, 5));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

}
