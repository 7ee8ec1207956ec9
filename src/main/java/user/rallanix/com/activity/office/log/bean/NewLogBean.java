/*
 * Extends BaseBeans with a report, an int auditUserIds and an untyped atta field; unlike
 * InsertBean, auditUserIds is a single int and there is no copied-to list.
 */
package user.rallanix.com.activity.office.log.bean;

import user.rallanix.com.bean.BaseBeans;

public class NewLogBean extends BaseBeans{

    public int auditUserIds;
    public ReportBean report;
    public Object atta;

    public static class ReportBean {

        public int loginUserId;
        public String finished;
        public String futurePlan;
        public String coordination;
        public String problems;
        public String addDateTime;
        public String remark;
        public String logType;
    }
}
