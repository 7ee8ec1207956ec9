/*
 * Plain data holder with public fields only, and no methods or parcelling. Many fields are typed
 * Object, so they accept a value of any type, and whoever reads them must check and cast. The int
 * fields project_credit_check_count and apply_money default to 0, while String and Object fields
 * default to null.
 */
package com.rallanix.bean;

public class CreateCreditInfoBean {

    public String credit_id;
    public int project_credit_check_count;
    public String is_re_apply;
    public String data_status;
    public String task_id;
    public String idea;
    /**
     * The runtime type of an Object field depends on what was assigned, so test with instanceof
     * before casting.
     */
    public Object need_buildorg_check;
    public Object guarantee_id;
    public String operator;
    public String operator_name;
    public Object spend_money;
    public Object finish_money;
    public Object rest_money;
    public String credit_number;
    public String project_id;
    public Object project_name;
    public Object credit_start_time;
    public Object credit_end_time;
    public Object credit_money;
    public int apply_money;
    public Object apply_time;
    public Object confirm_finish_money;
    public Object bulid_org;
    public Object service_charge_bankname;
    public Object service_charge_bankcard;
    public Object service_charge_bankaccount;
    public Object service_charge_formula;
    public Object bank_rate;
    public Object bank_name;
    public Object bank_id;
    public Object overdue_fine_percent;
    public Object service_charge_percent;
    public Object used_percent;
    public Object overdue_fine_formula;
    public Object province;
    public Object city;
    public Object county;
    public Object borrower;
    public String msg;

}
