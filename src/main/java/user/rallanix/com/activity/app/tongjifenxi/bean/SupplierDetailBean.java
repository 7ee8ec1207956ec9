/*
 * Holds status fields and an unpaged list of supplier rows with contact, credit and money figures.
 * Unlike SupplierListBean it has no pager, and pageParams is left as an untyped Object.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

public class SupplierDetailBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public Object pageParams;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public Object id;
        public Object loginUserId;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object tokenCode;
        public Object auditUserIds;
        public Object auditList;
        public Object attachmentList;
        public int pssId;
        public String areaName;
        public String address;
        public String supplierName;
        public String productName;
        public String settlementPeriod;
        /**
         * Credit lines and the supply, paid, unpaid and invoice sums are doubles here, while
         * SupplierListBean keeps loaningLines and supplySum as Strings.
         */
        public double loaningLines;
        public float creditRating;
        public String contacts;
        public String contactPhone;
        public String totalAmount;
        public String sTotalAmount;
        public double supplySum;
        public double paidSum;
        public double unpaid;
        public double invoicePoor;

    }
}
