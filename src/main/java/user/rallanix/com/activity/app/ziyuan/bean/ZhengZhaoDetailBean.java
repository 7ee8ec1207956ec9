/*
 * Carries the detail of one licence or certificate. returnData is a single ReturnDataBean with the
 * licence fields, the borrower, and a list of AttaListBean attachments. Its fields largely match
 * the ZhengZhaoListBean row, but here attaList is a typed list, borrowUserName is a String, and
 * searchString is added.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 *  资质资料-执照证书列表-详情
 */

public class ZhengZhaoDetailBean extends BaseBeans{


    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    /**
     * This is a single object, so no list index is involved.
     */
    public ReturnDataBean returnData;

    public static class ReturnDataBean {


        public int licId;
        public String endDate;
        public String loginUserName;
        public int placementDept;
        public Object recordId;
        public String certType;
        public int endDays;
        public Object recordTableName;
        public String dateOfIssue;
        public String certificateName;
        public Object remark;
        public int loginUserId;
        public String approvalNumber;
        public String licensingOrganizations;
        public String addDateTime;
        public Object attaUrls;
        public Object logicDeleted;
        /**
         * borrowUserName is a String while borrowUserId stays Object, so the id needs a type check
         * before use.
         */
        public String borrowUserName;
        public String renewalDate;
        public String placementDeptName;
        public int archiveStatus;
        public Object borrowUserId;
        public Object count;
        public Object size;
        public Object start;
        public String certificateNumber;
        public String certificateLevel;
        public Object searchString;
        public Object tokenCode;
        public Object licIds;
        public List<AttaListBean> attaList;

        public static class AttaListBean {

            public int attaId;
            /**
             * attachmentTitle and addDateTime are Object here, unlike the String fields of the
             * same names in the other attachment beans, while attachmentUrl and uploadUserName
             * stay String.
             */
            public Object attachmentTitle;
            public String attachmentUrl;
            public Object recordId;
            public Object recordTableName;
            public Object remark;
            public Object addDateTime;
            public Object logicDeleted;
            public int uploadUserId;
            public String uploadUserName;
            public Object loginUserId;
            public Object loginUserName;
            public Object searchString;
            public Object recordDetailUrl;
            public Object count;
            public Object start;
            public Object size;
        }
    }
}
