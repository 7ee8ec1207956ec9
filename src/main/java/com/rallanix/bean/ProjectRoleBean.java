/*
 * Pairs a role id with its name and makes the pair Parcelable. writeToParcel writes pid and then
 * role_name, and the Parcel constructor reads them back in that order.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectRoleBean implements Parcelable {

    public String pid;
    public String role_name;

    public ProjectRoleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.role_name);
    }

    /**
     * Both values are strings, so swapping these two reads would silently exchange id and name
     * instead of failing.
     */
    protected ProjectRoleBean(Parcel in) {
        this.pid = in.readString();
        this.role_name = in.readString();
    }

    public static final Parcelable.Creator<ProjectRoleBean> CREATOR = new Parcelable.Creator<ProjectRoleBean>() {
        @Override
        public ProjectRoleBean createFromParcel(Parcel source) {
            return new ProjectRoleBean(source);
        }

        @Override
        public ProjectRoleBean[] newArray(int size) {
            return new ProjectRoleBean[size];
        }
    };
}
