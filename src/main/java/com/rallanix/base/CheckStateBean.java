package com.rallanix.base;

/**
 * 场地或基坑的状态，场地或基坑未开启之前都需要送审，因此该对象不唯一
 */
public class CheckStateBean {
    /**
     * Several records may exist for one site or pit, so project_id alone does not identify one.
     */
    public String pid;

    public String check_in_date;    //  入场或开工时间
    public String check_user;   // 拟稿人
    public String check_user_name;  // 拟稿人
    public String check_time;   // 拟稿时间
    public String project_id;
    public String group_id;
    public String creator;
    public String create_time;
    public String audit_reason;
    public String operate_time;
    public String operator;

    // 停用:0 ,已删除:-1, 待提交:2, 作废:-2, 审批中:1, 通过:3, 未通过:-4,
    public String data_status;
    public String attach_id;    // 可能存在附件
    public String company_id;

    public String is_valid;
}
