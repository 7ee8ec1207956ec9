/*
 * Holds one income contract record in returnData, with amounts, ratios and bookkeeping fields,
 * under the shared token and status fields, and has no logic of its own.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 收入合同
 */

public class IncomeContractBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public String userName;
        public String projectTitle;
        public String projectNo;
        public double constractAmount;
        public Object makProjId;
        public double curAmount;
        public Object payment;
        /**
         * paymentRatio is Object here, while curRatio, cashRatio, cdRatio and mortHouseRatio are
         * double, which reverses several choices in ExpendContractBean, so code shared by the two
         * beans cannot read these fields the same way.
         */
        public Object paymentRatio;
        public double curRatio;
        public Object commercialAcceptance;
        public Object bankAcceptance;
        public Object cashAmount;
        public double cashRatio;
        public Object addedAmount;
        public double cdRatio;
        public Object mortgageHouseAmount;
        public double mortHouseRatio;
        public Object fineAmount;
        public Object realityProfit;
        public Object debitAmount;
        public Object projId;
        /**
         * The nested tokenCode is an Object kept apart from the outer String tokenCode.
         */
        public Object tokenCode;
        public double uncolAmount;
        public Object attachmentList;
        public Object attachmentUrl;
        public Object id;
        public Object loginUserId;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object auditUserIds;
        public Object auditList;
        public double settlementAmount;

    }
}
