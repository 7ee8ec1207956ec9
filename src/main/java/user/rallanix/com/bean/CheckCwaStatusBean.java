package user.rallanix.com.bean;

import user.rallanix.com.base.BaseBean;

/**
 * The user's last check-in of the day (none before the first).
 */
public class CheckCwaStatusBean extends BaseBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private String time;
        private String site;

        public String getTime() {
            return time;
        }

        public String getSite() {
            return site;
        }
    }
}
