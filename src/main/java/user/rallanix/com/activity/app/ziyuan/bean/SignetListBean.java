/*
 * Holds the current user's seal list: a status header and returnData, with one ReturnDataBean per
 * seal carrying its number, title, material, shape, keeper and department.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 我的印章列表
 */

public class SignetListBean extends BaseBeans {


    /**
     * pageParams, like most loosely typed members in this class, is a String where the other seal
     * beans use Object, so it can hold only text or null.
     */
    public String pageParams;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {


        public String count;
        public String start;
        public String size;
        /**
         * sealId, deptId, archiveStatus and loginUserId are the only int fields in the row, and
         * absent values read as 0.
         */
        public int sealId;
        public String maker;
        public String sealTitle;
        public String sealNo;
        public String sealMaterial;
        public String sealShape;
        public String saveDate;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String deptName;
        public int deptId;
        public String saveSpace;
        public int archiveStatus;
        public String recordId;
        public String recordTableName;
        public String attaList;
        public String auditBean;
        public String keeper;
        public String keeperName;
        public int loginUserId;
        public String loginUserName;
        public String attaUrls;
        public String auditUserId;
        public String borrowUserId;
        public String borrowUserName;
        public String sealIds;
    }

}
