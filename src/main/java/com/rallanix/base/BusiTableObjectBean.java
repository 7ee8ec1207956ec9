package com.rallanix.base;

/**
 * Both fields are strings. isBusi holds "true" or "false" as text.
 */
public class BusiTableObjectBean {
    public String busi_id; //业务ID(项目ID、监理公司ID、建设公司ID...)
    public String isBusi;
    //是否为事物性数据（true:是  false:否  如果为否，则去掉busi_id值）
}
