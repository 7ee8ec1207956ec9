/*
 * Holds one check or audit record in public fields, builds a debug string from them, and reports a
 * fixed item type through MultipleBean's getItemType.
 */
package com.rallanix.bean;

/**
 * 人员注册申请处理
 */
public class ProcessPeopleBean extends MultipleBean {

    public String pid;
    public String busi_id;
    public String busi_table;
    public String check_title;
    public String check_info;
    public String check_user;
    public String check_user_name;
    public String attach_id;
    public String check_time;
    public String audit_reason;  //审批原因

    public String audit_state;  //审批状态
    public int order_no;
    public String creator;
    public String create_time;
    public String company_id;

    public String operator;
    public String operate_time;
    /**
     * is_read is an Object, so it holds whatever value type it was given; toString prints it
     * without the quotes used for the String fields.
     */
    public Object is_read;
    public String is_valid;

    public String apply_type;//注册类型：录入 注册

    @Override
    public String toString() {
        // String fields appear in single quotes, while order_no and is_read appear bare, so an
        // unset String field prints as 'null'.
        return "ProcessPeopleBean{" +
                "pid='" + pid + '\'' +
                ", busi_id='" + busi_id + '\'' +
                ", busi_table='" + busi_table + '\'' +
                ", check_title='" + check_title + '\'' +
                ", check_info='" + check_info + '\'' +
                ", check_user='" + check_user + '\'' +
                ", check_user_name='" + check_user_name + '\'' +
                ", check_time='" + check_time + '\'' +
                ", audit_reason='" + audit_reason + '\'' +
                ", audit_state='" + audit_state + '\'' +
                ", order_no=" + order_no +
                ", creator='" + creator + '\'' +
                ", create_time='" + create_time + '\'' +
                ", company_id='" + company_id + '\'' +
                ", operator='" + operator + '\'' +
                ", operate_time='" + operate_time + '\'' +
                ", is_read=" + is_read +
                ", is_valid='" + is_valid + '\'' +
                ", apply_type='" + apply_type + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        // Returns 10022 for every instance, so any code that branches on getItemType must compare
        // against this same value to recognise this bean.
        return 10022;
    }
}
