/*
 * Holds one staff-membership record, six public strings linking a user_id to verification status
 * and creation data, and moves it through a Parcel.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffInCompanyBean implements Parcelable {

    public String pid;
    public String user_id;
    public String verify_statue;
    public String verify_time;
    public String creator;
    public String create_time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings go out in declaration order, and the Parcel constructor reads them back
        // in that order. Reordering either side would put, for example, the verify_time value into
        // verify_statue.
        dest.writeString(this.pid);
        dest.writeString(this.user_id);
        dest.writeString(this.verify_statue);
        dest.writeString(this.verify_time);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
    }

    public StaffInCompanyBean() {
    }

    protected StaffInCompanyBean(Parcel in) {
        this.pid = in.readString();
        this.user_id = in.readString();
        this.verify_statue = in.readString();
        this.verify_time = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name; newArray returns an array whose slots are
     * null until filled.
     */
    public static final Creator<StaffInCompanyBean> CREATOR = new Creator<StaffInCompanyBean>() {
        @Override
        public StaffInCompanyBean createFromParcel(Parcel source) {
            return new StaffInCompanyBean(source);
        }

        @Override
        public StaffInCompanyBean[] newArray(int size) {
            return new StaffInCompanyBean[size];
        }
    };
}
