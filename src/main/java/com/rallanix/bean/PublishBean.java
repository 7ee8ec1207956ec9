/*
 * Plain holder for a published notice record with getters and setters for each field. It
 * implements neither Parcelable nor Serializable, so unlike the neighbouring beans it cannot be
 * placed in a Bundle as either. Most fields are strings, but creator_name and is_valid are typed
 * Object.
 */
package com.rallanix.bean;

public class PublishBean {

    private String pid;
    private String notice_title;
    private String notice_info;
    private String audit_state;
    /**
     * The ids and names of the checking users are stored as separate strings; nothing here splits
     * them or keeps the two lists in step.
     */
    private String check_user_ids;
    private String check_user_names;
    /**
     * The ids and names of the receiving users are also kept as independent strings with no link
     * between them.
     */
    private String send_user_ids;
    private String send_user_names;
    private String creator;
    /**
     * Typed Object, so any value type can be stored here; callers must check the type before
     * treating it as text.
     */
    private Object creator_name;
    private String create_time;
    private String company_id;
    private String operator;
    private String operate_time;
    /**
     * Also typed Object, unlike is_valid in the other beans; no particular type is enforced.
     */
    private Object is_valid;
    /**
     * A single string; nothing here resolves it to an attachment.
     */
    private String attach_id;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public String getNotice_info() {
        return notice_info;
    }

    public void setNotice_info(String notice_info) {
        this.notice_info = notice_info;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public String getCheck_user_ids() {
        return check_user_ids;
    }

    public void setCheck_user_ids(String check_user_ids) {
        this.check_user_ids = check_user_ids;
    }

    public String getCheck_user_names() {
        return check_user_names;
    }

    public void setCheck_user_names(String check_user_names) {
        this.check_user_names = check_user_names;
    }

    public String getSend_user_ids() {
        return send_user_ids;
    }

    public void setSend_user_ids(String send_user_ids) {
        this.send_user_ids = send_user_ids;
    }

    public String getSend_user_names() {
        return send_user_names;
    }

    public void setSend_user_names(String send_user_names) {
        this.send_user_names = send_user_names;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Returns an Object, so calling toString on it throws NullPointerException when it is unset.
     */
    public Object getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(Object creator_name) {
        this.creator_name = creator_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    /**
     * Returns whatever object was set, or null, with no conversion.
     */
    public Object getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(Object is_valid) {
        this.is_valid = is_valid;
    }

    public String getAttach_id() {
        return attach_id;
    }

    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }
}
