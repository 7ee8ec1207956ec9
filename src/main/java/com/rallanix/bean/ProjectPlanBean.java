/*
 * Holds a plan's id, name, responsible id and name, and child count as public strings. It is
 * flattened as a Parcelable in declaration order, and the Parcel constructor reads the fields back
 * in that order.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectPlanBean implements Parcelable {

    public String pid;
    public String plan_name;
    public String duty_id;
    public String duty_name;
    /**
     * Stored as text, so no numeric parsing or range check happens here, and a null value survives
     * the parcel round trip.
     */
    public String child_num;


    public ProjectPlanBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.plan_name);
        dest.writeString(this.duty_id);
        dest.writeString(this.duty_name);
        dest.writeString(this.child_num);
    }

    protected ProjectPlanBean(Parcel in) {
        this.pid = in.readString();
        this.plan_name = in.readString();
        this.duty_id = in.readString();
        this.duty_name = in.readString();
        this.child_num = in.readString();
    }

    public static final Parcelable.Creator<ProjectPlanBean> CREATOR = new Parcelable.Creator<ProjectPlanBean>() {
        @Override
        public ProjectPlanBean createFromParcel(Parcel source) {
            return new ProjectPlanBean(source);
        }

        @Override
        public ProjectPlanBean[] newArray(int size) {
            return new ProjectPlanBean[size];
        }
    };
}
