/*
 * Lists the items awaiting return. statusCode, statusDesc and tokenCode sit beside returnData,
 * which has one ReturnDataBean per application, keyed by applyId, naming a certificate by
 * certificateId, certName and certNo.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 印章归还列表
 */

public class SignetGuihuanBean extends BaseBeans{


    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {


        public Object count;
        public Object start;
        public Object size;
        public int applyId;
        public Object applyIds;
        public int certificateId;
        public String certName;
        public String certNo;
        public int certType;
        public int applyUserId;
        /**
         * returnState is an int, so an absent value reads as 0, while returnDate is Object and may
         * be null.
         */
        public int returnState;
        public Object returnDate;
        public String addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object searchString;
        public Object tokenCode;
        public Object recordId;
        public Object recordTableName;
        public int loginUserId;
        public Object loginUserName;
        public String applyReason;
        public int applyDeptId;
        public Object auditUserIds;
        public Object certIds;

        /**
         * isCheck defaults to false and is not set anywhere in this class.
         */
        public boolean isCheck;
    }

}
