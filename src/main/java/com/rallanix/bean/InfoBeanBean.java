/*
 * Holds one user's profile details, all as Strings, and passes them through a Parcel so they can
 * travel in an Intent or Bundle. writeToParcel writes the ten fields in declaration order, and the
 * protected constructor reads them back in that order, with CREATOR routing unparceling through
 * it.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

//个人详细资料页面
public class InfoBeanBean implements Parcelable {
    public String user_id;
    public String phone;
    public String avatar;
    public String sex;
    public String birthday;
    public String qq;
    public String msn;
    public String identity_card;
    public String address;
    public String work_address;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.phone);
        dest.writeString(this.avatar);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.qq);
        dest.writeString(this.msn);
        dest.writeString(this.identity_card);
        dest.writeString(this.address);
        dest.writeString(this.work_address);
    }

    public InfoBeanBean() {
    }

    protected InfoBeanBean(Parcel in) {
        this.user_id = in.readString();
        this.phone = in.readString();
        this.avatar = in.readString();
        this.sex = in.readString();
        this.birthday = in.readString();
        this.qq = in.readString();
        this.msn = in.readString();
        this.identity_card = in.readString();
        this.address = in.readString();
        this.work_address = in.readString();
    }

    /**
     * Android finds this by its name when it unparcels an InfoBeanBean.
     */
    public static final Creator<InfoBeanBean> CREATOR = new Creator<InfoBeanBean>() {
        @Override
        public InfoBeanBean createFromParcel(Parcel source) {
            return new InfoBeanBean(source);
        }

        @Override
        public InfoBeanBean[] newArray(int size) {
            return new InfoBeanBean[size];
        }
    };
}
