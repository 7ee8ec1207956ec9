/*
 * Groups the public fields of an accident record on top of BaseBeans: date, title, names, checker,
 * estimate, project, auditor, attachment URLs and user and group ids.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveAccidentBean extends BaseBeans {
    public String tokenCode;
     public String accidentDate;
    public String accidentTitle;
    public String woundedNames;
    public String checker;
    public String estimateAmount;
    public String estimateLevel;
    public int initialProjectId;
    public int auditUserIds;
    public String attaUrls;
    public int loginUserId;
    public int groupId;
}
