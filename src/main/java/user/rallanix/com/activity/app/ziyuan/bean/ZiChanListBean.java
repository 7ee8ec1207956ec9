/*
 * Holds a paged asset list: a status header, a pager with page counters, and returnData, with one
 * ReturnDataBean per asset carrying its price, quantity, depreciation figures and department.
 * UseCarRecordsBean reuses the PagerBean declared here, so that shape is shared between the two.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 *  资产列表
 */

public class ZiChanListBean extends BaseBeans {

    public String pageParams;
    public PagerBean pager;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public List<ReturnDataBean> returnData;

    /**
     * In the sample, 2 records at 8 per page fit within pageCount 1.
     */
    public static class PagerBean {
        /**
         * pageNo : 1
         * pageSize : 8
         * totalCount : 2
         * pageCount : 1
         */

        public int pageNo;
        public int pageSize;
        public int totalCount;
        public int pageCount;
    }

    public static class ReturnDataBean {

        public String assets;
        public String assetsType;
        public String purchaseDate;
        public String usePlace;
        /**
         * unitPrice and the depreciation fields are double while quantity is int, so quantities
         * hold whole numbers only.
         */
        public double unitPrice;
        public String producer;
        public double depreciableLives;
        public int quantity;
        public double yearDepreciation;
        public double accumulatedDepreciation;
        public int asetId;
        public String deptName;
        public String logicDeleted;
        public String loginUserName;
        public String addDateTime;
        public String remark;
        public int loginUserId;
        public int deptId;
        /**
         * count, start and size are String here, where several other beans hold them as Object.
         */
        public String count;
        public String start;
        public String size;
        public String recordId;
        public String recordTableName;
        public String asetImageUrl;
        public String asetImageId;
        public String tokenCode;
        public String pubAttachmentList;
        public String attaUrls;
        public String isInsert;
        public String auditUserIds;
        public String pubAuditList;
    }
}
