/*
 * Wraps one returnData record of sign fields plus parentId, type, outsId and loginUserId, with an
 * untyped pager. Compared with InsertWithAttachBean, it uses attr where that bean has atta, and it
 * has no signInSiteName.
 */
package user.rallanix.com.activity.office.attendance.bean;

import user.rallanix.com.base.BaseBean;

public class SelectNewOutsideBean extends BaseBean {

    public ReturnDataBean returnData;
    public Object pager;

    public static class ReturnDataBean {

        public String signType;
        public String customerName;
        public String remark;
        public String addDateTime;
        public String attr;
        public String signInSite;
        public int parentId;
        public int type;
        public int outsId;
        public int loginUserId;
    }
}
