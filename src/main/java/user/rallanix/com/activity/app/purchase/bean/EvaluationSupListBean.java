/*
 * Holds one page of supplier evaluation rows, a PagerBean plus public-field ReturnDataBean entries
 * that mirror the EvaluationDetailBean record.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class EvaluationSupListBean extends BaseBean{

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * Here the rating fields and evaluatContext are Object rather than String, so reading them as
     * text needs a cast or String.valueOf; only pjId, supplierName, productName, totalScore,
     * deptName, userName and addDateTime are typed String.
     */
    public static class ReturnDataBean {

        public Object id;
        public Object loginUserId;
        public String addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object tokenCode;
        public Object auditUserIds;
        public Object auditList;
        public Object attachmentList;
        public String pjId;
        public String supplierName;
        public String productName;
        public Object productQuality;
        public Object deliveryEfficiency;
        public Object logisticalSpeed;
        public Object busAccountPeriod;
        public Object warrantyService;
        public Object serviceCooperation;
        public Object creditRating;
        public Object evaluatContext;
        public String totalScore;
        public String deptName;
        public String userName;
    }
}
