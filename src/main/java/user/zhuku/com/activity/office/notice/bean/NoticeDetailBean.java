package user.zhuku.com.activity.office.notice.bean;

import user.rallanix.com.base.BaseBean;

/**
 * One notice; power 1 means the user may see who read it and withdraw it.
 */
public class NoticeDetailBean extends BaseBean {
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public String title;
        public String content;
        public String userName;
        public String userHeadImage;
        public String addDateTime;
        public String enclosureUrl;
        public int power;
        public int readNum;
        public int unreadNum;
    }
}
