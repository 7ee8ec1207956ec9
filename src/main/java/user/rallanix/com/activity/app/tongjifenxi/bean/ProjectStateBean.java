/*
 * Holds one page of per-project cost figures as a list of project rows plus four paging counters,
 * and extends BaseBean. It has no logic of its own: callers read and write the public fields
 * directly.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class ProjectStateBean extends BaseBean{

    public List<ReturnDataBean> returnData;
    public PagerBean pager;
    public static class ReturnDataBean {

        public Object id;
        public Object loginUserId;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object tokenCode;
        public Object auditUserIds;
        public Object auditList;
        public Object attachmentList;
        public int projId;
        public String projectTitle;
        public Object sumExpendRatio;
        public Object sumIncomeRatio;
        /**
         * The manpower, machine and material ratios are primitive doubles, so they read 0.0 when
         * never set. The Object-typed ratios stay null instead.
         */
        public double manExpendRatio;
        public double machineExpendRatio;
        public double materialExpendRatio;
        public Object directCostRatio;
        public Object indirectCostRatio;
        public int makProjId;
        public Object auditUserId;
    }

    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;
    }

}
