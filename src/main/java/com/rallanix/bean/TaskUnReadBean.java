package com.rallanix.bean;

/**
 *  "oa_task_count_myDuty"
 * 负责
 *   "oa_task_count_myIn"
 * 协办
 */

public class TaskUnReadBean {
    /**
     * oa_task_count_mySend is not in the header list. Like the others, it stays 0 until set.
     */
    public int oa_task_count_myDuty, oa_task_count_myIn, oa_task_count_mySend;
}
