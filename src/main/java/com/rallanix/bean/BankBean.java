/*
 * Holds one bank or finance-organization record as plain public string fields and flattens it into
 * an Android Parcel so it can pass between components. writeToParcel and the Parcel constructor
 * form a matched pair. The inherited attach_id goes first through the BaseBean calls, then the 23
 * fields here follow in one fixed order. CREATOR rebuilds instances by calling that constructor.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des: 银行页面的实体类
 */
public class BankBean extends BaseBean {
    /**
     * Supplies the identifier that BaseBean declares abstract; it returns the raw public field, so
     * it is null until something assigns pid.
     */
    public String getPid() {
        return pid;
    }

    /**
     * Every field is a String, limits and times included, so no parsing happens here and each
     * value round-trips through the parcel exactly as written, null included.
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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state must be written first because the reading constructor calls super(in)
        // first; the stream therefore holds attach_id, then pid, then the rest.
        super.writeToParcel(dest, flags);
        // A field added to this class must be written here and read in the constructor at the same
        // position, or every later read picks up its neighbour's value.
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
    }

    public BankBean() {
    }

    /**
     * Reads the 24 strings back in the order writeToParcel wrote them; a parcel written with
     * attach_id "a" and pid "p" gives attach_id "a" from super(in) and pid "p" from the next read.
     */
    protected BankBean(Parcel in) {
        super(in);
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild parcelled BankBean objects; newArray only
     * allocates an array of null slots of the requested size.
     */
    public static final Parcelable.Creator<BankBean> CREATOR = new Parcelable.Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel source) {
            return new BankBean(source);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };
}
