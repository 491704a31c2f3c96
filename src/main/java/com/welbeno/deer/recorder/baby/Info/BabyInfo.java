/*
 * Parcelable record of one child: gender, birthday text, nickname and child id. A child built with
 * no id gets one from IDGenerator. getDateDiff turns the yyyy-MM-dd birthday into an age label,
 * using fixed 365-day years and 30-day months. Parcel writing and both reading paths use the same
 * field order.
 */
package com.welbeno.deer.recorder.baby.Info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welbeno.deer.recorder.baby.utils.IDGenerator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BabyInfo implements Parcelable {
    /**
     * Only 1 counts as a boy in isBoy; no other value is distinguished here.
     */
    private int gender;  //宝宝性别，男为1
    private String birthday = "";    //生日
    private String nick_name = "";    //昵称
    private String uid_child_detail = "";// 孩子id

    public BabyInfo(int gender, String birthday, String nick_name,String uid_child_detail) {
        this.gender = gender;
        this.birthday = birthday;
        this.nick_name = nick_name;
        if (TextUtils.isEmpty(uid_child_detail)){
            // An empty or null id is replaced by a generated one, so callers can pass "" for a new
            // child.
            this.uid_child_detail = newID();
        }else {
            this.uid_child_detail = uid_child_detail;
        }
    }

    protected BabyInfo(Parcel in) {
        gender = in.readInt();
        birthday = in.readString();
        nick_name = in.readString();
        uid_child_detail = in.readString();
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String newID(){
        return IDGenerator.generateID(10);
    }

    public String getUid_child_detail() {
        return uid_child_detail;
    }

    public void setUid_child_detail(String uid_child_detail) {
        this.uid_child_detail = uid_child_detail;
    }

    public boolean isBoy(){
        return 1 == gender;
    }

    public String getDateDiff(){
        // 1000*60*60*24 is 86,400,000 and fits in an int. The trailing L widens it before the last
        // multiply, so 365 days does not overflow.
        long yearMl = 1000 * 60 * 60 * 24 * 365L;
        long monthMl = 1000 * 60 * 60 * 24 * 30L;
        long dayMl = 1000 * 60 * 60 * 24L;
        String result = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        Date date = null;
        // An unparsable birthday returns the empty string instead of an age.
        try {
            date = simpleDateFormat.parse(birthday);
            if (date == null){
                return result;
            }
        } catch (ParseException e) {
            return result;
        }

        long currentMl = new Date().getTime();
        long betweenMl = currentMl - date.getTime();
        // Years are taken off first, then 30-day months from the rest, then whole days. For
        // example, 400 days old gives 1 year with 35 days left, then 1 month and 5 days, and the
        // label 1岁1个月5天.
        long year = betweenMl / yearMl;
        betweenMl -= year * yearMl;
        long month = betweenMl / monthMl;
        betweenMl -= month * monthMl;
        long day = betweenMl / dayMl;

        // Under one whole day since birth returns 今天; up to 28 whole days returns 新生儿.
        if (year == 0 && month == 0 && day == 0){
            return "今天";
        }
        if (year == 0 && month == 0 && day <= 28){
            return "新生儿";
        }
        String yearStr = "";
        String monthStr = "";
        String dayStr = "";
        // A zero year or month is left out of the label.
        if (year != 0){
            yearStr = year + "岁";
        }
        if (month != 0){
            monthStr = month + "个月";
        }
        // Zero leftover days still show as 1天, so exactly 30 days old reads 1个月1天.
        if (day == 0){
            dayStr = "1天";
        }else {
            dayStr = day + "天";
        }

        result = String.format(Locale.CHINA, "%s%s%s", yearStr, monthStr, dayStr);
        return result;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the parcel constructor and readFromParcel.
        dest.writeInt(gender);
        dest.writeString(birthday);
        dest.writeString(nick_name);
        dest.writeString(uid_child_detail);
    }

    public void readFromParcel(Parcel in) {
        gender = in.readInt();
        birthday = in.readString();
        nick_name = in.readString();
        uid_child_detail = in.readString();
    }

    public static final Creator<BabyInfo> CREATOR = new Creator<BabyInfo>() {
        @Override
        public BabyInfo createFromParcel(Parcel in) {
            return new BabyInfo(in);
        }

        @Override
        public BabyInfo[] newArray(int size) {
            return new BabyInfo[size];
        }
    };
}
