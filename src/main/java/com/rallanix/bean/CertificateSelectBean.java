/*
 * Carries one certificate record as public String fields that callers read and write directly, and
 * reports a fixed item type through getItemType from MultipleBean.
 */
package com.rallanix.bean;

public class CertificateSelectBean extends MultipleBean {

    /**
     * Fields are public with no accessors or validation; any may be null, and dates and counts
     * such as valid_date and project_num stay unparsed text.
     */
    public String valid_status;
    public String pid;
    public String certification_id;
    public String regedit_code;
    public String profession_type;
    public String valid_date;
    public String manager_id;
    public String manager_name;
    public String profession_level;
    public String certification_type_id;
    public String certification_type_name;
    public String work_company;
    public String qualification_certification_code;
    public String is_valid;
    public String cellphone;
    public String attach_id;
    public String remark;
    public String certification_name;
    public String sex;
    public String identity_card;
    public String project_num;
    public String old_work_company;
    public String certification_code;
    public String grant_department;
    public String certification_publish_code;
    public String publish_document_code;
    public String borrow_user_name;
    public String borrow_status;
    public String creator;
    public String creator_name;
    public String operator;
    public String borrow_user_id;
    public String operate_time;
    public String create_time;
    public String company_id;
    public String certification_location;
    public String grant_date;
    public String belong_user_id;
    public String belong_user_name;
    public String recheck_date;

    /**
     * Returns the constant 10011 for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 10011;
    }
}
