/*
 * Holds a list of per-user count rows: account, name, head image, and int counts of cwaDays,
 * signTimes, unSignTimes and unWorkTimes, each defaulting to 0 when absent.
 */
package user.rallanix.com.activity.office.attendance.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class CwaRecordCountListBean extends BaseBean {


    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int loginUserId;
        public String userAccount;
        public String userName;
        public String userHeadImg;
        public int cwaDays;
        public int signTimes;
        public int unSignTimes;
        public int unWorkTimes;
    }
}
