/*
 * Holds one licence record in returnData under the shared token and status fields, with identity,
 * issuing and renewal details.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 显示证照
 */

public class LicenseDetailBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;


    public static class ReturnDataBean {

        public int zzid;
        public String certificateName;
        public String approvalNumber;
        public String certificateNumber;
        public String certificateLevel;
        public String licensingOrganizations;
        public String dateOfIssue;
        public String deptName;
        public String renewalDate;
        public String archiveStatus;
        public String zzzt;
        public int syts;
        public int sycj;
        /**
         * endTime is Object, unlike the String dates above, so it must be converted before
         * display.
         */
        public Object endTime;

  }
}
