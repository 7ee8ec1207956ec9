/*
 * Holds a staff search reply. returnData lists the matches, each with ids, name, department, icon
 * and an isSeleted flag for the pick.
 */
package user.zhuku.com.activity.office.notice.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * Staff found by name for picking a notice's recipients.
 */
public class SelectNoticeSeaBean extends BaseBean {
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int staffId;
        public int orgId;
        public String staffName;
        public String deptName;
        public String staffIcon;
        public String hxUName;
        public boolean isSeleted;
    }
}
