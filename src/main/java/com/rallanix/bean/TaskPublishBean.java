/*
 * Holds one task record in public String fields, except delay_reason and finish_time, which are
 * typed Object.
 */
package com.rallanix.bean;

public class TaskPublishBean {
    public String pid, company_id, user_ids, task_title,
            task_start_time, task_end_time, attach_id, data_status;
    public String is_valid, operate_time, operator, create_time, creator, send_time,task_status;
    public String user_names, manager_id, manager_name,task_remark;
    public Object delay_reason, finish_time;
}
