/*
 * Groups the public fields of a design change: title, date, text, a single int auditor id,
 * attachment URLs and the project and user ids.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveDesignChangeBean extends BaseBeans {
    public String tokenCode;
    public String  changeTitle;
    public String changeDate;
    public String reportContext;
    public int auditUserIds;
    public String attaUrls;
    public int  projectInitialId;
    public int loginUserId;
}
