/*
 * BaseBean response listing company entries. Compared with LoginCompanyBean, companyType and
 * applyState are boxed Integer and may be null, and loginUserId is untyped Object.
 */
package user.rallanix.com.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class LoginNotCompanyBean extends BaseBean {

    public Object pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int companyId;
        public String companyName;
        /**
         * Integer rather than int, so unboxing a missing value throws NullPointerException.
         */
        public Integer companyType;
        public Object loginUserId;
        public Object loginUserName;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object recordId;
        public Object recordTableName;
        public Object searchString;
        public String userName;
        public Integer applyState;
        public String companyIdNo;
    }
}
