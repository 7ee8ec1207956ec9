/*
 * Flat public fields for a vehicle return: user and vehicle ids, driver, return time, mileage,
 * four cost amounts and one attachment-URL string.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class CarReturningBean extends BaseBeans {

    public String tokenCode;
    public int loginUserId;
    public int receiveUserId;
    public int vehId;
    public String driver;
    public String returnDateTime;
    public double useMileage;
    public double oilCost;
    public double maintenanceFee;
    public double roadToll;
    public double repairCost;
    public String attaUrls;

}
