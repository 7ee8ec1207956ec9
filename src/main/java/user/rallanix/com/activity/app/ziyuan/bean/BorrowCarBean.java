/*
 * Carries the values sent to apply to use a vehicle. Both applyUserId and loginUserId are sent,
 * and the range in useStartTime and useEndTime is not checked here.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆借用申请
 */
public class BorrowCarBean extends BaseBeans {
    public String useStartTime;
    public String useEndTime;
    public String fromAddress;
    public String toAddress;
    public String applyReason;
    public String relativeProject;
    public String relativeCustomer;
    public int loginUserId;
    public String tokenCode;
    public int deptId;
    public String auditUserIds;
    public int applyUserId;
    public int vehId;

}
