/*
 * Describes one update entry, with string fields such as name, state and is_force plus two long
 * values, code and interval_time, and carries it through a Parcel. Each field has a plain getter
 * and setter that store values unchecked. writeToParcel lets BaseBean write first, then writes
 * eleven strings and the two longs. The protected Parcel constructor reads them back in the same
 * order and with the same types, and CREATOR exposes that constructor to the framework.
 */
package com.rallanix.bean;

import android.os.Parcel;

public class UpdateApkBean extends BaseBean {

    private String pid;
    private String name;
    private String state;
    /**
     * is_force is a String, not a boolean, so any check on it has to compare text.
     */
    private String is_force;
    private String remark;
    private String creator;
    private String create_time;
    private String operator;
    private String operate_time;
    private String data_status;
    private String is_valid;
    /**
     * code and interval_time are longs and stay 0 when never set, since Java initialises numeric
     * fields to zero.
     */
    private long code;
    private long interval_time;

    /**
     * Overrides the BaseBean accessor to return this class's pid; setPid is the matching writer.
     */
    @Override
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(long interval_time) {
        this.interval_time = interval_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseBean's part must come first, because the Parcel constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.state);
        dest.writeString(this.is_force);
        dest.writeString(this.remark);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.data_status);
        dest.writeString(this.is_valid);
        // The two longs come after all eleven strings and are read with readLong in the same
        // order. Swapping them would exchange code and interval_time, and reading either one as a
        // string would throw the remaining reads out of step.
        dest.writeLong(this.code);
        dest.writeLong(this.interval_time);
    }

    public UpdateApkBean() {
    }

    protected UpdateApkBean(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.name = in.readString();
        this.state = in.readString();
        this.is_force = in.readString();
        this.remark = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.data_status = in.readString();
        this.is_valid = in.readString();
        this.code = in.readLong();
        this.interval_time = in.readLong();
    }

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this CREATOR by name; createFromParcel calls the protected constructor, and
     * newArray returns null slots.
     */
    public static final Creator<UpdateApkBean> CREATOR = new Creator<UpdateApkBean>() {
        @Override
        public UpdateApkBean createFromParcel(Parcel source) {
            return new UpdateApkBean(source);
        }

        @Override
        public UpdateApkBean[] newArray(int size) {
            return new UpdateApkBean[size];
        }
    };
}
