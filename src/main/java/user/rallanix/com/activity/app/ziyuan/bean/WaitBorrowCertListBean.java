/*
 * Lists the certificates awaiting return: a status header, pageParams and returnData, with one
 * ReturnDataBean per certificate holding its holder, number, name, issuer, dates, and its saving
 * and borrowing departments.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 待归还证书详情
 */

public class WaitBorrowCertListBean extends BaseBeans {


    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public String pageParams;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String tokenCode;
        public String recordId;
        public String recordTableName;
        public  String remark;

        public int archiveStatus;
        /**
         * certId, archiveStatus, loginUserId and saveDeptId are int and read as 0 when absent,
         * while borrowDeptId is a String.
         */
        public int certId;

        public String certIds ;

        public String logicDeleted ;
        public String addDateTime ;
        public String attaUrls ;

        public String attaList ;

        public int  loginUserId;
        public String loginUserName ;
        public int saveDeptId;
        public String size ;
        public String start ;
        public String count ;
        public String certificateUser;
        public String borrowDeptId;
        public String borrowDeptName;
        public String certificateNumber;
        public String certificateName;
        /**
         * All the date fields here are plain strings, so comparing or sorting them needs parsing.
         */
        public String dateOfIssue;
        public String licensingOrganizations;
        public String endTime;
        public String contractEndDate;
        public String retestDate;
        public String continualEducationDate;
        public String lastWorkUnit;
        public String certificateNo;
        public String saveDeptName;

      /**
       * isCheck defaults to false, and nothing in this class sets it.
       */
      public boolean isCheck;




    }
}
