/*
 * Holds one audit type name, which AuditTypeAdapter shows as a tag label.
 */
package user.rallanix.com.activity.office.approve.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 全部审批 -- 审批类型
 */
public class AuditTypeBean extends BaseBeans {

    public String auditTypeName;

}
