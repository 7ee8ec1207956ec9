/*
 * Holds one safety record whose main fields can be filled from several JSON key sets, so
 * inspection, reform and accident payloads all land in the same disclosure_* fields, and carries
 * it between Android components as a Parcel. Getters and setters give plain access, except pid,
 * which is read-only here. writeToParcel lets BaseBean write its part first and then writes the
 * nineteen string fields. The protected Parcel constructor reads them back in exactly that order,
 * and CREATOR hands that constructor to the framework.
 */
package com.rallanix.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * 安全技术交底
 */
public class SafeDisclose extends BaseBean {
    /**
     * No setter exists for pid in this class; it gets its value from the Parcel constructor or
     * from a deserializer that sets the field directly.
     */
    private String pid;
    private String project_id;
    /**
     * Gson fills this field from "disclosure_name" or from any alternate key, and writes it back
     * only as "disclosure_name". Example: a body with "reform_info": "A" makes
     * getDisclosure_name() return "A". If one body holds two of these keys, the value parsed last
     * wins.
     */
    @SerializedName(alternate = {"inspect_info", "reform_info","accident_name"},value = "disclosure_name")
    private String disclosure_name;
    @SerializedName(alternate = {"inspect_group", "reform_group","accident_group"},value = "disclosure_group")
    private String disclosure_group;
    private String part_in_users;
    @SerializedName(alternate = {"inspect_date", "reform_date","accident_date"},value = "disclosure_date")
    private String disclosure_date;
    @SerializedName(alternate = {"inspect_user", "reform_users","duty_user"},value = "disclosure_user")
    private String disclosure_user;
    /**
     * An accident payload's "wounded_man" value lands here too, so code reading getDisclosure_info
     * cannot tell from the field alone which record kind supplied it.
     */
    @SerializedName(alternate = {"inspect_result", "reform_result","wounded_man"},value = "disclosure_info")
    private String disclosure_info;
    private String check_user;
    private String review_date;
    /**
     * accident_money and accident_level have no alternate keys, so only those exact JSON names
     * fill them; the money value is kept as a String and needs parsing before any arithmetic.
     */
    private String accident_money;
    private String accident_level;
    private String check_time;
    private String create_time;
    private String creator;
    private String company_id;
    private String operator;
    private String operate_time;
    private String is_valid;

    public String getReview_date() {
        return review_date;
    }

    public void setReview_date(String review_date) {
        this.review_date = review_date;
    }

    public String getAccident_money() {
        return accident_money;
    }

    public void setAccident_money(String accident_money) {
        this.accident_money = accident_money;
    }

    public String getAccident_level() {
        return accident_level;
    }

    public void setAccident_level(String accident_level) {
        this.accident_level = accident_level;
    }

    /**
     * Overrides the BaseBean accessor to return this class's own pid field.
     */
    @Override
    public String getPid() {
        return pid;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getDisclosure_name() {
        return disclosure_name;
    }

    public void setDisclosure_name(String disclosure_name) {
        this.disclosure_name = disclosure_name;
    }

    public String getDisclosure_group() {
        return disclosure_group;
    }

    public void setDisclosure_group(String disclosure_group) {
        this.disclosure_group = disclosure_group;
    }

    public String getPart_in_users() {
        return part_in_users;
    }

    public void setPart_in_users(String part_in_users) {
        this.part_in_users = part_in_users;
    }

    public String getDisclosure_date() {
        return disclosure_date;
    }

    public void setDisclosure_date(String disclosure_date) {
        this.disclosure_date = disclosure_date;
    }

    public String getDisclosure_user() {
        return disclosure_user;
    }

    public void setDisclosure_user(String disclosure_user) {
        this.disclosure_user = disclosure_user;
    }

    public String getDisclosure_info() {
        return disclosure_info;
    }

    public void setDisclosure_info(String disclosure_info) {
        this.disclosure_info = disclosure_info;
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

    public SafeDisclose() {
    }

    /**
     * Zero declares that the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseBean's data must go first, because the Parcel constructor calls super(in) before
        // reading any field of this class.
        super.writeToParcel(dest, flags);
        // Nineteen strings follow in a fixed order that the Parcel constructor mirrors. A new
        // field has to be written and read at the same position, or every later value shifts into
        // the wrong field. writeString accepts null, so unset fields come back as null.
        dest.writeString(this.pid);
        dest.writeString(this.project_id);
        dest.writeString(this.disclosure_name);
        dest.writeString(this.disclosure_group);
        dest.writeString(this.part_in_users);
        dest.writeString(this.disclosure_date);
        dest.writeString(this.disclosure_user);
        dest.writeString(this.disclosure_info);
        dest.writeString(this.check_user);
        dest.writeString(this.review_date);
        dest.writeString(this.accident_money);
        dest.writeString(this.accident_level);
        dest.writeString(this.check_time);
        dest.writeString(this.create_time);
        dest.writeString(this.creator);
        dest.writeString(this.company_id);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.is_valid);
    }

    protected SafeDisclose(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.project_id = in.readString();
        this.disclosure_name = in.readString();
        this.disclosure_group = in.readString();
        this.part_in_users = in.readString();
        this.disclosure_date = in.readString();
        this.disclosure_user = in.readString();
        this.disclosure_info = in.readString();
        this.check_user = in.readString();
        this.review_date = in.readString();
        this.accident_money = in.readString();
        this.accident_level = in.readString();
        this.check_time = in.readString();
        this.create_time = in.readString();
        this.creator = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_valid = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances;
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * null slots.
     */
    public static final Creator<SafeDisclose> CREATOR = new Creator<SafeDisclose>() {
        @Override
        public SafeDisclose createFromParcel(Parcel source) {
            return new SafeDisclose(source);
        }

        @Override
        public SafeDisclose[] newArray(int size) {
            return new SafeDisclose[size];
        }
    };
}
