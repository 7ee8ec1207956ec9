/*
 * Adds public id, name and count strings to BaseBean and parcels them after the base-class state.
 * The Parcel constructor, which CREATOR calls, reads them back in that same order after super(in).
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资料列表
 */

public class DataCatalogBean extends BaseBean {

    public String id;
    public String name;
    /**
     * count is held as a String, so it must be parsed before it can be used as a number.
     */
    public String count;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state must be written first, to match the super(in) call that begins the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.count);
    }

    public DataCatalogBean() {
    }

    protected DataCatalogBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.count = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DataCatalogBean> CREATOR = new Parcelable.Creator<DataCatalogBean>() {
        @Override
        public DataCatalogBean createFromParcel(Parcel source) {
            return new DataCatalogBean(source);
        }

        @Override
        public DataCatalogBean[] newArray(int size) {
            return new DataCatalogBean[size];
        }
    };

    /**
     * Returns an empty string and not the id field, so getPid and id can differ for the same
     * object.
     */
    @Override
    public String getPid() {
        return "";
    }

}
