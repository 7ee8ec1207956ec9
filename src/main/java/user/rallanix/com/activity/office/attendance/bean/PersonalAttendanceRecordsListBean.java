/*
 * Read-only holder for a list of ReturnDataBean records. Each record carries one set of sign-in
 * fields and a second set named with a last prefix, plus signUrl and signOutUrl.
 */
package user.rallanix.com.activity.office.attendance.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * Field sign-ins of a person: where and when they signed in and out, with remarks and picture
 * urls (joined by commas).
 */
public class PersonalAttendanceRecordsListBean extends BaseBean {
    /**
     * There is no setter and no default, so getReturnData returns null unless the field was filled
     * some other way.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    /**
     * Static, so it can be created without an outer instance.
     */
    public static class ReturnDataBean {
        private String customerName;
        private String addDateTime;
        private String signInSiteName;
        private String remark;
        private String signUrl;
        /**
         * lastTime is a String, like addDateTime; no parsing is done here.
         */
        private String lastTime;
        private String lastSignInSiteName;
        private String lastRemark;
        /**
         * Kept as a String, not a number, so callers compare it as text.
         */
        private String lastSignType;
        private String signOutUrl;

        public String getCustomerName() {
            return customerName;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public String getSignInSiteName() {
            return signInSiteName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getLastSignInSiteName() {
            return lastSignInSiteName;
        }

        public String getLastRemark() {
            return lastRemark;
        }

        public String getLastSignType() {
            return lastSignType;
        }

        public String getSignOutUrl() {
            return signOutUrl;
        }
    }
}
