/*
 * Represents one vehicle-use application, with private string fields behind plain getters and
 * setters, and carries it across a Parcel. writeToParcel and the Parcel constructor share one
 * order of 26 strings. CREATOR rebuilds instances through that constructor. The class does not
 * extend BaseBean, so attach_id gets no automatic value here.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des:用车申请实体类
 */
public class CarApplyBean implements Parcelable {

    /**
     * All 26 fields are Strings and start as null; the setters store whatever they receive, null
     * or empty included, without validation.
     */
    private String pid;
    private String vehicle_id;
    private String apply_code;
    private String apply_user_id;
    private String apply_dept_id;
    /**
     * Start and end times are separate text values that nothing here compares, so an end time
     * earlier than the start is stored as is.
     */
    private String car_use_start_time;
    private String car_use_end_time;
    private String reason;
    private String driver_id;
    private String is_use;
    private String creator;
    private String create_time;
    private String company_id;
    private String operator;
    private String operate_time;
    private String data_status;
    private String is_valid;
    private String attach_id;
    private String remark;
    /**
     * Name fields such as vehicle_name sit beside id fields such as vehicle_id; each setter
     * changes only its own field, so updating an id does not refresh the matching name.
     */
    private String vehicle_name;
    private String apply_user_name;
    private String apply_dept_name;
    private String creator_name;
    private String operator_name;
    private String flow_id;
    private String license;

    /**
     * Getters return the stored reference directly, with no defaults or formatting applied.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getApply_code() {
        return apply_code;
    }

    public void setApply_code(String apply_code) {
        this.apply_code = apply_code;
    }

    public String getApply_user_id() {
        return apply_user_id;
    }

    public void setApply_user_id(String apply_user_id) {
        this.apply_user_id = apply_user_id;
    }

    public String getApply_dept_id() {
        return apply_dept_id;
    }

    public void setApply_dept_id(String apply_dept_id) {
        this.apply_dept_id = apply_dept_id;
    }

    public String getCar_use_start_time() {
        return car_use_start_time;
    }

    public void setCar_use_start_time(String car_use_start_time) {
        this.car_use_start_time = car_use_start_time;
    }

    public String getCar_use_end_time() {
        return car_use_end_time;
    }

    public void setCar_use_end_time(String car_use_end_time) {
        this.car_use_end_time = car_use_end_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public String getData_status() {
        return data_status;
    }

    public void setData_status(String data_status) {
        this.data_status = data_status;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    /**
     * Returns the raw field, which stays null until it is set or unparcelled;
     * BaseBean.getAttach_id, by contrast, fills in a UUID when the value is empty.
     */
    public String getAttach_id() {
        return attach_id;
    }

    /**
     * Accepts any value, null included, and writeToParcel passes it through unchanged.
     */
    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }

    public String getApply_user_name() {
        return apply_user_name;
    }

    public void setApply_user_name(String apply_user_name) {
        this.apply_user_name = apply_user_name;
    }

    public String getApply_dept_name() {
        return apply_dept_name;
    }

    public void setApply_dept_name(String apply_dept_name) {
        this.apply_dept_name = apply_dept_name;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getFlow_id() {
        return flow_id;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the parcel layout; the constructor below must read the same 26
        // fields in the same order, since Parcel strings carry no field names.
        dest.writeString(this.pid);
        dest.writeString(this.vehicle_id);
        dest.writeString(this.apply_code);
        dest.writeString(this.apply_user_id);
        dest.writeString(this.apply_dept_id);
        dest.writeString(this.car_use_start_time);
        dest.writeString(this.car_use_end_time);
        dest.writeString(this.reason);
        dest.writeString(this.driver_id);
        dest.writeString(this.is_use);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.data_status);
        dest.writeString(this.is_valid);
        // attach_id is the 18th string in the stream, right after is_valid; moving this write
        // without moving the matching read would swap it with a neighbour.
        dest.writeString(this.attach_id);
        dest.writeString(this.remark);
        dest.writeString(this.vehicle_name);
        dest.writeString(this.apply_user_name);
        dest.writeString(this.apply_dept_name);
        dest.writeString(this.creator_name);
        dest.writeString(this.operator_name);
        dest.writeString(this.flow_id);
        // license is written last, so it must stay the last read in the constructor, and any new
        // field belongs after it in both places.
        dest.writeString(this.license);
    }

    public CarApplyBean() {
    }

    /**
     * Restores fields in write order; a parcel written with pid "1" and vehicle_id "v" gives pid
     * "1" and vehicle_id "v" from the first two reads, and values written as null come back as
     * null.
     */
    protected CarApplyBean(Parcel in) {
        this.pid = in.readString();
        this.vehicle_id = in.readString();
        this.apply_code = in.readString();
        this.apply_user_id = in.readString();
        this.apply_dept_id = in.readString();
        this.car_use_start_time = in.readString();
        this.car_use_end_time = in.readString();
        this.reason = in.readString();
        this.driver_id = in.readString();
        this.is_use = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.data_status = in.readString();
        this.is_valid = in.readString();
        this.attach_id = in.readString();
        this.remark = in.readString();
        this.vehicle_name = in.readString();
        this.apply_user_name = in.readString();
        this.apply_dept_name = in.readString();
        this.creator_name = in.readString();
        this.operator_name = in.readString();
        this.flow_id = in.readString();
        this.license = in.readString();
    }

    /**
     * Returns 0 because no field here is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field to unparcel; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of null slots.
     */
    public static final Creator<CarApplyBean> CREATOR = new Creator<CarApplyBean>() {
        @Override
        public CarApplyBean createFromParcel(Parcel source) {
            return new CarApplyBean(source);
        }

        @Override
        public CarApplyBean[] newArray(int size) {
            return new CarApplyBean[size];
        }
    };
}
