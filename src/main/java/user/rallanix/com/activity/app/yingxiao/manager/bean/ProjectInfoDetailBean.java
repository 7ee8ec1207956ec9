/*
 * Holds the reply for one project's detail: status fields, a pager value and one returnData
 * record. The record nests three levels: the project fields, an auditBean with the audit decision
 * and its replyList, and an attaList of attachments. Ids come paired with names, such as typeId
 * with typeName and deptId with deptName. Fields typed Object accept any value, including null,
 * and must be checked before use.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.BaseBeans;

/**
 * 项目信息接口（详情、编辑）
 */
public class ProjectInfoDetailBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;
    /**
     * pager is typed Object, so this class does not fix its shape.
     */
    public Object pager;

    public static class ReturnDataBean {

        public String addDateTime;
        public String areaName;
        /**
         * attaUrls is typed Object here, while attaList holds the attachments as typed
         * AttaListBean entries.
         */
        public Object attaUrls;
        public int auditUserId;
        public double bidAmount;
        public double bidBonds;
        public double bidFee;
        public int bidTypeId;
        public String bidTypeName;
        public String constructDept;
        public String contact;
        public String contactPhone;
        public int customerTypeId;
        public String customerTypeName;
        public int deptId;
        public String deptName;
        public String designUnit;
        public double estimatedContractAmount;
        public int hasInitState;
        public Object initProjectId;
        public int logicDeleted;
        public int loginUserId;
        public String loginUserName;
        public Object ownerId;
        public Object ownerName;
        public int projectId;
        public Object projectImageId;
        public Object projectImageUrl;
        public String projectLocation;
        public String projectNo;
        public String projectSite;
        public String projectTitle;
        public Object recordDetailUrl;
        public Object recordId;
        public Object recordTableName;
        public Object remark;
        public Object searchString;
        public int stateId;
        public String stateName;
        /**
         * This record has its own tokenCode, typed Object, separate from the String tokenCode of
         * the outer reply.
         */
        public Object tokenCode;
        public int typeId;
        public String typeName;
        public int userId;
        public String userName;
        /**
         * auditBean and attaList are references and stay null when not set, so check them before
         * reading auditContext or looping over attachments.
         */
        public AuditBeanBean auditBean;
        public List<AttaListBean> attaList;

        /**
         * One audit entry: who audited (id, name, head image), its state and text, and the record
         * and table it belongs to.
         */
        public static class AuditBeanBean {

            public String addDateTime;
            public String auditContext;
            public int auditId;
            public int auditState;
            public Object auditTitle;
            public int auditUserId;
            public String auditUserName;
            public int logicDeleted;
            public int loginUserId;
            public String loginUserName;
            public Object recordDetailUrl;
            public int recordId;
            public String recordTableName;
            public Object remark;
            public Object searchString;
            public int sortSign;
            public Object tokenCode;
            public String userHeadImg;
            public List<ReplyListBean> replyList;

            /**
             * One reply under an audit, with its replyId, the replier, the reply text in
             * replayContext and its time in addDateTime.
             */
            public static class ReplyListBean {

                public String addDateTime;
                public int logicDeleted;
                public Object loginUserId;
                public Object loginUserName;
                public String recordDetailUrl;
                public int recordId;
                public String recordTableName;
                public String remark;
                public String replayContext;
                public int replyId;
                public int replyUserId;
                public String replyUserName;
                public Object searchString;
                public Object tokenCode;
                public String userHeadImg;
            }
        }
    }
}
