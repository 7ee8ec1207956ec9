/*
 * Carries one guarantee-institution record through an Android Parcel: region codes and names,
 * contact and legal-person details, visit and tracking status, and the linked bank and user. It
 * implements Parcelable directly, so only its own 34 fields are written, each as a String in
 * declaration order, and the protected constructor reads them back in that order; CREATOR routes
 * unparceling through that constructor. Its region fields pair each code with its name, a sequence
 * that differs from FinancialBean, so the two classes' parcel code cannot be copied across without
 * rechecking the order.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GuaranteeBean implements Parcelable {

    public String pid;
    public String guarantee_name;
    public String province;
    public String province_name;
    public String city;
    public String city_name;
    public String county;
    public String county_name;
    public String account;
    public String is_valid;
    public String create_time;
    public String creator;
    public String creator_name;
    public String company_id;
    public String operator;
    public String operate_time;
    public String operator_name;
    public String finance_org_type;
    public String finance_org_type_name;
    public String legal_person;
    public String legal_person_phonenumber;
    public String office_address;
    public String stock_right;
    /**
     * A String here, while FinancialBean keeps capital as an int, so any code moving values
     * between the two must convert.
     */
    public String capital;
    public String visit_status;
    public String last_visit_time;
    public String reason;
    public String dict_name;
    public String legal_person_name;
    public String bank_id;
    public String user_id;
    public String user_name;
    public String is_track;
    public String area;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.guarantee_name);
        dest.writeString(this.province);
        dest.writeString(this.province_name);
        dest.writeString(this.city);
        dest.writeString(this.city_name);
        dest.writeString(this.county);
        dest.writeString(this.county_name);
        dest.writeString(this.account);
        dest.writeString(this.is_valid);
        dest.writeString(this.create_time);
        dest.writeString(this.creator);
        dest.writeString(this.creator_name);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.operator_name);
        dest.writeString(this.finance_org_type);
        dest.writeString(this.finance_org_type_name);
        dest.writeString(this.legal_person);
        dest.writeString(this.legal_person_phonenumber);
        dest.writeString(this.office_address);
        dest.writeString(this.stock_right);
        dest.writeString(this.capital);
        dest.writeString(this.visit_status);
        dest.writeString(this.last_visit_time);
        dest.writeString(this.reason);
        dest.writeString(this.dict_name);
        dest.writeString(this.legal_person_name);
        dest.writeString(this.bank_id);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.is_track);
        dest.writeString(this.area);
    }

    /**
     * Leaves every field null.
     */
    public GuaranteeBean() {
    }

    /**
     * Reads the 34 Strings in exactly the order writeToParcel wrote them; a value written as null
     * is read back as null.
     */
    protected GuaranteeBean(Parcel in) {
        this.pid = in.readString();
        this.guarantee_name = in.readString();
        this.province = in.readString();
        this.province_name = in.readString();
        this.city = in.readString();
        this.city_name = in.readString();
        this.county = in.readString();
        this.county_name = in.readString();
        this.account = in.readString();
        this.is_valid = in.readString();
        this.create_time = in.readString();
        this.creator = in.readString();
        this.creator_name = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.operator_name = in.readString();
        this.finance_org_type = in.readString();
        this.finance_org_type_name = in.readString();
        this.legal_person = in.readString();
        this.legal_person_phonenumber = in.readString();
        this.office_address = in.readString();
        this.stock_right = in.readString();
        this.capital = in.readString();
        this.visit_status = in.readString();
        this.last_visit_time = in.readString();
        this.reason = in.readString();
        this.dict_name = in.readString();
        this.legal_person_name = in.readString();
        this.bank_id = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.is_track = in.readString();
        this.area = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field name CREATOR is what Android looks up when it rebuilds a GuaranteeBean from a
     * Parcel.
     */
    public static final Creator<GuaranteeBean> CREATOR = new Creator<GuaranteeBean>() {
        @Override
        public GuaranteeBean createFromParcel(Parcel source) {
            return new GuaranteeBean(source);
        }

        @Override
        public GuaranteeBean[] newArray(int size) {
            // Allocates an array of the given size that holds only nulls.
            return new GuaranteeBean[size];
        }
    };
}
