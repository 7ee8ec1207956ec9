/*
 * Groups the public fields of a visa record: title, date, amount, text, a single int auditor id,
 * attachment URLs and the project and user ids.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveConVisaBean extends BaseBeans{
    public String tokenCode;
    public String  visaTitle;
    public String visaDate;
    public String visaAmount;
    public String visaContext;
    public int auditUserIds;
    public String attaUrls;
    public int  projectInitialId;
    public int loginUserId;
}
