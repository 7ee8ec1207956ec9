/*
 * Pairs a dictionary id with its display name and passes the pair through a Parcel, writing
 * dict_id then dict_name and reading them back in that same sequence.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DictBean implements Parcelable {

    /**
     * dict_id : 1
     * dict_name : 银行
     */

    private String dict_id;
    private String dict_name;

    public String getDict_id() {
        return dict_id;
    }

    public void setDict_id(String dict_id) {
        this.dict_id = dict_id;
    }

    public String getDict_name() {
        return dict_name;
    }

    public void setDict_name(String dict_name) {
        this.dict_name = dict_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads in this same sequence; swapping these two lines alone would
        // swap the id and the name after unparceling.
        dest.writeString(this.dict_id);
        dest.writeString(this.dict_name);
    }

    public DictBean() {
    }

    protected DictBean(Parcel in) {
        this.dict_id = in.readString();
        this.dict_name = in.readString();
    }

    /**
     * Android finds this by the field name CREATOR, and it builds instances through the protected
     * constructor.
     */
    public static final Creator<DictBean> CREATOR = new Creator<DictBean>() {
        @Override
        public DictBean createFromParcel(Parcel source) {
            return new DictBean(source);
        }

        @Override
        public DictBean[] newArray(int size) {
            return new DictBean[size];
        }
    };
}
