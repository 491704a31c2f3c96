/*
 * Describes one record entry: two identifiers, its date parts and time as strings, three chosen
 * AddInfo options for count, shape and color, and a free-text tip. It travels through Parcel by
 * writing its fields in one fixed order, which readFromParcel and the Parcel constructor repeat
 * exactly. The three options go through writeParcelable, so AddInfo must itself be Parcelable. The
 * get…Value methods turn an option into its display name, giving an empty string when nothing was
 * chosen.
 */
package com.welbeno.deer.foundation.recorder.add.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleRecordInfo implements Parcelable {

    /**
     * id and id_record are stored as given; no method here creates or checks them.
     */
    private String id;
    private String id_record;
    private String date_in_month;
    private String day;
    private String time;
    private AddInfo count;
    private AddInfo shape;
    private AddInfo color;
    private String tip;

    /**
     * Parameter order differs from field order, because the two ids come last after tip;
     * positional callers must pass date_in_month, day, time, count, shape, color, tip, id,
     * id_record.
     */
    public SingleRecordInfo(String date_in_month,
                            String day,
                            String time,
                            AddInfo count,
                            AddInfo shape,
                            AddInfo color,
                            String tip,
                            String id,
                            String id_record) {
        this.id = id;
        this.id_record = id_record;
        this.date_in_month = date_in_month;
        this.day = day;
        this.time = time;
        this.count = count;
        this.shape = shape;
        this.color = color;
        this.tip = tip;
    }


    public String getId() {
        return id;
    }



    public void setId(String id) {
        this.id = id;
    }

    public String getId_record() {
        return id_record;
    }

    public void setId_record(String id_record) {
        this.id_record = id_record;
    }



    public String getDate_in_month() {
        return date_in_month;
    }

    public String getDay() {

        return day;
    }

    public String getTime() {
        return time;
    }

    public AddInfo getCount() {
        return count;
    }

    /**
     * Returns "" rather than null for an unset count; shape and color follow the same rule below.
     */
    public String getCountValue() {
        if (count == null) {
            return "";
        }
        return count.getName();
    }

    public AddInfo getShape() {
        return shape;
    }

    public String getShapeValue() {
        if (shape == null) {
            return "";
        }
        return shape.getName();
    }

    public AddInfo getColor() {
        return color;
    }

    public String getColorValue() {
        if (color == null) {
            return "";
        }
        return color.getName();
    }


    public String getTip() {
        return tip;
    }

    public void setDate_in_month(String date_in_month) {
        this.date_in_month = date_in_month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCount(AddInfo count) {
        this.count = count;
    }

    public void setShape(AddInfo shape) {
        this.shape = shape;
    }

    public void setColor(AddInfo color) {
        this.color = color;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, id_record, date_in_month, day, time, count, shape, color, tip. Changing
        // it here without the same change in both readers misreads every later field.
        dest.writeString(this.id);
        dest.writeString(this.id_record);
        dest.writeString(this.date_in_month);
        dest.writeString(this.day);
        dest.writeString(this.time);
        // writeParcelable records the class name ahead of the data, and a null option is written
        // as a null name, which readParcelable turns back into null.
        dest.writeParcelable(this.count, flags);
        dest.writeParcelable(this.shape, flags);
        dest.writeParcelable(this.color, flags);
        dest.writeString(this.tip);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.id_record = source.readString();
        this.date_in_month = source.readString();
        this.day = source.readString();
        this.time = source.readString();
        // AddInfo's class loader lets readParcelable find that class when it rebuilds each option.
        this.count = source.readParcelable(AddInfo.class.getClassLoader());
        this.shape = source.readParcelable(AddInfo.class.getClassLoader());
        this.color = source.readParcelable(AddInfo.class.getClassLoader());
        this.tip = source.readString();
    }


    /**
     * Used by CREATOR; its reads must stay in the same order as readFromParcel and writeToParcel.
     */
    protected SingleRecordInfo(Parcel in) {
        this.id = in.readString();
        this.id_record = in.readString();
        this.date_in_month = in.readString();
        this.day = in.readString();
        this.time = in.readString();
        this.count = in.readParcelable(AddInfo.class.getClassLoader());
        this.shape = in.readParcelable(AddInfo.class.getClassLoader());
        this.color = in.readParcelable(AddInfo.class.getClassLoader());
        this.tip = in.readString();
    }

    public static final Parcelable.Creator<SingleRecordInfo> CREATOR = new Parcelable.Creator<SingleRecordInfo>() {
        @Override
        public SingleRecordInfo createFromParcel(Parcel source) {
            return new SingleRecordInfo(source);
        }

        @Override
        public SingleRecordInfo[] newArray(int size) {
            return new SingleRecordInfo[size];
        }
    };
}
