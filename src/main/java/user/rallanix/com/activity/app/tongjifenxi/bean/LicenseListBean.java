/*
 * Carries a list of licence records in returnData under the shared token and status fields;
 * returnData is null until assigned.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 证照列表
 */

public class LicenseListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int zzid;
        public String certificateName;
        public String approvalNumber;
        public String licensingOrganizations;
        public Object deptName;
        public String dateOfIssue;
        public Object renewalDate;
        public String archiveStatus;
        public Object endTime;
        public int sycj;
        /**
         * syts is Object in list entries but int in LicenseDetailBean, so the same value needs a
         * cast or conversion here.
         */
        public Object syts;



    }
}
