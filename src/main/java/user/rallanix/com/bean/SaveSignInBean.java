/*
 * Carries a clock-in or clock-out request. Its five private fields are each reached through a
 * plain getter and setter.
 */
package user.rallanix.com.bean;

/**
 * 签到和签退的Bean类
 */

public class SaveSignInBean extends BaseBeans {


    /**
     * tokenCode	加密后的登录记录编码
     * checkType	Y	打卡类型： 1 签到，2 签退
     * loginUserId	Y	用户ID
     * coordinates	打卡经纬度
     * site	打卡地点
     */

    private String tokenCode;

    /**
     * Nothing here limits the value to the two documented types. An int left unset stays 0.
     */
    private int checkType;
    private int loginUserId;
    /**
     * Coordinates and site are free text, with no format enforced by this class.
     */
    private String coordinates;
    private String site;

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public int getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(int loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
