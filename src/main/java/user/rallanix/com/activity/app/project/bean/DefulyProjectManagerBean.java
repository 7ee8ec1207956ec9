/*
 * Holds one project manager entry as a ReturnDataBean. Only userName and userId have fixed types,
 * and every other field is Object.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.base.BaseBean;

/**
 * 项目经理
 */

public class DefulyProjectManagerBean extends BaseBean {
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        /**
         * Object fields stay null when not set, and callers must check their runtime type before
         * they use them.
         */
        public Object id;
        public Object logicDeleted;
        public Object remark;
        public Object addDateTime;
        public String userName;
        public Object userGender;
        public Object userHomeAddress;
        public Object userAccount;
        public Object userPassword;
        public Object userPhoneNum;
        public Object userEmail;
        public Object roleId;
        public Object deptId;
        public Object deptName;
        /**
         * The only primitive field, an int that defaults to 0 when not set.
         */
        public int userId;
    }
}
