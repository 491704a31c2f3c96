/*
 * A mutable holder that the form fills through its setters; every field stays null until it is
 * set.
 */
package com.welbeno.deer.foundation.recorder.add.ui.data;

import java.util.Locale;

/**
 * What the add-record form holds when confirmed. date is "yyyy-MM-dd", time "yyyy-MM-dd HH:mm".
 */
public class ResultInfo {
    private String date;
    private String time;
    private AddInfo countInfo;
    private AddInfo typeInfo;
    private AddInfo colorInfo;
    private String tip;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public AddInfo getCountInfo() {
        return countInfo;
    }

    public void setCountInfo(AddInfo countInfo) {
        this.countInfo = countInfo;
    }

    public AddInfo getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(AddInfo typeInfo) {
        this.typeInfo = typeInfo;
    }

    public AddInfo getColorInfo() {
        return colorInfo;
    }

    public void setColorInfo(AddInfo colorInfo) {
        this.colorInfo = colorInfo;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        // Prints time but not date; the three AddInfo fields print their names through
        // AddInfo.toString, and unset fields print as "null", e.g. "2024-01-01 08:30 null null
        // null null" for a form with only a time.
        return String.format(Locale.CHINA, "%s %s %s %s %s", time, countInfo, typeInfo, colorInfo, tip);
    }
}
