/*
 * Holds one contact person linked to a business record through busi_id and busi_table, together
 * with audit fields, and parcels all 19 string fields. writeToParcel and the Parcel constructor
 * use the same field order. CREATOR builds instances through that constructor.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessContactsBean implements Parcelable {
    public String pid;
    public String contacts_name;
    public String contacts_phone;
    public String contacts_post;
    public String matter;
    public String resource_details;
    /**
     * busi_id and busi_table together name the linked record; this class stores them as given and
     * never checks that they agree.
     */
    public String busi_id;
    public String busi_table;
    public String is_responsibility;
    public String remark;
    public String creator;
    public String create_time;
    public String company_id;
    public String operator;

    public String operate_time;
    public String is_valid;
    public String creator_name;
    public String operator_name;
    public String company_name;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so a null value is written and later read back as null without
        // any special handling.
        dest.writeString(this.pid);
        dest.writeString(this.contacts_name);
        dest.writeString(this.contacts_phone);
        dest.writeString(this.contacts_post);
        dest.writeString(this.matter);
        dest.writeString(this.resource_details);
        dest.writeString(this.busi_id);
        dest.writeString(this.busi_table);
        dest.writeString(this.is_responsibility);
        dest.writeString(this.remark);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.is_valid);
        dest.writeString(this.creator_name);
        dest.writeString(this.operator_name);
        // company_name is written last; a field added after it must also be read after it, at the
        // end of the constructor.
        dest.writeString(this.company_name);
    }

    public BusinessContactsBean() {
    }

    /**
     * Reads the 19 strings in write order; one missing or extra read shifts every later field, so
     * that, for example, contacts_phone would land in contacts_post.
     */
    protected BusinessContactsBean(Parcel in) {
        this.pid = in.readString();
        this.contacts_name = in.readString();
        this.contacts_phone = in.readString();
        this.contacts_post = in.readString();
        this.matter = in.readString();
        this.resource_details = in.readString();
        this.busi_id = in.readString();
        this.busi_table = in.readString();
        this.is_responsibility = in.readString();
        this.remark = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_valid = in.readString();
        this.creator_name = in.readString();
        this.operator_name = in.readString();
        this.company_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances; newArray only allocates null slots.
     */
    public static final Creator<BusinessContactsBean> CREATOR = new Creator<BusinessContactsBean>() {
        @Override
        public BusinessContactsBean createFromParcel(Parcel source) {
            return new BusinessContactsBean(source);
        }

        @Override
        public BusinessContactsBean[] newArray(int size) {
            return new BusinessContactsBean[size];
        }
    };
}
