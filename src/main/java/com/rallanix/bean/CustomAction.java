package com.rallanix.bean;

public class CustomAction {
    public String busi_id;//表id
    public String busi_table;// 表名
    public String pid;// 数据表id
    /**
     * Only 1 and 2 are given meanings. Other values, including the default 0, have none here.
     */
    public int type;// 类型 1有权限 2没有权限
    public int mkType; // 模块类型
    public String pushType; // 推送类型
}
