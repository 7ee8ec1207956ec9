/*
 * Public-field holder for one work-log response: status strings plus a single ReturnDataBean. The
 * row holds finished-task, plan, summary and coordination texts, an untyped typeSign and a typed
 * attachment list.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.util.List;

public class OwnerLogWeekMonthDetailBean {

    public String statusCode;
    public String tokenCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public Object loginUserId;
        public Object tokenCode;
        public int zybId;
        public String finishedTask;
        public String workPlan;
        public String workSummary;
        public String coordinationSolution;
        public String userName;
        public Object id;
        public String addDateTime;
        public Object typeSign;
        public Object replyList;
        public Object auditList;
        public Object auditUserIds;
        public Object remark;
        public Object logicDeleted;
        public List<AttachmentListBean> attachmentList;

        /**
         * Non-static inner class, so creating an instance needs an enclosing ReturnDataBean
         * (outer.new AttachmentListBean()).
         */
        public class AttachmentListBean {

            public int id;
            public String attachmentUrl;
        }
    }
}
