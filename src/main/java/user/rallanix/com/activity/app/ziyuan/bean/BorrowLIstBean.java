/*
 * Holds one list entry: a certId with its name, number and user.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 查询可借用证照列表
 */
public class BorrowLIstBean extends BaseBeans {

    public int certId;
    public String certificateName;
    public String certificateNumber;
    public String certificateUser;
}
