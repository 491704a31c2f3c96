/*
 * Process-wide holder of the signed-in user and of month records keyed by a month string. Reads go
 * to the in-memory map, while adding a baby or a record is sent through ServiceUtil with the
 * caller's listener and does not change the map here. The current baby lives in the user object,
 * and choosing a new one also stores its id in MMKV. As a Parcelable it writes the user, then an
 * entry count, then each key and month in turn, an order that the parcel constructor and
 * readFromParcel must follow.
 */
package com.welbeno.deer.recorder.baby.Info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welbeno.deer.foundation.basic.util.third.MMKVUtil;
import com.welbeno.deer.foundation.recorder.add.ui.data.DayRecordInfo;
import com.welbeno.deer.foundation.recorder.add.ui.data.MonthRecordInfo;
import com.welbeno.deer.foundation.recorder.add.ui.data.SingleRecordInfo;
import com.welbeno.deer.recorder.baby.service.NetResultListener;
import com.welbeno.deer.recorder.baby.service.ServiceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllRecordInfo implements Parcelable {
    private UserInfo userInfo;
    /**
     * Null until set or read from a parcel; the getters treat null as having no records.
     */
    private Map<String, MonthRecordInfo> monthRecordMap;


    public AllRecordInfo() {
    }

    protected AllRecordInfo(Parcel in) {
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        int size = in.readInt();
        monthRecordMap = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            MonthRecordInfo value = in.readParcelable(MonthRecordInfo.class.getClassLoader());
            monthRecordMap.put(key, value);
        }

    }

    private static AllRecordInfo instance = null;

    /**
     * Lazily created on first call. The parcel constructor and CREATOR build separate instances,
     * not this one.
     */
    public static AllRecordInfo getInstance() {
        if (null == instance) {
            instance = new AllRecordInfo();
        }
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The new user's current baby id is reset on each assignment; passing null clears the user and
     * skips the reset.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (null != userInfo) {
            userInfo.resetCurrentBabyID();
        }
    }

    /**
     * Does nothing, and never calls the listener, when the baby or the user is missing. The false
     * flag is passed to ServiceUtil.saveBaby unchanged.
     */
    public void addBaby(BabyInfo babyInfo, NetResultListener listener){
        if (babyInfo == null || userInfo == null){
            return;
        }
        ServiceUtil.saveBaby(userInfo.getUid(),babyInfo,false,listener);
    }

    public void addRecord(SingleRecordInfo recordInfo, NetResultListener listener){
        // The map is created even when the record is then rejected.
        if (monthRecordMap == null){
            monthRecordMap = new HashMap<>();
        }

        if (recordInfo == null){
            return;
        }

        // A record without a month date is dropped silently, with no listener call.
        if (TextUtils.isEmpty(recordInfo.getDate_in_month())){
            return;
        }
        ServiceUtil.saveRecorder(recordInfo,listener);
    }

    public MonthRecordInfo getMonthRecord(String monthKey){
        if (monthRecordMap == null){
            return null;
        }
        return monthRecordMap.get(monthKey);
    }

    /**
     * Scans the month's list and returns the first entry whose day string equals day. Returns null
     * when the month, its list or a match is missing.
     */
    public DayRecordInfo getDayRecord(String monthKey, String day){
        MonthRecordInfo monthRecordInfo = getMonthRecord(monthKey);
        if (monthRecordInfo == null){
            return null;
        }

        List<DayRecordInfo> recordList = monthRecordInfo.getRecord_list();
        if (recordList == null){
            return null;
        }

        for (DayRecordInfo dayRecordInfo : recordList){
            if (dayRecordInfo.getDay().equals(day)){
                return dayRecordInfo;
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userInfo, flags);
        // No map yet is written as an empty one.
        if (monthRecordMap == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(monthRecordMap.size());
        for (Map.Entry<String,MonthRecordInfo> entry : monthRecordMap.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(),flags);
        }
    }


    /**
     * Replaces the whole map; the parcel's user is skipped, so userInfo is left unchanged.
     */
    public void readFromParcel(Parcel in) {
        in.readParcelable(UserInfo.class.getClassLoader());
        int size = in.readInt();
        monthRecordMap = new HashMap<>(size);
        for (int i = 0; i < size; i++){
            String key = in.readString();
            MonthRecordInfo monthRecordInfo = in.readParcelable(MonthRecordInfo.class.getClassLoader());
            monthRecordMap.put(key,monthRecordInfo);
        }
    }

    public static final Creator<AllRecordInfo> CREATOR = new Creator<AllRecordInfo>() {
        @Override
        public AllRecordInfo createFromParcel(Parcel in) {
            return new AllRecordInfo(in);
        }

        @Override
        public AllRecordInfo[] newArray(int size) {
            return new AllRecordInfo[size];
        }
    };

    public String getCurrentBabyId(){
        if (userInfo == null){
            return "";
        }
        return userInfo.getCurrentBabyId();
    }

    public void setCurrentBabyId(String babyId){
        String currentBabyID = getCurrentBabyId();
        // Nothing changes, in memory or in MMKV, when there is no user, babyId is empty or already
        // current, or the user has no baby with that id.
        if (null != userInfo && !TextUtils.isEmpty(babyId) && !babyId.equals(currentBabyID)){
            BabyInfo babyExist = userInfo.getBabyExist(babyId);
            if (null != babyExist){
                userInfo.setCurrentBabyId(babyId);
                MMKVUtil.getInstance().encode("current_baby", babyId);
            }
        }
    }

    public String getCurrentUserWithBaby(){
        if (userInfo == null){
            return "";
        }
        // Joins the user id and baby id with an underscore, so uid u1 and baby b2 give u1_b2. With
        // no user the result is the empty string.
        return userInfo.getUid() + "_" + userInfo.getCurrentBabyId();
    }

    public BabyInfo getCurrentBaby() {
        if (null == userInfo) {
            return null;
        }
        return userInfo.getBabyExist(getCurrentBabyId());
    }

    public List<BabyInfo> getBabyListWithoutCurrent(){
        if (null == userInfo) {
            return null;
        }
        // Returns null with no user, so callers must tell that apart from an empty list.
        return userInfo.getBabyListWithoutCurrent(getCurrentBabyId());
    }

    public void deleteCurrentBaby(NetResultListener listener){
        if (null == userInfo) {
            // Without a user, the failure goes to the listener if one was given. With a user, the
            // delete and its result reporting are left to UserInfo.
            if(null != listener) listener.onFail("用户信息不存在");
            return;
        }
        userInfo.deleteCurrentBaby(listener);
    }
}
