/*
 * Carries a user's id, real name and attach_id plus a check flag, and moves them through a Parcel.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendUserBean implements Parcelable {

    public String user_id, real_name, attach_id;
    public boolean check;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.real_name);
        dest.writeString(this.attach_id);
        // check is stored as one byte, 1 for true and 0 for false; the constructor reads it back
        // with != 0, so any nonzero byte means true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public SendUserBean() {
    }

    /**
     * Reads the three strings and then the flag byte, in the same order writeToParcel wrote them.
     */
    protected SendUserBean(Parcel in) {
        this.user_id = in.readString();
        this.real_name = in.readString();
        this.attach_id = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Creator<SendUserBean> CREATOR = new Creator<SendUserBean>() {
        @Override
        public SendUserBean createFromParcel(Parcel source) {
            return new SendUserBean(source);
        }

        @Override
        public SendUserBean[] newArray(int size) {
            return new SendUserBean[size];
        }
    };
}
