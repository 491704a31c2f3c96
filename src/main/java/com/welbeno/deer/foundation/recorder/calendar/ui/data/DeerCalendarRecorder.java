package com.welbeno.deer.foundation.recorder.calendar.ui.data;

/**
 * A record slot of one month page: its year, zero-based month and size.
 */
public class DeerCalendarRecorder {
    private final int year;
    private final int month;
    private final int size;

    public DeerCalendarRecorder(int year, int month, int size) {
        this.year = year;
        this.month = month;
        this.size = size;
    }
}
