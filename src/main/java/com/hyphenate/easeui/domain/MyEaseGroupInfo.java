/*
 * Carries one group's profile and settings as an Android Parcelable, so it can travel in an Intent
 * or Bundle. The Parcel constructor rebuilds an object by reading fields in the exact order
 * writeToParcel wrote them, and CREATOR is how the platform reaches that constructor. Identity
 * rests on the group id alone: equals and hashCode look only at groupId, so two objects with the
 * same id but different names count as equal in sets and maps.
 */
package com.hyphenate.easeui.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群信息
 */
public class MyEaseGroupInfo implements Parcelable {
    /**
     * 群的id
     */
    public String groupId;

    /**
     * 群的名称
     */
    public String groupName;

    /**
     * 群头像
     */
    public String groupAvater = "http://app.example/upload/images/default_head_portrait.png";

    /**
     * 群简介
     */
    public String groupDescription;

    /**
     * 是否公开群
     */
    public int groupPublic = 1;
    /**
     * 是否是内部群 如果是内部群则为 1  否则为0
     *
     */
    public int groupMembersonly = 1;
    /**
     * 是否允许群成员邀请人 如果允许群成员邀请人，则为1 否则为0
     *
     */
    public int groupAllowinvites = 0;

    /**
     *  群成员最大数 默认为200
     *
     */
    public long groupMaxusers = 200;
    /**
     * 群成员数
     */
    public long groupAffiliations_count;

    /**
     * 群主用户名
     */
    public String groupOwner;

    /**
     * Only id and name are set here. Avatar, the three flags and the 200 member cap keep their
     * field defaults, while description and owner stay null and the member count stays 0.
     */
    public MyEaseGroupInfo(String groupId,String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    /**
     * Reads in the same order as writeToParcel: four strings, three ints, two longs, then one
     * string. A field added to one side but not the other shifts every later read.
     */
    protected MyEaseGroupInfo(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        groupAvater = in.readString();
        groupDescription = in.readString();
        groupPublic = in.readInt();
        groupMembersonly = in.readInt();
        groupAllowinvites = in.readInt();
        groupMaxusers = in.readLong();
        groupAffiliations_count = in.readLong();
        groupOwner = in.readString();
    }

    public static final Creator<MyEaseGroupInfo> CREATOR = new Creator<MyEaseGroupInfo>() {
        @Override
        public MyEaseGroupInfo createFromParcel(Parcel in) {
            return new MyEaseGroupInfo(in);
        }

        @Override
        public MyEaseGroupInfo[] newArray(int size) {
            return new MyEaseGroupInfo[size];
        }
    };

    @Override
    public String toString() {
        return "MyEaseGroupInfo{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupAvater='" + groupAvater + '\'' +
                ", groupDescription='" + groupDescription + '\'' +
                ", groupPublic=" + groupPublic +
                ", groupMembersonly=" + groupMembersonly +
                ", groupAllowinvites=" + groupAllowinvites +
                ", groupMaxusers=" + groupMaxusers +
                ", groupAffiliations_count=" + groupAffiliations_count +
                ", groupOwner='" + groupOwner + '\'' +
                '}';
    }

    /**
     * Leaves groupName null, which toString prints as null.
     */
    public MyEaseGroupInfo(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(groupAvater);
        dest.writeString(groupDescription);
        dest.writeInt(groupPublic);
        dest.writeInt(groupMembersonly);
        dest.writeInt(groupAllowinvites);
        dest.writeLong(groupMaxusers);
        dest.writeLong(groupAffiliations_count);
        dest.writeString(groupOwner);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyEaseGroupInfo) {
            MyEaseGroupInfo user = (MyEaseGroupInfo) o;
            return user.groupId.equals(this.groupId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id and the id's hash otherwise, which matches equals, since equals
        // also compares ids only.
        return groupId == null ? 0 : groupId.hashCode();
    }
}
