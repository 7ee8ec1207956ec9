/*
 * Holds one project record as fifty String values, filled in one of three ways: the fifty-argument
 * constructor sets all of them at once, the no-argument constructor plus setters set them one by
 * one, and the Parcel constructor reads back what writeToParcel wrote. No field is parsed, checked
 * or derived from another, so dates, money, coordinates and status codes stay as the text they
 * arrived as. The constructor parameters, the fifty writes and the fifty reads all follow the
 * field declaration order, so any new field must take the same position in all three.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * greenDAO entity for one project, stored in PROJECT by ProjectDao; also passed between screens
 * as a Parcelable.
 */
public class Project implements Parcelable {

    /**
     * pid is at position 0 in the constructor, in the writes and in the reads; the other
     * forty-nine values line up only because each keeps its position after it in all three.
     */
    private String pid;
    /**
     * company_id pairs with company_name further down as a code and its display name; setting one
     * never updates the other.
     */
    private String company_id;
    /**
     * creator, create_time, operator, operate_time and operate_ip are stored as handed in; the
     * class never stamps a time or user itself.
     */
    private String creator;
    private String create_time;
    private String operator;
    private String operate_time;
    private String operate_ip;
    /**
     * is_valid is a String, not a boolean, so callers compare its text; this class gives no
     * meaning to any value.
     */
    private String is_valid;
    private String project_name;
    private String project_area;
    /**
     * Each place level is kept twice, as a code (province, city, county) and a display name. The
     * setters change one without touching the other, so a caller that changes a code must also set
     * the matching name.
     */
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String county;
    private String county_name;
    /**
     * The same code and name pairing holds for the project type, build_org, the status, the
     * manager, the department, the user and the check user. Nothing here maps a code to its name.
     */
    private String project_type_id;
    private String project_type_name;
    private String build_org;
    private String build_org_name;
    private String project_address;
    private String project_start_date;
    private String project_end_date;
    /**
     * The coordinates are kept as two separate strings, and nothing here joins or parses them.
     */
    private String x_coord;
    private String y_coord;
    private String project_status;
    private String project_status_name;
    private String project_manager_id;
    private String project_manager_name;
    /**
     * The build_org linkman and the phone number are free text with no format check.
     */
    private String build_org_linkman;
    private String build_org_linkman_phonenum;
    private String kt_org;
    private String jl_org;
    /**
     * kt_org, jl_org and sj_org hold text only; unlike build_org, none of them has a matching name
     * field.
     */
    private String sj_org;
    private String depart_id;
    private String depart_name;
    private String user_id;
    private String user_name;
    /**
     * project_money is text, so any sum or comparison needs the caller to parse it; a null or
     * empty value passes through untouched.
     */
    private String project_money;
    private String check_user;
    private String check_user_name;
    /**
     * check_time, like the other time fields, is a plain String with no date format enforced.
     */
    private String check_time;
    private String company_name;
    /**
     * bid_way, bid_security and bid_cost are stored exactly as given.
     */
    private String bid_way;
    private String bid_security;
    private String bid_cost;
    /**
     * budget_total is not computed from budget_direct and budget_indirect; the three are set and
     * read independently, so nothing stops them from disagreeing.
     */
    private String budget_total;
    private String budget_direct;
    private String budget_indirect;
    /**
     * save_status is the last field, so it is also the last constructor argument, the last write
     * and the last read.
     */
    private String save_status;

