/*
 * Carries the detail of one contract in a single ReturnDataBean, with money amounts as double,
 * payType as an int, and nested lists of AuditListBean and AttaListBean entries.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.AuditListBean;

public class ContractDetailBean extends BaseBean {

    public ReturnDataBean returnData;

    /**
     * Unlike the rows in ContractListBean, the amounts here are double and payType is an int, so
     * an unassigned amount stays 0.0 and payType stays 0 rather than null.
     */
    public static class ReturnDataBean {

        public String id;
        public String loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        public String contractTitle;
        public String contractNo;
        public String contactPhone;
        public String htId;
        public String productName;

        public String contractDate;
        public String contractState;

        public String supplierName;//供应商名字
        public int payType;//付款方式
        /**
         * Amounts are doubles, so sums can pick up binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        public double contractAmount;//合同金额


        public double hasPaidAmount;//已付金额
        public double unpaidAmount;//未付金额
        public double fineAmount;//罚款金额
        public double debitAmount;//扣款金额
        public double invoiceAmount;//发票金额

        public double additionalAmount;
        public double qualityAssuranceAmount;//质保金额
        public double settlementAmount;//最终结算金额

        public String partnerContractor;
        public String ourContractor;

        public String projectTitle;//项目标题

        /**
         * Stays null until assigned, so a caller that iterates it needs a null check first.
         */
        public List<AuditListBean> auditList;//指派人和指派时间

        public List<AttaListBean> attachmentList;

    }
}
