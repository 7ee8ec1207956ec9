/*
 * Team fields plus the caller's tokenCode and loginUserId, with initialProjectId as an int.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class TeamBean extends BaseBeans{

    public String tokenCode;
    public int loginUserId;
    public int initialProjectId;
    public String groupName;
    public String groupLeader;
    public String groupTypeSign;
}
