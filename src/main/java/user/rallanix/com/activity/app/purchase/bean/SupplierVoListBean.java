package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * Suppliers with what they supplied (ghje) and what was paid them (yfzk).
 */
public class SupplierVoListBean extends BaseBean {
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        public int supplierId;
        public String supplierName;
        public double ghje;
        public double yfzk;
        public double wfzk;
    }
}
