/*
 * Carries only the status and token fields it inherits from BaseBean.
 */
package user.rallanix.com.activity.other.bean;

import user.rallanix.com.base.BaseBean;

public class CheckPwdCallbackBean extends BaseBean {
}
