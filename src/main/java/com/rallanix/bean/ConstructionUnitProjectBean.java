/*
 * Adds a pid and a company name to BaseBean and makes them survive parcelling. The base state is
 * written first and then pid and company_name. The Parcel constructor mirrors that order after
 * super(in), and CREATOR calls this constructor to rebuild objects.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：建设单位、项目汇总
 */
public class ConstructionUnitProjectBean extends BaseBean {

    private String pid;
    private String company_name;

    /**
     * Overrides BaseBean's getPid so that it returns the pid stored here.
     */
    @Override
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep the super call first; the reader consumes the base-class values before pid and
        // company_name, and any change of order shifts every field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.company_name);
    }

    public ConstructionUnitProjectBean() {
    }

    protected ConstructionUnitProjectBean(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.company_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConstructionUnitProjectBean> CREATOR = new Parcelable.Creator<ConstructionUnitProjectBean>() {
        @Override
        public ConstructionUnitProjectBean createFromParcel(Parcel source) {
            return new ConstructionUnitProjectBean(source);
        }

        @Override
        public ConstructionUnitProjectBean[] newArray(int size) {
            return new ConstructionUnitProjectBean[size];
        }
    };
}
