/*
 * Holds the response body of requestDataAtt: a status code and description, a token code, and a
 * nested ReturnDataBean with one project's record. The project's counts arrive as strings and many
 * fields are typed Object, so callers must parse them or check and cast them before use.
 */
package user.rallanix.com.activity.app.partysupervision.data.bean;

public class ProjectDataAttBean {

    public ReturnDataBean returnData;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;


    public static class ReturnDataBean {

        public Object id;
        public Object tokenCode;
        /**
         * projId and companyId are primitive ints, so they read 0 unless set, never null.
         */
        public int projId;
        public Object attachmentUrl;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object recordTableName;
        public Object recordTableType;
        public int companyId;
        public String userName;
        public Object loginUserId;
        public Object projectTitle;
        public Object auditUserIds;
        public Object auditList;
        public String comCount;
        public String contSheetCount;
        public String recCount;
        public String designCount;
        public String conVisaCount;
        public String shutCount;
        public String planDayPeriod;
        public String actualCommencementDate;
        public String exceed;
        public String safCheckCount;
        public String safChangeCount;
        public String safConCount;
        public String safAccidentCount;
        public Object reportDate;
        public Object safChangeArrCount;
        public Object attachmentList;
        public Object comAttCount;
        public Object conVisaAttCount;
        public Object recAttCount;
        public Object desAttCount;
        public Object shuAttCount;
        public Object safCheckAttCount;
        public Object safAccAttCount;
        public Object safConAttCount;
        public Object conSheAttCount;

        @Override
        public String toString() {
            // Prints only attachmentList, projId and projectTitle; a null Object field shows as
            // the text null through string concatenation.
            return "ReturnDataBean{" +
                    "attachmentList=" + attachmentList +
                    ", projId=" + projId +
                    ", projectTitle='" + projectTitle + '\'' +
                    '}';
        }
    }
}
