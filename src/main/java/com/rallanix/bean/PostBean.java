/*
 * Parcelable holder that adds busi_id, group_id and group_name to BaseBean's parcel data and
 * reports busi_id as its pid.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostBean extends BaseBean {

    public String busi_id;
    public String group_id;
    public String group_name;

    public PostBean() {

    }

    @Override
    public String getPid() {
        // The pid seen through BaseBean is busi_id, so an unset busi_id gives a null pid.
        return busi_id;
    }

    /**
     * Retrieve the field values from the Parcel.
     */
    protected PostBean(Parcel in) {
        // BaseBean's part is read first and these three strings after it, in the same order
        // writeToParcel writes them. Changing the order on only one side makes the parcel misread.
        super(in);
        busi_id = in.readString();
        group_id = in.readString();
        group_name = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(busi_id);
        dest.writeString(group_id);
        dest.writeString(group_name);
    }

    public static final Parcelable.Creator<PostBean> CREATOR = new Parcelable.Creator<PostBean>() {
        @Override
        public PostBean createFromParcel(Parcel source) {
            return new PostBean(source);
        }

        @Override
        public PostBean[] newArray(int size) {
            return new PostBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
