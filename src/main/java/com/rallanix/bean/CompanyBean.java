/*
 * Represents one organisation node, with parent, lead organisation, route and region fields, and
 * is made Parcelable through its supertype. Only the thirteen String and int fields travel in a
 * Parcel: writeToParcel writes them in one order, and the Parcel constructor, which CREATOR calls,
 * reads them in that same order. The ten Object-typed fields are skipped in both directions, so an
 * instance rebuilt from a Parcel has them null. toString, by contrast, prints all twenty-three
 * fields.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyBean extends BaseBean {

    private String pid;
    private String org_id;
    private String org_name;
    private String parent_id;
    /**
     * Object-typed fields hold whatever value is assigned, with no type checks, and none of them
     * is parcelled.
     */
    private Object parent_name;
    private String remark;
    /**
     * order_no is the only int field and is parcelled with writeInt and readInt; it is 0 when
     * never set.
     */
    private int order_no;
    private String org_level;
    private String is_valid;
    private Object top_parent_id;
    private String org_type;
    private String lead_org_id;
    private String route;
    private String company_type;
    private Object lead_org_name;
    private Object is_main;
    private String lead_org_route;
    private Object province;
    private Object province_name;
    private Object city;
    private Object city_name;
    private Object county;
    private Object county_name;

    /**
     * Reads fields in writeToParcel's order: the strings pid through remark, then order_no as an
     * int, then the remaining strings. Skipping the Object fields here and in writeToParcel keeps
     * the two methods in step; reading order_no with readString, or at another position, would
     * misalign every later value. This is the only constructor declared in this class.
     */
    protected CompanyBean(Parcel in) {
        this.pid = in.readString();
        this.org_id = in.readString();
        this.org_name = in.readString();
        this.parent_id = in.readString();
        this.remark = in.readString();
        this.order_no = in.readInt();
        this.org_level = in.readString();
        this.is_valid = in.readString();
        this.org_type = in.readString();
        this.lead_org_id = in.readString();
        this.route = in.readString();
        this.company_type = in.readString();
        this.lead_org_route = in.readString();
    }

    /**
     * Public static CREATOR that Android looks up by name when unparcelling; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<CompanyBean> CREATOR = new Parcelable.Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel in) {
            return new CompanyBean(in);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };

    /**
     * Overrides the supertype's getPid to return this class's own pid field, which within this
     * class is assigned only by the Parcel constructor.
     */
    @Override
    public String getPid() {
        return pid;
    }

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

    public Object getParent_name() {
        return parent_name;
    }

    public void setParent_name(Object parent_name) {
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

    public Object getTop_parent_id() {
        return top_parent_id;
    }

    public void setTop_parent_id(Object top_parent_id) {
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

    public Object getLead_org_name() {
        return lead_org_name;
    }

    public void setLead_org_name(Object lead_org_name) {
        this.lead_org_name = lead_org_name;
    }

    public Object getIs_main() {
        return is_main;
    }

    public void setIs_main(Object is_main) {
        this.is_main = is_main;
    }

    public String getLead_org_route() {
        return lead_org_route;
    }

    public void setLead_org_route(String lead_org_route) {
        this.lead_org_route = lead_org_route;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getProvince_name() {
        return province_name;
    }

    public void setProvince_name(Object province_name) {
        this.province_name = province_name;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getCity_name() {
        return city_name;
    }

    public void setCity_name(Object city_name) {
        this.city_name = city_name;
    }

    public Object getCounty() {
        return county;
    }

    public void setCounty(Object county) {
        this.county = county;
    }

    public Object getCounty_name() {
        return county_name;
    }

    public void setCounty_name(Object county_name) {
        this.county_name = county_name;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly thirteen values by position: five strings, the int order_no, then seven more
     * strings. Example: with order_no 3, the sixth slot holds the int 3 and lead_org_route is the
     * thirteenth value. The ten Object fields are not written, so their values do not survive a
     * round trip. Adding one to the parcel needs a matching write here and read in the constructor
     * at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.org_id);
        dest.writeString(this.org_name);
        dest.writeString(this.parent_id);
        dest.writeString(this.remark);
        dest.writeInt(this.order_no);
        dest.writeString(this.org_level);
        dest.writeString(this.is_valid);
        dest.writeString(this.org_type);
        dest.writeString(this.lead_org_id);
        dest.writeString(this.route);
        dest.writeString(this.company_type);
        dest.writeString(this.lead_org_route);
    }

    /**
     * Builds a debug string of all twenty-three fields in declaration order. String fields are
     * wrapped in single quotes, while order_no and the Object fields are not, and null prints as
     * null. Example: pid "7" with a null parent_name gives CompanyBean{pid='7', ...,
     * parent_name=null, ...}; a null String field still shows the quotes, as org_name='null'.
     */
    @Override
    public String toString() {
        return "CompanyBean{" +
                "pid='" + pid + '\'' +
                ", org_id='" + org_id + '\'' +
                ", org_name='" + org_name + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", parent_name=" + parent_name +
                ", remark='" + remark + '\'' +
                ", order_no=" + order_no +
                ", org_level='" + org_level + '\'' +
                ", is_valid='" + is_valid + '\'' +
                ", top_parent_id=" + top_parent_id +
                ", org_type='" + org_type + '\'' +
                ", lead_org_id='" + lead_org_id + '\'' +
                ", route='" + route + '\'' +
                ", company_type='" + company_type + '\'' +
                ", lead_org_name=" + lead_org_name +
                ", is_main=" + is_main +
                ", lead_org_route='" + lead_org_route + '\'' +
                ", province=" + province +
                ", province_name=" + province_name +
                ", city=" + city +
                ", city_name=" + city_name +
                ", county=" + county +
                ", county_name=" + county_name +
                '}';
    }
}
