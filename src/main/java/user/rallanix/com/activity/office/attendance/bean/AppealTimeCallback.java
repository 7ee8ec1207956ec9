/*
 * Models a response envelope whose returnData holds the sites and times of four check points: am
 * start, am end, pm start and pm end. The outer class repeats the status code, description, token
 * code and untyped pager shape used by AppealDetailBean. All values are kept as strings without
 * parsing, so empty or malformed times pass through unchanged.
 */
package user.rallanix.com.activity.office.attendance.bean;

import user.rallanix.com.bean.BaseBeans;

public class AppealTimeCallback extends BaseBeans{

    private String statusCode;
    private String statusDesc;
    private String tokenCode;
    /**
     * A single record, null until set.
     */
    private ReturnDataBean returnData;
    private Object pager;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public Object getPager() {
        return pager;
    }

    public void setPager(Object pager) {
        this.pager = pager;
    }

    /**
     * Each check point is a site and time pair stored in separate fields. The accessors are not in
     * field order, but each one touches only its own field, so any pair can be read on its own,
     * and a pair that was never set stays null.
     */
    public static class ReturnDataBean {

        private String amStartSite;
        private String amStartTime;
        private String amEndSite;
        private String amEndTime;
        private String pmStartSite;
        private String pmStartTime;
        private String pmEndSite;
        private String pmEndTime;

        public String getAmEndSite() {
            return amEndSite;
        }

        public void setAmEndSite(String amEndSite) {
            this.amEndSite = amEndSite;
        }

        public String getPmStartSite() {
            return pmStartSite;
        }

        public void setPmStartSite(String pmStartSite) {
            this.pmStartSite = pmStartSite;
        }

        public String getPmEndSite() {
            return pmEndSite;
        }

        public void setPmEndSite(String pmEndSite) {
            this.pmEndSite = pmEndSite;
        }

        public String getAmStartSite() {
            return amStartSite;
        }

        public void setAmStartSite(String amStartSite) {
            this.amStartSite = amStartSite;
        }

        public String getAmEndTime() {
            return amEndTime;
        }

        public void setAmEndTime(String amEndTime) {
            this.amEndTime = amEndTime;
        }

        public String getAmStartTime() {
            return amStartTime;
        }

        public void setAmStartTime(String amStartTime) {
            this.amStartTime = amStartTime;
        }

        public String getPmEndTime() {
            return pmEndTime;
        }

        public void setPmEndTime(String pmEndTime) {
            this.pmEndTime = pmEndTime;
        }

        public String getPmStartTime() {
            return pmStartTime;
        }

        public void setPmStartTime(String pmStartTime) {
            this.pmStartTime = pmStartTime;
        }
    }
}
