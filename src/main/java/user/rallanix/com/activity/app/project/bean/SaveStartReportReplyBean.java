/*
 * Request body for posting a reply to the record identified by recordId.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 回复 bean
 */

public class SaveStartReportReplyBean extends BaseBeans {
    public String tokenCode;
    public int recordId;
    public String replayContext;
}
