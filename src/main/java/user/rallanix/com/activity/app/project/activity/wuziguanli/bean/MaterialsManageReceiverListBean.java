/*
 * Response envelope of purchase-receipt records that carry many Object-typed fields plus a local
 * selection flag.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

import java.util.List;

public class MaterialsManageReceiverListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public Object tokenCode;
        public Object loginUserId;
        public Object id;
        public int cgspId;
        public int materialTypeId;
        public String units;
        /**
         * Primitive, reads 0 when unset, unlike the Object quantities applyQuantity and
         * hasUsedQuantity.
         */
        public int receiveNum;
        public Object remark;
        public Object attachmentList;
        public String productName;
        public int purchasingQuantity;
        public Object unitPrice;
        public Object totalPrice;
        /**
         * Object here but int in the receiver detail bean, so code comparing states across the two
         * must convert.
         */
        public Object receiveState;
        public Object specificationModel;
        public Object supplierName;
        public Object budgetQuantity;
        public Object receiveTime;
        public Object projectTitle;
        public Object receiver;
        public Object hasUsedQuantity;
        public Object applyQuantity;
        public Object auditList;
        public Object auditUserIds;
        public Object logicDeleted;
        public Object userName;
        public Object addDateTime;
        /**
         * Not mirrored in the detail bean; a new record starts unselected (false).
         */
        public boolean isCheck;
    }

}
