package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * Request body for saving progress; auditUserIds is a single int, so it holds exactly one approver
 * ID.
 */
public class SvaeProgSpeedManageBean extends BaseBeans{

    /**
     * tokenCode : [tokenCode]
     * loginUserId : [loginUserId]
     * proInitialId : [进度管理ID]
     * projectSpeed : [项目进度]
     * endDate : [截至时间]
     * auditUserIds : [审批人ID]
     * attaUrls : [附件列表]
     */

    public String tokenCode;
    public int loginUserId;
    public int proInitialId;
    public String projectSpeed;
    public String endDate;
    public int auditUserIds;
    public String attaUrls;
}
