/*
 * Carries one financial-institution record through an Android Parcel: region codes and names,
 * account and credit terms, the supervision account, contact and legal-person details, visit
 * status, and the owning user and department. It implements Parcelable directly instead of
 * extending BaseBean, so the parcel holds only this class's own fields. writeToParcel writes all
 * 48 fields in declaration order, and the protected constructor reads them back in that same
 * order; CREATOR routes unparceling through that constructor. Values are plain public fields with
 * no validation, and amounts and times such as credit_limit and credit_start_time are kept as
 * Strings.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancialBean implements Parcelable {

    /**
     * A public identifier field; unlike the BaseBean subclasses there is no getPid here, so
     * callers read it directly.
     */
    public String pid;
    public String finance_org_name;
    public String province;
    public String city;
    public String county;
    public String province_name;
    public String city_name;
    public String county_name;
    public String finance_org_type;
    public String finance_org_type_name;
    public String account;
    /**
     * Held as a String, so no numeric parsing or range check happens here; any formatting is left
     * to the code that reads it.
     */
    public String credit_limit;
    public String credit_subject;
    public String credit_use;
    public String credit_start_time;
    public String credit_end_time;
    public String repayment;
    public String contact;
    public String contact_number;
    public String supervise_bank;
    public String supervise_account_name;
    public String supervise_account;
    public String is_valid;
    public String create_time;
    public String creator;
    public String creator_name;
    public String company_id;
    public String operator;
    public String operate_time;
    public String project_id;
    public String operator_name;
    public String legal_person;
    public String legal_person_phonenumber;
    public String office_address;
    public String stock_right;
    /**
     * The only int among the fields. It defaults to 0 when never set, and it is parcelled with
     * writeInt and readInt at its position after stock_right.
     */
    public int capital;
    public String visit_status;
    public String last_visit_time;
    public String reason;
    public String dict_name;
    public String legal_person_name;
    public String guarantee_id;
    public String bank_name;
    public String user_id;
    public String user_name;
    public String dept_id;
    public String dept_name;
    public String area;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.finance_org_name);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.province_name);
        dest.writeString(this.city_name);
        dest.writeString(this.county_name);
        dest.writeString(this.finance_org_type);
        dest.writeString(this.finance_org_type_name);
        dest.writeString(this.account);
        dest.writeString(this.credit_limit);
        dest.writeString(this.credit_subject);
        dest.writeString(this.credit_use);
        dest.writeString(this.credit_start_time);
        dest.writeString(this.credit_end_time);
        dest.writeString(this.repayment);
        dest.writeString(this.contact);
        dest.writeString(this.contact_number);
        dest.writeString(this.supervise_bank);
        dest.writeString(this.supervise_account_name);
        dest.writeString(this.supervise_account);
        dest.writeString(this.is_valid);
        dest.writeString(this.create_time);
        dest.writeString(this.creator);
        dest.writeString(this.creator_name);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.project_id);
        dest.writeString(this.operator_name);
        dest.writeString(this.legal_person);
        dest.writeString(this.legal_person_phonenumber);
        dest.writeString(this.office_address);
        dest.writeString(this.stock_right);
        // Written as an int between stock_right and visit_status. The constructor reads it with
        // readInt at the same point, and changing the type on one side alone breaks every value
        // after it.
        dest.writeInt(this.capital);
        dest.writeString(this.visit_status);
        dest.writeString(this.last_visit_time);
        dest.writeString(this.reason);
        dest.writeString(this.dict_name);
        dest.writeString(this.legal_person_name);
        dest.writeString(this.guarantee_id);
        dest.writeString(this.bank_name);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.dept_id);
        dest.writeString(this.dept_name);
        dest.writeString(this.area);
    }

    /**
     * Leaves every String null and capital at 0.
     */
    public FinancialBean() {
    }

    /**
     * Reads values in the order writeToParcel wrote them; any String that was null when written
     * comes back null.
     */
    protected FinancialBean(Parcel in) {
        this.pid = in.readString();
        this.finance_org_name = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.province_name = in.readString();
        this.city_name = in.readString();
        this.county_name = in.readString();
        this.finance_org_type = in.readString();
        this.finance_org_type_name = in.readString();
        this.account = in.readString();
        this.credit_limit = in.readString();
        this.credit_subject = in.readString();
        this.credit_use = in.readString();
        this.credit_start_time = in.readString();
        this.credit_end_time = in.readString();
        this.repayment = in.readString();
        this.contact = in.readString();
        this.contact_number = in.readString();
        this.supervise_bank = in.readString();
        this.supervise_account_name = in.readString();
        this.supervise_account = in.readString();
        this.is_valid = in.readString();
        this.create_time = in.readString();
        this.creator = in.readString();
        this.creator_name = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.project_id = in.readString();
        this.operator_name = in.readString();
        this.legal_person = in.readString();
        this.legal_person_phonenumber = in.readString();
        this.office_address = in.readString();
        this.stock_right = in.readString();
        // Must stay readInt to pair with writeInt(capital); a readString here would consume the
        // wrong bytes.
        this.capital = in.readInt();
        this.visit_status = in.readString();
        this.last_visit_time = in.readString();
        this.reason = in.readString();
        this.dict_name = in.readString();
        this.legal_person_name = in.readString();
        this.guarantee_id = in.readString();
        this.bank_name = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.dept_id = in.readString();
        this.dept_name = in.readString();
        this.area = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires a public static Creator named CREATOR for a Parcelable class; without it
     * the object cannot be read back from an Intent or Bundle.
     */
    public static final Creator<FinancialBean> CREATOR = new Creator<FinancialBean>() {
        @Override
        public FinancialBean createFromParcel(Parcel source) {
            return new FinancialBean(source);
        }

        @Override
        public FinancialBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new FinancialBean[size];
        }
    };
}
