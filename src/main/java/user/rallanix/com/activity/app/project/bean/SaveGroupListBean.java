/*
 * Pairs a token with a raw, untyped group list, so nothing checks the type of its elements.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class SaveGroupListBean extends BaseBeans{

    public String tokenCode;
    public List groupList;
}
