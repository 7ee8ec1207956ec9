/*
 * Holds a list of application entries with certificate number and name, applicant, reason and
 * return state. The fields match GuihuanCertificateListBean one for one, but the nested
 * ReturnDataBean is its own class, so converting between them means a field-by-field copy.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class GuihuanLicenseListBean extends BaseBeans {

    public String tokenCode;
    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int applyDeptId;
        public String addDateTime;
        public int applyId;
        public Object logicDeleted;
        public String certName;
        public Object searchString;
        public Object recordId;
        public Object applyIds;
        public String certNo;
        public int applyUserId;
        public Object tokenCode;
        public Object certIds;
        public Object auditUserIds;
        /**
         * count, size and start are Object in each entry, so any numeric use needs a cast or
         * conversion first.
         */
        public Object count;
        public Object remark;
        public String applyReason;
        public Object recordTableName;
        public Object size;
        public Object loginUserName;
        public Object returnDate;
        public Object start;
        public int certType;
        public int returnState;
        public int loginUserId;
        public int certificateId;
    }
}
