/*
 * Holds a paged list of supplier rows with status fields. Each row has area, address, names,
 * settlement period, credit line, rating, contact details and totals. The outer bean, its pager
 * and each row all override toString, and the outer one nests the other two, so printing a
 * SupplierListBean dumps the whole page. StaffManageListBean uses this PagerBean for its own pager
 * field.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

public class SupplierListBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * Concatenation calls pager.toString and List.toString, which in turn print each
     * ReturnDataBean. Any unset field prints as null.
     */
    @Override
    public String toString() {
        return "SupplierListBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", pager=" + pager +
                ", returnData=" + returnData +
                '}';
    }

    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;

        /**
         * Example output: PagerBean{pageNo=1, pageCount=4, totalCount=37, pageSize=10}.
         */
        @Override
        public String toString() {
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }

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
         * loaningLines, totalAmount, sTotalAmount and supplySum are Strings here, so they pass
         * through as text with no numeric parsing.
         */
        public String loaningLines;
        public float creditRating;
        public String contacts;
        public String contactPhone;
        public String totalAmount;
        public String sTotalAmount;
        public String supplySum;

        /**
         * Wraps every field from areaName onward in single quotes, including the float
         * creditRating, e.g. creditRating='4.5'. The Object-typed record fields print unquoted,
         * and as null when unset.
         */
        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "id=" + id +
                    ", loginUserId=" + loginUserId +
                    ", addDateTime=" + addDateTime +
                    ", logicDeleted=" + logicDeleted +
                    ", remark=" + remark +
                    ", tokenCode=" + tokenCode +
                    ", auditUserIds=" + auditUserIds +
                    ", auditList=" + auditList +
                    ", attachmentList=" + attachmentList +
                    ", pssId=" + pssId +
                    ", areaName='" + areaName + '\'' +
                    ", address='" + address + '\'' +
                    ", supplierName='" + supplierName + '\'' +
                    ", productName='" + productName + '\'' +
                    ", settlementPeriod='" + settlementPeriod + '\'' +
                    ", loaningLines='" + loaningLines + '\'' +
                    ", creditRating='" + creditRating + '\'' +
                    ", contacts='" + contacts + '\'' +
                    ", contactPhone='" + contactPhone + '\'' +
                    ", totalAmount='" + totalAmount + '\'' +
                    ", sTotalAmount='" + sTotalAmount + '\'' +
                    ", supplySum='" + supplySum + '\'' +
                    '}';
        }
    }
}
