/*
 * Holds the list of licences awaiting return, shaped like the JSON sample below: statusCode,
 * statusDesc, tokenCode, pageParams, and returnData as an array of ReturnDataBean rows keyed by
 * licId. Field names match the sample's keys one to one, so a renamed field no longer lines up
 * with its key.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 待归还执照列表
 */

public class WaitBorrowLienseListBean extends BaseBeans {


    /**
     * statusCode : 200
     * statusDesc : 操作成功
     * returnData : [{"licId":7,"approvalNumber":"测试","certificateLevel":"2","certificateName":"sdf","certificateNumber":"qwe","certType":"3",
     * "dateOfIssue":"","licensingOrganizations":"纷纷","endDate":"1995-05-25","renewalDate":"","placementDept":42,"placementDeptName":"",
     * "tokenCode":null,"recordId":null,"attaList":null,"endDays":8053}]
     * pageParams : null
     * tokenCode : null
     */

    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        /**
         * licId : 7
         * approvalNumber : 测试
         * certificateLevel : 2
         * certificateName : sdf
         * certificateNumber : qwe
         * certType : 3
         * dateOfIssue :
         * licensingOrganizations : 纷纷
         * endDate : 1995-05-25
         * renewalDate :
         * placementDept : 42
         * placementDeptName :
         * tokenCode : null
         * recordId : null
         * attaList : null
         * endDays : 8053

         */

        public int licId;
        public String approvalNumber;
        public String certificateLevel;
        public String certificateName;
        public String certificateNumber;
        /**
         * certType and certificateLevel arrive as quoted strings in the sample ("3" and "2") and
         * are typed String, while placementDept (42) and endDays (8053) are unquoted and typed
         * int.
         */
        public String certType;
        /**
         * The sample shows dateOfIssue and renewalDate as empty strings, so date fields can be
         * empty as well as null.
         */
        public String dateOfIssue;
        public String licensingOrganizations;
        public String endDate;
        public String renewalDate;
        public int placementDept;
        public String placementDeptName;
        public Object tokenCode;
        public Object recordId;
        public Object recordTableName;
        public Object remark;
        public int archiveStatus;
        public Object size;
        public Object start;
        public Object count;
        public Object attaList;
        public Object attaUrls;

        public int endDays;
        /**
         * isCheck is not among the sample's keys, so it keeps its false default unless code sets
         * it.
         */
        public boolean isCheck;

        public int loginUserId;
        public String loginUserName;
        public Object logicDeleted;
        public String addDateTime;
        public Object searchString;

        public Object borrowUserId;
        public Object borrowUserName;
        public Object licIds;


    }
}
