/*
 * Carries one page of project cost summaries in returnData with paging data in pager, under the
 * shared token and status fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 费用费率分计析
 */

public class ProjectManageMoneyListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    public List<ReturnDataBean> returnData;
    /**
     * pager uses the PagerBean nested in this class.
     */
    public PagerBean pager;



    public static class ReturnDataBean {
        public Object id;
        public Object loginUserId;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object auditUserIds;
        public Object auditList;
        public Object attachmentList;
        public String attachmentUrl;
        public String projectTitle;
        public String userName;
        public int projId;
        public int makProjId;
        /**
         * machineCost is int here but double in ProjectManageMoneyDetailBean, so fractional values
         * cannot be held in list entries.
         */
        public int machineCost;
        public double indirectBudgetSum;
        public String projectState;
        /**
         * profitSum and indirectBudgetSum are double and default to 0.0 when unset.
         */
        public double profitSum;
        public Object tokenCode;

    }

    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;

        @Override
        public String toString() {
            // Joins the four paging ints in declaration order into one "PagerBean{...}" string.
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }
}
