/*
 * Request body for submitting a project initiation. Costs and dates travel as strings, and the
 * project, manager, approver and current user as int ids; toString prints every field for logging.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 立项提交数据封装bean
 */

public class SavePmProjectBean extends BaseBeans {
    public String tokenCode;
    /**
     * Money amounts here and in the three budget fields are Strings, so the entered text is sent
     * as is, with no numeric parsing in this class.
     */
    public String projectCost;
    public String planStartDate;
    public String planComplete;//计划完工日期 yyyy-MM-dd
    public String budgetDirectCost;//总包直接成本
    public String budgetInDirectCost;//间接成本
    public String budgetProfit;//利润
    public String designUnit;//设计单位
    public String controlUnit;//控制单位
    public String explorationUnit;//勘察单位
    public String projectTitle;//项目名称
    public int loginUserId;
    public int projectId;
    public int projectManagerUserId;//项目经理
    /**
     * A single int id despite the plural name, so only one approver can be sent in this bean.
     */
    public int auditUserIds;//审批人
    /**
     * Output order differs from declaration order: projectId is printed right after tokenCode
     * rather than after loginUserId.
     */
    @Override
    public String toString() {
        return "SavePmProjectBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", projectId=" + projectId +
                ", projectCost='" + projectCost + '\'' +
                ", planStartDate='" + planStartDate + '\'' +
                ", planComplete='" + planComplete + '\'' +
                ", budgetDirectCost='" + budgetDirectCost + '\'' +
                ", budgetInDirectCost='" + budgetInDirectCost + '\'' +
                ", budgetProfit='" + budgetProfit + '\'' +
                ", designUnit='" + designUnit + '\'' +
                ", controlUnit='" + controlUnit + '\'' +
                ", explorationUnit='" + explorationUnit + '\'' +
                ", projectTitle='" + projectTitle + '\'' +
                ", loginUserId=" + loginUserId +
                ", projectManagerUserId=" + projectManagerUserId +
                ", auditUserIds=" + auditUserIds +
                '}';
    }
}
