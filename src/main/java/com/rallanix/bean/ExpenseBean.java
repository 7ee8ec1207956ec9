/*
 * A plain holder for one expense entry, with public fields and a debugging toString; it has no
 * Parcel support and no checks.
 */
package com.rallanix.bean;

public class ExpenseBean {

    /**
     * expense_id : 项目动态id
     * money_type : 估算款类型
     * money_num : 金额
     * remark : 备注
     * creator : 创建者
     * create_time : 创建时间（毫秒数）
     * operator : 操作者
     * operate_time : 操作时间（毫秒数）
     * is_valid : 是否有效
     */

    public String pid;
    public String expense_id;
    /**
     * Typed as Object, so whatever value is assigned is printed by its own toString in toString
     * below.
     */
    public Object money_type;
    public double money_num;
    public String remark;
    public String creator;
    public long create_time;
    public String company_id;
    public String operator;
    public long operate_time;
    public String is_valid;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null'; the numbers
        // and money_type are printed bare.
        return "ExpenseBean{" +
                "pid='" + pid + '\'' +
                ", expense_id='" + expense_id + '\'' +
                ", money_type=" + money_type +
                ", money_num=" + money_num +
                ", remark='" + remark + '\'' +
                ", creator='" + creator + '\'' +
                ", create_time=" + create_time +
                ", company_id='" + company_id + '\'' +
                ", operator='" + operator + '\'' +
                ", operate_time=" + operate_time +
                ", is_valid='" + is_valid + '\'' +
                '}';
    }
}
