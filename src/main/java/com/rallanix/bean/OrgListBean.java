/*
 * Ties a user to one organization within a company, with that organization's place in the
 * hierarchy (parent id, level, route), its type and flags, all as strings. It is Parcelable:
 * writeToParcel writes the thirteen strings in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgListBean implements Parcelable {

    //用户关联组织表(必)

    public String org_user_id;
    //用户id(必)

    public String user_id;
    //组织id(必)

    public String org_id;
    //组织名称

    public String org_name;
    //企业id（必） 左边数字id，右边企业名称

    public String company_id;
    //企业名称

    public String company_name;
    //是否有效

    public String is_valid;
    //是否为主业务id

    public String is_main;
    //上级id

    public String parent_id;
    //编码

    public String org_level;
    //组织类型

    public String org_type;
    //审批路径截取

    public String route;
    //企业类型

    public String company_type;

    /**
     * A new field must be added here and in the Parcel constructor at the same position, or every
     * later field shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.org_user_id);
        dest.writeString(this.user_id);
        dest.writeString(this.org_id);
        dest.writeString(this.org_name);
        dest.writeString(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.is_valid);
        dest.writeString(this.is_main);
        dest.writeString(this.parent_id);
        dest.writeString(this.org_level);
        dest.writeString(this.org_type);
        dest.writeString(this.route);
        dest.writeString(this.company_type);
    }

    public OrgListBean() {
    }

    /**
     * Mirrors writeToParcel one for one.
     */
    protected OrgListBean(Parcel in) {
        this.org_user_id = in.readString();
        this.user_id = in.readString();
        this.org_id = in.readString();
        this.org_name = in.readString();
        this.company_id = in.readString();
        this.company_name = in.readString();
        this.is_valid = in.readString();
        this.is_main = in.readString();
        this.parent_id = in.readString();
        this.org_level = in.readString();
        this.org_type = in.readString();
        this.route = in.readString();
        this.company_type = in.readString();
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild single instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<OrgListBean> CREATOR = new Parcelable.Creator<OrgListBean>() {
        @Override
        public OrgListBean createFromParcel(Parcel source) {
            return new OrgListBean(source);
        }

        @Override
        public OrgListBean[] newArray(int size) {
            return new OrgListBean[size];
        }
    };
}
