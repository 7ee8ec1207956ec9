/*
 * Public-field holder for a detail response: status code, token and description strings plus a
 * list of ReturnDataBean rows. Each row pairs category counts with attachment counts (designCount
 * with desAttCount, comCount with comAttCount, and so on). Nearly every row field is Object, so
 * its runtime type depends on whatever filled it, and readers must cast. Only addDateTime,
 * attachmentUrl and attachmentList are String, and recordTableType is an int that reads 0 when
 * unset.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.util.List;

public class DataQueryDetailBean {

    public String statusCode;
    public String tokenCode;
    public String statusDesc;
    /**
     * A list here, whereas DataQueryListBean's returnData is a single row.
     */
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public Object id;
        public Object companyId;
        public Object projId;
        public Object projectTitle;
        public Object reportDate;
        public Object remark;
        public Object auditList;
        public Object auditUserIds;
        public Object actualCommencementDate;
        public Object planDayPeriod;
        public Object exceed;
        public Object designCount;
        public Object desAttCount;
        public Object comCount;
        public Object comAttCount;
        public Object recCount;
        public Object recAttCount;
        public Object shutCount;
        public Object shuAttCount;
        public Object contSheetCount;
        public Object conSheAttCount;
        public Object conVisaCount;
        public Object conVisaAttCount;
        public Object safAccidentCount;
        public Object safAccAttCount;
        public Object safCheckCount;
        public Object safCheckAttCount;
        public Object safConCount;
        public Object safConAttCount;
        public Object safChangeCount;
        public Object safChangeArrCount;
        public String addDateTime;
        public Object logicDeleted;
        public Object loginUserId;
        public Object tokenCode;
        public Object recordTableName;
        public int recordTableType;
        public Object userName;
        public String attachmentUrl;
        public String attachmentList;
    }
}
