package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 项目经理/区域经理/资金经理-新增/编辑周期报告 bean
 */

public class SaveReportBean extends BaseBeans {

    /**
     * tokenCode : string
     * initialProjectId : 0
     * finishedTask : string
     * workSummary : string
     * workPlan : string
     * coordinationSolution : string
     * typeSign : string
     * atta : string
     * auditUserId : string
     * loginUserId : 0
     */
    public String tokenCode;
    /**
     * Sent as 0 if never set, since an int cannot be null.
     */
    public int initialProjectId;//项目初始id
    public String finishedTask;//本期完成的主要工作任务
    public String workSummary;//本期完成工作小结
    public String workPlan;//下期完成工作计划（工作任务/完成日期）
    public String coordinationSolution;//亇需总公司协调解决的问题及内容
    /**
     * A string code, so compare it against "1" or "2" as text, not as numbers.
     */
    public String typeSign;//汇报周期 1：每周 2：1/5/10/15/20/25/30
    public String atta;//附件
    /**
     * Singular name and a string type, unlike the auditUserIds fields in the other save beans.
     */
    public String auditUserId;//流程审核人
    public int loginUserId;

    @Override
    public String toString() {
        return "SaveReportBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", initialProjectId=" + initialProjectId +
                ", finishedTask='" + finishedTask + '\'' +
                ", workSummary='" + workSummary + '\'' +
                ", workPlan='" + workPlan + '\'' +
                ", coordinationSolution='" + coordinationSolution + '\'' +
                ", typeSign='" + typeSign + '\'' +
                ", atta='" + atta + '\'' +
                ", auditUserId='" + auditUserId + '\'' +
                ", loginUserId=" + loginUserId +
                '}';
    }
}
