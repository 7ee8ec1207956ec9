/*
 * Holds one expenditure contract record in returnData, with amounts, ratios and bookkeeping
 * fields, under the tokenCode, statusCode and statusDesc fields; nothing here fills, converts or
 * checks them.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 支出合同
 */

public class ExpendContractBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String userName;
        public String projectTitle;
        public String projectNo;
        /**
         * double amounts such as this one default to 0.0 when unset, so 0.0 cannot be told apart
         * from a missing value.
         */
        public double constractAmount;
        /**
         * Object fields accept any value and start as null, so callers need an instanceof check or
         * a cast before numeric use.
         */
        public Object makProjId;
        public double curAmount;
        public Object payment;
        public double paymentRatio;
        public Object curRatio;
        public Object commercialAcceptance;
        public Object bankAcceptance;
        public Object cashAmount;
        public Object cashRatio;
        public double addedAmount;
        public Object cdRatio;
        public Object mortgageHouseAmount;
        public Object mortHouseRatio;
        public double fineAmount;
        public Object realityProfit;
        public double debitAmount;
        public Object projId;
        /**
         * This tokenCode is a separate Object field on the nested record, independent of the outer
         * String tokenCode.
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
