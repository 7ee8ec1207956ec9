/*
 * Holds one project's cost and profit figures in returnData, pairing budgeted sums with actual
 * (reality) sums, under the shared token and status fields; it stores values only and computes
 * nothing.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

public class CostProfitBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public String userName;
        public String projectTitle;
        public String projectCost;
        public String projectState;
        public double directBudgetSum;
        public double indirectBudgetSum;
        public double budgetProfit;
        /**
         * budgetProfitlv and realityProfitlv are Strings beside double profit amounts, so any
         * arithmetic on them needs parsing first.
         */
        public String budgetProfitlv;
        public String reality;
        public double directRealitySum;
        public double indirectRealitySum;
        public double realityProfit;
        public String realityProfitlv;
        public double bondBalance;
        public double paidAmount;
        public double recycleAmount;
        public double budgetCost;
        public String projectNo;
    }
}
