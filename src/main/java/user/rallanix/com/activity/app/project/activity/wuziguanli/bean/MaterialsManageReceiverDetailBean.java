/*
 * Extends BaseBean with an untyped pager and a list of purchase-receipt records whose prices,
 * units and model are plain strings.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class MaterialsManageReceiverDetailBean extends BaseBean {

    public Object pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int cgspId;
        public int materialTypeId;
        public String projectTitle;
        public String productName;
        public int receiveNum;
        /**
         * Int state, so an absent value reads 0; the receiver list bean keeps the same field as
         * Object.
         */
        public int receiveState;
        public String receiveTime;
        public String receiver;
        public String supplierName;
        public String totalPrice;
        public String unitPrice;
        public String units;
        public int purchasingQuantity;
        public String userName;
        public String specificationModel;
    }
}
