/*
 * Reply to a task note request; it adds nothing to BaseBean.
 */
package user.rallanix.com.activity.office.task.bean;

import user.rallanix.com.base.BaseBean;

public class CompleteTaskCallbackBean extends BaseBean {
}
