/*
 * Request body that sends worker ids with their unit wages in groupMemberList, together with the
 * access token.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;
import user.rallanix.com.utils.GlobalVariable;

public class SaveGroupMemberListBean extends BaseBeans{
    /**
     * Read from GlobalVariable once, when the bean is constructed, so a token refreshed after that
     * is not picked up.
     */
    public String tokenCode = GlobalVariable.getAccessToken();

    /**
     * tokenCode : string
     * groupMemberList : [{"groupMemberId":0,"unitWage":0}]
     * 工人id/工资单价
     */
    public List groupMemberList;
}
