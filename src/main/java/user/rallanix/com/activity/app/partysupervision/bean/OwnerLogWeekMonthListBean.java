/*
 * Public-field holder for a list of work-log rows plus status strings. Each row matches
 * OwnerLogWeekMonthDetailBean's row, except that attachmentList is an untyped Object and
 * userHeadImg is added.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.util.List;

public class OwnerLogWeekMonthListBean {


    public List<ReturnDataBean> returnData;
    public String statusCode;
    public String tokenCode;
    public String statusDesc;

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
        /**
         * Object, with no fixed type here, so check what it holds before comparing it.
         */
        public Object typeSign;
        public Object replyList;
        public Object auditList;
        public Object auditUserIds;
        public Object remark;
        public Object logicDeleted;
        public Object attachmentList;
        public String userHeadImg;
    }
}
