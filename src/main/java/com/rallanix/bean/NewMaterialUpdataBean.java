/*
 * Carries a new sign-in quantity for one order detail line and prints itself as a JSON object.
 */
package com.rallanix.bean;

/**
 * 待签收物资修改数量
 */
public class NewMaterialUpdataBean {
    public String order_detail_id;
    /**
     * 签收数量
     */
    public double sign_in_num;
    public String project_id;

    public NewMaterialUpdataBean(String order_detail_id,double sign_in_num,String project_id) {
        this.order_detail_id=order_detail_id;
        this.sign_in_num=sign_in_num;
        this.project_id=project_id;
    }

    /**
     * Builds the JSON by hand: the ids are quoted and sign_in_num is a bare number. For example
     * ("a", 2.0, "p") gives {"order_detail_id":"a","sign_in_num":2.0,"project_id":"p"}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"order_detail_id\":\"" + order_detail_id + "\"" +
                ",\"sign_in_num\":" + sign_in_num +
                ",\"project_id\":\"" + project_id + "\"" +
                '}';
    }
}
