/*
 * Holds one project-group member record in public fields, nearly all strings; history_num is the
 * only int.
 */
package com.rallanix.bean;

public class UserForProjectGroupBean {
    public String pid;
    public String group_id;
    public String group_name;
    public String group_type;
    public String user_id;
    public String user_type;
    public String user_card;
    public String user_name;
    public String user_sex;
    public String user_status;
    public String user_major;
    public String work_type;
    public String work_type_name;
    public String org_id;
    public String project_id;
    public String project_name;
    public String age;
    public String work_years;
    public String phonenum;
    public String address;
    public String valid_date;
    /**
     * These salary values and the pay fields below are strings, so sums or comparisons need
     * parsing first, and a null or non-numeric value must be handled by the caller.
     */
    public String salary_year,salary_month,salary;

    public String start_date,end_date;
    public String start_month,end_month;


    public String already_pay,should_pay,un_pay;
    public int history_num;
    public String company_id,creator,create_time,operator,operate_time,is_valid,is_manager,do_days;
}
