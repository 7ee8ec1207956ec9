/*
 * Models the paged reply for a list of subcontractor evaluations: returnData holds one row per
 * evaluation and pager carries the paging data, the same returnData and pager pair that the list
 * fragments read from response bodies.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class SubcontractingEvaluationsBean extends BaseBean{

    public List<ReturnDataBean> returnData;
    public PagerBean pager;

    /**
     * One evaluation row. The per-category scores, such as safetyManage and manageCoordination,
     * are typed as String here, while evaluationResult is a float, so the categories must be
     * parsed before any arithmetic.
     */
    public static class ReturnDataBean {

        public String tokenCode;
        public String loginUserId;
        public String id;
        public String contractId;
        public String subcontractNo;
        public String subcontractTitle;
        public String projectTitle;
        public String contactPhone;
        public String groupLeader;
        public String groupName;
        public String subcontractManager;
        public String subcontractWorkerType;
        public String safetyManage;
        public String scheduleManage;
        public String technologyQuality;
        public String materialLoss;
        public String materialQuality;
        public String dataReport;
        public String sceneManage;
        public String manageCoordination;
        public float evaluationResult;
        public String evaluationCnotext;
        public String fbpjid;
        public String remark;
        public String initialProjectId;
        public String auditUserIds;
        public String addDateTime;
        public String logicDeleted;
        public String userName;
    }
}
