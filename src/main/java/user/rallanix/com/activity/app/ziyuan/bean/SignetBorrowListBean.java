/*
 * Holds one page of seals for the borrow-review screen: a status code and description, a token,
 * and returnData, a list of ReturnDataBean rows with one seal each. Loosely typed members use
 * Object, so they accept any value, including null.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 印章管理-印章借用-借用审核
 */

public class SignetBorrowListBean extends BaseBeans{


    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {


        public Object count;
        public Object start;
        public Object size;
        /**
         * sealId, deptId, archiveStatus and loginUserId are int, so a missing value reads as 0
         * rather than null.
         */
        public int sealId;
        public String maker;
        public String sealTitle;
        public String sealNo;
        public String sealMaterial;
        public String sealShape;
        public String saveDate;
        public String addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object searchString;
        public Object tokenCode;
        public String deptName;
        public int deptId;
        public String saveSpace;
        public int archiveStatus;
        public Object recordId;
        public Object recordTableName;
        public Object attaList;
        public Object auditBean;
        public String keeper;
        public String keeperName;
        public int loginUserId;
        public String loginUserName;
        public Object attaUrls;
        public Object auditUserId;
        public Object sealIds;


        /**
         * isCheck is a per-row selection flag that defaults to false, and nothing in this class
         * sets it.
         */
        public boolean isCheck;

        public Object borrowUserId;
        public Object borrowUserName;

    }


}
