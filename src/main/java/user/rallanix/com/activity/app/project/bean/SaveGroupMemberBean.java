/*
 * Request body for saving one migrant-worker group member. It carries the caller's token and user
 * id, the member's personal and contact details, unit wage, group id and one attachment string.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 保存农民工数据bean
 */

public class SaveGroupMemberBean extends BaseBeans {
    public String tokenCode;
    public int loginUserId;
    public String memberName;
    public int gender;//性别 0男1女
    public String unitWage;
    public String homeAddress;
    public String identityCard;
    public String contactPhone;
    public int groupId;
    public String workerType;
    public String major;
    public String age;
    public String workAge;
    public String atta;


}
