/*
 * Two public int counters, zero until assigned; same shape as TaskApprovalCountBean.
 */
package com.rallanix.bean;

/**
 * 待接收
 */

public class TaskReceiveCountBean {
    public int oa_task_do_count, oa_task_over_count;
}
