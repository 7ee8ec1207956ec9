package user.rallanix.com.activity.office.task.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * A progress note the user adds to a task (taskRecordHeadId).
 */
public class CompleteTaskBean extends BaseBeans {
    public String tokenCode;
    public int taskRecordHeadId;
    public int loginUserId;
    public String remark;
}
