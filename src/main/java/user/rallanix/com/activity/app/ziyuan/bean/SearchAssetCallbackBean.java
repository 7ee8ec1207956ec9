/*
 * Holds a list of asset entries with a status code and description. Each entry has price,
 * quantity, purchase date, place, type and depreciation figures, under an int asetId, the same
 * name EditAssetDetailBean uses. pubAuditList and pubAttachmentList are Object here and need
 * casts.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class SearchAssetCallbackBean extends BaseBeans {

    public String tokenCode;
    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public double depreciableLives;
        public Object count;
        public Object size;
        public String deptName;
        public Object recordId;
        public double unitPrice;
        public Object start;
        public int asetId;
        public String purchaseDate;
        public String usePlace;
        public Object auditUserIds;
        public Object tokenCode;
        public String loginUserName;
        public Object asetImageUrl;
        public Object attaUrls;
        public Object remark;
        public int loginUserId;
        public Object asetImageId;
        public String producer;
        public Object pubAttachmentList;
        public int deptId;
        public Object addDateTime;
        /**
         * depreciableLives, unitPrice, accumulatedDepreciation and yearDepreciation are doubles
         * stored as given. Nothing here derives depreciation from price or lives, and all read 0.0
         * when unset.
         */
        public double accumulatedDepreciation;
        public Object logicDeleted;
        public int quantity;
        public String assets;
        public String assetsType;
        public Object recordTableName;
        public Object sort;
        public double yearDepreciation;
        public Object pubAuditList;
    }
}
