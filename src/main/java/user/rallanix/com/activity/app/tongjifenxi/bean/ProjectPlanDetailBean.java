/*
 * Holds one project's schedule detail in returnData under the shared token and status fields, and
 * both the outer bean and its record override toString so the whole response prints as one nested
 * string.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 进度情况的详情
 */

public class ProjectPlanDetailBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    public ReturnDataBean returnData;

    /**
     * Prints statusCode, statusDesc and tokenCode in that order, which differs from their
     * declaration order, followed by returnData.
     */
    @Override
    public String toString() {
        // returnData is printed through its own toString, so the output nests ReturnDataBean{...}
        // inside; when returnData is null it prints returnData=null.
        return "ProjectPlanDetailBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean {
        public int xmid;
        public String projectTitle;
        public String userName;
        public String planStartDate;
        public String projectState;
        public String planComplete;
        /**
         * jhgq, ysgts, syts and cqts are int and read 0 when unset.
         */
        public int jhgq;
        public int ysgts;
        public int syts;
        public int cqts;
        /**
         * jzrq and projectSpeed are Strings, kept as given and not parsed.
         */
        public String jzrq;
        public String projectSpeed;
        public Object attachmentUrl;

        /**
         * Prints all fields in declaration order, quoting String fields with single quotes.
         */
        @Override
        public String toString() {
            // For example, xmid 5 with projectTitle "Road" starts ReturnDataBean{xmid=5,
            // projectTitle='Road', ...; attachmentUrl, being Object, is printed unquoted.
            return "ReturnDataBean{" +
                    "xmid=" + xmid +
                    ", projectTitle='" + projectTitle + '\'' +
                    ", userName='" + userName + '\'' +
                    ", planStartDate='" + planStartDate + '\'' +
                    ", projectState='" + projectState + '\'' +
                    ", planComplete='" + planComplete + '\'' +
                    ", jhgq=" + jhgq +
                    ", ysgts=" + ysgts +
                    ", syts=" + syts +
                    ", cqts=" + cqts +
                    ", jzrq='" + jzrq + '\'' +
                    ", projectSpeed='" + projectSpeed + '\'' +
                    ", attachmentUrl=" + attachmentUrl +
                    '}';
        }
    }
}
