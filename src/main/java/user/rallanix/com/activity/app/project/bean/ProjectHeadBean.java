/*
 * Holds a response listing project records. The entry type is Serializable, so an entry can be
 * passed whole in an Intent or Bundle.
 */
package user.rallanix.com.activity.app.project.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;

public class ProjectHeadBean extends BaseBean {

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean implements Serializable{

        /**
         * hId is an int and defaults to 0; it is separate from the String id field.
         */
        public int hId;
        public String id;
        public String loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String userId;
        public String projectTitle;
        public String projectNo;
        public String customerTypeId;
        public String constructDept;
        public String deptId;
        public String contact;
        public String contactPhone;
        public String estimatedContractAmount;
        public String projectLocation;
        public String projectTypeName;
        public String typeId;
        public String typeDescription;
        public String commencementDate;
        public String planComplete;
        public String areaId;
        public String stateId;
        public String bidTypeId;
        public String bidBonds;
        public String bidFee;
        /**
         * These four amounts are doubles and default to 0.0 when absent. estimatedContractAmount,
         * bidBonds and bidFee stay strings.
         */
        public double budgetAmount;
        public double bidAmount;
        public double totalBudget;
        public double budgetProfit;
    }
}
