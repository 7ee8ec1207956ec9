/*
 * Holds one company profile (contact data, legal person, ownership and capital, assigned user and
 * department, visit status and audit fields) and parcels it field by field. The reading
 * constructor mirrors writeToParcel exactly, handling 32 strings and one int in the same order.
 * CREATOR calls that constructor when Android unparcels the object. The class stands alone rather
 * than extending BaseBean, so it has no attach_id slot.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessCompanyBean implements Parcelable {
    public String pid;
    public String company_name;
    public String company_address;
    public String telephone;
    public String legal_person_name;
    public String legal_person_post;
    public String legal_person_phone;
    public String stock_right;
    /**
     * Kept as a String like every other numeric-sounding field except visit_status, so no number
     * format is enforced, and an empty or null value passes through unchanged.
     */
    public String capital;
    public String qualifications;
    public String user_id;
    public String user_name;
    public String dept_id;
    public String dept_name;
    public String company_survey;
    public String awareness;
    public String demand_point;
    public String matters_needing_attention;
    public String is_manage;
    public String manage_number;
    public String company_output;
    public String company_project_number;
    public String creator;
    public String create_time;
    public String company_id;
    public String operator;
    public String operate_time;
    public String data_status;
    public String is_valid;
    public String creator_name;
    public String operator_name;
    /**
     * The only primitive field: it is 0 on a new instance and can never be null, unlike the
     * strings around it.
     */
    public int visit_status;
    public String last_visit_time;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout; the constructor below must read in the
        // same order, because Parcel values carry no field names.
        dest.writeString(this.pid);
        dest.writeString(this.company_name);
        dest.writeString(this.company_address);
        dest.writeString(this.telephone);
        dest.writeString(this.legal_person_name);
        dest.writeString(this.legal_person_post);
        dest.writeString(this.legal_person_phone);
        dest.writeString(this.stock_right);
        dest.writeString(this.capital);
        dest.writeString(this.qualifications);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.dept_id);
        dest.writeString(this.dept_name);
        dest.writeString(this.company_survey);
        dest.writeString(this.awareness);
        dest.writeString(this.demand_point);
        dest.writeString(this.matters_needing_attention);
        dest.writeString(this.is_manage);
        dest.writeString(this.manage_number);
        dest.writeString(this.company_output);
        dest.writeString(this.company_project_number);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.data_status);
        dest.writeString(this.is_valid);
        dest.writeString(this.creator_name);
        dest.writeString(this.operator_name);
        // Written with writeInt between two string writes, so the reader must call readInt at
        // exactly this 32nd position; reading it as a string would misalign last_visit_time.
        dest.writeInt(this.visit_status);
        dest.writeString(this.last_visit_time);
    }

    public BusinessCompanyBean() {
    }

    /**
     * Restores fields in write order; a parcel whose 31st string is operator_name "x", followed by
     * the int 2, yields operator_name "x" and visit_status 2.
     */
    protected BusinessCompanyBean(Parcel in) {
        this.pid = in.readString();
        this.company_name = in.readString();
        this.company_address = in.readString();
        this.telephone = in.readString();
        this.legal_person_name = in.readString();
        this.legal_person_post = in.readString();
        this.legal_person_phone = in.readString();
        this.stock_right = in.readString();
        this.capital = in.readString();
        this.qualifications = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.dept_id = in.readString();
        this.dept_name = in.readString();
        this.company_survey = in.readString();
        this.awareness = in.readString();
        this.demand_point = in.readString();
        this.matters_needing_attention = in.readString();
        this.is_manage = in.readString();
        this.manage_number = in.readString();
        this.company_output = in.readString();
        this.company_project_number = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.data_status = in.readString();
        this.is_valid = in.readString();
        this.creator_name = in.readString();
        this.operator_name = in.readString();
        this.visit_status = in.readInt();
        this.last_visit_time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static factory to unparcel; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<BusinessCompanyBean> CREATOR = new Creator<BusinessCompanyBean>() {
        @Override
        public BusinessCompanyBean createFromParcel(Parcel source) {
            return new BusinessCompanyBean(source);
        }

        @Override
        public BusinessCompanyBean[] newArray(int size) {
            return new BusinessCompanyBean[size];
        }
    };
}
