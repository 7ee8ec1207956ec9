package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * One page of purchase orders. pager and returnData are public and stay null when the response
 * lacks them.
 */
public class PurchaseListBean
        extends BaseBean {

    /**
     * returnData : [{"logicDeleted":"删除标志(逻辑删除)","id":"id","cgdId":"采购单id","purchaseNo":"采购单编号","supplierName":"供应商名称","totalAmount":"总金额","payType":"支付方式(1：银行转账；2：现金支付)","purchaseBodyList":"采购单详情","remark":"备注","tokenCode":"令牌","auditUserIds":"审核人","auditList":"审核人信息(格式： 姓名（审核时间）：审核意见)","attachmentList":"采购单附件","addDateTime":"添加时间","loginUserId":"当前登录人id"}]
     */

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        /**
         * logicDeleted : 删除标志(逻辑删除)
         * id : id
         * cgdId : 采购单id
         * purchaseNo : 采购单编号
         * supplierName : 供应商名称
         * totalAmount : 总金额
         * payType : 支付方式(1：银行转账；2：现金支付)
         * purchaseBodyList : 采购单详情
         * remark : 备注
         * tokenCode : 令牌
         * auditUserIds : 审核人
         * auditList : 审核人信息(格式： 姓名（审核时间）：审核意见)
         * attachmentList : 采购单附件
         * addDateTime : 添加时间
         * loginUserId : 当前登录人id
         */

        public String logicDeleted;
        public String id;
        public String cgdId;
        public String purchaseNo;
        public String supplierName;
        /**
         * Every field here is a String. totalAmount and payType arrive as text, and
         * purchaseBodyList and attachmentList arrive as unparsed text, unlike in the typed detail
         * bean.
         */
        public String totalAmount;
        public String payType;
        public String purchaseBodyList;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        public String auditList;
        public String attachmentList;
        public String addDateTime;
        public String loginUserId;

    }


}
