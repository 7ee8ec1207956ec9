/*
 * A plain field holder for the details of a notice approval: title, body, audit state, approvers,
 * recipients, attachment and bookkeeping. It has no behavior.
 */
package com.rallanix.bean;

/**
 * 通知申请详情对象
 */
public class NoticeApprovalDetailBean {

    public String pid;
    public String notice_title;
    public String notice_info;
    public String audit_state;
    public String check_user_ids;
    public String check_user_names;
    public String creator;
    public String operator;
    public String create_time;
    public String is_valid;
    public String send_user_ids;
    public String operate_time;
    public String company_id;
    public Object creator_name;
    public String attach_id;
    public String send_user_names;

}
