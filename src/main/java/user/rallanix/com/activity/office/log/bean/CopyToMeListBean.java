/*
 * Extends BaseBeans and adds status strings, a token and a list of ReturnDataBean records, each
 * carrying one log entry's text sections, author details and read tracking.
 */
package user.rallanix.com.activity.office.log.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class CopyToMeListBean extends BaseBeans{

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
         * readState is held as text here while readId is an int, so callers compare readState as a
         * String, not as a number.
         */
        public String readState;
        public int readId;
    }
}
