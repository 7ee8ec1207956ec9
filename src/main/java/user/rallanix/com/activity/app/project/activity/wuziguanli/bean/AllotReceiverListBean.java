/*
 * Mirrors the detail bean's envelope and record fields, but keeps attachments untyped and adds a
 * local selection flag to each record.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

import java.util.List;

public class AllotReceiverListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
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
        public Object attachmentList;
        /**
         * Extra to the fields shared with the detail record; a new instance starts with it false.
         */
        public boolean isCheck;
    }
}
