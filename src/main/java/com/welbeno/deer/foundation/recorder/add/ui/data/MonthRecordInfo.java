/*
 * Holds one date label and a list of DayRecordInfo groups, and sorts incoming SingleRecordInfo
 * objects into those groups. addRecord scans the groups in order and appends to the first whose
 * date_in_month and day both equal the record's. Otherwise it creates a new group at the end, so
 * groups keep insertion order rather than calendar order. The date field is set on its own and is
 * not checked against the records. Parcel writing and reading share one order: date, then the
 * typed day list.
 */
package com.welbeno.deer.foundation.recorder.add.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MonthRecordInfo implements Parcelable {

    private String date;
    private List<DayRecordInfo> record_list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DayRecordInfo> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(List<DayRecordInfo> dayRecordInfoList) {
        this.record_list = dayRecordInfoList;
    }

    /**
     * Example: adding records for ("05", "Mon"), ("05", "Mon") and then ("06", "Tue") gives two
     * groups, and the first of them holds two records.
     */
    public void addRecord(SingleRecordInfo singleRecordInfo) {
        if (record_list == null) {
            record_list = new ArrayList<>();
        }

        for (DayRecordInfo dayRecordInfo : record_list) {
            if (dayRecordInfo.getDate_in_month().equals(singleRecordInfo.getDate_in_month())
                    && dayRecordInfo.getDay().equals(singleRecordInfo.getDay())) {
                dayRecordInfo.addRecord(singleRecordInfo);
                return;
            }
        }
        DayRecordInfo dayRecordInfo = new DayRecordInfo(singleRecordInfo.getDate_in_month(), singleRecordInfo.getDay());
        dayRecordInfo.addRecord(singleRecordInfo);
        record_list.add(dayRecordInfo);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeTypedList(this.record_list);
    }

    public void readFromParcel(Parcel source) {
        this.date = source.readString();
        this.record_list = source.createTypedArrayList(DayRecordInfo.CREATOR);
    }

    public MonthRecordInfo() {
    }

    protected MonthRecordInfo(Parcel in) {
        this.date = in.readString();
        this.record_list = in.createTypedArrayList(DayRecordInfo.CREATOR);
    }

    public static final Parcelable.Creator<MonthRecordInfo> CREATOR = new Parcelable.Creator<MonthRecordInfo>() {
        @Override
        public MonthRecordInfo createFromParcel(Parcel source) {
            return new MonthRecordInfo(source);
        }

        @Override
        public MonthRecordInfo[] newArray(int size) {
            return new MonthRecordInfo[size];
        }
    };
}
