/*
 * Quality-inspection problem and feedback fields for a multi-type list row. Every instance reports
 * the same fixed item type.
 */
package com.rallanix.bean;

public class MultipleQualityBean extends MultipleBean {

    public String attach_id;
    public String pid;
    public String type_id;
    public String type_name;
    public String project_id;
    public String project_name;
    public String plan_id;
    public String plan_name;
    public String duty_id;
    public String duty_name;
    public String record_main_id;
    public String record_time;
    public String problem_id;
    public String problem_time;
    public String problem_content;
    public String feedback_state;
    public String feedback_time;
    public String feedback_content;
    public String feedback_attach_id;
    public String creator;
    public String creator_name;
    public String create_time;
    public String company_id;
    public String operator;
    public String operate_time;
    public String is_valid;
    public String data_status;
    public String user_id;


    /**
     * Returns the constant 10014 whatever the field values, so every row of this class maps to the
     * same view type in a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 10014;
    }
}
