/*
 * Response for one subcontract chargeback's details. returnData holds the contract and project
 * references, the amounts as doubles, the date, reason and type, the approval steps as
 * AuditListBean entries and the attachments as AttaListBean entries.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.AuditListBean;

/**
 * 反底扣款详情bean
 */

public class SubcontractingChargebackByIdBean extends BaseBean {

    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        /**
         * subcontractNo : 分包合同编码
         * subcontractTitle : 分包合同标题
         * contractId : 3
         * initialProjectId : 6
         * groupName : 二班第二组
         * addDateTime : 2018-08-02 11:19:30
         * fbkkid : 5
         * reversalPayment : 900.9      反底支付金额
         * chargebacksAmount : 90
         * chargebacksDate : 2018-08-01
         * chargebacksReason : 反底扣款原因
         * chargebacksType : 0   扣款类别
         * attachmentList : []
         */

        public String subcontractNo;
        public String subcontractTitle;
        public String contractId;
        public String subcontractManager;
        /**
         * initialProjectId and fbkkid are ints, while contractId stays a String, so comparing them
         * with other ids may need a conversion.
         */
        public int initialProjectId;
        public String projectTitle;
        public String groupName;
        public String userName;
        public String addDateTime;
        public String cjr;
        public int fbkkid;
        /**
         * Amounts are doubles here, while the chargeback request sends them as Strings.
         */
        public double reversalPayment;
        public double chargebacksAmount;
        public String chargebacksDate;
        public String chargebacksReason;
        /**
         * The type code is a String even though the chargeback list describes it as a numeric
         * code.
         */
        public String chargebacksType;
        /**
         * Approval steps of the chargeback; this field is not in the JSON above, so it is null
         * whenever the response omits it.
         */
        public List<AuditListBean> auditList;
        public List<AttaListBean> attachmentList;

    }
}
