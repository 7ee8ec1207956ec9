/*
 * Holds one material entry for a category picker list, reports a fixed item type, and parcels its
 * four string fields in declaration order.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des:物料类别列表页实体类
 */
public class BusinessCategorySelectBean extends MultipleBean implements Parcelable {
    /**
     * Returns the fixed value 10020 for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 10020;
    }

    public String pid;
    public String material_name;
    public String type_ids;
    public String type_names;

    /**
     * Writes only the four fields declared here; the Parcel constructor reads the same four in the
     * same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.material_name);
        dest.writeString(this.type_ids);
        dest.writeString(this.type_names);
    }

    public BusinessCategorySelectBean() {
    }

    protected BusinessCategorySelectBean(Parcel in) {
        this.pid = in.readString();
        this.material_name = in.readString();
        this.type_ids = in.readString();
        this.type_names = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<BusinessCategorySelectBean> CREATOR = new Parcelable.Creator<BusinessCategorySelectBean>() {
        @Override
        public BusinessCategorySelectBean createFromParcel(Parcel source) {
            return new BusinessCategorySelectBean(source);
        }

        @Override
        public BusinessCategorySelectBean[] newArray(int size) {
            return new BusinessCategorySelectBean[size];
        }
    };
}
