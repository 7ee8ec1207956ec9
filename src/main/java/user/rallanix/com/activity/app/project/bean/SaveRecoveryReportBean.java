/*
 * Request body for submitting a work-resumption report on a project. Dates, day counts, text and
 * attachment addresses are Strings, while the user, project and approver are int ids.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveRecoveryReportBean extends BaseBeans {
    public String tokenCode;
    public int loginUserId;
    public int projectInitialId;//项目初始id
    public String shutdownDays;//复工天数
    public String actualCommencementDate;
    public String recoveryDate;
    public String reportContext;//内容
    public int auditUserIds;
    public String reportTitle;

    public String attaUrls;//附件地址
}
