/*
 * Groups the public fields of a daily report. These run from date and weather to progress,
 * quality, coordination and material-entry text, plus the auditor, attachment and ids.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveDayReportBean extends BaseBeans {
    public String tokenCode;
    public int initialProjectId;
    public String reportDate;
    public String weather;
    public String constructionNo;
    public String progressReport;
    public String qualityCheckReport;
    public String fieldCoordinationReport;
    public String materialEquipmentApproachRecord;
    /**
     * auditUserId is a String here, while loginUserId and initialProjectId are ints.
     */
    public String auditUserId;
    public String atta;
    public int loginUserId;

    @Override
    public String toString() {
        // Lists every field and wraps each string value in quotes, so null and empty print
        // differently: tokenCode='null' versus tokenCode=''.
        return "SaveDayReportBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", initialProjectId=" + initialProjectId +
                ", reportDate='" + reportDate + '\'' +
                ", weather='" + weather + '\'' +
                ", constructionNo='" + constructionNo + '\'' +
                ", progressReport='" + progressReport + '\'' +
                ", qualityCheckReport='" + qualityCheckReport + '\'' +
                ", fieldCoordinationReport='" + fieldCoordinationReport + '\'' +
                ", materialEquipmentApproachRecord='" + materialEquipmentApproachRecord + '\'' +
                ", auditUserId='" + auditUserId + '\'' +
                ", atta='" + atta + '\'' +
                ", loginUserId=" + loginUserId +
                '}';
    }
}
