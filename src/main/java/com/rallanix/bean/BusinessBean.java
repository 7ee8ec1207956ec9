/*
 * Carries one application record (title, type, times, audit state, users to check or notify) as
 * public fields and renders most of them as a readable string. Unlike the other beans here, it is
 * not Parcelable.
 */
package com.rallanix.bean;

import java.util.List;

public class BusinessBean {
    /**
     * Left out of toString, as is sendUserList, so neither appears in the printed form.
     */
    public String create_attach_id;

    public String pid;
    public String apply_title;
    public String apply_type;
    /**
     * Typed Object rather than String, so whatever value is stored prints through its own
     * toString, and this class does no cast or parsing.
     */
    public Object leave_type;   //请假类型的id
    public Object leave_type_name; //请假类型的名字
    public String trip_address;
    public Object apply_money;
    public Object buy_no;
    public String start_time;
    public String end_time;
    public String apply_days;
    public String apply_reason;
    public String attach_id;
    public String audit_state;
    public Object audit_reason;
    public String creator;
    public String create_time;
    public String company_id;
    public String operator;
    public String operate_time;
    public String is_valid;
    public String check_user_ids;
    public String check_user_names;
    public String send_user_ids;
    public String send_user_names;
    public Object check_time;
    public Object enquiryDetailJson;
    public Object eaiList;
    /**
     * Holds structured entries while send_user_ids and send_user_names are single strings; nothing
     * in this class keeps them in step.
     */
    public List<SendUserBean> sendUserList;

    @Override
    public String toString() {
        return "BusinessBean{" +
                "pid='" + pid + '\'' +
                ", apply_title='" + apply_title + '\'' +
                ", apply_type='" + apply_type + '\'' +
                ", leave_type=" + leave_type +
                ", leave_type_name=" + leave_type_name +
                ", trip_address='" + trip_address + '\'' +
                ", apply_money=" + apply_money +
                ", buy_no=" + buy_no +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", apply_days='" + apply_days + '\'' +
                ", apply_reason='" + apply_reason + '\'' +
                ", attach_id='" + attach_id + '\'' +
                ", audit_state='" + audit_state + '\'' +
                ", audit_reason=" + audit_reason +
                ", creator='" + creator + '\'' +
                ", create_time='" + create_time + '\'' +
                ", company_id='" + company_id + '\'' +
                ", operator='" + operator + '\'' +
                ", operate_time='" + operate_time + '\'' +
                ", is_valid='" + is_valid + '\'' +
                ", check_user_ids='" + check_user_ids + '\'' +
                ", check_user_names='" + check_user_names + '\'' +
                ", send_user_ids='" + send_user_ids + '\'' +
                ", send_user_names='" + send_user_names + '\'' +
                ", check_time=" + check_time +
                ", enquiryDetailJson=" + enquiryDetailJson +
                ", eaiList=" + eaiList +
                '}';
    }
}
