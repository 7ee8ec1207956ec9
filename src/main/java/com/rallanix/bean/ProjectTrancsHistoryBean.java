/*
 * Holds six strings for one transaction-history project and carries them across Android Parcels.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Only pid and project_name have getters; the other
 * four fields travel in the parcel but have no accessor here.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked project of the transaction history, as its list row shows it.
 */
public class ProjectTrancsHistoryBean implements Parcelable {

    private String pid;
    private String project_name;
    private String company_name;
    private String construction_unit;
    private String winning_bid_time;
    private String project_address;

    public String getPid() {
        return pid;
    }

    public String getProject_name() {
        return project_name;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings carry no names, so this write order must match the reads in the
        // constructor exactly; swapping two lines on one side only would put each value into the
        // other field.
        dest.writeString(this.pid);
        dest.writeString(this.project_name);
        dest.writeString(this.company_name);
        dest.writeString(this.construction_unit);
        dest.writeString(this.winning_bid_time);
        dest.writeString(this.project_address);
    }

    protected ProjectTrancsHistoryBean(Parcel in) {
        this.pid = in.readString();
        this.project_name = in.readString();
        this.company_name = in.readString();
        this.construction_unit = in.readString();
        this.winning_bid_time = in.readString();
        this.project_address = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild beans and arrays of beans from a
     * Parcel.
     */
    public static final Creator<ProjectTrancsHistoryBean> CREATOR = new Creator<ProjectTrancsHistoryBean>() {
        @Override
        public ProjectTrancsHistoryBean createFromParcel(Parcel source) {
            return new ProjectTrancsHistoryBean(source);
        }

        @Override
        public ProjectTrancsHistoryBean[] newArray(int size) {
            return new ProjectTrancsHistoryBean[size];
        }
    };
}
