/*
 * Holds one material requisition record as 23 string fields, each with a plain getter and setter,
 * and nothing here parses or validates dates, phone numbers or status values. The object is
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Both sides cover only
 * the fields declared here, so nothing from BaseBean crosses the parcel. toString renders every
 * field as quoted text.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName ApplyForMaterialsBean
 */
public class ApplyForMaterialsBean extends BaseBean {
    /**
     * Record id. It is exposed through the overridden getPid, so code that handles BaseBean values
     * sees this value.
     */
    private   String pid;
    private   String project_id;
    private   String apply_list_code;
    /**
     * Stored as the raw string. Nothing in this class parses it, so a caller that compares dates
     * must parse it first.
     */
    private   String plan_receive_date;
    private   String receive_address;
    private   String receive_user;
    private   String receive_user_phonenum;
    private   String apply_user;
    /**
     * Held as an opaque string. This class gives its values no meaning and does not check them.
     */
    private   String requisition_form_status;
    private   String remark;
    /**
     * Declaring this field hides the inherited attach_id that Attach uses directly. The overridden
     * accessors here read and write this copy, and any code that reaches the superclass field sees
     * a separate value.
     */
    private   String attach_id;
    private   String create_time;
    private   String creator;
    private   String company_id;
    private   String operator;
    private   String operate_time;
    /**
     * This is a string, not a boolean, and this class never interprets it.
     */
    private   String is_valid;
    private   String project_name;
    private   String project_manager_name;
    private   String province;
    private   String city;
    private   String county;
    private   String project_area;

    /**
     * Overrides the BaseBean accessor, so the pid declared here is what callers get through a
     * BaseBean reference.
     */
    @Override
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getApply_list_code() {
        return apply_list_code;
    }

    public void setApply_list_code(String apply_list_code) {
        this.apply_list_code = apply_list_code;
    }

    public String getPlan_receive_date() {
        return plan_receive_date;
    }

    public void setPlan_receive_date(String plan_receive_date) {
        this.plan_receive_date = plan_receive_date;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public String getReceive_user() {
        return receive_user;
    }

    public void setReceive_user(String receive_user) {
        this.receive_user = receive_user;
    }

    public String getReceive_user_phonenum() {
        return receive_user_phonenum;
    }

    public void setReceive_user_phonenum(String receive_user_phonenum) {
        this.receive_user_phonenum = receive_user_phonenum;
    }

    public String getApply_user() {
        return apply_user;
    }

    public void setApply_user(String apply_user) {
        this.apply_user = apply_user;
    }

    public String getRequisition_form_status() {
        return requisition_form_status;
    }

    public void setRequisition_form_status(String requisition_form_status) {
        this.requisition_form_status = requisition_form_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns this class's own attach_id, not the inherited field of the same name.
     */
    @Override
    public String getAttach_id() {
        return attach_id;
    }

    @Override
    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_manager_name() {
        return project_manager_name;
    }

    public void setProject_manager_name(String project_manager_name) {
        this.project_manager_name = project_manager_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getProject_area() {
        return project_area;
    }

    public void setProject_area(String project_area) {
        this.project_area = project_area;
    }

    /**
     * Zero tells the framework that the parcel carries no file descriptors, since every field
     * written is a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 23 strings by position, with no names and no count, so this order is the whole
     * parcel layout. If a field is added, removed or moved here without the same change in the
     * Parcel constructor, every later value lands in the wrong field. A null field is written and
     * comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.project_id);
        dest.writeString(this.apply_list_code);
        dest.writeString(this.plan_receive_date);
        dest.writeString(this.receive_address);
        dest.writeString(this.receive_user);
        dest.writeString(this.receive_user_phonenum);
        dest.writeString(this.apply_user);
        dest.writeString(this.requisition_form_status);
        dest.writeString(this.remark);
        dest.writeString(this.attach_id);
        dest.writeString(this.create_time);
        dest.writeString(this.creator);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.is_valid);
        dest.writeString(this.project_name);
        dest.writeString(this.project_manager_name);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.project_area);
    }

    /**
     * Leaves every field null. The setters fill the fields afterwards.
     */
    public ApplyForMaterialsBean() {
    }

    /**
     * Reads in exactly the writeToParcel order. For example, the fourth string read becomes
     * plan_receive_date because plan_receive_date was the fourth written. The implicit no-argument
     * super constructor runs here, not a Parcel one, which matches the write side leaving
     * superclass state out.
     */
    protected ApplyForMaterialsBean(Parcel in) {
        this.pid = in.readString();
        this.project_id = in.readString();
        this.apply_list_code = in.readString();
        this.plan_receive_date = in.readString();
        this.receive_address = in.readString();
        this.receive_user = in.readString();
        this.receive_user_phonenum = in.readString();
        this.apply_user = in.readString();
        this.requisition_form_status = in.readString();
        this.remark = in.readString();
        this.attach_id = in.readString();
        this.create_time = in.readString();
        this.creator = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_valid = in.readString();
        this.project_name = in.readString();
        this.project_manager_name = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.project_area = in.readString();
    }

    /**
     * The framework rebuilds instances through this static field, which must be named CREATOR.
     * createFromParcel hands the parcel to the protected constructor. newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Parcelable.Creator<ApplyForMaterialsBean> CREATOR = new Parcelable.Creator<ApplyForMaterialsBean>() {
        @Override
        public ApplyForMaterialsBean createFromParcel(Parcel source) {
            return new ApplyForMaterialsBean(source);
        }

        @Override
        public ApplyForMaterialsBean[] newArray(int size) {
            return new ApplyForMaterialsBean[size];
        }
    };

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as pid='null'. Nothing in
        // this class parses the text back.
        return "ApplyForMaterialsBean{" +
                "pid='" + pid + '\'' +
                ", project_id='" + project_id + '\'' +
                ", apply_list_code='" + apply_list_code + '\'' +
                ", plan_receive_date='" + plan_receive_date + '\'' +
                ", receive_address='" + receive_address + '\'' +
                ", receive_user='" + receive_user + '\'' +
                ", receive_user_phonenum='" + receive_user_phonenum + '\'' +
                ", apply_user='" + apply_user + '\'' +
                ", requisition_form_status='" + requisition_form_status + '\'' +
                ", remark='" + remark + '\'' +
                ", attach_id='" + attach_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", creator='" + creator + '\'' +
                ", company_id='" + company_id + '\'' +
                ", operator='" + operator + '\'' +
                ", operate_time='" + operate_time + '\'' +
                ", is_valid='" + is_valid + '\'' +
                ", project_name='" + project_name + '\'' +
                ", project_manager_name='" + project_manager_name + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", project_area='" + project_area + '\'' +
                '}';
    }
}
