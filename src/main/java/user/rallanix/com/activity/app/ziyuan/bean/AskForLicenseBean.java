/*
 * Holds the same seven values as BorrowRequestBean, but as private fields with no accessors here,
 * so only reflection can read or set them.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class AskForLicenseBean extends BaseBeans {

    private String tokenCode;
    private int applyDeptId;
    private int applyUserId;
    private String certIds;
    private String applyReason;
    private String auditUserIds;
    private int loginUserId;
}
