/*
 * BaseBean response with a single returnData entry of user and company identifiers. That entry is
 * Serializable on its own, so it can be passed without the outer bean.
 */
package user.rallanix.com.bean;

import java.io.Serializable;

import user.rallanix.com.base.BaseBean;

public class GetCompanyIdBean extends BaseBean {

    public Object pager;
    public ReturnDataEntity returnData;

    public static class ReturnDataEntity implements Serializable {

        public int userId;
        public int companyId;
        public String userName;
        public String companyName;
        public String companyIdNo;
        public String userPhoneNum;
    }
}
