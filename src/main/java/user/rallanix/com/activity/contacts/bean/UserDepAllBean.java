/*
 * Holds departments as plain public fields: returnData lists each department's id and name, and
 * each department nests its members in sysUserCollection, where every member also repeats deptId
 * and deptName.
 */
package user.rallanix.com.activity.contacts.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * The company's departments, each with its staff.
 */
public class UserDepAllBean extends BaseBean {
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int id;
        public String deptName;
        public List<SysUserCollectionBean> sysUserCollection;

        public static class SysUserCollectionBean {
            public int userId;
            public String userName;
            public String userPhoneNum;
            public String userAccount;
            public String userLevel;
            public String userHeadImg;
            public String hxUName;
            public int deptId;
            public String deptName;
        }
    }
}
