/*
 * Describes one map place with text fields, a LatLonPoint, a loc flag and a selected flag.
 * getCoord turns the point into one comma-joined string. writeToParcel and the Parcel constructor
 * handle the eight fields in the same order, which is what lets a Poi survive a trip through a
 * Parcel.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * A place picked on the map: a POI near the map centre, or the device position (loc).
 */
public class Poi implements Parcelable {

    private String titleName;
    private String cityName;
    private String ad;
    private String snippet;
    private String locAddress;
    private LatLonPoint point;
    /**
     * Set through setLoc; this class has no getter for it, and the only other place it is used is
     * the Parcel round trip.
     */
    private boolean loc;
    private boolean selected;

    public Poi() {
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getLocAddress() {
        return locAddress;
    }

    public void setLocAddress(String locAddress) {
        this.locAddress = locAddress;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public void setLoc(boolean loc) {
        this.loc = loc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * "x,y" as the forms send it: x_coord is the longitude, y_coord the latitude.
     */
    public String getCoord() {
        // point must be set first: with a null point this throws NullPointerException. Example:
        // longitude 116.4 and latitude 39.9 give "116.4,39.9", built by plain double-to-string
        // concatenation with no rounding.
        return point.getLongitude() + "," + point.getLatitude();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleName);
        dest.writeString(this.cityName);
        dest.writeString(this.ad);
        dest.writeString(this.snippet);
        dest.writeString(this.locAddress);
        // A null point is written as a null marker, so readParcelable below returns null for it.
        dest.writeParcelable(this.point, flags);
        // Each boolean goes out as one byte, 1 or 0; the reader below treats any non-zero byte as
        // true.
        dest.writeByte(this.loc ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected Poi(Parcel in) {
        this.titleName = in.readString();
        this.cityName = in.readString();
        this.ad = in.readString();
        this.snippet = in.readString();
        this.locAddress = in.readString();
        // Uses LatLonPoint's class loader so that the map library's class can be found when the
        // point is rebuilt.
        this.point = in.readParcelable(LatLonPoint.class.getClassLoader());
        this.loc = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel source) {
            return new Poi(source);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
