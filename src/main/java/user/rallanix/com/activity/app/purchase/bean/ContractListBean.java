/*
 * Holds one page of contract rows: a PagerBean plus ReturnDataBean entries that repeat the
 * ContractDetailBean fields in a flatter form.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class ContractListBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * Most amounts here are Strings, while hasPaidAmount and contractAmount are doubles; auditList
     * and attachmentList are single Strings rather than lists, so a row carries no parsed audit or
     * attachment entries.
     */
    public static class ReturnDataBean {

        public String id;
        public String loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        public String attachmentList;
        public String contractTitle;
        public String contractNo;
        public String payType;
        public String contactPhone;
        public String htId;
        public String productName;
        public String supplierName;//供应商名字
        public String auditList;//指派人和指派时间
        public String qualityAssuranceAmount;//质保金额
        public String settlementAmount;//最终结算金额
        public String invoiceAmount;//发票金额
        public String unpaidAmount;//未付金额



        public String additionalAmount;
        public String fineAmount;//罚款金额
        public String debitAmount;//扣款金额
        /**
         * Only this field and contractAmount are numeric, so they read 0.0 when unset, while the
         * String amounts read null.
         */
        public double hasPaidAmount;//已付金额
        public String partnerContractor;
        public String ourContractor;
        public double contractAmount;//合同金额

    }
}
