/*
 * Holds one accident record returned by a lookup, inside the statusCode, statusDesc and tokenCode
 * wrapper that the other response beans here share. ReturnDataBean carries the record, with its
 * attachments in attaList and its audit steps in auditBeanList, and each audit step nests its own
 * replyList. A reader walks returnData and then these lists, and each list stays null until it is
 * set.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 根据事故Id获取基本信息
 */


public class AccidentDetailBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public String accidentRespons;
        public int vehId;
        public String addDateTime;
        public String responsible;
        public int acdId;
        public int deptId;
        public String deptName;
        public String auditUserIds;
        /**
         * remark, tokenCode, recordId and the other Object fields leave their value untyped, so a
         * reader must test the runtime type before casting.
         */
        public Object remark;
        public Object tokenCode;
        public Object searchString;
        public int loginUserId;
        public String celiaName;
        public Object recordTableName;
        public double otherAmount;
        public String accidentTime;
        public String vehImageUrl;
        public double accidenAmount;
        public String licenseNumber;
        public Object recordId;
        public Object logicDeleted;
        public Object attaUrls;
        public double insurancePaymentAmount;
        public String loginUserName;
        /**
         * Typed as a list here, while AccidentListBean declares this field, and attaList too, as
         * plain Object.
         */
        public List<AuditBeanListBean> auditBeanList;
        public List<AttaListBean> attaList;

        public static class AttaListBean {
            public String attachmentTitle;
            public int attaId;
            public String addDateTime;
            public Object remark;
            public String attachmentUrl;
            /**
             * logicDeleted is an int on attachments and audit steps but Object on ReturnDataBean,
             * so the two cannot be read the same way.
             */
            public int logicDeleted;
            public Object recordId;
            public int uploadUserId;
            public String uploadUserName;
            public Object recordDetailUrl;
            public Object loginUserId;
            public Object searchString;
            public Object loginUserName;
            public Object recordTableName;
        }

        public static class AuditBeanListBean {

            public int auditId;
            public Object recordTableName;
            public int logicDeleted;
            public Object recordId;
            public int sortSign;
            public Object tokenCode;
            public Object searchString;
            public Object remark;
            public int auditUserId;
            public String auditUserName;
            public String addDateTime;
            public int auditState;
            public String auditContext;
            public Object recordDetailUrl;
            public String userHeadImg;
            public int loginUserId;
            public String loginUserName;
            public List<ReplyListBean> replyList;

            /**
             * Has the same fields as AssetsDetailBean's reply bean but is a separate class, so an
             * instance of one cannot be assigned to the other.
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
    }
}
