/*
 * Request body for submitting a safety rectification for a group within a project. Result, object,
 * dates, fine and attachment addresses are Strings, and the project, group and users are int ids.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 安全生产检查-整改提交bean
 */

public class SaveSafetyChangeBean extends BaseBeans {
    public String tokenCode;
    public int groupId;
    public int initialProjectId;//项目ID
    public String changeResult;//整改情况
    public String changeObject;//整改对象
    public String changeDate;//整改日期
    public String fineAmount;//处罚金额
    public String checker;//复查人
    public String reCheckDate;//复检时间
    public String auditUserIds;//审批人用户ID 多个以逗号隔开
    public String attaUrls;//附件地址
    /**
     * Both loginUserId and userId are carried; this class sets neither and does not relate them.
     */
    public int loginUserId;
    public int userId;
}
