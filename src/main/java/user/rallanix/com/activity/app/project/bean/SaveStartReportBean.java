/*
 * Request body for submitting a project start report with the actual start date, content, title,
 * approver and attachment addresses.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 开工报告 提交bean
 */

public class SaveStartReportBean extends BaseBeans {
    public String tokenCode;
    public int loginUserId;
    public int projectInitialId;//项目初始id
    public String actualCommencementDate;//开工日期
    public String reportContext;//内容
    public int auditUserIds;
    public String reportTitle;
    public String attaUrls;
}
