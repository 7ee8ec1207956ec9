/*
 * Holds a response envelope with status fields and a list of allocation-receipt records, each with
 * its own attachment list, as plain public fields with no logic. Unset int fields read as 0 and
 * unset object fields as null.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

import java.util.List;

public class AllotReceiverDetailBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    /**
     * Null, not empty, when no value was set, so callers need a null check before iterating.
     */
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public Object tokenCode;
        public Object loginUserId;
        public Object id;
        public String userName;
        public int materialTypeId;
        public String projectTitle;
        public int allocateIssueId;
        public String productName;
        public Object remark;
        public Object logicDeleted;
        public String unitType;
        public int issueQuantity;
        public String addDateTime;
        public String measurements;
        public Object auditList;
        public Object auditUserIds;
        public int dbid;
        public int receiveQuantity;
        public int receiveState;
        public String receiveTime;
        /**
         * Typed as a list here, unlike the Object-typed attachmentList of the list beans, so each
         * attachment's fields can be read directly.
         */
        public List<AttachmentListBean> attachmentList;

        public static class AttachmentListBean {

            public Object id;
            public Object recordId;
            public Object recordTableName;
            public Object attachmentTitle;
            public Object remark;
            public int uploadUserId;
            public String userAccount;
            public int fjId;
            public String attachmentUrl;
            public Object recordDetailUrl;
            public String addDateTime;
            public int logicDeleted;
        }
    }
}
