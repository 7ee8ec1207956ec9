/*
 * Carries a list of certificate records in returnData beside the same tokenCode, statusCode and
 * statusDesc fields; returnData stays null until something assigns it.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 证件列表，
 */

public class CertificateListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int zjid;
        public String certificateName;
        public String certificateNo;
        public String licensingOrganizations;
        public String certificateUser;
        /**
         * The date fields are Object here but String in CerticicateDatailBean, so code reading
         * list entries must cast or convert them first.
         */
        public Object dateOfIssue;
        public Object continualEducationDate;
        public Object retestDate;
        public Object contractEndDate;
        public String archiveStatus;
        public String endTime;
        public int sycj;
        public Object syts;

    }
}
