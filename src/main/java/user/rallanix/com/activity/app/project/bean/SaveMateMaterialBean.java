/*
 * Request body for submitting payment for owner-supplied materials. It carries the project,
 * approvers and current user, plus one MaterialProduct per material with its budgeted and
 * requested quantities.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 提交甲供材付款bean
 */

public class SaveMateMaterialBean extends BaseBeans {
    public String tokenCode;
    public String atta;
    public int projId;//工程项目/立项管理ID'
    public String auditUserIds;//审批人
    public int loginUserId;//当前用户ID
    /**
     * Raw List: MaterialProduct below is the intended element type, but the compiler accepts any
     * object here.
     */
    public List materialProductList;

    /**
     * One material line, with product identity, specification and units, and quantities held as
     * longs.
     */
    public static class MaterialProduct {
        public String materialTypeId;
        public int productId;
        public String productName;
        public String specificationModel;
        public String units;
        public long budgetQuantity;
        public long applyQuantity;

        /**
         * Prints every field of the line, for logging or debugging.
         */
        @Override
        public String
        toString() {
            return "MaterialProduct{" +
                    "materialTypeId='" + materialTypeId + '\'' +
                    ", productId=" + productId +
                    ", productName='" + productName + '\'' +
                    ", specificationModel='" + specificationModel + '\'' +
                    ", units='" + units + '\'' +
                    ", budgetQuantity='" + budgetQuantity + '\'' +
                    ", applyQuantity=" + applyQuantity +
                    '}';
        }
    }
}
