/*
 * Holds one detail record under returnData, exposed through getReturnData. The record carries
 * header fields, a list of AttaListBean attachments, a list of AuditListBean entries and a list of
 * ProductListBean lines, each line describing one product with its quantities. Most fields are
 * private and read through getters with no setters; applicant and attachmentList are public and
 * accessed directly. All quantities and dates are Strings, so any calculation must parse them
 * first.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.AuditListBean;

/**
 * 材料名称和数量详情
 */
@SuppressWarnings("ALL")
public class MaterialProductsDetail extends BaseBean {

    /**
     * Null until filled; callers must check it before using any getter on the record.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    /**
     * Static nested record; its lists can be null when nothing filled them.
     */
    public static class ReturnDataBean {

        private String id;
        private String loginUserId;
        private String addDateTime;
        private String logicDeleted;
        private String remark;
        private String tokenCode;
        private String auditUserIds;
        private String wzsqid;
        private String materialNo;
        private String initialProjectId;
        private String projectTitle;
        private String userName;
        /**
         * Public and without getters, unlike the fields around them.
         */
        public String applicant;
        public List<AttaListBean> attachmentList;
        /**
         * getAuditList and getProductList return the stored lists themselves, so a caller that
         * edits a returned list changes this record.
         */
        private List<AuditListBean> auditList;
        private List<ProductListBean> productList;

        public String getId() {
            return id;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public String getLogicDeleted() {
            return logicDeleted;
        }

        public String getRemark() {
            return remark;
        }

        public String getTokenCode() {
            return tokenCode;
        }

        public String getAuditUserIds() {
            return auditUserIds;
        }

        public String getWzsqid() {
            return wzsqid;
        }

        public String getMaterialNo() {
            return materialNo;
        }

        public String getInitialProjectId() {
            return initialProjectId;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public String getUserName() {
            return userName;
        }

        public List<AuditListBean> getAuditList() {
            return auditList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * One product line of the record; all of its fields are private Strings with getters only.
         */
        public static class ProductListBean {

            private String id;
            private String loginUserId;
            private String addDateTime;
            private String logicDeleted;
            private String remark;
            private String tokenCode;
            private String auditUserIds;
            /**
             * In a product line these two are Strings, while the record above holds attachments
             * and audits as typed lists.
             */
            private String auditList;
            private String attachmentList;
            private String wzsqxxid;
            private String materialTypeId;
            private String productId;
            private String productName;
            private String specificationModel;
            private String units;
            /**
             * The quantities are text, so "10" sorts before "9" when compared as Strings; parse
             * them with Integer.parseInt or a decimal type before comparing or adding.
             */
            private String budgetQuantity;
            private String hasUsedQuantity;
            private String applyQuantity;
            /**
             * arrivalTime is stored as given, with no format enforced.
             */
            private String arrivalTime;
            private String materialHeadId;

            public String getId() {
                return id;
            }

            public String getLoginUserId() {
                return loginUserId;
            }

            public String getAddDateTime() {
                return addDateTime;
            }

            public String getLogicDeleted() {
                return logicDeleted;
            }

            public String getRemark() {
                return remark;
            }

            public String getTokenCode() {
                return tokenCode;
            }

            public String getAuditUserIds() {
                return auditUserIds;
            }

            public String getAuditList() {
                return auditList;
            }

            public String getAttachmentList() {
                return attachmentList;
            }

            public String getWzsqxxid() {
                return wzsqxxid;
            }

            public String getMaterialTypeId() {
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

            public String getBudgetQuantity() {
                return budgetQuantity;
            }

            public String getHasUsedQuantity() {
                return hasUsedQuantity;
            }

            public String getApplyQuantity() {
                return applyQuantity;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public String getMaterialHeadId() {
                return materialHeadId;
            }
        }
    }
}