    /**
     * ProjectDao.readEntity calls this with arguments in column order 0 to 49.
     */
    public Project(String pid, String company_id, String creator, String create_time,
            String operator, String operate_time, String operate_ip, String is_valid,
            String project_name, String project_area, String province, String province_name,
            String city, String city_name, String county, String county_name,
            String project_type_id, String project_type_name, String build_org,
            String build_org_name, String project_address, String project_start_date,
            String project_end_date, String x_coord, String y_coord, String project_status,
            String project_status_name, String project_manager_id, String project_manager_name,
            String build_org_linkman, String build_org_linkman_phonenum, String kt_org,
            String jl_org, String sj_org, String depart_id, String depart_name, String user_id,
            String user_name, String project_money, String check_user, String check_user_name,
            String check_time, String company_name, String bid_way, String bid_security,
            String bid_cost, String budget_total, String budget_direct, String budget_indirect,
            String save_status) {
        // Assigns each parameter to the field of the same name. Because all fifty parameters are
        // String, the compiler cannot catch two swapped arguments: swapping city and city_name
        // still compiles and quietly stores each value in the other's field.
        this.pid = pid;
        this.company_id = company_id;
        this.creator = creator;
        this.create_time = create_time;
        this.operator = operator;
        this.operate_time = operate_time;
        this.operate_ip = operate_ip;
        this.is_valid = is_valid;
        this.project_name = project_name;
        this.project_area = project_area;
        this.province = province;
        this.province_name = province_name;
        this.city = city;
        this.city_name = city_name;
        this.county = county;
        this.county_name = county_name;
        this.project_type_id = project_type_id;
        this.project_type_name = project_type_name;
        this.build_org = build_org;
        this.build_org_name = build_org_name;
        this.project_address = project_address;
        this.project_start_date = project_start_date;
        this.project_end_date = project_end_date;
        this.x_coord = x_coord;
        this.y_coord = y_coord;
        this.project_status = project_status;
        this.project_status_name = project_status_name;
        this.project_manager_id = project_manager_id;
        this.project_manager_name = project_manager_name;
        this.build_org_linkman = build_org_linkman;
        this.build_org_linkman_phonenum = build_org_linkman_phonenum;
        this.kt_org = kt_org;
        this.jl_org = jl_org;
        this.sj_org = sj_org;
        this.depart_id = depart_id;
        this.depart_name = depart_name;
        this.user_id = user_id;
        this.user_name = user_name;
        this.project_money = project_money;
        this.check_user = check_user;
        this.check_user_name = check_user_name;
        this.check_time = check_time;
        this.company_name = company_name;
        this.bid_way = bid_way;
        this.bid_security = bid_security;
        this.bid_cost = bid_cost;
        this.budget_total = budget_total;
        this.budget_direct = budget_direct;
        this.budget_indirect = budget_indirect;
        this.save_status = save_status;
    }

    /**
     * Leaves all fifty fields null; callers then fill only the fields they need through the
     * setters.
     */
    public Project() {
    }

