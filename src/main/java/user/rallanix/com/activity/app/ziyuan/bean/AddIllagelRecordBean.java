/*
 * Carries the values sent to add a record for a vehicle given by vehId. The four amounts are
 * independent doubles, so nothing here keeps paidAmount plus unPaidAmount equal to any total.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆违章
 */


public class AddIllagelRecordBean extends BaseBeans {
    public String tokenCode;
    public int vehId;
    public String illegalProject;
    public double invoiceAmount;
    public double paidAmount;
    public double unPaidAmount;
    public double illegalAmount;
    public String responsible;
    public int deptId;
    public String repairUnit;
    public String auditUserIds;
    public String attaUrls;
    public int loginUserId;
}
