/*
 * Holds one vehicle usage record as twenty-six nullable String fields and makes it Parcelable so
 * it can be passed between Android components. The setters or the Parcel constructor fill it.
 * writeToParcel and the Parcel constructor walk the same fixed list of fields, so they must change
 * together. That list differs from the field declarations: it puts in_time, in_mileage and
 * in_user_id right after out_mileage, and in_user_name right after remark, so the parcel order has
 * to be read from the two methods, not from the field list.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarUseBean implements Parcelable {

    private String pid;
    /**
     * vehicle_id and vehicle_name are independent strings; setting one does not update the other,
     * and the same holds for each id and name pair below.
     */
    private String vehicle_id;
    private String apply_id;
    private String use_status;
    /**
     * out_time and out_mileage pair with in_time and in_mileage; all four are plain text that is
     * never parsed or compared here, and a record can hold the out_ values while the in_ values
     * are still null.
     */
    private String out_time;
    private String out_mileage;
    private String creator;
    private String create_time;
    private String company_id;
    private String operator;
    private String operate_time;
    private String data_status;
    private String is_valid;
    private String attach_id;
    private String remark;
    private String vehicle_name;
    private String apply_code;
    private String creator_name;
    private String operator_name;
    private String apply_user_name;
    private String use_code;
    private String apply_user_id;
    /**
     * Declared last but parcelled earlier; see writeToParcel for their real position.
     */
    private String in_time;
    private String in_mileage;
    private String in_user_id;
    private String in_user_name;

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

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getUse_status() {
        return use_status;
    }

    public void setUse_status(String use_status) {
        this.use_status = use_status;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getOut_mileage() {
        return out_mileage;
    }

    public void setOut_mileage(String out_mileage) {
        this.out_mileage = out_mileage;
    }

    /**
     * Accessors for the in_ fields sit after out_mileage, which matches the parcel order rather
     * than the field order.
     */
    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getIn_mileage() {
        return in_mileage;
    }

    public void setIn_mileage(String in_mileage) {
        this.in_mileage = in_mileage;
    }

    public String getIn_user_id() {
        return in_user_id;
    }

    public void setIn_user_id(String in_user_id) {
        this.in_user_id = in_user_id;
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

    public String getAttach_id() {
        return attach_id;
    }

    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIn_user_name() {
        return in_user_name;
    }

    public void setIn_user_name(String in_user_name) {
        this.in_user_name = in_user_name;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }

    public String getApply_code() {
        return apply_code;
    }

    public void setApply_code(String apply_code) {
        this.apply_code = apply_code;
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

    public String getApply_user_name() {
        return apply_user_name;
    }

    public void setApply_user_name(String apply_user_name) {
        this.apply_user_name = apply_user_name;
    }

    public String getUse_code() {
        return use_code;
    }

    public void setUse_code(String use_code) {
        this.use_code = use_code;
    }

    public String getApply_user_id() {
        return apply_user_id;
    }

    public void setApply_user_id(String apply_user_id) {
        this.apply_user_id = apply_user_id;
    }

    /**
     * Returns 0 because only strings are written, so no file descriptors need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 26 strings in a fixed positional order with no field tags, so each value is
     * identified only by its index. For instance the seventh string is in_time and the nineteenth
     * is in_user_name, even though both fields are declared near the end. Keep this sequence
     * identical to CarUseBean(Parcel); a field added to one method but not the other shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.vehicle_id);
        dest.writeString(this.apply_id);
        dest.writeString(this.use_status);
        dest.writeString(this.out_time);
        dest.writeString(this.out_mileage);
        dest.writeString(this.in_time);
        dest.writeString(this.in_mileage);
        dest.writeString(this.in_user_id);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.data_status);
        dest.writeString(this.is_valid);
        dest.writeString(this.attach_id);
        dest.writeString(this.remark);
        dest.writeString(this.in_user_name);
        dest.writeString(this.vehicle_name);
        dest.writeString(this.apply_code);
        dest.writeString(this.creator_name);
        dest.writeString(this.operator_name);
        dest.writeString(this.apply_user_name);
        dest.writeString(this.use_code);
        dest.writeString(this.apply_user_id);
    }

    /**
     * Creates an empty bean with every field null; needed because the Parcel constructor below
     * suppresses the implicit default constructor.
     */
    public CarUseBean() {
    }

    /**
     * Reads the 26 strings back in writeToParcel's order, so the value written seventh lands in
     * in_time again; null strings written for unset fields come back as null.
     */
    protected CarUseBean(Parcel in) {
        this.pid = in.readString();
        this.vehicle_id = in.readString();
        this.apply_id = in.readString();
        this.use_status = in.readString();
        this.out_time = in.readString();
        this.out_mileage = in.readString();
        this.in_time = in.readString();
        this.in_mileage = in.readString();
        this.in_user_id = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.data_status = in.readString();
        this.is_valid = in.readString();
        this.attach_id = in.readString();
        this.remark = in.readString();
        this.in_user_name = in.readString();
        this.vehicle_name = in.readString();
        this.apply_code = in.readString();
        this.creator_name = in.readString();
        this.operator_name = in.readString();
        this.apply_user_name = in.readString();
        this.use_code = in.readString();
        this.apply_user_id = in.readString();
    }

    /**
     * Public static CREATOR required by Parcelable; Android finds it by name to rebuild CarUseBean
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CarUseBean> CREATOR = new Parcelable.Creator<CarUseBean>() {
        @Override
        public CarUseBean createFromParcel(Parcel source) {
            return new CarUseBean(source);
        }

        @Override
        public CarUseBean[] newArray(int size) {
            // Returns an array of nulls that the Parcel fills element by element.
            return new CarUseBean[size];
        }
    };
}
