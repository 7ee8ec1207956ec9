/*
 * Holds a paged list of sign-in records on top of BaseBean: an untyped pager and a list of
 * ReturnDataBean rows, all behind plain getters and setters. Each row keeps current sign values
 * (signType, signInSite, signInSiteName, remark) as String next to last* counterparts typed
 * Object. Those Object fields, along with deptId, deptName, parentId, signUrl and signOutUrl, hold
 * whatever value was assigned, so readers must check the runtime type or null before casting or
 * displaying them. No accessor validates, converts or copies its value.
 */
package user.rallanix.com.activity.app.partysupervision.attendance.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class CwaRecordsBean extends BaseBean{

    /**
     * Typed Object and never read here, so any paging structure must be cast by the caller.
     */
    private Object pager;
    /**
     * Null until set, because no empty list is created by default; check for null before
     * iterating.
     */
    private List<ReturnDataBean> returnData;

    public Object getPager() {
        return pager;
    }

    public void setPager(Object pager) {
        this.pager = pager;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested class, so rows can be created without an enclosing CwaRecordsBean.
     */
    public static class ReturnDataBean {

        private String addDateTime;
        private String customerName;
        private Object deptId;
        private Object deptName;
        /**
         * An int, so a row whose id was never set reads 0, which cannot be told apart from a real
         * id of 0.
         */
        private int id;
        /**
         * The last* fields mirror the current sign fields but are Object, not String; a cast or
         * toString is needed before showing them, and null must be handled first.
         */
        private Object lastRemark;
        private Object lastSignInSite;
        private Object lastSignInSiteName;
        private Object lastSignType;
        private Object lastTime;
        private String loginAccount;
        /**
         * Also an int defaulting to 0 when unset, unlike the String account fields, which stay
         * null.
         */
        private int loginUserId;
        private Object parentId;
        private String remark;
        private String signInSite;
        private String signInSiteName;
        /**
         * Both URL fields are Object and may be null; check the type before treating either as a
         * String.
         */
        private Object signOutUrl;
        private String signType;
        private Object signUrl;
        private String userAccount;
        private String userName;

        /**
         * Every accessor below only reads or writes the field it names, with no defaulting, so
         * null and 0 pass straight through.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(int loginUserId) {
            this.loginUserId = loginUserId;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getSignInSite() {
            return signInSite;
        }

        public void setSignInSite(String signInSite) {
            this.signInSite = signInSite;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getSignType() {
            return signType;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public void setAddDateTime(String addDateTime) {
            this.addDateTime = addDateTime;
        }


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the raw Object; the caller must cast it to whatever type was actually stored.
         */
        public Object getLastRemark() {
            return lastRemark;
        }

        public void setLastRemark(Object lastRemark) {
            this.lastRemark = lastRemark;
        }

        public Object getParentId() {
            return parentId;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public String getSignInSiteName() {
            return signInSiteName;
        }

        public void setSignInSiteName(String signInSiteName) {
            this.signInSiteName = signInSiteName;
        }

        public Object getLastSignInSiteName() {
            return lastSignInSiteName;
        }

        public void setLastSignInSiteName(Object lastSignInSiteName) {
            this.lastSignInSiteName = lastSignInSiteName;
        }

        public Object getLastTime() {
            return lastTime;
        }

        public void setLastTime(Object lastTime) {
            this.lastTime = lastTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getLastSignInSite() {
            return lastSignInSite;
        }

        public void setLastSignInSite(Object lastSignInSite) {
            this.lastSignInSite = lastSignInSite;
        }

        public Object getLastSignType() {
            return lastSignType;
        }

        public void setLastSignType(Object lastSignType) {
            this.lastSignType = lastSignType;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public Object getDeptName() {
            return deptName;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public Object getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(Object signUrl) {
            this.signUrl = signUrl;
        }

        public Object getSignOutUrl() {
            return signOutUrl;
        }

        public void setSignOutUrl(Object signOutUrl) {
            this.signOutUrl = signOutUrl;
        }

        public String getLoginAccount() {
            return loginAccount;
        }

        public void setLoginAccount(String loginAccount) {
            this.loginAccount = loginAccount;
        }
    }
}
