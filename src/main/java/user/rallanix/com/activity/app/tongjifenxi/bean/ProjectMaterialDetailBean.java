/*
 * Holds one material usage record for a project in returnData: budgeted quantity and amount, used
 * quantity, total price and profit-and-loss figures, under the shared token and status fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 材料使用情况的详细
 */

public class ProjectMaterialDetailBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public Object id;
        public Object loginUserId;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object auditUserIds;
        public Object auditList;
        public Object attachmentList;
        public String projectState;
        public String projectTitle;
        public String userName;
        public Object projId;
        public Object makProId;
        public Object materialTypeId;
        public Object productName;
        /**
         * The quantities budgetNum, hasUsedQuantity and proAndlossNum are int, and the money
         * values are double; all default to zero when unset.
         */
        public int budgetNum;
        public double budgetAmount;
        public int hasUsedQuantity;
        public double totalPrice;
        public int proAndlossNum;
        public double proAndLossSum;
        /**
         * attachmentUrl, specificationModel and units are Object, so display code must convert
         * them.
         */
        public Object attachmentUrl;
        public Object specificationModel;
        public Object units;
        /**
         * This Object tokenCode is separate from the outer String tokenCode.
         */
        public Object tokenCode;


    }
}
