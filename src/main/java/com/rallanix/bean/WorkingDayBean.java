/*
 * A list item carrying a pid and a name that reports item type 10016 and can be written into and
 * rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order. The platform rebuilds instances through CREATOR.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkingDayBean extends MultipleBean implements Parcelable {
    public String pid;
    public String name;


    public WorkingDayBean() {



    }


    @Override
    public int getItemType() {
        // A fixed code per bean class; the sibling WorkingWifiBean returns 10017.
        return 10016;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads pid first, then name.
        dest.writeString(this.pid);
        dest.writeString(this.name);
    }

    protected WorkingDayBean(Parcel in) {
        this.pid = in.readString();
        this.name = in.readString();
    }

    public static final Creator<WorkingDayBean> CREATOR = new Creator<WorkingDayBean>() {
        @Override
        public WorkingDayBean createFromParcel(Parcel source) {
            return new WorkingDayBean(source);
        }

        @Override
        public WorkingDayBean[] newArray(int size) {
            return new WorkingDayBean[size];
        }
    };

    @Override
    public String toString() {
        return "WorkingDayBean{" +
                "pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
