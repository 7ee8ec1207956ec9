/*
 * Holds one asset record returned by a lookup, inside the shared status wrapper plus a pager
 * field. ReturnDataBean carries the asset values, an image id and URL, audit steps in pubAuditList
 * and attachments in pubAttachmentList, and each audit step nests its own replyList. Every field
 * is public, and each list stays null until it is set.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 根据资产Id获取资产详情
 */

public class AssetsDetailBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    /**
     * pager is Object here, so any paging value placed in it stays untyped; CarCheckListBean gives
     * the same name a typed pager class.
     */
    public Object pager;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public double accumulatedDepreciation;
        public double yearDepreciation;
        public String producer;
        public String auditUserIds;
        public int asetImageId;
        public double unitPrice;
        public String purchaseDate;
        public Object remark;
        public String assets;
        public Object tokenCode;
        public Object attaUrls;
        public Object searchString;
        public int asetId;
        public Object recordDetailUrl;
        public String asetImageUrl;
        /**
         * logicDeleted, addDateTime and isInsert are Object on the record, while the nested audit
         * and attachment beans type logicDeleted as int.
         */
        public Object logicDeleted;
        public int loginUserId;
        public double depreciableLives;
        public String usePlace;
        public int deptId;
        public String assetsType;
        public int quantity;
        public String deptName;
        public Object recordId;
        public String loginUserName;
        public Object recordTableName;
        public Object addDateTime;
        public Object isInsert;
        public List<PubAuditListBean> pubAuditList;

        public List<PubAttachmentListBean> pubAttachmentList;

        /**
         * Audit step for the asset; compared with AccidentDetailBean's audit bean, it adds
         * auditTitle and types recordTableName as String and recordId as int.
         */
        public static class PubAuditListBean {

            public int auditId;
            public int logicDeleted;
            public int sortSign;
            public Object tokenCode;
            public Object searchString;
            public Object auditTitle;
            public String recordTableName;
            public String auditUserName;
            public int recordId;
            public int auditUserId;
            public Object remark;
            public Object recordDetailUrl;
            public int loginUserId;
            public String addDateTime;
            public int auditState;
            public String auditContext;
            public String userHeadImg;
            public String loginUserName;
            public List<ReplyListBean> replyList;

            /**
             * Has the same fields as AccidentDetailBean's ReplyListBean but is a separate class,
             * so code that handles replies cannot share one type between accidents and assets.
             */
            public static class ReplyListBean {

                public int replyId;
                public String recordTableName;
                public int logicDeleted;
                public int recordId;
                public String replayContext;
                public Object tokenCode;
                public Object loginUserName;
                public Object loginUserId;
                public Object searchString;
                public String addDateTime;
                public int replyUserId;
                public String replyUserName;
                public Object remark;
                public Object recordDetailUrl;
                public String userHeadImg;
            }
        }

        /**
         * Attachment entry; recordId is an int here but Object in the accident attachment bean, so
         * here it defaults to 0 rather than null.
         */
        public static class PubAttachmentListBean {

            public int attaId;
            public String attachmentTitle;
            public String attachmentUrl;
            public String addDateTime;
            public int logicDeleted;
            public Object loginUserId;
            public Object loginUserName;
            public Object recordDetailUrl;
            public int recordId;
            public String recordTableName;
            public Object remark;
            public Object searchString;
            public int uploadUserId;
            public String uploadUserName;
        }
    }
}
