/*
 * Carries the status fields and one set of seven cost and income ratios. All seven are primitive
 * doubles that read 0.0 when never set.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

public class ProjectStateDetailBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public double sumExpendRatio;
        public double sumIncomeRatio;
        public double manExpendRatio;
        public double machineExpendRatio;
        public double materialExpendRatio;
        public double directCostRatio;
        public double indirectCostRatio;
    }
}
