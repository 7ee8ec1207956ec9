/*
 * Models the reply for one weekly report: returnData is the report with its text sections,
 * replies, attachments and reviewers.
 */
package user.rallanix.com.activity.app.project.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.ReplyListBean;

public class WeekReportDetailBean extends BaseBean{

    public ReturnDataBean returnData;

    /**
     * The report record. auditList is a plain String here, while the reviewers arrive as
     * auditUserList, a list of name and head image pairs.
     */
    public static class ReturnDataBean implements Serializable{

        public String auditUserIds;
        public String loginUserId;
        public String id;
        public String zybId;
        public String typeSign;
        public String workSummary;
        public String finishedTask;
        public String workPlan;
        public String coordinationSolution;
        public String remark;
        public String tokenCode;
        public String userName;
        public String addDateTime;
        public String logicDeleted;
        public String auditList;
        public ArrayList<ReplyListBean> replyList;
        public List<AttaListBean> attachmentList;

        //审核人列表
        public ArrayList<AuditUserListBean> auditUserList;

        /**
         * One reviewer, carrying only userName and userHeadImage.
         */
        public static class AuditUserListBean {
             public String userName;
             public String userHeadImage;
        }
    }
}
