/*
 * Holds a list of material request rows that are mostly read through getters. The private fields
 * have no setters and the class declares no constructor, so only direct field access such as
 * reflection can fill them. initialProjectId, ycgsl and materialBodyId are public, so any caller
 * can assign them.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class MaterialBodyBean extends BaseBean {


    /**
     * Has a getter but no setter, so it stays null unless written directly; the getter returns the
     * list itself, not a copy.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private String materialNo;//申请单编号
        private String materialHeadId;//物料申请ID
        /**
         * Public, unlike most fields here, so callers may assign it directly; it is an int and
         * defaults to 0.
         */
        public int initialProjectId;//项目的projectId
        private String projectTitle;//项目名称
        private String userName;//申请人
        private int materialTypeId;//物料申请单表体Id
        private String productId;//申请物料Id
        private String productName;//申请物料名称
        private String specificationModel;//规格型号
        private String units;//单位
        /**
         * Nothing here checks that hasUsedQuantity plus applyQuantity stays within budgetQuantity;
         * for example, budget 100, used 80 and apply 30 overshoot by 10 and are still stored.
         */
        private int budgetQuantity;//预算数量
        private int hasUsedQuantity;//已使用数量
        private int applyQuantity;//申请数量
        private String arrivalTime;//需到货时间

        /**
         * Kept as a String while the other quantities are ints, so it must be parsed before being
         * compared with applyQuantity.
         */
        public String ycgsl;//已采购数量



        /**
         * A public int that defaults to 0 and is left out of toString.
         */
        public int materialBodyId;



        public String getMaterialNo() {
            return materialNo;
        }

        public String getMaterialHeadId() {
            return materialHeadId;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public String getUserName() {
            return userName;
        }

        public int getMaterialTypeId() {
            return materialTypeId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecificationModel() {
            return specificationModel;
        }

        public String getUnits() {
            return units;
        }

        public int getBudgetQuantity() {
            return budgetQuantity;
        }

        public int getHasUsedQuantity() {
            return hasUsedQuantity;
        }

        public int getApplyQuantity() {
            return applyQuantity;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        /**
         * Lists the private fields plus initialProjectId, leaving out ycgsl and materialBodyId; a
         * null String prints as 'null' inside the quotes, for example materialNo='null'.
         */
        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "materialNo='" + materialNo + '\'' +
                    ", materialHeadId='" + materialHeadId + '\'' +
                    ", initialProjectId=" + initialProjectId +
                    ", projectTitle='" + projectTitle + '\'' +
                    ", userName='" + userName + '\'' +
                    ", materialTypeId=" + materialTypeId +
                    ", productId='" + productId + '\'' +
                    ", productName='" + productName + '\'' +
                    ", specificationModel='" + specificationModel + '\'' +
                    ", units='" + units + '\'' +
                    ", budgetQuantity=" + budgetQuantity +
                    ", hasUsedQuantity=" + hasUsedQuantity +
                    ", applyQuantity=" + applyQuantity +
                    ", arrivalTime='" + arrivalTime + '\'' +
                    '}';
        }
    }
}
