/*
 * Holds a budget row's identifiers and product text plus what the user asks for: a quantity, a
 * demand and a receive date, all as Strings. pid and direct_cost_id have getters and no plain
 * setter, and getItemType always reports one fixed type.
 */
package com.rallanix.bean;

/**
 * A direct-cost budget row picked for a material list, with the amount and date asked for.
 */
public class MultipleCostBudgetBean extends MultipleBean {

    /**
     * setRealPid is the only method in this class that writes pid.
     */
    private String pid;
    private String direct_cost_id;
    private String product_code;
    private String product_name;
    private String product_model;
    private String product_unit;
    /**
     * budget_num, is_product_num and product_num are all text; nothing here checks that the asked
     * quantity is numeric or compares it with the budget.
     */
    private String budget_num;
    private String is_product_num;
    private String product_num;
    private String product_demand;
    /**
     * plan_receive_date is stored as given, with no date format check.
     */
    private String plan_receive_date;

    public String getPid() {
        return pid;
    }

    public String getDirect_cost_id() {
        return direct_cost_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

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

    public void setProduct_unit(String product_unit) {
        this.product_unit = product_unit;
    }

    public String getBudget_num() {
        return budget_num;
    }

    public void setBudget_num(String budget_num) {
        this.budget_num = budget_num;
    }

    public String getIs_product_num() {
        return is_product_num;
    }

    public void setIs_product_num(String is_product_num) {
        this.is_product_num = is_product_num;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getProduct_demand() {
        return product_demand;
    }

    public void setProduct_demand(String product_demand) {
        this.product_demand = product_demand;
    }

    public String getPlan_receive_date() {
        return plan_receive_date;
    }

    public void setPlan_receive_date(String plan_receive_date) {
        this.plan_receive_date = plan_receive_date;
    }

    /**
     * Sets pid: a newly picked row carries the pid of its budget row.
     */
    public void setRealPid(String pid) {
        this.pid = pid;
    }

    /**
     * Returns the same constant for every instance, independent of any field, so all such rows
     * share one item type.
     */
    @Override
    public int getItemType() {
        return 10015;
    }
}
