/*
 * Carries the status fields and one user's attendance summary: working days, sign-on and sign-out
 * counts, overtime, absence, leave and other tally counts, plus an error site text and a check
 * time. All the counts are ints that read 0 when unset. Both classes print every field through
 * toString.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

public class StaffmanageCheckBean {

    public String statusCode;
    public String statusDesc;
    /**
     * tokenCode is an Object here, not a String, so toString prints it without quotes.
     */
    public Object tokenCode;
    public ReturnDataBean returnData;

    @Override
    public String toString() {
        return "StaffmanageCheckBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode=" + tokenCode +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean {

        public int userId;
        public String userAccount;
        public int deptId;
        public String deptName;
        public int cwaDays;
        public int signOnTimes;
        public int signOutTimes;
        public int overtimes;
        public int unWorkTimes;
        public int cdTimes;
        public int ztTimes;
        public int askForLeaveTimes;
        public String errorSite;
        /**
         * checkDateTime is untyped and stays null when not set.
         */
        public Object checkDateTime;

        /**
         * Quotes only the String fields userAccount, deptName and errorSite; a null one prints as
         * 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "userId=" + userId +
                    ", userAccount='" + userAccount + '\'' +
                    ", deptId=" + deptId +
                    ", deptName='" + deptName + '\'' +
                    ", cwaDays=" + cwaDays +
                    ", signOnTimes=" + signOnTimes +
                    ", signOutTimes=" + signOutTimes +
                    ", overtimes=" + overtimes +
                    ", unWorkTimes=" + unWorkTimes +
                    ", cdTimes=" + cdTimes +
                    ", ztTimes=" + ztTimes +
                    ", askForLeaveTimes=" + askForLeaveTimes +
                    ", errorSite='" + errorSite + '\'' +
                    ", checkDateTime=" + checkDateTime +
                    '}';
        }
    }
}
