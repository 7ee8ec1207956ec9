/*
 * Two public int counters, zero until assigned; same shape as TaskReceiveCountBean.
 */
package com.rallanix.bean;

/**
 * 待审批
 */
public class TaskApprovalCountBean {
    public int oa_task_do_count, oa_task_over_count;
}
