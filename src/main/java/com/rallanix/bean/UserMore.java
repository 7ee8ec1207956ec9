/*
 * Carries a user's id and name together with their department's id and name, and implements
 * Parcelable so instances can travel through Android Parcels such as Intent extras or Bundles.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserMore implements Parcelable {
    public String user_id;
    public String user_name;
    public String dept_id;
    public String dept_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.dept_id);
        dest.writeString(this.dept_name);
    }

    public UserMore() {
    }

    protected UserMore(Parcel in) {
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.dept_id = in.readString();
        this.dept_name = in.readString();
    }

    public static final Parcelable.Creator<UserMore> CREATOR = new Parcelable.Creator<UserMore>() {
        @Override
        public UserMore createFromParcel(Parcel source) {
            return new UserMore(source);
        }

        @Override
        public UserMore[] newArray(int size) {
            return new UserMore[size];
        }
    };
}
