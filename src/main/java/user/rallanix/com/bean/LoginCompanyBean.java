/*
 * BaseBean response carrying a list of company entries. Typed fields hold ids, names and contact
 * text, and the rest are plain Object.
 */
package user.rallanix.com.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class LoginCompanyBean extends BaseBean {

    public Object pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int companyId;
        public String companyName;
        public int loginUserId;
        public String loginUserName;
        public int companyType;
        public String province;
        public String url;
        public String site;
        public String postcode;
        public String contactPhone;
        public String facsimile;
        public String addDateTime;
        /**
         * Fields from logicDeleted down are Object, so their runtime type depends on how the
         * response was parsed, and readers must check or cast before use.
         */
        public Object logicDeleted;
        public Object remark;
        public Object recordId;
        public Object recordTableName;
        public Object searchString;
        public Object applyState;
        public Object beginDate;
        public Object endDate;
        public Object recordDetailUrl;
    }
}
