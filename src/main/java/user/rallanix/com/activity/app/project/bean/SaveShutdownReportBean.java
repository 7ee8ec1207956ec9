/*
 * Request body for submitting a work-stoppage report with its date, day count, text, title,
 * approver and attachment addresses.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveShutdownReportBean extends BaseBeans {
    public String tokenCode;
    public int loginUserId;
    public int projectInitialId;//项目初始id
    public String shutdownDate;//停工日期
    public String shutdownDays;//复工天数
    public String reportContext;//内容
    public int auditUserIds;
    public String reportTitle;
    public String attaUrls;
}
