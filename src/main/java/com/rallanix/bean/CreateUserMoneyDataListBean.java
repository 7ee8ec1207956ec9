/*
 * Plain data holder with public fields and no methods; it has the same shape as
 * CreateCreditDataListBean but carries spend_detail_id in place of project_credit_id.
 */
package com.rallanix.bean;

public class CreateUserMoneyDataListBean {

    public String pid;
    public int order_no;
    public String doc_name;
    public int is_must;
    public int attach_num;
    public String bank_visible_state;
    public String rallanix_visible_state;
    public String invest_company_visible_state;
    public String guarantee_visible_state;
    public String spend_detail_id;
    public String credit_doc_id;
    public String attach_id;
}
