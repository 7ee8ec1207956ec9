/*
 * Request body for adding one safety inspection record. Unlike the rectification request, the
 * approver here is a single int id rather than a comma-separated string.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 安全生产检查-检查添加bean
 */

public class SaveSafetyCheckBean extends BaseBeans {
    public String tokenCode;
    public int groupId;//班组id
    public int initialProjectId;//项目ID
    public String checkObject;//检查对象
    public String checker;//检查人
    public String checkDate;//检查日期
    public String checkResult;//检查结果
    public int auditUserIds;//审批人用户ID
    public String attaUrls;//附件地址
    public int loginUserId;
}
