/*
 * Carries the values sent to add an accident record; every field is public, each int or double
 * left unset stays 0, and each unset String stays null.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆事故
 */


public class AddAccidentBean extends BaseBeans {

    public String tokenCode;
    public double accidenAmount;
    public int vehId;
    public String accidentTime;
    public double insurancePaymentAmount;
    public int deptId;
    public int loginUserId;
    public double otherAmount;
    public String accidentRespons;
    public String responsible;
    public String auditUserIds;
    public String attaUrls;



}
