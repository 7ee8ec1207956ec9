/*
 * Holds a paged list of project cost rows with status fields, mirroring ProjectStateBean but
 * without a base class. The rows and the pager are plain public-field holders whose only behaviour
 * is the pager's text form.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

public class ProjectStateListBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;

        /**
         * Builds a one-line text form such as PagerBean{pageNo=1, pageCount=3, totalCount=25,
         * pageSize=10}.
         */
        @Override
        public String toString() {
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }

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
        public double manExpendRatio;
        /**
         * Machine and material ratios are typed int here, whereas ProjectStateBean types them
         * double, so a value stored here holds only whole numbers.
         */
        public int machineExpendRatio;
        public int materialExpendRatio;
        public Object directCostRatio;
        public Object indirectCostRatio;
        public int makProjId;
    }
}
