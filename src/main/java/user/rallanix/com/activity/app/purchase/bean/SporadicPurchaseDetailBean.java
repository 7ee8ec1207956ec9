/*
 * Holds one sporadic purchase order from the server. returnData carries the header, its audit and
 * attachment entries, and the line items as SporadicPurchaseBodyListBean, all as public fields
 * with no accessors.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.AuditListBean;

public class SporadicPurchaseDetailBean
        extends BaseBean
{
    public ReturnDataBean returnData;
    
    public static class ReturnDataBean
    {
        public String addDateTime;
        public String applyDept;
        public String payType;
        public String purchaseNo;
        public String remark;
        public String supplierName;
        public String userName;
        /**
         * An int here but a String in SporadicPurchaseListBean, so an id taken from a list row
         * needs converting before comparison.
         */
        public int lxcgdId;
        public double totalAmount;
        public List<AuditListBean> auditList;
        public List<AttaListBean> attachmentList;
        public List<SporadicPurchaseBodyListBean> sporadicPurchaseBodyList;
        
        public static class SporadicPurchaseBodyListBean
        {
            public String addDateTime;
            public String measurementUnit;
            public String productName;
            public String specifications;
            public double amount;
            public double unitPrice;
            public int cgspId;
            public int purchaseQuantity;
        }
    }
}
