/*
 * Holds the licence and certificate list: a status header and returnData, with one ReturnDataBean
 * per licence keyed by licId, carrying its number, level, issuer, dates, placement department and
 * borrower.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 资质资料-执照证书列表
 */

public class ZhengZhaoListBean extends BaseBeans {



    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {


        /**
         * attaList and attaUrls are Object here, and only the detail bean types attachments as a
         * list.
         */
        public Object attaList;
        public Object attaUrls;
        /**
         * endDays, archiveStatus, licId, loginUserId and placementDept are int, so they read as 0
         * when absent.
         */
        public int endDays;
        public String approvalNumber;
        public int archiveStatus;

        public String certType;
        public String certificateLevel;
        public String certificateName;
        public String certificateNumber;


        public String dateOfIssue;
        public String endDate;
        public int licId;
        public Object licIds;
        public String licensingOrganizations;
        public Object logicDeleted;
        public int loginUserId;
        public String loginUserName;
        public int placementDept;
        public String placementDeptName;
        public Object recordId;
        public Object recordTableName;
        public Object remark;
        public String renewalDate;
        public Object tokenCode;

        public Object borrowUserId;
        public Object borrowUserName;
        public String addDateTime;


        public Object size;
        public Object start;
        public Object count;

    }
}
