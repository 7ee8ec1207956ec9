/*
 * Groups the public fields of a contact sheet: title, receive and reply dates, text, a single int
 * auditor id, attachment URLs and the project and user ids.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveContactSheetBean  extends BaseBeans{
    public String tokenCode;
    public String  contactSheetTitle;
    public String receiveDate;
    public String replyDate;
    public String contactContext;
    public int auditUserIds;
    public String attaUrls;
    public int  projectInitialId;
    public int loginUserId;
}
