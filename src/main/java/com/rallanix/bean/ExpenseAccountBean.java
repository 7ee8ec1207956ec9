package com.rallanix.bean;

import com.google.gson.Gson;

public class ExpenseAccountBean {
    public double money_num;
    public String remark;

    public ExpenseAccountBean(double money_num, String remark) {
        this.money_num = money_num;
        this.remark = remark;
    }

    /**
     * Hand-built JSON. money_num is quoted as a string, so 12.5 becomes "12.5"; the remark is
     * written as a JSON string by Gson, so its quotes, backslashes and line breaks are escaped.
     */
    @Override
    public String toString() {
        return "{" +
                "\"money_num\":" + "\"" + money_num + "\"" +
                ",\"remark\":" + new Gson().toJson(remark) +
                "}";
    }
}
