/*
 * Carries the values sent to add a seal record; keeper and auditUserId are single int ids, unlike
 * the String auditUserIds the other request beans send.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增印章
 */

public class AddSignetBean extends BaseBeans {
    public String sealNo;
    public String sealTitle;
    public String sealShape;
    public String sealMaterial;
    public String saveSpace;
    public String saveDate;
    public int keeper;
    public String maker;
    public int auditUserId;
    public String attaUrls;
    public String tokenCode;
    public int loginUserId;
    public int deptId;

}
