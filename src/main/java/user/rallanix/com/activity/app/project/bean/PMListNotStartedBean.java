/*
 * Holds one page of rows under returnData with paging data in pager; every row field is a public
 * String except the two int ids.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 项目经理未开工项目！
 */
@SuppressWarnings("ALL")
public class PMListNotStartedBean extends BaseBean{

    public List<ReturnDataBean> returnData;
    public PagerBean pager;

    public static class ReturnDataBean {

        public String id;
        public String loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        public String auditList;
        /**
         * projId and defProjectId read as 0 when unset; every other field reads as null.
         */
        public int projId;
        public String projectNo;
        public String projectTitle;
        public String areaName;
        public String address;
        public String deptId;
        public String deptName;
        public String constructDept;
        public String designUnit;
        public String explorationUnit;
        public String controlUnit;
        /**
         * Costs are Strings, so arithmetic on them needs parsing first.
         */
        public String projectCost;
        public String budgetDirectCost;
        public String budgetInDirectCost;
        public String planStartDate;
        public String planComplete;
        public String projectState;
        /**
         * groupLeaders and memberIds are single Strings, not lists.
         */
        public String groupLeaders;
        public String groupId;
        public String groupName;
        public String memberId;
        public String memberName;
        public String memberPhone;
        public String roleId;
        public String userId;
        public String userName;
        public String projectLocation;
        public int defProjectId;
        public String memberIds;
        public String pmId;

        public String userGender;
        public String userPhoneNum;
        public String userHomeAddress;
        public String userPassword;
        public String userAccount;
        public String userEmail;
        public String memberTypeSign;
        public String typeDescription;
        public String memberRole;
        public String email;


        /**
         * attachmentList is a plain String here, so it cannot be iterated without parsing.
         */
        public String attachmentUrl;
        public String attachmentList;
    }
}
