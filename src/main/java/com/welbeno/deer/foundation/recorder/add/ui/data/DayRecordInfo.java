/*
 * Groups the single records that share one date_in_month and day, and can be sent through a
 * Parcel. record_list is created lazily, so it stays null until the first addRecord or
 * setRecord_list. writeToParcel, readFromParcel and the Parcel constructor keep one field order:
 * date_in_month, day, then the typed list.
 */
package com.welbeno.deer.foundation.recorder.add.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DayRecordInfo implements Parcelable {
    private String date_in_month;
    private String day;
    private List<SingleRecordInfo> record_list;

    public DayRecordInfo(String date_in_month, String day) {
        this.date_in_month = date_in_month;
        this.day = day;
    }

    /**
     * Appends without checking the record's date_in_month and day against this group;
     * MonthRecordInfo.addRecord does that matching.
     */
    public void addRecord(SingleRecordInfo singleRecordInfo) {
        if (record_list == null) {
            record_list = new ArrayList<>();
        }
        record_list.add(singleRecordInfo);
    }

    public String getDate_in_month() {
        return date_in_month;
    }

    public String getDay() {
        return day;
    }

    /**
     * Returns null while no record has been added; the list itself is returned, so changes made
     * through it alter this object.
     */
    public List<SingleRecordInfo> getRecord_list() {
        return record_list;
    }

    public void setDate_in_month(String date_in_month) {
        this.date_in_month = date_in_month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setRecord_list(List<SingleRecordInfo> records) {
        this.record_list = records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date_in_month);
        dest.writeString(this.day);
        // A null list is written as a negative length, and createTypedArrayList reads that back as
        // null, so a group with no records keeps its null list.
        dest.writeTypedList(this.record_list);
    }

    public void readFromParcel(Parcel source) {
        this.date_in_month = source.readString();
        this.day = source.readString();
        this.record_list = source.createTypedArrayList(SingleRecordInfo.CREATOR);
    }


    protected DayRecordInfo(Parcel in) {
        this.date_in_month = in.readString();
        this.day = in.readString();
        this.record_list = in.createTypedArrayList(SingleRecordInfo.CREATOR);
    }

    public static final Creator<DayRecordInfo> CREATOR = new Creator<DayRecordInfo>() {
        @Override
        public DayRecordInfo createFromParcel(Parcel source) {
            return new DayRecordInfo(source);
        }

        @Override
        public DayRecordInfo[] newArray(int size) {
            return new DayRecordInfo[size];
        }
    };
}
