/*
 * Keeps four user-typed values as Strings with plain getters and setters, and reports one fixed
 * item type.
 */
package com.rallanix.bean;

/**
 * One line of a purchase application, typed in by the user.
 */
public class BuySelectBean extends MultipleBean {

    private String product_name;
    private String product_model;
    private String prict_unit;
    /**
     * buy_num is text, so nothing here checks that it is a number or that it is positive.
     */
    private String buy_num;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_model() {
        return product_model;
    }

    public void setProduct_model(String product_model) {
        this.product_model = product_model;
    }

    public String getPrict_unit() {
        return prict_unit;
    }

    public void setPrict_unit(String prict_unit) {
        this.prict_unit = prict_unit;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    /**
     * Returns the same constant for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 10021;
    }
}
