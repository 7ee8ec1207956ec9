/*
 * Holds a page of supplier evaluation rows, each with a String totalScore and supplier name plus
 * int supplierId and pls, which read 0 when absent.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class SupEvaluationListBean
        extends BaseBean {
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public String totalScore;
        public String supplierName;

     public int supplierId	;
        public int pls	;
    }
}
