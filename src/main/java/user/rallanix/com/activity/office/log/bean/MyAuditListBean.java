/*
 * Extends BaseBeans with status strings, a token and a list of ReturnDataBean entries, each
 * holding one log report's text sections, author details and read state.
 */
package user.rallanix.com.activity.office.log.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class MyAuditListBean extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int id;
        public int loginUserId;
        public String finished;
        public String futurePlan;
        public String coordination;
        public String problems;
        public String addDateTime;
        public String remark;
        public String logType;
        public String userAccount;
        public String userName;
        public String userHeadImg;
        public Object deptName;
        /**
         * readState is a String here and there is no readId, unlike the copied-to list entries.
         */
        public String readState;
    }
}
