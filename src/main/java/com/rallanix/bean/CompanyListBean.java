/*
 * Holds one company or organisation record, with its nested org and menu lists, as public fields,
 * and makes it Parcelable so instances can be passed between Android components. writeToParcel
 * sets the wire format, and the Parcel constructor must read exactly the same values in the same
 * order. CREATOR calls that constructor to rebuild instances and allocates arrays of them.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CompanyListBean implements Parcelable {

    public String org_user_id;
    public String user_id;
    public String org_id;
    public String org_name;
    public String company_id;
    public String company_name;
    public String is_main;
    public String order_no;
    public String old_org_id;
    public String parent_id;
    public String org_level;
    public String org_type;
    public String route;
    public String company_type;
    public String province;
    public String province_name;
    public String city;
    public String county;
    public String audit_status;

    /**
     * Declared as List but restored as an ArrayList by createTypedArrayList; a null list is
     * written as -1 and reads back as null.
     */
    public List<OrgListBean> orgList;
    public ArrayList<MenuListBean> menulist;

    public CompanyListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString must line up with the matching readString in the Parcel constructor, or
        // every later value lands in the wrong field.
        dest.writeString(this.org_user_id);
        dest.writeString(this.user_id);
        dest.writeString(this.org_id);
        dest.writeString(this.org_name);
        dest.writeString(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.is_main);
        dest.writeString(this.order_no);
        dest.writeString(this.old_org_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.org_level);
        dest.writeString(this.org_type);
        dest.writeString(this.route);
        dest.writeString(this.company_type);
        dest.writeString(this.province);
        dest.writeString(this.province_name);
        dest.writeString(this.city);
        dest.writeString(this.county);
        // The two lists are written before audit_status, which differs from the declaration order;
        // the reader follows this write order.
        dest.writeTypedList(this.orgList);
        dest.writeTypedList(this.menulist);
        dest.writeString(this.audit_status);
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them; a null string
     * written there reads back as null.
     */
    protected CompanyListBean(Parcel in) {
        this.org_user_id = in.readString();
        this.user_id = in.readString();
        this.org_id = in.readString();
        this.org_name = in.readString();
        this.company_id = in.readString();
        this.company_name = in.readString();
        this.is_main = in.readString();
        this.order_no = in.readString();
        this.old_org_id = in.readString();
        this.parent_id = in.readString();
        this.org_level = in.readString();
        this.org_type = in.readString();
        this.route = in.readString();
        this.company_type = in.readString();
        this.province = in.readString();
        this.province_name = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        // Each element is rebuilt through its own element type's CREATOR.
        this.orgList = in.createTypedArrayList(OrgListBean.CREATOR);
        this.menulist = in.createTypedArrayList(MenuListBean.CREATOR);
        this.audit_status = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parcelled contents.
        return 0;
    }

    public static final Parcelable.Creator<CompanyListBean> CREATOR = new Parcelable.Creator<CompanyListBean>() {
        @Override
        public CompanyListBean createFromParcel(Parcel source) {
            return new CompanyListBean(source);
        }

        @Override
        public CompanyListBean[] newArray(int size) {
            return new CompanyListBean[size];
        }
    };
}
