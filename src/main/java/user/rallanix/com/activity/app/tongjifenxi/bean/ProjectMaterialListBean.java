/*
 * Carries one page of material usage entries in returnData with paging data in pager, under the
 * shared token and status fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 材料使用情况 工程
 */

public class ProjectMaterialListBean {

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
        public int makProId;
        public Object materialTypeId;
        public Object productName;
        /**
         * budgetNum is double here but int in ProjectMaterialDetailBean, while totalPrice and
         * proAndLossSum go the other way (int here, double there), so the same value cannot be
         * copied between the two beans without conversion.
         */
        public double budgetNum;
        public double budgetAmount;
        public int hasUsedQuantity;
        public int totalPrice;
        /**
         * projectState and proAndlossNum are Object here, so callers must check or cast before
         * use.
         */
        public Object projectState;
        public Object proAndlossNum;
        public int proAndLossSum;
        public Object specificationModel;
        public Object tokenCode;
        public Object units;


    }

    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;

        @Override
        public String toString() {
            // Produces "PagerBean{pageNo=…, pageCount=…, totalCount=…, pageSize=…}" from the four
            // int fields, which print 0 when unset.
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }
}
