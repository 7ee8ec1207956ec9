/*
 * Holds one page of weekly report entries. pager carries the paging data and returnData holds the
 * reports. Each report has the author's name and avatar, the summary, finished tasks, plan and
 * coordination text, and a typeSign string. All entry fields are public strings.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class ReportWeekListBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String id;
        public String loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        public String auditList;
        public String attachmentList;
        public String zybId;
        public String userHeadImg;
        public String userName;
        public String workSummary;
        public String finishedTask;
        public String workPlan;
        public String coordinationSolution;
        public String typeSign;

    }
}
