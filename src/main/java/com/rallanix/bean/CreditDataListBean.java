/*
 * Plain data holder with public fields and no methods; only order_no and is_must are ints that
 * default to 0, and every other field is a String that defaults to null.
 */
package com.rallanix.bean;

public class CreditDataListBean {

    public String pid;
    public String finance_org_id;
    public int order_no;
    public String doc_name;
    public int is_must;
    public String bank_visible_state;
    public String rallanix_visible_state;
    public String invest_company_visible_state;
    public String public_dic_pid;
    public String re_apply_need;
    public String project_id;
    public String is_shouxin;
}
