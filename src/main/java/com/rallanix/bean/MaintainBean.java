/*
 * Links a user or company to one business object, named by busi_id and the busi_type code, with a
 * power_type role and two int flags. It is Parcelable: writeToParcel writes BaseBean's state and
 * then its own fields, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order, so the two lists must change together.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MaintainBean extends BaseBean {

    public String pid;
    public String busi_id;
    /**
     * 20091	合同信息
     * 20033	业主信息
     * 20007	供应商
     * 20018	项目信息
     * 40000	企业信息
     */
    public String busi_type;
    /**
     * 关联人/企业用户id
     */
    public String user_id;
    /**
     * 1	收件人/股东
     * 2	专属：合同等
     * 3	分包供应商关联
     * 4	专属：业主等
     * 5   项目干系人类型
     * 10	负责人
     */
    public String power_type;
    public String creator;
    public String create_time;
    public String company_id;
    public String operator;
    public String operate_time;
    /**
     * 收藏
     */
    public int is_maintain;
    /**
     * 可查看
     */
    public int is_see;

    /**
     * Returns this record's own pid field in place of BaseBean's version.
     */
    @Override
    public String getPid() {
        return pid;
    }

    /**
     * super goes first so BaseBean's data sits ahead of these fields in the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.busi_id);
        dest.writeString(this.busi_type);
        dest.writeString(this.user_id);
        dest.writeString(this.power_type);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeInt(this.is_maintain);
        dest.writeInt(this.is_see);
    }

    public MaintainBean() {
    }

    /**
     * Reads super first, then all twelve fields in the exact order writeToParcel wrote them; if
     * one list changes without the other, every later field takes its neighbor's value.
     */
    protected MaintainBean(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.busi_id = in.readString();
        this.busi_type = in.readString();
        this.user_id = in.readString();
        this.power_type = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_maintain = in.readInt();
        this.is_see = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this, which delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MaintainBean> CREATOR = new Parcelable.Creator<MaintainBean>() {
        @Override
        public MaintainBean createFromParcel(Parcel source) {
            return new MaintainBean(source);
        }

        @Override
        public MaintainBean[] newArray(int size) {
            return new MaintainBean[size];
        }
    };
}