    /**
     * The accessors store and return the reference unchanged, with no trimming, validation or null
     * handling; because Strings are immutable, a returned value cannot alter the stored one.
     */
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getCompany_id() { return company_id; }
    public void setCompany_id(String company_id) { this.company_id = company_id; }
    public String getCreator() { return creator; }
    public void setCreator(String creator) { this.creator = creator; }
    public String getCreate_time() { return create_time; }
    public void setCreate_time(String create_time) { this.create_time = create_time; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public String getOperate_time() { return operate_time; }
    public void setOperate_time(String operate_time) { this.operate_time = operate_time; }
    public String getOperate_ip() { return operate_ip; }
    public void setOperate_ip(String operate_ip) { this.operate_ip = operate_ip; }
    public String getIs_valid() { return is_valid; }
    public void setIs_valid(String is_valid) { this.is_valid = is_valid; }
    public String getProject_name() { return project_name; }
    public void setProject_name(String project_name) { this.project_name = project_name; }
    public String getProject_area() { return project_area; }
    public void setProject_area(String project_area) { this.project_area = project_area; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getProvince_name() { return province_name; }
    public void setProvince_name(String province_name) { this.province_name = province_name; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCity_name() { return city_name; }
    public void setCity_name(String city_name) { this.city_name = city_name; }
    public String getCounty() { return county; }
    public void setCounty(String county) { this.county = county; }
    public String getCounty_name() { return county_name; }
    public void setCounty_name(String county_name) { this.county_name = county_name; }
    public String getProject_type_id() { return project_type_id; }
    public void setProject_type_id(String project_type_id) { this.project_type_id = project_type_id; }
    public String getProject_type_name() { return project_type_name; }
    public void setProject_type_name(String project_type_name) { this.project_type_name = project_type_name; }
    public String getBuild_org() { return build_org; }
    public void setBuild_org(String build_org) { this.build_org = build_org; }
    public String getBuild_org_name() { return build_org_name; }
    public void setBuild_org_name(String build_org_name) { this.build_org_name = build_org_name; }
    public String getProject_address() { return project_address; }
    public void setProject_address(String project_address) { this.project_address = project_address; }
    /**
     * The start and end dates are independent strings; nothing checks that the end date comes
     * after the start.
     */
    public String getProject_start_date() { return project_start_date; }
    public void setProject_start_date(String project_start_date) { this.project_start_date = project_start_date; }
    public String getProject_end_date() { return project_end_date; }
    public void setProject_end_date(String project_end_date) { this.project_end_date = project_end_date; }
    public String getX_coord() { return x_coord; }
    public void setX_coord(String x_coord) { this.x_coord = x_coord; }
    public String getY_coord() { return y_coord; }
    public void setY_coord(String y_coord) { this.y_coord = y_coord; }
    public String getProject_status() { return project_status; }
    public void setProject_status(String project_status) { this.project_status = project_status; }
    public String getProject_status_name() { return project_status_name; }
    public void setProject_status_name(String project_status_name) { this.project_status_name = project_status_name; }
    public String getProject_manager_id() { return project_manager_id; }
    public void setProject_manager_id(String project_manager_id) { this.project_manager_id = project_manager_id; }
    public String getProject_manager_name() { return project_manager_name; }
    public void setProject_manager_name(String project_manager_name) { this.project_manager_name = project_manager_name; }
    public String getBuild_org_linkman() { return build_org_linkman; }
    public void setBuild_org_linkman(String build_org_linkman) { this.build_org_linkman = build_org_linkman; }
    public String getBuild_org_linkman_phonenum() { return build_org_linkman_phonenum; }
    public void setBuild_org_linkman_phonenum(String build_org_linkman_phonenum) { this.build_org_linkman_phonenum = build_org_linkman_phonenum; }
    public String getKt_org() { return kt_org; }
    public void setKt_org(String kt_org) { this.kt_org = kt_org; }
    public String getJl_org() { return jl_org; }
    public void setJl_org(String jl_org) { this.jl_org = jl_org; }
    public String getSj_org() { return sj_org; }
    public void setSj_org(String sj_org) { this.sj_org = sj_org; }
    public String getDepart_id() { return depart_id; }
    public void setDepart_id(String depart_id) { this.depart_id = depart_id; }
    public String getDepart_name() { return depart_name; }
    public void setDepart_name(String depart_name) { this.depart_name = depart_name; }
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public String getProject_money() { return project_money; }
    public void setProject_money(String project_money) { this.project_money = project_money; }
    public String getCheck_user() { return check_user; }
    public void setCheck_user(String check_user) { this.check_user = check_user; }
    public String getCheck_user_name() { return check_user_name; }
    public void setCheck_user_name(String check_user_name) { this.check_user_name = check_user_name; }
    public String getCheck_time() { return check_time; }
    public void setCheck_time(String check_time) { this.check_time = check_time; }
    public String getCompany_name() { return company_name; }
    public void setCompany_name(String company_name) { this.company_name = company_name; }
    public String getBid_way() { return bid_way; }
    public void setBid_way(String bid_way) { this.bid_way = bid_way; }
    public String getBid_security() { return bid_security; }
    public void setBid_security(String bid_security) { this.bid_security = bid_security; }
    public String getBid_cost() { return bid_cost; }
    public void setBid_cost(String bid_cost) { this.bid_cost = bid_cost; }
    public String getBudget_total() { return budget_total; }
    public void setBudget_total(String budget_total) { this.budget_total = budget_total; }
    public String getBudget_direct() { return budget_direct; }
    public void setBudget_direct(String budget_direct) { this.budget_direct = budget_direct; }
    public String getBudget_indirect() { return budget_indirect; }
    public void setBudget_indirect(String budget_indirect) { this.budget_indirect = budget_indirect; }
    public String getSave_status() { return save_status; }
    public void setSave_status(String save_status) { this.save_status = save_status; }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fifty fields with writeString in declaration order. writeString accepts null, so
     * a partly filled Project comes back with the same fields still null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the first write. Moving any write shifts every read after it in Project(Parcel)
        // by one place; for example, company_id would receive creator's text.
        dest.writeString(this.pid);
        dest.writeString(this.company_id);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.operate_ip);
        dest.writeString(this.is_valid);
        dest.writeString(this.project_name);
        dest.writeString(this.project_area);
        dest.writeString(this.province);
        dest.writeString(this.province_name);
        dest.writeString(this.city);
        dest.writeString(this.city_name);
        dest.writeString(this.county);
        dest.writeString(this.county_name);
        dest.writeString(this.project_type_id);
        dest.writeString(this.project_type_name);
        dest.writeString(this.build_org);
        dest.writeString(this.build_org_name);
        dest.writeString(this.project_address);
        dest.writeString(this.project_start_date);
        dest.writeString(this.project_end_date);
        dest.writeString(this.x_coord);
        dest.writeString(this.y_coord);
        dest.writeString(this.project_status);
        dest.writeString(this.project_status_name);
        dest.writeString(this.project_manager_id);
        dest.writeString(this.project_manager_name);
        dest.writeString(this.build_org_linkman);
        dest.writeString(this.build_org_linkman_phonenum);
        dest.writeString(this.kt_org);
        dest.writeString(this.jl_org);
        dest.writeString(this.sj_org);
        dest.writeString(this.depart_id);
        dest.writeString(this.depart_name);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.project_money);
        dest.writeString(this.check_user);
        dest.writeString(this.check_user_name);
        dest.writeString(this.check_time);
        dest.writeString(this.company_name);
        dest.writeString(this.bid_way);
        dest.writeString(this.bid_security);
        dest.writeString(this.bid_cost);
        dest.writeString(this.budget_total);
        dest.writeString(this.budget_direct);
        dest.writeString(this.budget_indirect);
        // Nothing is written after save_status, and the reader stops after it, so each new field
        // needs a matching write and read at the same position.
        dest.writeString(this.save_status);
    }

