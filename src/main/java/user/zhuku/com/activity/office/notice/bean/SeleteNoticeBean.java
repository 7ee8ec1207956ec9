package user.zhuku.com.activity.office.notice.bean;

import user.rallanix.com.activity.other.bean.OSDepartmentBean;

/**
 * One department with its sub-departments and staff, read for picking a notice's recipients.
 */
public class SeleteNoticeBean extends OSDepartmentBean {
}
