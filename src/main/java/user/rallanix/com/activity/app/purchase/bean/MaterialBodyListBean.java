/*
 * Describes a BaseBean response whose returnData rows are exposed through getters alone, so
 * callers can read those values but not set them through this class.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * Material requests that a purchase plan can take in; isChecd marks the ones picked.
 */
public class MaterialBodyListBean extends BaseBean {
    private List<ReturnDataBean> returnData;

    /**
     * Returns the list field itself, which is null if it was never filled.
     */
    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private String materialBodyId;
        private String productName;
        private String projectTitle;
        private String userName;
        private double hasUsedQuantity;
        /**
         * isChecd is public and writable, and starts false for each new row.
         */
        public boolean isChecd;

        public String getMaterialBodyId() {
            return materialBodyId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public String getUserName() {
            return userName;
        }

        public double getHasUsedQuantity() {
            return hasUsedQuantity;
        }
    }
}
