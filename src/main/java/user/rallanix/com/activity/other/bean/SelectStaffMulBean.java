/*
 * Holds a response listing organization units, each with its parentId, hasChild flag, staff count
 * and its own staffList of people. Staff entries share most person fields with SelectStaffBean,
 * but they have no selection flag or top-level organization fields.
 */
package user.rallanix.com.activity.other.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class SelectStaffMulBean extends BaseBean {

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public String orgName;
        public int orgId;
        public int parentId;
        public int hasChild;
        public int staffCount;
        public int logicDeleted;
        public String deptName;
        public List<StaffListBean> staffList;

        public static class StaffListBean {
            public String staffName;
            public String staffPhone;
            public String staffEmail;
            public String staffIcon;
            public String hxUName;
            public String userAccount;
            public String orgName;
            public String roleName;
            public int orgId;
            public int staffId;
            public int isFriend;
            public int logicDeleted;
            public String deptName;
        }
    }
}
