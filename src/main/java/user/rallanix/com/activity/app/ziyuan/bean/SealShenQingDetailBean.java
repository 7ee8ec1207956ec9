/*
 * Holds one application record in returnData with tokenCode, statusCode and statusDesc. Its typed
 * item slot is sealBean, and licBean and certBean stay Object. The record also carries applicant,
 * department, reason, return state and a pubAuditList whose entries each hold a replyList. The
 * field names follow CertificationJiechuDetailBean.ReturnDataBean, but every nested class here is
 * separate, so instances of the two cannot be exchanged.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class SealShenQingDetailBean extends BaseBeans {

    public String tokenCode;
    public Object pager;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int applyDeptId;
        public String addDateTime;
        public int loginUserId;
        public Object logicDeleted;
        public String certName;
        public Object searchString;
        public Object recordId;
        public Object applyIds;
        public String certNo;
        public int applyUserId;
        public Object tokenCode;
        public Object certIds;
        public String applyUserName;
        public Object remark;
        public String auditUserIds;
        /**
         * licBean is Object here, so reading licence data from this class needs a cast;
         * CertificationJiechuDetailBean types the same slot.
         */
        public Object licBean;
        public int certType;
        public Object loginUserName;
        public String applyDeptName;
        public Object recordDetailUrl;
        public Object recordTableName;
        /**
         * This is the typed seal item and is null when unset, so check it before reading sealNo,
         * keeper or any other seal field.
         */
        public SealBeanBean sealBean;
        public Object certBean;
        public Object returnDate;
        public int returnState;
        public int applyId;
        public int certificateId;
        public String applyReason;
        public List<PubAuditListBean> pubAuditList;

        public static class SealBeanBean {

            /**
             * archiveStatus, borrowUserId, sealId and deptId are ints that read 0 when unset,
             * while auditUserId and auditBean are Object and need casts.
             */
            public int archiveStatus;
            public String addDateTime;
            public Object attaList;
            public Object attaUrls;
            public int loginUserId;
            public String loginUserName;
            public Object logicDeleted;
            public String maker;
            public Object recordId;
            public String deptName;
            public Object tokenCode;
            public String sealNo;
            public String saveDate;
            public String keeper;
            public String keeperName;
            public Object searchString;
            public String saveSpace;
            public String sealMaterial;
            public String sealTitle;
            public String borrowUserName;
            public Object recordDetailUrl;
            public int borrowUserId;
            public String sealShape;
            public Object remark;
            public Object auditUserId;
            public Object recordTableName;
            public int sealId;
            public Object sealIds;
            public Object auditBean;
            public int deptId;
        }

        /**
         * The audit entry has the same field set and types as the one in
         * CertificationJiechuDetailBean, but it is a distinct class.
         */
        public static class PubAuditListBean {

            public int logicDeleted;
            public String auditContext;
            public String recordDetailUrl;
            public Object remark;
            public String loginUserName;
            public String addDateTime;
            public String userHeadImg;
            public Object tokenCode;
            public int loginUserId;
            public String auditUserName;
            public int auditId;
            public int recordId;
            public Object searchString;
            public int auditUserId;
            /**
             * auditState and sortSign are stored as given; nothing here sorts the list or checks
             * the states.
             */
            public int auditState;
            public int sortSign;
            public Object auditTitle;
            public String recordTableName;
            public List<ReplyListBean> replyList;

            /**
             * The reply holds the same 15 fields as CertificationJiechuDetailBean's reply,
             * including replayContext, in a separate class.
             */
            public static class ReplyListBean {

                public int logicDeleted;
                public String replayContext;
                public Object recordDetailUrl;
                public Object remark;
                public Object loginUserName;
                public String addDateTime;
                public String userHeadImg;
                public Object tokenCode;
                public Object loginUserId;
                public String replyUserName;
                public int replyId;
                public int replyUserId;
                public Object searchString;
                public int recordId;
                public String recordTableName;
            }
        }
    }
}
