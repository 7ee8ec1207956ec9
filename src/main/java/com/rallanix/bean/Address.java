/*
 * Holds an address as an optional free-text line plus province, city and county, each a Province.
 * As a Parcelable, writeToParcel emits the base fields, then province, city, county and the text,
 * and the Parcel constructor reads them back in that same order. getPid joins the three levels'
 * pids with commas, and toString prefers the free text, otherwise building a name from the three
 * levels. The static getPid and toString helpers both stop at the first empty level.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

public class Address extends BaseBean {

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Address() {
    }

    private String address;
    private Province province;
    private Province city;
    private Province county;


    public Province getCity() {
        return city;
    }

    public void setCity(Province city) {
        this.city = city;
    }

    public Province getCounty() {
        return county;
    }

    public void setCounty(Province county) {
        this.county = county;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so the Parcel constructor's super(in) consumes them before the
        // three levels.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.county, flags);
        dest.writeString(this.address);
    }


    protected Address(Parcel in) {
        super(in);
        // Each read mirrors the write order in writeToParcel; reordering either side shifts every
        // later field.
        this.province = in.readParcelable(Province.class.getClassLoader());
        this.city = in.readParcelable(Province.class.getClassLoader());
        this.county = in.readParcelable(Province.class.getClassLoader());
        this.address = in.readString();
    }

    @Override
    public String getPid() {
        // e.g. province pid "11", city pid "1101", county null leads to getPid("11", "1101", "")
        // and returns "11,1101".
        return getPid(getProvincePid(province), getProvincePid(city), getProvincePid(county));
    }

    private String getProvincePid(Province province) {
        // An empty string rather than null, so a missing level simply ends the chain in getPid.
        if (province == null) {
            return "";
        }
        return province.getPid();
    }

    @Override
    public String toString() {
        // The free text wins whenever it is set, whatever the three levels hold.
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        return JsonUtil.getAddressName(TextUtil.getString(province), TextUtil.getString(city), TextUtil.getString(county));
    }


    /**
     * The nested checks keep only a prefix: getPid("a", "", "c") gives "a", and an empty province
     * gives "" whatever follows.
     */
    public static String getPid(String province, String city, String county) {
        StringBuffer pid = new StringBuffer();

        if (!TextUtils.isEmpty(province)) {
            pid.append(province);
            if (!TextUtils.isEmpty(city)) {
                pid.append(",");
                pid.append(city);
                if (!TextUtils.isEmpty(county)) {
                    pid.append(",");
                    pid.append(county);
                }
            }
        }
        return pid.toString();
    }

    /**
     * Same nesting with "-" separators, e.g. ("A", "B", "C") gives "A-B-C" and ("A", "", "C")
     * gives "A".
     */
    public static String toString(String province, String city, String county) {
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(province)) {
            buffer.append(province);
            if (!TextUtils.isEmpty(city)) {
                buffer.append("-");
                buffer.append(city);
                if (!TextUtils.isEmpty(county)) {
                    buffer.append("-");
                    buffer.append(county);
                }
            }
        }
        return buffer.toString();
    }

}
