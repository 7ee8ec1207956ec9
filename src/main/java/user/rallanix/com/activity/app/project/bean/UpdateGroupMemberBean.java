/*
 * Carries a group member's full record keyed by id, with groupId linking it to its group; age and
 * gender are ints, while wage, work age and phone are Strings.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class UpdateGroupMemberBean extends BaseBeans{

    public String tokenCode;
    public int loginUserId;
    public int id;
    public String memberName;
    public String unitWage;
    public String workerType;
    public String contactPhone;
    public String workAge;
    public String major;
    public int age;
    public int gender;
    public String identityCard;
    public String homeAddress;
    public int groupId;
}
