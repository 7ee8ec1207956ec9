/*
 * Wraps a single per-user summary in returnData. The summary holds identity, department, int
 * counters such as signOnTimes, signOutTimes, overtimes, unWorkTimes, cdTimes, ztTimes and
 * askForLeaveTimes, an error site string, and an untyped checkDateTime. The class extends BaseBean
 * and adds only returnData with its accessors. Nothing is computed, so the counters are never
 * checked against cwaDays or against each other.
 */
package user.rallanix.com.activity.office.attendance.bean;

import user.rallanix.com.base.BaseBean;

public class GetUserCwaDetailBean extends BaseBean {

    /**
     * Null until set, so callers reading the summary must allow for it being absent.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private String userName;
        /**
         * Named userId here, whereas CwaDetailBean and CwaRecordCountListBean name their int user
         * field loginUserId.
         */
        private int userId;
        private String userAccount;
        private int deptId;
        private String deptName;
        /**
         * Every counter is a primitive int, so an absent count reads as 0 and cannot be told apart
         * from a real zero.
         */
        private int cwaDays;
        private int signOnTimes;
        private int signOutTimes;
        private int overtimes;
        private int unWorkTimes;
        private int cdTimes;
        private int ztTimes;
        private int askForLeaveTimes;
        private String errorSite;
        /**
         * Typed as Object, so whatever value is assigned is held unchanged. Callers must test its
         * runtime type before using it.
         */
        private Object checkDateTime;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public int getCwaDays() {
            return cwaDays;
        }

        public void setCwaDays(int cwaDays) {
            this.cwaDays = cwaDays;
        }

        public int getSignOnTimes() {
            return signOnTimes;
        }

        public void setSignOnTimes(int signOnTimes) {
            this.signOnTimes = signOnTimes;
        }

        public int getSignOutTimes() {
            return signOutTimes;
        }

        public void setSignOutTimes(int signOutTimes) {
            this.signOutTimes = signOutTimes;
        }

        public int getOvertimes() {
            return overtimes;
        }

        public void setOvertimes(int overtimes) {
            this.overtimes = overtimes;
        }

        public int getUnWorkTimes() {
            return unWorkTimes;
        }

        public void setUnWorkTimes(int unWorkTimes) {
            this.unWorkTimes = unWorkTimes;
        }

        public int getCdTimes() {
            return cdTimes;
        }

        public void setCdTimes(int cdTimes) {
            this.cdTimes = cdTimes;
        }

        public int getZtTimes() {
            return ztTimes;
        }

        public void setZtTimes(int ztTimes) {
            this.ztTimes = ztTimes;
        }

        public int getAskForLeaveTimes() {
            return askForLeaveTimes;
        }

        public void setAskForLeaveTimes(int askForLeaveTimes) {
            this.askForLeaveTimes = askForLeaveTimes;
        }

        public String getErrorSite() {
            return errorSite;
        }

        public void setErrorSite(String errorSite) {
            this.errorSite = errorSite;
        }

        public Object getCheckDateTime() {
            return checkDateTime;
        }

        public void setCheckDateTime(Object checkDateTime) {
            this.checkDateTime = checkDateTime;
        }
    }
}
