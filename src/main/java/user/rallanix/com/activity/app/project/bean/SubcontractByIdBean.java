package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.AuditListBean;

/**
 * 合同详情bean
 */

public class SubcontractByIdBean extends BaseBean {

    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        /**
         * fbhtid : 3                合同id
         * subcontractNo : 分包合同编码
         * subcontractTitle : 分包合同标题
         * subcontractors : 分包商
         * subcontractAmount : 1000    合同造价
         * subcontractManager : 经理
         * termsOfPayment : 付款条件
         * projectTitle : 工程项目
         * groupName : 二班第二组  班组
         * userName : 创建人
         * addDateTime : 2018-08-02 14:18:40  创建时间
         * visaAmount : 5
         * invoiceAmount : 5
         * hasReceiveAmount : 0.96
         * shouldPayAmount : 1000    累计应付款
         * qualityAssuranceAmount : 10   保证垫款
         * fineAmount : 10          累计罚款金额
         * addedAmount : 10         累计追加金额
         * debitAmount : 10        累计已付款
         * hasNonReceiveAmount : 940  尚未支付款
         * settlementAmount : 10 合同扣款
         * auditState : 0  最终审核结果
         * attachmentList : []
         */

        public int fbhtid;
        public String subcontractNo;
        public String subcontractTitle;
        public String subcontractors;
        /**
         * Money fields are double, so values like 0.96 may carry binary rounding; format them
         * before display.
         */
        public double subcontractAmount;
        public String subcontractManager;
        /**
         * contactPhone is not in the sample above and stays null when omitted.
         */
        public String contactPhone;
        public String termsOfPayment;
        public String projectTitle;
        public String groupName;
        public String userName;
        public String addDateTime;
        public double visaAmount;
        public double invoiceAmount;
        public double hasReceiveAmount;
        public double shouldPayAmount;
        public double qualityAssuranceAmount;
        public double fineAmount;
        public double addedAmount;
        public double debitAmount;
        public double hasNonReceiveAmount;
        public double settlementAmount;
        /**
         * An int, so a missing state and the sample's 0 read the same.
         */
        public int auditState;
        public String cjr;
        public List<AuditListBean> auditList;
        /**
         * The sample shows an empty array, which gives an empty list; the value is null if the key
         * is absent.
         */
        public List<AttaListBean> attachmentList;


    }
}
