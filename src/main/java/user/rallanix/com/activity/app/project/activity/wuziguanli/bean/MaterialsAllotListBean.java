/*
 * Response envelope whose records mix a few typed fields with many Object-typed ones; plain public
 * fields, no behaviour.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

import java.util.List;

public class MaterialsAllotListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    /**
     * Null when no records were set, so callers iterating it need a null check.
     */
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public Object tokenCode;
        public Object loginUserId;
        public Object id;
        public int cgspId;
        public int materialTypeId;
        public Object userName;
        public Object applyQuantity;
        public Object auditList;
        public Object auditUserIds;
        public Object logicDeleted;
        public Object units;
        public Object hasUsedQuantity;
        /**
         * receiveNum and purchasingQuantity are primitive ints, so a record without them reads 0,
         * while Object-typed quantities such as applyQuantity stay null.
         */
        public int receiveNum;
        public Object remark;
        public Object attachmentList;
        public String productName;
        public Object unitPrice;
        public Object totalPrice;
        public Object receiveState;
        public Object specificationModel;
        public Object receiveTime;
        public Object supplierName;
        public Object budgetQuantity;
        public int purchasingQuantity;
        public Object projectTitle;
        public Object receiver;
        public Object addDateTime;
    }
}
