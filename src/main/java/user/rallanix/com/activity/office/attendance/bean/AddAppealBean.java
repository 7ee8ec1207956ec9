/*
 * Holds the data for adding an appeal: the appealing user's id, the auditor's id, the appeal text,
 * and the date, time and location of the check being appealed. It has only getters and setters and
 * no validation, so every value is stored exactly as given.
 */
package user.rallanix.com.activity.office.attendance.bean;

import user.rallanix.com.bean.BaseBeans;

public class AddAppealBean extends BaseBeans {
    private String appealContent;
    /**
     * User and auditor ids are primitive ints, so an id that was never set reads as 0 rather than
     * null.
     */
    private int appealUserId;
    private int auditorId;
    /**
     * Check date, location and time are free-form strings, and no format is enforced here.
     */
    private String checkDate;
    private String checkLocation;
    private String checkTime;

    public int getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(int auditorId) {
        this.auditorId = auditorId;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckLocation() {
        return checkLocation;
    }

    public void setCheckLocation(String checkLocation) {
        this.checkLocation = checkLocation;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }

    public int getAppealUserId() {
        return appealUserId;
    }

    public void setAppealUserId(int appealUserId) {
        this.appealUserId = appealUserId;
    }
}
