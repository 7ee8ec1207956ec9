/*
 * Holds one page of supplier rows next to a PagerBean. Every row field is a public String,
 * including the money values and the audit and attachment data that SupplierDetaiBean parses into
 * lists.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class SupplierListBean
        extends BaseBean {
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * Serializable with only String fields, so serializing a row cannot fail on a field's type;
     * like the detail payload, it declares no serialVersionUID.
     */
    public static class ReturnDataBean implements Serializable{
        public String logicDeleted;
        public String id;
        public String gysId;
        public String supplierName;
        public String areaName;
        public String address;
        public String registeredCapital;
        public String legalRepresentative;
        public String contacts;
        public String settlementPeriod;
        public String post;
        public String contactPhone;
        public String brand;
        public String productTypeName;
        public String productName;
        public String loaningLines;
        public String bank;
        public String bankAccount;
        public String attachmentList;
        public String auditList;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        public String addDateTime;
        public String loginUserId;
    }
}
