/*
 * Carries one page of per-product material entries in returnData with paging data in pager, under
 * the shared token and status fields; each entry can print itself for logging.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 材料使用情况
 */

public class ProjectMaterialSecListBean {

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
        /**
         * projectTitle, userName and projectState are Object here, unlike the String versions in
         * the other material beans.
         */
        public Object projectTitle;
        public Object userName;
        public Object projectState;
        public int projId;
        public int makProId;
        public int materialTypeId;
        public String productName;
        /**
         * budgetNum and hasUsedQuantity are Strings here, so numeric use needs parsing, while
         * materialTypeId is int.
         */
        public String budgetNum;
        public Object budgetAmount;
        public String hasUsedQuantity;
        public Object totalPrice;
        public Object proAndlossNum;
        public Object proAndLossSum;
        public Object attachmentUrl;
        public String specificationModel;
        public String units;
        /**
         * profitAndLoss is a String field found only on this entry type among the material beans.
         */
        public String profitAndLoss;
        public Object tokenCode;
        /**
         * Lists every field, though not in declaration order: tokenCode follows remark, and
         * projectTitle, userName and projectState come after totalPrice.
         */
        @Override
        public String toString() {
            // String fields are wrapped in single quotes and Object fields are not, so productName
            // "Pipe" prints productName='Pipe' and a null budgetAmount prints budgetAmount=null; a
            // null String prints as 'null'.
            return "ReturnDataBean{" +
                    "id=" + id +
                    ", loginUserId=" + loginUserId +
                    ", addDateTime=" + addDateTime +
                    ", logicDeleted=" + logicDeleted +
                    ", remark=" + remark +
                    ", tokenCode=" + tokenCode +
                    ", auditUserIds=" + auditUserIds +
                    ", auditList=" + auditList +
                    ", attachmentList=" + attachmentList +
                    ", projId=" + projId +
                    ", makProId=" + makProId +
                    ", materialTypeId=" + materialTypeId +
                    ", productName='" + productName + '\'' +
                    ", budgetNum='" + budgetNum + '\'' +
                    ", budgetAmount=" + budgetAmount +
                    ", hasUsedQuantity='" + hasUsedQuantity + '\'' +
                    ", totalPrice=" + totalPrice +
                    ", projectTitle=" + projectTitle +
                    ", userName=" + userName +
                    ", projectState=" + projectState +
                    ", proAndlossNum=" + proAndlossNum +
                    ", proAndLossSum=" + proAndLossSum +
                    ", attachmentUrl=" + attachmentUrl +
                    ", specificationModel='" + specificationModel + '\'' +
                    ", units='" + units + '\'' +
                    ", profitAndLoss='" + profitAndLoss + '\'' +
                    '}';
        }
    }

    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;

        @Override
        public String toString() {
            // Renders the four paging ints, for example PagerBean{pageNo=1, pageCount=1,
            // totalCount=0, pageSize=10} for an empty result.
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }
}
