/*
 * Carries the values sent to add a repair record for a vehicle, and toString renders every field,
 * tokenCode included, as one line of text.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆维修
 */


public class AddRepairRecordBean extends BaseBeans {

    public String tokenCode;
    public int vehId;
    public int deptId;
    public String repairor;
    public String repairTime;
    public double repairAmount;
    public double paidAmount;
    public double unPaidAmount;
    public double invoiceAmount;
    public String repairUnit;
    public String auditUserIds;
    public String attaUrls;
    public int loginUserId;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, and a null String prints as
        // 'null'; for example, repairor null and repairAmount 100 give repairor='null' and
        // repairAmount=100.0, since doubles print through Double.toString.
        return "AddRepairRecordBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", vehId=" + vehId +
                ", deptId=" + deptId +
                ", repairor='" + repairor + '\'' +
                ", repairTime='" + repairTime + '\'' +
                ", repairAmount=" + repairAmount +
                ", paidAmount=" + paidAmount +
                ", unPaidAmount=" + unPaidAmount +
                ", invoiceAmount=" + invoiceAmount +
                ", repairUnit='" + repairUnit + '\'' +
                ", auditUserIds='" + auditUserIds + '\'' +
                ", attaUrls='" + attaUrls + '\'' +
                ", loginUserId=" + loginUserId +
                '}';
    }
}
