/*
 * Request fields for adding a group, with loginUserId filled in at construction.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 添加组
 */
@SuppressWarnings("ALL")
public class GroupBean extends BaseBeans {
    /**
     * GlobalVariable.getUserId() is read once per instance, so a later user change is not
     * reflected in an existing object.
     */
    public int loginUserId = GlobalVariable.getUserId();
    public String groupName;
    public String groupTypeSign;
    public String groupLeader;
    public int initialProjectId;
}
