package user.zhuku.com.activity.office.notice.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * Notices with their reading records (readId), or the people of one notice's reading records.
 */
public class NoticeListBean extends BaseBean {
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int announcementId;
        public int readId;
        public String title;
        public String userName;
        public String addDateTime;
    }
}
