/*
 * Plain public-field model of the project list response: status fields, a pager with page numbers,
 * and returnData holding one ReturnDataBean per project. TestActivity reads pager and returnData.
 * TestAdapter reads the title, area, type and user name of each row.
 */
package user.rallanix.com.test;

import java.util.List;

/**
 * 全部立项列表
 */

public class TestBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * TestActivity logs the whole bean through this method, tokenCode included. ReturnDataBean has
     * no toString override, so its rows print in Object's default class-and-hash form.
     */
    @Override
    public String toString() {
        return "TestBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", pager=" + pager +
                ", returnData=" + returnData +
                '}';
    }

    /**
     * pageNo is the current page and pageCount the number of pages; TestActivity keeps them as
     * mCurrentPageNo and mTotalPageNo and only logs totalCount, which toString labels as count.
     */
    public static class PagerBean {

        public int pageNo;
        public int totalCount;
        public int pageCount;

        @Override
        public String toString() {
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", count=" + totalCount +
                    ", pageCount=" + pageCount +
                    '}';
        }
    }

    /**
     * Fields typed Object accept a value of any type, and the int fields keep Java's default 0
     * unless set.
     */
    public static class ReturnDataBean {

        public Object id;
        public Object remark;
        public Object auditUserIds;
        public Object auditList;
        public Object memberName;
        public Object memberIds;
        public Object memberId;
        public Object memberTypeSign;
        public Object memberPhone;
        public Object memberRole;
        public Object groupId;
        public Object groupName;
        public Object groupLeaders;
        public Object logicDeleted;
        public Object email;
        public Object roleId;
        public Object userId;
        public Object userPassword;
        public String userName;
        public Object userGender;
        public Object userPhoneNum;
        public Object userHomeAddress;
        public Object deptId;
        public Object deptName;
        public Object projectManagerUserId;
        public Object count;
        public Object address;
        public Object pageCount;
        public Object pageNo;
        public String areaName;
        public String typeDescription;
        public int budgetDirectCost;
        public String explorationUnit;
        public String constructDept;
        public String controlUnit;
        public String designUnit;
        public Object tokenCode;
        public String planComplete;
        public String projectState;
        public int loginUserId;
        public String projectTitle;
        public String projectLocation;
        public String attachmentUrl;
        public int projId;
        public String addDateTime;
        public Object attachmentList;
        public int initProjectId;
        public String projectNo;
        public String planStartDate;
        public int projectCost;
        public Object userEmail;
        public Object userAccount;
        public int pmId;
        public int budgetInDirectCost;
    }
}
