/*
 * Request body for editing a group's three-level safety briefing. The employees involved travel
 * together as one employeeids string, and the single approver as an int id.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 安全生产检查-三级交底编辑提交bean
 */

public class SaveSafetyJdiBean extends BaseBeans {
    public String tokenCode;
    public int groupId;//所属班组ID
    public int initialProjectId;//项目ID
    public String confirmUserNames;//交底内容
    public String employeeids;//员工id
    public String confirmName;//交底人
    public String confirmDate;//交底日期
    public int auditUserIds;//审批人用户ID
    public String attaUrls;//附件信息
    public int loginUserId;
    public String confirmContext;//备注
}
