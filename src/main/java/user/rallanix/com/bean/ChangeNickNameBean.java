/*
 * Declares no members; everything comes from BaseBean in the base package.
 */
package user.rallanix.com.bean;

import user.rallanix.com.base.BaseBean;

public class ChangeNickNameBean extends BaseBean {

}
