/*
 * Holds one application record in returnData, next to tokenCode, statusCode and statusDesc. The
 * record has applicant, department, reason, return state and three item slots. licBean and
 * certBean are typed nested classes, while sealBean stays Object. Each pubAuditList entry holds
 * audit details and its own replyList. No class declares methods; unset references read null and
 * numeric fields zero.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class CertificationJiechuDetailBean extends BaseBeans {

    public String tokenCode;
    public Object pager;
    public String statusCode;
    public String statusDesc;
    /**
     * returnData is null until assigned, so check it before reading any application field.
     */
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
        public Object tokenCode;
        public Object certIds;
        public String applyUserName;
        public Object remark;
        /**
         * This is the typed licence item and is null when unset. Its field names differ from
         * certBean's, so the two cannot be read through one shared path.
         */
        public LicBeanBean licBean;
        public int certType;
        public String applyDeptName;
        public Object recordDetailUrl;
        public Object recordTableName;
        /**
         * sealBean is Object here, while SealShenQingDetailBean types sealBean and leaves licBean
         * and certBean as Object, so the same field name has a different static type in each
         * class.
         */
        public Object sealBean;
        public CertBeanBean certBean;
        public Object returnDate;
        public String auditUserIds;
        public String applyReason;
        public int applyId;
        public int certificateId;
        public int applyUserId;
        public List<PubAuditListBean> pubAuditList;
        public String loginUserName;
        /**
         * returnState and certType are ints that read 0 when unset, and nothing in these classes
         * defines the values they take.
         */
        public int returnState;

        public static class LicBeanBean {

            /**
             * Several fields here end in X, such as addDateTimeX, loginUserIdX and certTypeX. Code
             * reading this object must use those exact names, while CertBeanBean uses the plain
             * ones.
             */
            public String addDateTimeX;
            public Object logicDeletedX;
            public Object searchStringX;
            public Object recordIdX;
            public Object tokenCodeX;
            public String certificateName;
            public String certificateLevel;
            public Object recordDetailUrlX;
            public Object recordTableNameX;
            public Object remarkX;
            public String renewalDate;
            public int endDays;
            public String borrowUserName;
            public int archiveStatus;
            public Object attaUrls;
            public String dateOfIssue;
            public String placementDeptName;
            public String certificateNumber;
            public int placementDept;
            /**
             * certTypeX is a String, but the outer record's certType is an int, so comparing them
             * needs a conversion.
             */
            public String certTypeX;
            public String approvalNumber;
            public String loginUserNameX;
            public String endDate;
            public int loginUserIdX;
            public int borrowUserId;
            public int licId;
            public Object licIds;
            public Object attaList;
            public String licensingOrganizations;
        }

        /**
         * Holds most of the field names of CertificateDetailBean.ReturnDataBean plus
         * recordDetailUrl. Here attaList is Object rather than a typed list, and the class is
         * separate, so values must be copied field by field.
         */
        public static class CertBeanBean {

            public String addDateTime;
            public int loginUserId;
            public Object logicDeleted;
            public Object searchString;
            public Object recordId;
            public Object tokenCode;
            public int endDays;
            public String borrowUserName;
            public Object recordDetailUrl;
            public Object recordTableName;
            public Object remark;
            public String endTime;
            public String saveDeptName;
            public String borrowDeptName;
            public Object attaUrls;
            public String dateOfIssue;
            public String certificateNo;
            public String certificateNumber;
            public String contractEndDate;
            public Object attaList;
            public String lastWorkUnit;
            public int archiveStatus;
            public int saveDeptId;
            public int certId;
            public Object certIds;
            public int borrowDeptId;
            public int borrowUserId;
            public String certificateName;
            public String retestDate;
            public String loginUserName;
            public String continualEducationDate;
            public String certificateUser;
            public String licensingOrganizations;
        }

        /**
         * auditState and sortSign are stored as given; nothing here orders pubAuditList or checks
         * the states. auditTitle is Object and needs a cast.
         */
        public static class PubAuditListBean {

            public String addDateTime;
            public String userHeadImg;
            public Object tokenCode;
            public int loginUserId;
            public String auditUserName;
            public int auditId;
            public int logicDeleted;
            public int recordId;
            public Object searchString;
            public int auditUserId;
            public int auditState;
            public int sortSign;
            public Object auditTitle;
            public String recordTableName;
            public Object remark;
            public String loginUserName;
            public String recordDetailUrl;
            public String auditContext;
            public List<ReplyListBean> replyList;

            /**
             * loginUserId and loginUserName are Object in a reply, while replyUserId and
             * replyUserName are typed, so only that pair can be read without a cast.
             */
            public static class ReplyListBean {

                public String addDateTime;
                public String userHeadImg;
                public Object tokenCode;
                public Object loginUserId;
                public int logicDeleted;
                public String replyUserName;
                public int replyId;
                public Object searchString;
                public int recordId;
                public Object remark;
                public int replyUserId;
                public String recordTableName;
                /**
                 * The reply text sits in replayContext under that exact name.
                 */
                public String replayContext;
                public Object recordDetailUrl;
                public Object loginUserName;
            }
        }
    }
}
