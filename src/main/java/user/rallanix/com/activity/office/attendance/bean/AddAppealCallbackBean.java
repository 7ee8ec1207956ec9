/*
 * Declares no members, so it carries only what BaseBean holds.
 */
package user.rallanix.com.activity.office.attendance.bean;

import user.rallanix.com.base.BaseBean;

public class AddAppealCallbackBean extends BaseBean {
}