    /**
     * Reads the fifty strings back in exactly the order writeToParcel wrote them. A Parcel keeps
     * no field names, so position alone decides which value lands in which field.
     */
    protected Project(Parcel in) {
        this.pid = in.readString();
        this.company_id = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.operate_ip = in.readString();
        this.is_valid = in.readString();
        this.project_name = in.readString();
        this.project_area = in.readString();
        this.province = in.readString();
        this.province_name = in.readString();
        this.city = in.readString();
        this.city_name = in.readString();
        this.county = in.readString();
        this.county_name = in.readString();
        this.project_type_id = in.readString();
        this.project_type_name = in.readString();
        this.build_org = in.readString();
        this.build_org_name = in.readString();
        this.project_address = in.readString();
        this.project_start_date = in.readString();
        this.project_end_date = in.readString();
        this.x_coord = in.readString();
        this.y_coord = in.readString();
        this.project_status = in.readString();
        this.project_status_name = in.readString();
        this.project_manager_id = in.readString();
        this.project_manager_name = in.readString();
        this.build_org_linkman = in.readString();
        this.build_org_linkman_phonenum = in.readString();
        this.kt_org = in.readString();
        this.jl_org = in.readString();
        this.sj_org = in.readString();
        this.depart_id = in.readString();
        this.depart_name = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.project_money = in.readString();
        this.check_user = in.readString();
        this.check_user_name = in.readString();
        this.check_time = in.readString();
        this.company_name = in.readString();
        this.bid_way = in.readString();
        this.bid_security = in.readString();
        this.bid_cost = in.readString();
        this.budget_total = in.readString();
        this.budget_direct = in.readString();
        this.budget_indirect = in.readString();
        // The fiftieth read pairs with the last write, save_status.
        this.save_status = in.readString();
    }

    /**
     * CREATOR is the public static field that Android looks up to rebuild a Project from a Parcel.
     */
    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel source) {
            // Each call builds a new Project through the protected constructor, reading from the
            // parcel's current position.
            return new Project(source);
        }

        @Override
        public Project[] newArray(int size) {
            // Only allocates an array of the requested size, with every element null.
            return new Project[size];
        }
    };
}
