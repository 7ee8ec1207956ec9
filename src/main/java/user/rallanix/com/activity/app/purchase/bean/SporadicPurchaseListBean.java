/*
 * Holds one page of sporadic purchase order rows next to a PagerBean; each row keeps every value,
 * the total and the id included, as a String.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class SporadicPurchaseListBean
        extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String addDateTime;
        public String applyDept;
        public String payType;
        public String purchaseNo;
        public String supplierName;
        public String lxcgdId;
        public String totalAmount;
    }



}
