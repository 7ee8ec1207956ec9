/*
 * Holds a project contract's details as private strings behind plain getters and setters, and
 * parcels a fixed run of them after BaseBean's own state. writeToParcel writes the base fields
 * through super and then the contract strings from contract_type to remark. The protected Parcel
 * constructor calls super(in) and reads those strings back in the same sequence. CREATOR creates
 * instances and arrays through that constructor, so the write and read sequences must stay
 * identical when fields are added or reordered.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 项目合同
 */
public class ContractBean extends BaseBean {

    private String buy_man;
    private String contract_date;
    private String cut_payment;
    private String duty_group;
    private String duty_group_manager;
    private String penalty;
    private String product_name;
    private String receive_org;
    private String sale_man;
    private String contract_type;
    private String contract_code;
    private String contract_name;
    /**
     * Amounts are kept as String rather than numbers, so callers must parse them before doing sums
     * or comparisons; nothing here checks their format.
     */
    private String contract_money;
    private String real_money;
    private String add_money;
    private String security_money;
    private String build_org;
    private String pay_type;
    private String linkman;
    private String linkman_phonenum;
    private String pay_status;
    private String depart_id;
    private String depart_name;
    private String remark;

    /**
     * The getters and setters below are plain field access with no validation or conversion; a
     * null is stored and returned exactly as given.
     */
    public String getContract_type() {
        return contract_type;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public String getContract_name() {
        return contract_name;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public String getContract_money() {
        return contract_money;
    }

    public void setContract_money(String contract_money) {
        this.contract_money = contract_money;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public String getAdd_money() {
        return add_money;
    }

    public void setAdd_money(String add_money) {
        this.add_money = add_money;
    }

    public String getSecurity_money() {
        return security_money;
    }

    public void setSecurity_money(String security_money) {
        this.security_money = security_money;
    }

    public String getBuild_org() {
        return build_org;
    }

    public void setBuild_org(String build_org) {
        this.build_org = build_org;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkman_phonenum() {
        return linkman_phonenum;
    }

    public void setLinkman_phonenum(String linkman_phonenum) {
        this.linkman_phonenum = linkman_phonenum;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getDepart_id() {
        return depart_id;
    }

    public void setDepart_id(String depart_id) {
        this.depart_id = depart_id;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseBean's state goes first, because the Parcel constructor calls super(in) before its
        // own reads; reversing this would misalign every field.
        super.writeToParcel(dest, flags);
        // Fifteen strings follow in a fixed order, mirrored one for one by the Parcel constructor;
        // a new field must be added at the same position in both methods.
        dest.writeString(this.contract_type);
        dest.writeString(this.contract_code);
        dest.writeString(this.contract_name);
        dest.writeString(this.contract_money);
        dest.writeString(this.real_money);
        dest.writeString(this.add_money);
        dest.writeString(this.security_money);
        dest.writeString(this.build_org);
        dest.writeString(this.pay_type);
        dest.writeString(this.linkman);
        dest.writeString(this.linkman_phonenum);
        dest.writeString(this.pay_status);
        dest.writeString(this.depart_id);
        dest.writeString(this.depart_name);
        dest.writeString(this.remark);
    }

    public ContractBean() {
    }

    /**
     * Restores an instance from a Parcel by reading the base state via super(in) and then each
     * string in write order; a null written by writeString reads back as null.
     */
    protected ContractBean(Parcel in) {
        super(in);
        this.contract_type = in.readString();
        this.contract_code = in.readString();
        this.contract_name = in.readString();
        this.contract_money = in.readString();
        this.real_money = in.readString();
        this.add_money = in.readString();
        this.security_money = in.readString();
        this.build_org = in.readString();
        this.pay_type = in.readString();
        this.linkman = in.readString();
        this.linkman_phonenum = in.readString();
        this.pay_status = in.readString();
        this.depart_id = in.readString();
        this.depart_name = in.readString();
        this.remark = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parcelled contents.
        return 0;
    }

    /**
     * Used by the Android framework and by typed-list helpers to rebuild single ContractBean
     * objects and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<ContractBean> CREATOR = new Parcelable.Creator<ContractBean>() {
        @Override
        public ContractBean createFromParcel(Parcel source) {
            return new ContractBean(source);
        }

        @Override
        public ContractBean[] newArray(int size) {
            return new ContractBean[size];
        }
    };

    /**
     * Overrides BaseBean's getPid; this class keeps no pid field of its own and returns null, so
     * callers must handle a null pid for contracts.
     */
    @Override
    public String getPid() {
        return null;
    }
}
