/*
 * Carries the values sent to add a vehicle; buyDate, insuranceDate and annualInspectionDate are
 * plain Strings, so no date format is checked here.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆 URL参数说明
 */


public class AddCarBean extends BaseBeans {
    public String celiaName;
    public String celiaType;
    public String buyDate;
    public double entryPrice;
    public String insuranceDate;
    public String annualInspectionDate;
    public String remark;
    public String attaUrls;
    public String tokenCode;
    public int deptId;
    public int loginUserId;
    public String vehicleNumber;
    public String licenseNumber;
    public double invoicePrice;

}
