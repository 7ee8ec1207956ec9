/*
 * Holds one approval list entry as 17 string fields with plain accessors and makes it Parcelable.
 * writeToParcel lets BaseBean write its state first and then appends these fields. The Parcel
 * constructor calls super(in) and then reads the fields in the same order. CREATOR is the hook the
 * framework calls to rebuild an instance from a parcel.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName ApproveListBean
 */
public class ApproveListBean extends BaseBean {
    /**
     * Record id, returned through the overridden getPid.
     */
    private   String pid;
    private   String busi_id;
    private   String busi_table;
    private   String check_title;
    private   String check_info;
    private   String check_user;
    private   String check_time;
    private   String check_opinion;
    /**
     * Stored as a string flag, not a boolean. This class does not interpret it.
     */
    private   String is_agree;
    private   String order_no;
    private   String creator;
    private   String create_time;
    private   String company_id;
    private   String operator;
    private   String operate_time;
    /**
     * Also a string flag, left uninterpreted here.
     */
    private   String is_read;
    private   String is_valid;

    /**
     * Overrides the BaseBean accessor so that callers holding a BaseBean reference get this pid.
     */
    @Override
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBusi_id() {
        return busi_id;
    }

    public void setBusi_id(String busi_id) {
        this.busi_id = busi_id;
    }

    public String getBusi_table() {
        return busi_table;
    }

    public void setBusi_table(String busi_table) {
        this.busi_table = busi_table;
    }

    public String getCheck_title() {
        return check_title;
    }

    public void setCheck_title(String check_title) {
        this.check_title = check_title;
    }

    public String getCheck_info() {
        return check_info;
    }

    public void setCheck_info(String check_info) {
        this.check_info = check_info;
    }

    public String getCheck_user() {
        return check_user;
    }

    public void setCheck_user(String check_user) {
        this.check_user = check_user;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCheck_opinion() {
        return check_opinion;
    }

    public void setCheck_opinion(String check_opinion) {
        this.check_opinion = check_opinion;
    }

    public String getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(String is_agree) {
        this.is_agree = is_agree;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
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

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    /**
     * The superclass block must come first because the Parcel constructor consumes it first
     * through super(in). A parcel is read strictly in sequence, so writing these fields ahead of
     * it would give the superclass the first of these strings instead of its own data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // After the superclass block, the 17 strings follow in declaration order, from pid to
        // is_valid. A null is written and read back as null.
        dest.writeString(this.pid);
        dest.writeString(this.busi_id);
        dest.writeString(this.busi_table);
        dest.writeString(this.check_title);
        dest.writeString(this.check_info);
        dest.writeString(this.check_user);
        dest.writeString(this.check_time);
        dest.writeString(this.check_opinion);
        dest.writeString(this.is_agree);
        dest.writeString(this.order_no);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.is_read);
        dest.writeString(this.is_valid);
    }

    /**
     * Leaves all fields null, for filling through the setters.
     */
    public ApproveListBean() {
    }

    /**
     * Mirrors writeToParcel step for step. The superclass part comes first, then pid, and so on
     * down to is_valid. Reordering either side alone shifts every later value into the wrong
     * field.
     */
    protected ApproveListBean(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.busi_id = in.readString();
        this.busi_table = in.readString();
        this.check_title = in.readString();
        this.check_info = in.readString();
        this.check_user = in.readString();
        this.check_time = in.readString();
        this.check_opinion = in.readString();
        this.is_agree = in.readString();
        this.order_no = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_read = in.readString();
        this.is_valid = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Parcelable.Creator<ApproveListBean> CREATOR = new Parcelable.Creator<ApproveListBean>() {
        @Override
        public ApproveListBean createFromParcel(Parcel source) {
            return new ApproveListBean(source);
        }

        @Override
        public ApproveListBean[] newArray(int size) {
            return new ApproveListBean[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
