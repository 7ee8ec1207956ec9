/*
 * Carries a request that names certificates in the single String certIds, with the same fields as
 * AskForLicenseBean but public.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class BorrowRequestBean extends BaseBeans {

    public String tokenCode;
    public int applyDeptId;
    public int applyUserId;
    public String certIds;
    public String applyReason;
    public String auditUserIds;
    public int loginUserId;
}
