/*
 * Holds one certificate record in returnData, next to tokenCode, statusCode and statusDesc, and
 * lists the record's attachments in a typed list. It has no paging field. Compared with
 * CertificateListBean, several loose fields here are Object rather than String, and it adds
 * borrowUserId, borrowUserName and searchString, so values cannot be copied between the two
 * without conversion.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class CertificateDetailBean extends BaseBeans {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    /**
     * certId, saveDeptId, borrowDeptId and borrowUserId are ints that read 0 when unset, which
     * looks the same as a real id of 0.
     */
    public static class ReturnDataBean {

        public Object remark;
        public int certId;
        public String licensingOrganizations;
        public String contractEndDate;
        public String dateOfIssue;
        public Object recordTableName;
        public String endTime;
        public int endDays;
        public String borrowDeptName;
        public String saveDeptName;
        public String continualEducationDate;
        public String certificateNumber;
        public int saveDeptId;
        public Object recordId;
        public String loginUserName;
        public Object tokenCode;
        public String retestDate;
        public String lastWorkUnit;
        public String certificateNo;
        public Object logicDeleted;
        public Object attaUrls;
        public int loginUserId;
        /**
         * certIds, attaUrls and the other Object fields have no static type, so reading them needs
         * an instanceof check or a cast.
         */
        public Object certIds;
        public int borrowDeptId;
        public String certificateName;
        public String addDateTime;
        public Object searchString;
        public int borrowUserId;
        public int archiveStatus;
        public String borrowUserName;
        public String certificateUser;
        /**
         * The attachment list is typed here, whereas CertificateListBean keeps attaList as a raw
         * List.
         */
        public List<AttaListBean> attaList;

        public static class AttaListBean {

            public int logicDeleted;
            public Object recordDetailUrl;
            public String attachmentUrl;
            public Object remark;
            public Object loginUserName;
            public String addDateTime;
            public Object loginUserId;
            public int attaId;
            public int uploadUserId;
            public Object searchString;
            public Object recordId;
            public String attachmentTitle;
            public Object uploadUserName;
            public Object recordTableName;
        }
    }
}
