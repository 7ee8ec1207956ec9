/*
 * Holds a list of certificate entries in returnData. Each entry has dates, holder, keeping and
 * borrowing departments, and the paging fields size, count, start and sort. Most loose fields are
 * Strings, and attaList is a raw List. The only behaviour is ReturnDataBean.toString, which
 * renders every field as text.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 资质证书列表接口
 */
public class CertificateListBean extends BaseBeans {

    public String tokenCode;
    public String pageParams;
    public String statusCode;
    public String statusDesc;
    /**
     * The list is null until assigned and may also be empty, so callers need both checks before
     * they index.
     */
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String remark;
        public int certId;
        public String licensingOrganizations;
        public String contractEndDate;
        public String dateOfIssue;
        public String recordTableName;
        public String endTime;
        public int endDays;
        public String borrowDeptName;
        public String saveDeptName;
        public String continualEducationDate;
        public String certificateNumber;
        public int saveDeptId;
        public String recordId;
        public String loginUserName;
        public String tokenCode;
        public String retestDate;
        public String lastWorkUnit;
        public String certificateNo;
        public String logicDeleted;
        public String attaUrls;
        public int loginUserId;
        public String certIds;
        public int borrowDeptId;
        public String certificateName;
        public String addDateTime;
        /**
         * size, count, start and sort are Strings, so any numeric use needs parsing, and
         * Integer.parseInt throws NumberFormatException on text that is not a number.
         */
        public String size;
        public String count;
        public String start;
        public String sort;
        public int archiveStatus;
        /**
         * This is a raw List, so each element comes back as Object and must be cast, and there is
         * no compile-time element type as in CertificateDetailBean.
         */
        public List attaList;
        public String certificateUser;

        /**
         * Builds the text by plain concatenation of all 33 fields, in an order different from
         * declaration order. String fields are wrapped in single quotes and print as the word null
         * when unset, for example remark='null'. Int fields print bare, for example certId=0.
         * attaList prints through List.toString, giving [] or null. A newly added field stays out
         * of the text unless it is added here too.
         */
        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "loginUserId=" + loginUserId +
                    ", loginUserName='" + loginUserName + '\'' +
                    ", addDateTime='" + addDateTime + '\'' +
                    ", logicDeleted='" + logicDeleted + '\'' +
                    ", remark='" + remark + '\'' +
                    ", recordId='" + recordId + '\'' +
                    ", recordTableName='" + recordTableName + '\'' +
                    ", count='" + count + '\'' +
                    ", start='" + start + '\'' +
                    ", size='" + size + '\'' +
                    ", sort='" + sort + '\'' +
                    ", tokenCode='" + tokenCode + '\'' +
                    ", certId=" + certId +
                    ", certificateNo='" + certificateNo + '\'' +
                    ", certificateName='" + certificateName + '\'' +
                    ", certificateNumber='" + certificateNumber + '\'' +
                    ", certificateUser='" + certificateUser + '\'' +
                    ", licensingOrganizations='" + licensingOrganizations + '\'' +
                    ", dateOfIssue='" + dateOfIssue + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", endDays=" + endDays +
                    ", contractEndDate='" + contractEndDate + '\'' +
                    ", retestDate='" + retestDate + '\'' +
                    ", continualEducationDate='" + continualEducationDate + '\'' +
                    ", lastWorkUnit='" + lastWorkUnit + '\'' +
                    ", saveDeptId=" + saveDeptId +
                    ", saveDeptName='" + saveDeptName + '\'' +
                    ", borrowDeptId=" + borrowDeptId +
                    ", borrowDeptName='" + borrowDeptName + '\'' +
                    ", archiveStatus=" + archiveStatus +
                    ", attaUrls='" + attaUrls + '\'' +
                    ", attaList=" + attaList +
                    ", certIds='" + certIds + '\'' +
                    '}';
        }
    }

}
