/*
 * Holds one supplier's summary from the server with public fields only; its four double amounts
 * read 0.0 when a key is absent, and attachmentList holds parsed attachment entries.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

public class SupplierVoDetailBean
        extends BaseBean {

    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public String contacts;
        public double ghje;
        public double ykfp;
        public double yfzk;
        public double wfzk;
        public String contactPhone;
        public int supplierId;
        public String supplierName;
        public List<AttaListBean> attachmentList;


    }
}
