/*
 * Plain data holder with public fields and no methods; order_no, is_must and attach_num are ints,
 * so an unset value reads as 0 rather than null.
 */
package com.rallanix.bean;

public class CreateCreditDataListBean {

    public String pid;
    public int order_no;
    public String doc_name;
    public int is_must;
    public int attach_num;
    public String bank_visible_state;
    public String rallanix_visible_state;
    public String invest_company_visible_state;
    public String guarantee_visible_state;
    public String credit_doc_id;
    public String attach_id;
    public String project_credit_id;
}
