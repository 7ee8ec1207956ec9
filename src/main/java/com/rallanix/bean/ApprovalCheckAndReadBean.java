/*
 * Carries an approval check or read record in public fields without accessors. Every field except
 * the two int counters is typed Object, so it holds any value type assigned to it.
 */
package com.rallanix.bean;

public class ApprovalCheckAndReadBean {

    public Object pid;
    public Object busi_id;
    public Object busi_table;
    public Object check_title;
    public Object check_info;
    public Object check_user;
    public Object check_user_name;
    public Object check_time;
    public Object audit_state;
    public Object audit_reason;
    public Object order_no;
    public Object creator;
    public Object create_time;
    public Object company_id;
    public Object operator;
    public Object operate_time;
    public Object is_read;
    public Object is_valid;
    public Object apply_type;
    /**
     * Both counters default to 0 until assigned.
     */
    public  int check_count;
    public  int read_count;

}
