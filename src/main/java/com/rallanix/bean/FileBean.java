/*
 * Holds one catalog-linked record, with every field (including its times) kept as a String, and
 * sends it through a Parcel after BaseBean's own state. writeToParcel and the protected
 * constructor both start with the BaseBean part, then handle the thirteen fields in declaration
 * order. CREATOR rebuilds instances through that constructor.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件资料管理项目阶段
 */
public class FileBean extends BaseBean {

    /**
     * getPid returns this field, so its value is the pid that BaseBean-based code sees; it may be
     * null.
     */
    public String pid;
    public String name;
    public String catalog_id;
    public String remark;
    public String state;
    public String creator;
    public String create_time;
    public String company_id;
    public String operator;
    public String operate_time;
    public String is_valid;
    public String catalog_name;
    public String creator_name;

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the constructor calls super(in) before it reads these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.catalog_id);
        dest.writeString(this.remark);
        dest.writeString(this.state);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.is_valid);
        dest.writeString(this.catalog_name);
        dest.writeString(this.creator_name);
    }

    public FileBean() {
    }

    protected FileBean(Parcel in) {
        super(in);
        // Every field here is a String, so an order mismatch with writeToParcel does not throw; it
        // silently puts values into the wrong fields.
        this.pid = in.readString();
        this.name = in.readString();
        this.catalog_id = in.readString();
        this.remark = in.readString();
        this.state = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_valid = in.readString();
        this.catalog_name = in.readString();
        this.creator_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FileBean> CREATOR = new Parcelable.Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
