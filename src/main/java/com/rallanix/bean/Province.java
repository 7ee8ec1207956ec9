/*
 * Models an area node that holds child areas of the same type, forming a tree such as province,
 * city and county, and parcels the whole tree. writeToParcel writes the BaseBean part, then pid,
 * area_name and the child list. The Parcel constructor reads them in that same order.
 * createTypedArrayList rebuilds each child through CREATOR, so the recursion reaches every level.
 */
package com.rallanix.bean;

import android.os.Parcel;

import java.util.List;

/**
 * An area (province, city or county) with its child areas in list.
 */
public class Province extends BaseBean {

    private String pid;
    private String area_name;
    private List<Province> list;

    @Override
    public String getPid() {
        return pid;
    }

    public String getArea_name() {
        return area_name;
    }

    public List<Province> getList() {
        return list;
    }

    /**
     * The name is what pickers and Address.toString show.
     */
    @Override
    public String toString() {
        return area_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.area_name);
        // writeTypedList writes a marker for a null list, and createTypedArrayList reads it back
        // as null, so leaf areas may keep list null.
        dest.writeTypedList(this.list);
    }

    protected Province(Parcel in) {
        // super(in) must come first because the superclass part is written first in writeToParcel.
        super(in);
        this.pid = in.readString();
        this.area_name = in.readString();
        this.list = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel source) {
            return new Province(source);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };
}
