/*
 * Groups int counters for pending approvals, inquiry tasks and unread items; each stays 0 until
 * assigned.
 */
package com.rallanix.bean;

public class NoticeCountBean {

    //待审批数量（各类型）
    public int check_count;
    //被询价企业-询价办理数量
    public int company_wzxq_un_do_count;
    //采购询价-询价待办数量
    public int company_wzxq_buy_do_count;
    //被询价企业-询价回复数量
    public int company_wzxq_send_do_count;
    //询价供货-询价待办数量
    public int company_wzxq_receive_do_count;
    //未读数量
    public int read_count;
}
