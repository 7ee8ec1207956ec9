/*
 * Holds the server's reply to a request for OA reminder counts. The outer object carries the
 * status code, status description, token and pager. The nested ReturnDataBean carries the
 * individual counts. A caller reads the status first and then takes the numbers from
 * getReturnData(). Every field is private and is reached only through a plain getter and setter.
 */
package user.rallanix.com.bean;

public class OARemindPointCountCallbackBean extends BaseBeans {

    /**
     * statusCode : 0000
     * statusDesc :
     * tokenCode :
     * returnData : {"ccCount":null,"reviewCount":null,"rzCount":0,"rwCount":0,"shCount":0,"zCount":32}
     * pager : null
     */

    private String statusCode;
    private String statusDesc;
    private String tokenCode;
    /**
     * Holds the counts themselves. It stays null until something sets it, so callers must check it
     * before reading a count.
     */
    private ReturnDataBean returnData;
    /**
     * Typed Object because the sample reply sends null here. Callers must cast it themselves if a
     * real pager ever arrives.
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
     * A static nested class, so it can be created without an outer instance. Only getReturnData()
     * links the two classes.
     */
    public static class ReturnDataBean {
        /**
         * ccCount : null
         * reviewCount : null
         * rzCount : 0
         * rwCount : 0
         * shCount : 0
         * zCount : 32
         */

        private Object ccCount;
        /**
         * ccCount and reviewCount are Object rather than int so that they can keep the null values
         * seen in the sample. The four int counts below read 0 when they are unset or absent.
         */
        private Object reviewCount;
        private int rzCount;
        private int rwCount;
        private int shCount;
        private int zCount;

        public Object getCcCount() {
            return ccCount;
        }

        public void setCcCount(Object ccCount) {
            this.ccCount = ccCount;
        }

        public Object getReviewCount() {
            return reviewCount;
        }

        public void setReviewCount(Object reviewCount) {
            this.reviewCount = reviewCount;
        }

        public int getRzCount() {
            return rzCount;
        }

        public void setRzCount(int rzCount) {
            this.rzCount = rzCount;
        }

        public int getRwCount() {
            return rwCount;
        }

        public void setRwCount(int rwCount) {
            this.rwCount = rwCount;
        }

        public int getShCount() {
            return shCount;
        }

        public void setShCount(int shCount) {
            this.shCount = shCount;
        }

        /**
         * The getter for zCount. With the sample reply it returns 32.
         */
        public int getZCount() {
            return zCount;
        }

        public void setZCount(int zCount) {
            this.zCount = zCount;
        }
    }
}
