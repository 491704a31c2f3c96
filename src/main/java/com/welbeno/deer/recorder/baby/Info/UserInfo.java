/*
 * Holds one signed-in user's profile and list of babies, passes it between Android components as a
 * Parcelable, and picks which baby is current. Lookups by child detail id all go through
 * getBabyExist, which the current-baby, delete and reset paths reuse. The current baby id is
 * shared with MMKV under the key "current_baby": resetCurrentBabyID reads it back and may write a
 * fallback, and deleteCurrentBaby writes to it. The parcel carries uid, provider, name, phone and
 * children in that order, but not the current baby id.
 */
package com.welbeno.deer.recorder.baby.Info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welbeno.deer.foundation.basic.util.third.MMKVUtil;
import com.welbeno.deer.recorder.baby.service.NetResultListener;
import com.welbeno.deer.recorder.baby.service.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Parcelable {

    private String uid = "";
    private String name = "";
    private String phone = "";
    private String uid_provider = "";
    private String current_baby_Id = "";

    /**
     * Stays null until set or read from a parcel; getChildren and getBabyExist replace a null list
     * with an empty one.
     */
    private List<BabyInfo> children;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUidProvider() {
        return uid_provider;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCurrentBabyId() {
        return current_baby_Id;
    }

    public void setCurrentBabyId(String uid_child_default) {
        this.current_baby_Id = uid_child_default;
    }

    public void setUid_provider(String uid_provider) {
        this.uid_provider = uid_provider;
    }

    public void setCurrent_baby_Id(String current_baby_Id) {
        this.current_baby_Id = current_baby_Id;
    }

    /**
     * A null or empty list is swapped for a new ArrayList kept in the field, so items a caller
     * adds to the returned list stay in this object.
     */
    public List<BabyInfo> getChildren() {
        if (children == null || children.isEmpty()) {
            children = new ArrayList<>();
        }
        return children;
    }


    public void setChildren(List<BabyInfo> children) {
        this.children = children;
    }

    public UserInfo(String uid, String uid_provider, String name, String phone, String current_baby_Id) {
        this.uid = uid;
        this.uid_provider = uid_provider;
        this.name = name;
        this.phone = phone;
        this.current_baby_Id = current_baby_Id;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; current_baby_Id is not read and
     * keeps its initial empty string.
     */
    protected UserInfo(Parcel in) {
        uid = in.readString();
        uid_provider = in.readString();
        name = in.readString();
        phone = in.readString();
        children = in.createTypedArrayList(BabyInfo.CREATOR);
    }

    /**
     * A null or empty id returns null without a lookup, which also keeps getBabyExist from calling
     * equals on null.
     */
    public BabyInfo getCurrentBaby(String uid_child_detail_current_select) {
        if (TextUtils.isEmpty(uid_child_detail_current_select)) {
            return null;
        }
        return getBabyExist(uid_child_detail_current_select);
    }

    /**
     * Linear scan that returns the first child whose detail id equals the argument, or null; the
     * argument must not be null because equals is called on it.
     */
    public BabyInfo getBabyExist(String uid_child_detail) {
        if (children == null) {
            children = new ArrayList<>();
        }
        for (BabyInfo babyInfo : children) {
            String uid_child_detail_in = babyInfo.getUid_child_detail();
            if (uid_child_detail.equals(uid_child_detail_in)) {
                return babyInfo;
            }
        }
        return null;
    }

    /**
     * Does nothing when no current baby id is set. With no matching child it reports failure
     * through the listener, if there is one. Otherwise it sends the removal request and writes the
     * deleted baby's id to "current_baby" at once, without waiting for the request's result.
     */
    public void deleteCurrentBaby(NetResultListener netResultListener) {
        if (!TextUtils.isEmpty(getCurrentBabyId())) {
            BabyInfo babyInfo = getBabyExist(getCurrentBabyId());
            if (babyInfo == null) {
                if (netResultListener != null) {
                    netResultListener.onFail("不存在需要删除的宝宝信息！");
                }
            } else {
                //删除
                ServiceUtil.saveBaby(getUid(), babyInfo, true, netResultListener);
                MMKVUtil.getInstance().encode("current_baby", babyInfo.getUid_child_detail());
            }
        }
    }

    /**
     * 获取除了当前之外的所有宝宝信息
     */
    public List<BabyInfo> getBabyListWithoutCurrent(String uid_child_detail) {
        // Returns a new list, empty when children is null, so changing it does not touch the
        // field; the argument must not be null.
        List<BabyInfo> resultList = new ArrayList<>();
        if (children != null) {
            for (BabyInfo babyInfo : children) {
                if (!uid_child_detail.equals(babyInfo.getUid_child_detail())) {
                    resultList.add(babyInfo);
                }
            }
        }
        return resultList;
    }

    /**
     * 重新设置当前的currentBabyId
     */
    public void resetCurrentBabyID() {
        // A non-empty current_baby_Id is never changed. When it is empty, the stored MMKV id wins
        // if it matches a child.
        String babyId = MMKVUtil.getInstance().decodeString("current_baby", "");
        boolean checkResult = !TextUtils.isEmpty(babyId) && getBabyExist(babyId) != null;
        if (TextUtils.isEmpty(current_baby_Id) && checkResult) {
            current_baby_Id = babyId;
        } else {
            // Otherwise the first child's id is used and persisted. For example, a stored "b9"
            // with children b1 and b2 gives "b1" and stores "b1", while a stored "b2" gives "b2".
            if (TextUtils.isEmpty(current_baby_Id)) {
                if (children != null && children.size() > 0) {
                    BabyInfo babyInfo = children.get(0);
                    if (babyInfo != null) {
                        String currentBabyId = babyInfo.getUid_child_detail();
                        if (!TextUtils.isEmpty(currentBabyId)) {
                            current_baby_Id = currentBabyId;
                            MMKVUtil.getInstance().encode("current_baby", current_baby_Id);
                        }
                    }
                }
            }
        }
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the parcel constructor and readFromParcel, so changing one means
     * changing all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(uid_provider);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeTypedList(children);
    }

    /**
     * Refills this instance from a parcel and leaves current_baby_Id as it was.
     */
    public void readFromParcel(Parcel in) {
        uid = in.readString();
        uid_provider = in.readString();
        name = in.readString();
        phone = in.readString();
        children = in.createTypedArrayList(BabyInfo.CREATOR);
    }

}
