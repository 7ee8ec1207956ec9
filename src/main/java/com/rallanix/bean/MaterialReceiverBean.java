/*
 * Holds one received-material record as flat public string fields, with quantities, prices, dates
 * and ids all kept as text, and reports a fixed item type through getItemType so it can be told
 * apart from other MultipleBean subclasses.
 */
package com.rallanix.bean;

public class MaterialReceiverBean extends MultipleBean {
    public String create_time;
    public String is_valid;
    public String product_name;
    public String operator;
    public String plan_receive_date;
    public String company_id;
    public String direct_cost_id;
    public String receive_num;
    public String un_receive_num;
    public String pid;
    public String product_model;
    public String order_no;
    public String unit_price;
    public String amount_of_purchase;
    public String purchase_plan_code;
    public String orders_code;
    public String plan_num;
    public String jh_plan_receive_date;
    public String product_id;
    public String already_purchase_num;
    public String product_unit;
    public String sign_in_num;
    public String deliver_goods_detail_id;
    public String product_code;
    public String product_remark;
    public String buy_num;
    public String order_id;
    public String creator;
    public String receive_status;
    public String project_id;
    public String operate_time;

    /**
     * The type number is a constant, so every instance reports the same value whatever its field
     * contents.
     */
    @Override
    public int getItemType() {
        return 10025;
    }
}
