/*
 * Carries the detail of one seal. returnData is a single ReturnDataBean with the seal's fields,
 * one AuditBean with its nested replyList, and a list of AttaListBean attachments. Readers walk
 * returnData, then auditBean, then replyList, and each of these references can be null, so every
 * level needs a check before going deeper.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 印章详情
 */

public class SignetDetailBean extends BaseBeans {

    public Object pager;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    /**
     * This is a single object, unlike the list beans, so a detail screen reads returnData directly
     * rather than indexing into it.
     */
    public ReturnDataBean returnData;

    public static class ReturnDataBean {


        public Object tokenCode;
        public Object recordId;
        public Object recordTableName;
        public Object remark;
        public Object searchString;
        public Object attaUrls;
        public int sealId;
        public String sealTitle;
        public String sealNo;
        public String sealMaterial;
        public String sealShape;
        public String saveDate;
        public String keeper;
        public String keeperName;
        public String saveSpace;
        public String deptName;
        public int deptId;
        public int loginUserId;
        public String loginUserName;
        /**
         * Only one AuditBean is held per seal, and its replyList carries the replies under that
         * audit.
         */
        public AuditBean auditBean;
        public int archiveStatus;
        public Object logicDeleted;
        public String addDateTime;
        public String maker;
        public Object sealIds;
        /**
         * auditUserId and borrowUserId are int here, while the list bean holds them as Object, so
         * an absent id reads as 0.
         */
        public int auditUserId;
        public int borrowUserId;
        public String borrowUserName;
        public Object recordDetailUrl;
        public List<AttaListBean> attaList;

        public static class AuditBean {

            public int auditId;
            public String auditContext;
            public int auditState;
            public int auditUserId;
            public String auditUserName;
            public String userHeadImg;
            public Object auditTitle;
            public int sortSign;
            public Object remark;
            public String addDateTime;
            public int recordId;
            public String recordTableName;
            public int logicDeleted;
            public int loginUserId;
            public String loginUserName;
            public Object searchString;
            public Object tokenCode;
            public Object recordDetailUrl;
            /**
             * Replies nest under the audit along the path returnData.auditBean.replyList, and an
             * empty list and a null list both leave nothing to show.
             */
            public List<ReplyListBean> replyList;

            public static class ReplyListBean {

                public int replyId;
                public String replayContext;
                public int replyUserId;
                public String replyUserName;
                public String userHeadImg;
                public Object remark;
                public String addDateTime;
                public int recordId;
                public String recordTableName;
                public int logicDeleted;
                public Object loginUserId;
                public Object loginUserName;
                public Object searchString;
                public Object tokenCode;
                public Object recordDetailUrl;
            }
        }

        /**
         * These are attachment rows: attachmentUrl holds the file location, and uploadUserId with
         * uploadUserName identify who uploaded it.
         */
        public static class AttaListBean {
            public int attaId;
            public String attachmentTitle;
            public String attachmentUrl;
            public int recordId;
            public String recordTableName;
            public Object remark;
            public String addDateTime;
            public int logicDeleted;
            public Object loginUserId;
            public Object loginUserName;
            public Object searchString;
            public Object recordDetailUrl;
            public int uploadUserId;
            public String uploadUserName;
        }

    }


}
