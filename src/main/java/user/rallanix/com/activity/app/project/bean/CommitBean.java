/*
 * Holds one group member's data as public fields, with int ids and role and String contact
 * details, on top of BaseBeans.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class CommitBean extends BaseBeans {

    public int groupSeedId;
    public int projectInitialId;
    public int loginUserId;
    public int memberId;
    public String memberName;
    public int memberRole;
    public String memberPhone;
    public String email;
    public String weChatNo;
    public String qq;
    public String address;
    public String tokenCode;
}
