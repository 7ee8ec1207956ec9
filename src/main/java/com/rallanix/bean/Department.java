/*
 * Holds one organization record (its parent, lead organization, region codes and names, and a few
 * counts and flags) and carries it between Android components as a Parcel. writeToParcel first
 * lets BaseBean write its own state, then writes this class's values in a fixed sequence. The
 * protected Parcel constructor calls super(in) and reads the values back in the same sequence, and
 * CREATOR routes unparceling through that constructor. Apart from getPid, which always returns an
 * empty string, the class only stores values through plain getters and setters with no checks.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Department extends BaseBean {

    private String org_id;
    private String org_name;
    private String parent_id;
    private String parent_name;
    private String remark;
    private int order_no;
    private String org_level;
    private String is_valid;
    private String top_parent_id;
    private String org_type; // 组织类型
    private String lead_org_id;
    private String route; // 从当前组织到集团的route
    private String company_type;
    private String lead_org_name;
    private String is_main;
    private String lead_org_route;
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String county;
    private String county_name;
    private String project_group_id;
    private int user_count;

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public String getProject_group_id() {
        return project_group_id;
    }

    public void setProject_group_id(String project_group_id) {
        this.project_group_id = project_group_id;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    /**
     * Declared below its accessors, but still written and read as the very last value of the
     * Parcel, after project_group_id.
     */
    private String group_type;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOrder_no() {
        return order_no;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public String getOrg_level() {
        return org_level;
    }

    public void setOrg_level(String org_level) {
        this.org_level = org_level;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    public String getTop_parent_id() {
        return top_parent_id;
    }

    public void setTop_parent_id(String top_parent_id) {
        this.top_parent_id = top_parent_id;
    }

    public String getOrg_type() {
        return org_type;
    }

    public void setOrg_type(String org_type) {
        this.org_type = org_type;
    }

    public String getLead_org_id() {
        return lead_org_id;
    }

    public void setLead_org_id(String lead_org_id) {
        this.lead_org_id = lead_org_id;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getLead_org_name() {
        return lead_org_name;
    }

    public void setLead_org_name(String lead_org_name) {
        this.lead_org_name = lead_org_name;
    }

    public String getIs_main() {
        return is_main;
    }

    public void setIs_main(String is_main) {
        this.is_main = is_main;
    }

    public String getLead_org_route() {
        return lead_org_route;
    }

    public void setLead_org_route(String lead_org_route) {
        this.lead_org_route = lead_org_route;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    /**
     * Leaves every String null and every int at 0 until the setters fill them.
     */
    public Department() {
    }

    @Override
    public String getPid() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.org_id);
        dest.writeString(this.org_name);
        dest.writeString(this.parent_id);
        dest.writeString(this.parent_name);
        dest.writeString(this.remark);
        // order_no is the only value this method writes as an int, so moving this line changes the
        // layout the constructor expects.
        dest.writeInt(this.order_no);
        dest.writeString(this.org_level);
        dest.writeString(this.is_valid);
        dest.writeString(this.top_parent_id);
        dest.writeString(this.org_type);
        dest.writeString(this.lead_org_id);
        dest.writeString(this.route);
        dest.writeString(this.company_type);
        dest.writeString(this.lead_org_name);
        dest.writeString(this.is_main);
        dest.writeString(this.lead_org_route);
        dest.writeString(this.province);
        dest.writeString(this.province_name);
        dest.writeString(this.city);
        dest.writeString(this.city_name);
        dest.writeString(this.county);
        dest.writeString(this.county_name);
        // The last two values come from fields declared after the region fields, and they must
        // stay last on both the writing and the reading side.
        dest.writeString(this.project_group_id);
        dest.writeString(this.group_type);
    }

    /**
     * Reads the Parcel produced by writeToParcel. super(in) consumes BaseBean's part, then each
     * line takes the next value, so the line sequence must match writeToParcel exactly. A String
     * written as null reads back as null.
     */
    protected Department(Parcel in) {
        super(in);
        this.org_id = in.readString();
        this.org_name = in.readString();
        this.parent_id = in.readString();
        this.parent_name = in.readString();
        this.remark = in.readString();
        // Read with readInt to match the writeInt for order_no; a readString here would
        // desynchronize every following field.
        this.order_no = in.readInt();
        this.org_level = in.readString();
        this.is_valid = in.readString();
        this.top_parent_id = in.readString();
        this.org_type = in.readString();
        this.lead_org_id = in.readString();
        this.route = in.readString();
        this.company_type = in.readString();
        this.lead_org_name = in.readString();
        this.is_main = in.readString();
        this.lead_org_route = in.readString();
        this.province = in.readString();
        this.province_name = in.readString();
        this.city = in.readString();
        this.city_name = in.readString();
        this.county = in.readString();
        this.county_name = in.readString();
        this.project_group_id = in.readString();
        this.group_type = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds a Department from a
     * Parcel, for example from an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so the reading order is defined in one place
            // only.
            return new Department(source);
        }

        @Override
        public Department[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for Parcel code that
            // unpacks arrays of Departments.
            return new Department[size];
        }
    };
}
