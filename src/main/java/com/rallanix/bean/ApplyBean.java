/*
 * Parcelable record of nineteen string fields, from pid and title through times, reason,
 * attachment and audit state to creator, operator and a validity flag. writeToParcel emits the
 * base class's fields and then the nineteen strings in one fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR builds instances from a Parcel through that
 * constructor. getPid and the attach_id accessors override the base class, so they read and write
 * this class's own fields.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

//申请
public class ApplyBean extends BaseBean {

    /**
     * Required by Parcelable; createFromParcel goes through the protected Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ApplyBean> CREATOR = new Parcelable.Creator<ApplyBean>() {
        @Override
        public ApplyBean createFromParcel(Parcel source) {
            return new ApplyBean(source);
        }

        @Override
        public ApplyBean[] newArray(int size) {
            return new ApplyBean[size];
        }
    };

    /**
     * Overrides BaseBean's getter, so BaseBean code that calls it gets this class's attach_id
     * field.
     */
    @Override
    public String getAttach_id() {
        return attach_id;
    }

    /**
     * Writes only this class's field, which reaches the Parcel as the twelfth string.
     */
    @Override
    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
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

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    /**
     * All nineteen fields are plain strings that start as null, and a null string comes back as
     * null after the Parcel round trip.
     */
    private String  pid;
    private String  apply_title;
    private String  apply_type;
    private String  leave_type;
    private String  trip_address;
    private String  apply_money;
    private String  buy_no;
    private String  start_time;
    private String  end_time;
    private String  apply_days;
    private String  apply_reason;
    private String  attach_id;
    private String  audit_state;
    private String  creator;
    private String  create_time;
    private String  company_id;
    private String  operator;
    private String  operate_time;
    private String  is_valid;

    /**
     * Returns the same static CREATOR instance.
     */
    public static Parcelable.Creator<ApplyBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Overrides BaseBean's getPid with this class's own pid field.
     */
    @Override
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getApply_title() {
        return apply_title;
    }

    public void setApply_title(String apply_title) {
        this.apply_title = apply_title;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public String getTrip_address() {
        return trip_address;
    }

    public void setTrip_address(String trip_address) {
        this.trip_address = trip_address;
    }

    public String getApply_money() {
        return apply_money;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public String getBuy_no() {
        return buy_no;
    }

    public void setBuy_no(String buy_no) {
        this.buy_no = buy_no;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getApply_days() {
        return apply_days;
    }

    public void setApply_days(String apply_days) {
        this.apply_days = apply_days;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    /**
     * Leaves every field null for the setters to fill.
     */
    public ApplyBean() {
    }

    /**
     * 0 means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first so that super(in) in the Parcel constructor reads them
        // before the strings below.
        super.writeToParcel(dest, flags);
        // The order of these writes is the Parcel layout; the Parcel constructor must read in
        // exactly this sequence.
        dest.writeString(this.pid);
        dest.writeString(this.apply_title);
        dest.writeString(this.apply_type);
        dest.writeString(this.leave_type);
        dest.writeString(this.trip_address);
        dest.writeString(this.apply_money);
        dest.writeString(this.buy_no);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.apply_days);
        dest.writeString(this.apply_reason);
        dest.writeString(this.attach_id);
        dest.writeString(this.audit_state);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.is_valid);
    }

    protected ApplyBean(Parcel in) {
        // Must come first to consume the base class's part of the Parcel.
        super(in);
        // Reads mirror writeToParcel one for one; dropping a read here would give apply_title the
        // value written for apply_type, and every later field would shift too.
        this.pid = in.readString();
        this.apply_title = in.readString();
        this.apply_type = in.readString();
        this.leave_type = in.readString();
        this.trip_address = in.readString();
        this.apply_money = in.readString();
        this.buy_no = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.apply_days = in.readString();
        this.apply_reason = in.readString();
        this.attach_id = in.readString();
        this.audit_state = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_valid = in.readString();
    }
}
