/*
 * Holds one project's cost breakdown in returnData: a totalBudget plus about twenty separate cost
 * items, with project identity and bookkeeping fields, under the shared token and status fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 费用费率分计析
 */

public class ProjectManageMoneyDetailBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public int aabId;
        public int aahId;
        public String userName;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object auditUserIds;
        public Object auditList;
        public Object attachmentList;
        public String projectState;
        public String projectTitle;
        public int initProjectId;
        /**
         * totalBudget is stored as given; nothing in this class derives it from, or checks it
         * against, the cost items below.
         */
        public double totalBudget;
        public Object analysisHeadId;
        /**
         * This Object tokenCode belongs to the nested record and is separate from the outer String
         * one.
         */
        public Object tokenCode;
        /**
         * Every cost item here is double except staffWelfare, and each defaults to 0.0 when unset.
         */
        public double maintainCost;
        public double machineCost;
        public double detectionCost;
        public double toolCost;
        public double workCost;
        public double foodCost;
        public double travelCost;
        public double waAndEleCost;
        public double depreciationCost;
        public double serveCost;
        public double manageSalary;
        public double rentCost;
        public double trafficCost;
        public double messageCost;
        public double financeCost;
        public double taxes;
        public double elseCost;
        public double carriageCost;
        public double workKeepCost;
        /**
         * staffWelfare is int, so it holds only whole values, unlike the double cost items around
         * it.
         */
        public int staffWelfare;
        public Object id;
        public Object loginUserId;
    }
}
