package user.zhuku.com.activity.office.notice.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * A new notice; userIds are the recipients' ids joined by commas.
 */
public class NewNoticePostBean extends BaseBeans {
    public String tokenCode;
    public String title;
    public String content;
    public int loginUserId;
    public String userIds;
}
