/*
 * Holds a response listing user accounts with their role, department and contact fields. The entry
 * type is Serializable, so an entry can be put into an Intent or Bundle as a whole, and all of its
 * fields must stay serializable.
 */
package user.rallanix.com.activity.app.project.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;

public class ProgectManagerListBean extends BaseBean {

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean implements Serializable{

        public int userId;
        public String userName;
        public String userPassword;
        public String userAccount;
        public String userGender;
        public int roleId;
        public int deptId;
        public String userPhoneNum;
        public String userHomeAddress;
        public String userEmail;
        public String addDateTime;
        public String deptName;
        public int logicDeleted;
        public String remark;
    }
}
