package com.rallanix.bean;

public class ExpenseAccountBean {
    public double money_num;
    public String remark;

    public ExpenseAccountBean(double money_num, String remark) {
        this.money_num = money_num;
        this.remark = remark;
    }

    /**
     * Hand-built JSON. money_num is quoted as a string, so 12.5 becomes "12.5".
     */
    @Override
    public String toString() {
        return "{" +
                "\"money_num\":" + "\"" + money_num + "\"" +
                ",\"remark\":" + "\"" + remark + "\"" +
                "}";
    }
}
