/*
 * Host callbacks that supply one month's records through a callback and handle taps on days.
 */
package com.welbeno.deer.foundation.recorder.calendar.ui.data;

public interface CalendarListener {
    void getMonthData(int year, int month, CalenderMonthListener listener);
    void onDateClick(DeerCalendarInfo info);
}
