/*
 * Adds a pid and an investing company name to BaseBean and carries them through a Parcel.
 * writeToParcel writes the base-class state first and then these two strings. The Parcel
 * constructor calls super(in) before reading them in the same order, and CREATOR builds instances
 * through that constructor.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：建设单位
 */
public class ConstructionUnit extends BaseBean {

    private String pid;
    private String invest_company_name;

    /**
     * Overrides BaseBean's getPid so that it returns this class's own pid field.
     */
    @Override
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getInvest_company_name() {
        return invest_company_name;
    }

    public void setInvest_company_name(String invest_company_name) {
        this.invest_company_name = invest_company_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must come first, because the Parcel constructor reads them through super(in)
        // before reading pid and invest_company_name.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.invest_company_name);
    }

    public ConstructionUnit() {
    }

    protected ConstructionUnit(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.invest_company_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConstructionUnit> CREATOR = new Parcelable.Creator<ConstructionUnit>() {
        @Override
        public ConstructionUnit createFromParcel(Parcel source) {
            return new ConstructionUnit(source);
        }

        @Override
        public ConstructionUnit[] newArray(int size) {
            return new ConstructionUnit[size];
        }
    };
}
