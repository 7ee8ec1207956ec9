/*
 * Holds one purchase order as the server returns it. The wrapper exposes a single returnData
 * payload, which carries header fields and a list of line items, each a PurchaseBodyListBean.
 * Field names match the keys of the JSON sample in the class comment. Nothing in these classes
 * assigns a field, so values are filled reflectively, and an absent key leaves Strings and lists
 * null and numbers at zero. Reads go through getters, except the header attachmentList, which is
 * read directly.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

public class PurchaseDetailBean
        extends BaseBean {


    /**
     * returnData : {"logicDeleted":"删除标志(逻辑删除)","id":"id","cgdId":"采购单id","purchaseNo":"采购单编号","supplierName":"供应商名称","totalAmount":"总金额","payType":"支付方式(1：银行转账；2：现金支付)","remark":"备注","tokenCode":"令牌","auditUserIds":"审核人","auditList":"审核人信息(格式： 姓名（审核时间）：审核意见)","addDateTime":"添加时间","loginUserId":"当前登录人id","purchaseBodyList":[{"logicDeleted":"删除标志(逻辑删除)","id":"id","cgspId":"采购单申请id（用于编辑采购单时用，创建采购单传空即可）","purchasingQuantity":"购买数量","supplierName":"供应商名称","unitPrice":"单价","totalPrice":"小计","productName":"产品名称","specificationModel":"规格型号","units":"单位","budgetQuantity":"预算数量（采购申请返回的预算数量）","hasUsedQuantity":"已用数量","applyQuantity":"申请数量","materialTypeId":"物料类型","receiver":"接收人id","receiveNum":"收货数量","receiveTime":"接收时间","receiveState":"收货状态(1：已收货；0：未收货)","projectTitle":"项目名称","userName":"申请人","remark":"备注","tokenCode":"令牌","auditUserIds":"审核人","auditList":"审核人信息(格式： 姓名（审核时间）：审核意见)","attachmentList":"采购单附件","addDateTime":"添加时间","loginUserId":"当前登录人id"}]}
     */

    private ReturnDataBean returnData;

    /**
     * Returns null when the response carried no returnData, so callers check it before reading any
     * header field.
     */
    public ReturnDataBean getReturnData() {
        return returnData;
    }

    /**
     * Header of the order. Money and payment type are typed double and int here, whereas
     * PurchaseListBean keeps totalAmount and payType as Strings, so values taken from the two
     * beans need different handling.
     */
    public static class ReturnDataBean {
        /**
         * logicDeleted : 删除标志(逻辑删除)
         * id : id
         * cgdId : 采购单id
         * purchaseNo : 采购单编号
         * supplierName : 供应商名称
         * totalAmount : 总金额
         * payType : 支付方式(1：银行转账；2：现金支付)
         * remark : 备注
         * tokenCode : 令牌
         * auditUserIds : 审核人
         * auditList : 审核人信息(格式： 姓名（审核时间）：审核意见)
         * addDateTime : 添加时间
         * loginUserId : 当前登录人id
         * purchaseBodyList : [{"logicDeleted":"删除标志(逻辑删除)","id":"id","cgspId":"采购单申请id（用于编辑采购单时用，创建采购单传空即可）","purchasingQuantity":"购买数量","supplierName":"供应商名称","unitPrice":"单价","totalPrice":"小计","productName":"产品名称","specificationModel":"规格型号","units":"单位","budgetQuantity":"预算数量（采购申请返回的预算数量）","hasUsedQuantity":"已用数量","applyQuantity":"申请数量","materialTypeId":"物料类型","receiver":"接收人id","receiveNum":"收货数量","receiveTime":"接收时间","receiveState":"收货状态(1：已收货；0：未收货)","projectTitle":"项目名称","userName":"申请人","remark":"备注","tokenCode":"令牌","auditUserIds":"审核人","auditList":"审核人信息(格式： 姓名（审核时间）：审核意见)","attachmentList":"采购单附件","addDateTime":"添加时间","loginUserId":"当前登录人id"}]
         */

        private String logicDeleted;
        private String id;
        private String cgdId;
        private String purchaseNo;
        private String supplierName;
        /**
         * Stays 0.0 when the key is absent, which cannot be told apart from a real zero total.
         */
        private double totalAmount;
        /**
         * Stays 0 when the key is absent, which matches neither documented code, so code branching
         * on it falls into its default case.
         */
        private int payType;
        private String remark;
        private String tokenCode;
        private String auditUserIds;
        /**
         * A single preformatted String in the format the class comment gives, not a list of
         * entries as in SporadicPurchaseDetailBean.
         */
        private String auditList;
        private String addDateTime;
        private String loginUserId;
        /**
         * Null rather than empty when the key is missing, so iterate only after a null check.
         */
        private List<PurchaseBodyListBean> purchaseBodyList;
        /**
         * The only header field that is public and has no getter; it holds parsed attachment
         * entries, while each line item's attachmentList stays a raw String.
         */
        public List<AttaListBean> attachmentList;
        public String getLogicDeleted() {
            return logicDeleted;
        }

        public String getId() {
            return id;
        }

        public String getCgdId() {
            return cgdId;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getPayType() {
            return payType;
        }

        public String getRemark() {
            return remark;
        }

        public String getTokenCode() {
            return tokenCode;
        }

        public String getAuditUserIds() {
            return auditUserIds;
        }

        public String getAuditList() {
            return auditList;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        /**
         * Returns the bean's own list, not a copy, so a change made by one caller is seen by every
         * other holder of this bean.
         */
        public List<PurchaseBodyListBean> getPurchaseBodyList() {
            return purchaseBodyList;
        }

        /**
         * One line item of the order, filled the same way as the header; nothing here relates its
         * numbers to one another.
         */
        public static class PurchaseBodyListBean {
            /**
             * logicDeleted : 删除标志(逻辑删除)
             * id : id
             * cgspId : 采购单申请id（用于编辑采购单时用，创建采购单传空即可）
             * purchasingQuantity : 购买数量
             * supplierName : 供应商名称
             * unitPrice : 单价
             * totalPrice : 小计
             * productName : 产品名称
             * specificationModel : 规格型号
             * units : 单位
             * budgetQuantity : 预算数量（采购申请返回的预算数量）
             * hasUsedQuantity : 已用数量
             * applyQuantity : 申请数量
             * materialTypeId : 物料类型
             * receiver : 接收人id
             * receiveNum : 收货数量
             * receiveTime : 接收时间
             * receiveState : 收货状态(1：已收货；0：未收货)
             * projectTitle : 项目名称
             * userName : 申请人
             * remark : 备注
             * tokenCode : 令牌
             * auditUserIds : 审核人
             * auditList : 审核人信息(格式： 姓名（审核时间）：审核意见)
             * attachmentList : 采购单附件
             * addDateTime : 添加时间
             * loginUserId : 当前登录人id
             */

            private String logicDeleted;
            private String id;
            private String cgspId;
            /**
             * The quantities of an item (purchasing, budget, used, applied, received) are all
             * Strings, so arithmetic on them needs parsing and a guard against null or non-numeric
             * text.
             */
            private String purchasingQuantity;
            private String supplierName;
            private double unitPrice;
            /**
             * Read as delivered, not computed from unitPrice and purchasingQuantity: unitPrice 2.5
             * with purchasingQuantity "4" yields totalPrice 10.0 only if the server sent 10.0.
             */
            private double totalPrice;
            private String productName;
            private String specificationModel;
            private String units;
            private String budgetQuantity;
            private String hasUsedQuantity;
            private String applyQuantity;
            /**
             * An int, unlike the String ids of this item, so a missing key reads as 0.
             */
            private int materialTypeId;
            private String receiver;
            private String receiveNum;
            private String receiveTime;
            /**
             * Stays 0 when the key is absent, which reads the same as the not-received code in the
             * class comment.
             */
            private int receiveState;
            private String projectTitle;
            private String userName;
            private String remark;
            private String tokenCode;
            private String auditUserIds;
            private String auditList;
            /**
             * A raw String here, unlike the parsed attachment list on the header.
             */
            private String attachmentList;
            private String addDateTime;
            private String loginUserId;

            public String getLogicDeleted() {
                return logicDeleted;
            }

            public String getId() {
                return id;
            }

            public String getCgspId() {
                return cgspId;
            }

            public String getPurchasingQuantity() {
                return purchasingQuantity;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public String getProductName() {
                return productName;
            }

            public String getSpecificationModel() {
                return specificationModel;
            }

            public String getUnits() {
                return units;
            }

            public String getBudgetQuantity() {
                return budgetQuantity;
            }

            public String getHasUsedQuantity() {
                return hasUsedQuantity;
            }

            public String getApplyQuantity() {
                return applyQuantity;
            }

            public int getMaterialTypeId() {
                return materialTypeId;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getReceiveNum() {
                return receiveNum;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public int getReceiveState() {
                return receiveState;
            }

            public String getProjectTitle() {
                return projectTitle;
            }

            public String getUserName() {
                return userName;
            }

            public String getRemark() {
                return remark;
            }

            public String getTokenCode() {
                return tokenCode;
            }

            public String getAuditUserIds() {
                return auditUserIds;
            }

            public String getAuditList() {
                return auditList;
            }

            public String getAttachmentList() {
                return attachmentList;
            }

            public String getAddDateTime() {
                return addDateTime;
            }

            public String getLoginUserId() {
                return loginUserId;
            }
        }
    }
}
