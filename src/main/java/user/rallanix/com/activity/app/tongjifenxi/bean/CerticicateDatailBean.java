/*
 * Holds one certificate's detail as a single returnData record under the tokenCode, statusCode and
 * statusDesc fields, with no logic of its own.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 显示证件信息
 */

public class CerticicateDatailBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;


    public static class ReturnDataBean {

        public int zjid;
        public String certificateName;
        public String certificateNo;
        public String licensingOrganizations;
        public String certificateUser;
        public String dateOfIssue;
        public String continualEducationDate;
        public String retestDate;
        public String contractEndDate;
        public String archiveStatus;
        public String zjzt;
        /**
         * syts and sycj are int, so they read 0 when never assigned, and a real 0 looks the same
         * as a missing value.
         */
        public int syts;
        public int sycj;
        public String endTime;


    }
}
