/*
 * Response envelope listing sent allocation records. Its record shares most fields with the
 * allocation-receiver list record, but it has an extra sys field and lacks allocateIssueId and the
 * selection flag.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

import java.util.List;

public class MaterialsAllotSendListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public Object tokenCode;
        public Object loginUserId;
        public Object id;
        public Object sys;
        public String userName;
        public int materialTypeId;
        public String projectTitle;
        public Object remark;
        public Object logicDeleted;
        public String unitType;
        public int dbid;
        public int issueQuantity;
        public String addDateTime;
        public String measurements;
        public Object auditList;
        public int receiveQuantity;
        /**
         * Primitive int, so an unset state reads 0.
         */
        public int receiveState;
        public String receiveTime;
        public String productName;
        public Object auditUserIds;
        public Object attachmentList;
    }
}
