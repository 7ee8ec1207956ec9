/*
 * Holds a reminder-count response: status code, description, token, an untyped pager, and
 * returnData with five counters. Every field is private behind a plain getter and setter. No
 * method validates or derives anything; each getter returns exactly what was last set.
 */
package user.rallanix.com.activity.office.task.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 提醒数量
 */
public class RemindPointCountCallbackBean extends BaseBeans {


    /**
     * statusCode : 200
     * statusDesc : 请求成功
     * tokenCode : <TOKEN>
     * returnData : {"total":5,"ccCount":0,"reviewCount":0,"fzCount":5,"cyCount":0}
     * pager : null
     */

    private String statusCode;
    /**
     * statusCode above is a String, so the sample's 200 has to be compared as the text "200".
     */
    private String statusDesc;
    private String tokenCode;
    /**
     * Stays null until set, and getReturnData then returns null, so reading any count must first
     * check for it.
     */
    private ReturnDataBean returnData;
    /**
     * Typed Object because the sample gives only null; getPager returns whatever was stored,
     * uncast.
     */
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
     * Five counters that stay 0 when never set, since int fields default to 0.
     */
    public static class ReturnDataBean {
        /**
         * total : 5
         * ccCount : 0
         * reviewCount : 0
         * fzCount : 5
         * cyCount : 0
         */

        private int total;
        private int ccCount;
        private int reviewCount;
        private int fzCount;
        private int cyCount;

        public int getCcCount() {
            return ccCount;
        }

        public void setCcCount(int ccCount) {
            this.ccCount = ccCount;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public void setReviewCount(int reviewCount) {
            this.reviewCount = reviewCount;
        }

        /**
         * total is stored as given, not summed from the other four; in the sample it equals
         * fzCount at 5 while the rest are 0, but nothing here relies on or checks that.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFzCount() {
            return fzCount;
        }

        public void setFzCount(int fzCount) {
            this.fzCount = fzCount;
        }

        public int getCyCount() {
            return cyCount;
        }

        public void setCyCount(int cyCount) {
            this.cyCount = cyCount;
        }
    }
}
