/*
 * Holds a dictionary entry made of an id, a name and a code on top of BaseBean, and makes it
 * Parcelable. writeToParcel lets BaseBean write first and then appends dict_id, dict_name and
 * dict_code. The Parcel constructor reads super(in) and then the same three strings in the same
 * order.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectType extends BaseBean {

    private String dict_id;
    private String dict_name;
    private String dict_code;

    public String getDict_code() {
        return dict_code;
    }

    public void setDict_code(String dict_code) {
        this.dict_code = dict_code;
    }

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
        super.writeToParcel(dest, flags);
        dest.writeString(this.dict_id);
        dest.writeString(this.dict_name);
        dest.writeString(this.dict_code);
    }


    public ProjectType() {
    }

    protected ProjectType(Parcel in) {
        super(in);
        this.dict_id = in.readString();
        this.dict_name = in.readString();
        this.dict_code = in.readString();
    }

    public static final Parcelable.Creator<ProjectType> CREATOR = new Parcelable.Creator<ProjectType>() {
        @Override
        public ProjectType createFromParcel(Parcel source) {
            return new ProjectType(source);
        }

        @Override
        public ProjectType[] newArray(int size) {
            return new ProjectType[size];
        }
    };

    /**
     * Ignores all three dict fields and returns a constant, so every ProjectType reports the same
     * pid when accessed through BaseBean.
     */
    @Override
    public String getPid() {
        return "";
    }
}
