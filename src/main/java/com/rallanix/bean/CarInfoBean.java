/*
 * Holds one vehicle record as twenty-nine nullable String fields and lets Android pass it between
 * components as a Parcelable. Values arrive through the setters or through the Parcel constructor
 * that CREATOR calls. writeToParcel flattens every field as a string in one fixed order, and the
 * Parcel constructor reads them back in that same order, so the two methods form a matched pair.
 * Nothing is parsed, checked or defaulted here: numbers, flags and times stay as text exactly as
 * set, and a null field stays null across a parcel round trip.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfoBean implements Parcelable {

    /**
     * Row identifier, kept as a String like every other field, so comparisons need equals rather
     * than ==.
     */
    private String pid;
    private String brand;
    private String license;
    private String colour;
    private String type;
    /**
     * Mileage is text, not a number: a caller that needs arithmetic must parse it and handle null
     * or non-numeric values itself.
     */
    private String mileage;
    private String identification_code;
    private String fuel_type;
    private String driving_license;
    private String user_id;
    private String dept_id;
    private String vehicle_status;
    /**
     * Flag carried as a String; this class never interprets it, so whatever encoding the data
     * source uses passes through unchanged.
     */
    private String is_bus;
    private String creator;
    private String create_time;
    private String company_id;


    /**
     * Bookkeeping fields, parcelled right after company_id in this declaration order.
     */
    private String operator;
    private String operate_time;
    private String data_status;
    private String is_valid;
    private String attach_id;
    private String remark;

    /**
     * The _name fields sit beside matching id or code fields above (user_id and user_name, type
     * and type_name, and so on); nothing here keeps a pair in step, so setting an id leaves its
     * name unchanged.
     */
    private String driving_license_name;
    private String user_name;
    private String dept_name;
    private String creator_name;
    private String operator_name;
    private String type_name;
    private String fuel_type_name;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getIdentification_code() {
        return identification_code;
    }

    public void setIdentification_code(String identification_code) {
        this.identification_code = identification_code;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getDriving_license() {
        return driving_license;
    }

    public void setDriving_license(String driving_license) {
        this.driving_license = driving_license;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getIs_bus() {
        return is_bus;
    }

    public void setIs_bus(String is_bus) {
        this.is_bus = is_bus;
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

    public String getDriving_license_name() {
        return driving_license_name;
    }

    public void setDriving_license_name(String driving_license_name) {
        this.driving_license_name = driving_license_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getFuel_type_name() {
        return fuel_type_name;
    }

    public void setFuel_type_name(String fuel_type_name) {
        this.fuel_type_name = fuel_type_name;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors, which is the only
     * content flag describeContents reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 29 fields one after another with no tags or lengths, so the reader knows each
     * field only by its position. The sequence is declaration order, pid first and fuel_type_name
     * last. Adding, removing or moving a field here without the same change at the same spot in
     * CarInfoBean(Parcel) shifts every later value into the wrong field. The flags argument is
     * ignored because nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields need no guard and read back as null.
        dest.writeString(this.pid);
        dest.writeString(this.brand);
        dest.writeString(this.license);
        dest.writeString(this.colour);
        dest.writeString(this.type);
        dest.writeString(this.mileage);
        dest.writeString(this.identification_code);
        dest.writeString(this.fuel_type);
        dest.writeString(this.driving_license);
        dest.writeString(this.user_id);
        dest.writeString(this.dept_id);
        dest.writeString(this.vehicle_status);
        dest.writeString(this.is_bus);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.company_id);

        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.data_status);
        dest.writeString(this.is_valid);
        dest.writeString(this.attach_id);
        dest.writeString(this.remark);
        dest.writeString(this.driving_license_name);
        dest.writeString(this.user_name);
        dest.writeString(this.dept_name);
        dest.writeString(this.creator_name);
        dest.writeString(this.operator_name);
        dest.writeString(this.type_name);
        dest.writeString(this.fuel_type_name);
    }

    /**
     * Empty instance with every field null; declared explicitly because adding the Parcel
     * constructor removes Java's implicit no-argument constructor.
     */
    public CarInfoBean() {
    }

    /**
     * Rebuilds a bean by reading strings in exactly the order writeToParcel wrote them; for
     * example the first string read becomes pid and the sixteenth becomes company_id. It must read
     * exactly 29 strings: reading fewer leaves data that whatever follows in the same Parcel would
     * misread, and reading more consumes data that is not this bean's.
     */
    protected CarInfoBean(Parcel in) {
        this.pid = in.readString();
        this.brand = in.readString();
        this.license = in.readString();
        this.colour = in.readString();
        this.type = in.readString();
        this.mileage = in.readString();
        this.identification_code = in.readString();
        this.fuel_type = in.readString();
        this.driving_license = in.readString();
        this.user_id = in.readString();
        this.dept_id = in.readString();
        this.vehicle_status = in.readString();
        this.is_bus = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.data_status = in.readString();
        this.is_valid = in.readString();
        this.attach_id = in.readString();
        this.remark = in.readString();
        this.driving_license_name = in.readString();
        this.user_name = in.readString();
        this.dept_name = in.readString();
        this.creator_name = in.readString();
        this.operator_name = in.readString();
        this.type_name = in.readString();
        this.fuel_type_name = in.readString();
    }

    /**
     * Android looks up this CREATOR field by name when unparcelling a CarInfoBean, so it must keep
     * this name and stay public and static.
     */
    public static final Parcelable.Creator<CarInfoBean> CREATOR = new Parcelable.Creator<CarInfoBean>() {
        @Override
        public CarInfoBean createFromParcel(Parcel source) {
            return new CarInfoBean(source);
        }

        @Override
        public CarInfoBean[] newArray(int size) {
            // Allocates an array of nulls for the Parcel to fill when it reads a list or array of
            // beans.
            return new CarInfoBean[size];
        }
    };

}
