/*
 * Holds one enquiry offer as public fields; enquiry_detail_num is the only int and defaults to 0,
 * while offerDetailList is kept as one String.
 */
package com.rallanix.bean;

/**
 * 厂商 提交给供应商
 */
public class SupplierBean {
    public String pid;
    public String enquiry_list_id;
    public String company_id;
    public String list_detail_ids;
    public int enquiry_detail_num;
    public String enquiry_list_code;
    public String enquiry_company_name;
    public String offerDetailList;
    public String offer_status;
    public String orders_money;
    public String created;
    public String updated;
    public String enquiry_company_area;
    public String company_name;
}
