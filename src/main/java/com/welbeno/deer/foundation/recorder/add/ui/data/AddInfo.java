package com.welbeno.deer.foundation.recorder.add.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbeno.deer.foundation.recorder.add.R;

/**
 * One option of the record form: its code, its group (AddInfoConfig.ADD_COUNT, ADD_TYPE or
 * ADD_COLOR), its label and, for colors, its picture. resId 0 means no picture.
 */
public class AddInfo implements Parcelable {
    private String code;
    private String type;
    private String name;
    private int resId;

    public AddInfo(String code, String type, String name) {
        this(code, type, name, 0);
    }

    public AddInfo(String code, String type, String name, int resId) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.resId = resId;
    }

    protected AddInfo(Parcel in) {
        code = in.readString();
        type = in.readString();
        name = in.readString();
        resId = in.readInt();
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    /**
     * The mark shown on a selected option; the same for every option.
     */
    public int getSelectedResId() {
        return R.drawable.icon_paper_selected;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeInt(resId);
    }

    public static final Creator<AddInfo> CREATOR = new Creator<AddInfo>() {
        @Override
        public AddInfo createFromParcel(Parcel in) {
            return new AddInfo(in);
        }

        @Override
        public AddInfo[] newArray(int size) {
            return new AddInfo[size];
        }
    };
}
