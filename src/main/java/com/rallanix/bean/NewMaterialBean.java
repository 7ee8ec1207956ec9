package com.rallanix.bean;

/**
 * Plain holder for one material order line. Object-typed fields receive whatever value is bound,
 * without conversion.
 */
public class NewMaterialBean {

    /**
     * 主键id
     */
    public String pid;

    /**
     * 物资订单id
     */
    public String order_id;

    /**
     * 物资产品id
     */
    public String product_id;

    /**
     * 产品名称	
     */
    public String product_name;

    /**
     * 单位	由字典代码生成
     * 20007
     */
    public String product_unit;

    /**
     * 型号	
     */
    public Object product_model;

    /**
     * 品牌	
     */
    public String product_remark;


    /**
     * Quantities and money are doubles, so fractional amounts are kept.
     */
    public double buy_num;


    public double un_receive_num;

    /**
     * 此可签收
     */
    public double go_receiver_num;


    public double unit_price;


    /**
     * Unlike the other quantities, this is a String. It has to be parsed before arithmetic with
     * buy_num or un_receive_num.
     */
    public String receive_num;


    public double amount_of_purchase;

    /**
     * 已收货
     */
    public String receive_status;

    /**
     * 产品编码
     */
    public Object product_code;

    /**
     * 项目id
     */
    public Object project_id;

    /**
     * 创建时间	格式为yyyy-MM-dd HH:mm:ss
     */
    public String create_time;

    /**
     * 排序	创建为500，往上递加1
     */
    public int order_no;

    /**
     * 企业编码
     */
    public String company_id;

    /**
     * 创建人id
     */
    public String creator;

    /**
     * 操作人id
     */
    public String operator;

    /**
     * 操作时间	格式为yyyy-MM-dd HH:mm:ss
     */
    public String operate_time;

    /**
     * 是否有效	0失效，1有效
     */
    public String is_valid;

}
