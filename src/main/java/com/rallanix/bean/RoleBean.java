/*
 * Holds a role's id and name plus a checked flag and a pending replacement id and name, and makes
 * all five Parcelable. isCheck travels as a single byte, and the strings follow in declaration
 * order in both directions.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoleBean implements Parcelable {

    /**
     * Defaults to false and is carried through the parcel with the other fields.
     */
    public boolean isCheck;
    public String role_id;
    public String role_name;
    //存储中间过程修改后的角色ID   和    角色名字
    public String selectRoldID;
    public String selectRoldName;


    public RoleBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.role_id);
        dest.writeString(this.role_name);
        dest.writeString(this.selectRoldID);
        dest.writeString(this.selectRoldName);
    }

    protected RoleBean(Parcel in) {
        // Any nonzero byte reads back as true, so a written 1 restores true.
        this.isCheck = in.readByte() != 0;
        this.role_id = in.readString();
        this.role_name = in.readString();
        this.selectRoldID = in.readString();
        this.selectRoldName = in.readString();
    }

    public static final Parcelable.Creator<RoleBean> CREATOR = new Parcelable.Creator<RoleBean>() {
        @Override
        public RoleBean createFromParcel(Parcel source) {
            return new RoleBean(source);
        }

        @Override
        public RoleBean[] newArray(int size) {
            return new RoleBean[size];
        }
    };
}
