/*
 * Carries a member's role and contact details; groupSeedId, mid and memberId are separate int ids,
 * and memberRole is an int code.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class UpdateMemberBean extends BaseBeans{

    public int groupSeedId;
    public String groupName;
    public int mid;
    public String tokenCode;
    public int memberId;
    public String memberName;
    public int memberRole;
    public String memberPhone;
    public String weChatNo;
    public String qq;
    public String email;
    public String address;
}
