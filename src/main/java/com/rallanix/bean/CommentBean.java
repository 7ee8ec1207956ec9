/*
 * Plain holder for one log message with its creator and audit fields, all public Strings that may
 * be null.
 */
package com.rallanix.bean;

public class CommentBean {
    public String pid;
    public String company_id;
    public String operator;
    public String operate_time;
    public String is_valid;
    public String attach_id;
    public String log_id;
    public String log_message;
    public String creator;
    public String create_time;
    public String creator_name;
}
