/*
 * Holds one project log record as string fields plus one int headcount, with getters and setters,
 * and lets it travel between Android components as a Parcelable. writeToParcel first lets BaseBean
 * write its own data and then writes each field in declaration order. The Parcel constructor calls
 * super(in) and then reads the fields back in that same order, so the two lists must always be
 * edited together. CREATOR is the static field Android looks up when unmarshalling, and it simply
 * delegates to the Parcel constructor.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectLog extends BaseBean {
    /**
     * Returned by the overridden getPid, so code holding this object as a BaseBean gets this
     * value.
     */
    private String pid;
    private String project_id;
    /**
     * Kept as raw text; nothing in this class parses or validates the date.
     */
    private String do_date;
    private String what_day;
    private String temperature;
    /**
     * The morning and afternoon weather values and their _name partners are set independently;
     * nothing here keeps a value and its name consistent.
     */
    private String am_weather;
    private String am_weather_name;
    private String pm_weather;
    private String pm_weather_name;
    private String do_where;
    /**
     * The only int field, so it defaults to 0 when unset and cannot hold null the way the string
     * fields can.
     */
    private int do_users;
    private String do_info;
    private String do_manager;
    private String do_workers;
    /**
     * sjbg through aqqk are opaque text fields that pass through the getters, setters and parcel
     * unchanged.
     */
    private String sjbg;
    private String jsjd;
    private String ybgcys;
    private String sjqk;
    private String zlqk;
    private String aqqk;
    private String else_info;
    private String create_time;
    private String creator;
    private String creator_name;
    private String company_id;
    private String operator;
    private String operate_time;
    /**
     * Stored as a string, not a boolean, and no value is checked here.
     */
    private String is_valid;

    /**
     * Overrides a getPid declared in BaseBean, so the base type exposes this record's own pid.
     */
    @Override
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getDo_date() {
        return do_date;
    }

    public void setDo_date(String do_date) {
        this.do_date = do_date;
    }

    public String getWhat_day() {
        return what_day;
    }

    public void setWhat_day(String what_day) {
        this.what_day = what_day;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getAm_weather() {
        return am_weather;
    }

    public void setAm_weather(String am_weather) {
        this.am_weather = am_weather;
    }

    public String getAm_weather_name() {
        return am_weather_name;
    }

    public void setAm_weather_name(String am_weather_name) {
        this.am_weather_name = am_weather_name;
    }

    public String getPm_weather() {
        return pm_weather;
    }

    public void setPm_weather(String pm_weather) {
        this.pm_weather = pm_weather;
    }

    public String getPm_weather_name() {
        return pm_weather_name;
    }

    public void setPm_weather_name(String pm_weather_name) {
        this.pm_weather_name = pm_weather_name;
    }

    public String getDo_where() {
        return do_where;
    }

    public void setDo_where(String do_where) {
        this.do_where = do_where;
    }

    public int getDo_users() {
        return do_users;
    }

    public void setDo_users(int do_users) {
        this.do_users = do_users;
    }

    public String getDo_info() {
        return do_info;
    }

    public void setDo_info(String do_info) {
        this.do_info = do_info;
    }

    public String getDo_manager() {
        return do_manager;
    }

    public void setDo_manager(String do_manager) {
        this.do_manager = do_manager;
    }

    public String getDo_workers() {
        return do_workers;
    }

    public void setDo_workers(String do_workers) {
        this.do_workers = do_workers;
    }

    public String getSjbg() {
        return sjbg;
    }

    public void setSjbg(String sjbg) {
        this.sjbg = sjbg;
    }

    public String getJsjd() {
        return jsjd;
    }

    public void setJsjd(String jsjd) {
        this.jsjd = jsjd;
    }

    public String getYbgcys() {
        return ybgcys;
    }

    public void setYbgcys(String ybgcys) {
        this.ybgcys = ybgcys;
    }

    public String getSjqk() {
        return sjqk;
    }

    public void setSjqk(String sjqk) {
        this.sjqk = sjqk;
    }

    public String getZlqk() {
        return zlqk;
    }

    public void setZlqk(String zlqk) {
        this.zlqk = zlqk;
    }

    public String getAqqk() {
        return aqqk;
    }

    public void setAqqk(String aqqk) {
        this.aqqk = aqqk;
    }

    public String getElse_info() {
        return else_info;
    }

    public void setElse_info(String else_info) {
        this.else_info = else_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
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
     * A value of 0 tells Android that the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data must come first because the Parcel constructor calls super(in) before reading
        // anything else; reversing either side would shift every field by the size of the base
        // data.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.project_id);
        dest.writeString(this.do_date);
        dest.writeString(this.what_day);
        dest.writeString(this.temperature);
        dest.writeString(this.am_weather);
        dest.writeString(this.am_weather_name);
        dest.writeString(this.pm_weather);
        dest.writeString(this.pm_weather_name);
        dest.writeString(this.do_where);
        // Written with writeInt at this exact position to match readInt in the constructor; moving
        // either call misaligns every later read.
        dest.writeInt(this.do_users);
        dest.writeString(this.do_info);
        dest.writeString(this.do_manager);
        dest.writeString(this.do_workers);
        dest.writeString(this.sjbg);
        dest.writeString(this.jsjd);
        dest.writeString(this.ybgcys);
        dest.writeString(this.sjqk);
        dest.writeString(this.zlqk);
        dest.writeString(this.aqqk);
        dest.writeString(this.else_info);
        dest.writeString(this.create_time);
        dest.writeString(this.creator);
        dest.writeString(this.creator_name);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.is_valid);
    }


    /**
     * Leaves every string null and do_users at 0.
     */
    public ProjectLog() {
    }

    /**
     * Reached through CREATOR and reads in exactly the order writeToParcel wrote, so a parcel
     * round trip restores every field, including null strings.
     */
    protected ProjectLog(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.project_id = in.readString();
        this.do_date = in.readString();
        this.what_day = in.readString();
        this.temperature = in.readString();
        this.am_weather = in.readString();
        this.am_weather_name = in.readString();
        this.pm_weather = in.readString();
        this.pm_weather_name = in.readString();
        this.do_where = in.readString();
        this.do_users = in.readInt();
        this.do_info = in.readString();
        this.do_manager = in.readString();
        this.do_workers = in.readString();
        this.sjbg = in.readString();
        this.jsjd = in.readString();
        this.ybgcys = in.readString();
        this.sjqk = in.readString();
        this.zlqk = in.readString();
        this.aqqk = in.readString();
        this.else_info = in.readString();
        this.create_time = in.readString();
        this.creator = in.readString();
        this.creator_name = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_valid = in.readString();
    }

    /**
     * Android finds this field by name when rebuilding a ProjectLog from a Parcel.
     */
    public static final Parcelable.Creator<ProjectLog> CREATOR = new Parcelable.Creator<ProjectLog>() {
        @Override
        public ProjectLog createFromParcel(Parcel source) {
            return new ProjectLog(source);
        }

        @Override
        public ProjectLog[] newArray(int size) {
            // Returns an array of the given size holding only nulls; for example, size 3 yields
            // three empty slots.
            return new ProjectLog[size];
        }
    };
}
