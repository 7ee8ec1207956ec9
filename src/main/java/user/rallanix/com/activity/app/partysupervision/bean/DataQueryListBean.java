/*
 * Public-field holder for a response whose returnData is one ReturnDataBean, not a list. The row
 * has the same field names as DataQueryDetailBean's row but different types. projId and every
 * attachment count are int, reading 0 when absent, and projectTitle and userName are String. The
 * category counts, addDateTime and the attachment fields stay Object. Moving values between the
 * two row types therefore needs explicit conversion between int, String and Object rather than
 * direct assignment.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

public class DataQueryListBean {

    public String statusCode;
    public String tokenCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public Object id;
        public Object companyId;
        public int projId;
        public String projectTitle;
        public Object reportDate;
        public Object remark;
        public Object auditList;
        public Object auditUserIds;
        public Object actualCommencementDate;
        public Object planDayPeriod;
        public Object exceed;
        public Object designCount;
        public int desAttCount;
        public Object comCount;
        public int comAttCount;
        public Object recCount;
        public int recAttCount;
        public Object shutCount;
        public int shuAttCount;
        public Object contSheetCount;
        public int conSheAttCount;
        public Object conVisaCount;
        public int conVisaAttCount;
        public Object safAccidentCount;
        public int safAccAttCount;
        public Object safCheckCount;
        public int safCheckAttCount;
        public Object safConCount;
        public int safConAttCount;
        public Object safChangeCount;
        public int safChangeArrCount;
        public Object addDateTime;
        public Object logicDeleted;
        public Object loginUserId;
        public Object tokenCode;
        public Object recordTableName;
        public Object recordTableType;
        public String userName;
        public Object attachmentUrl;
        public Object attachmentList;
    }
}
