/*
 * Extends BaseBeans with status strings, a token and a list of ReturnDataBean entries, each one
 * log report with its text sections, author and read tracking. Only the entry type overrides
 * toString, for readable logging of single records.
 */
package user.rallanix.com.activity.office.log.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class MyLogLIstBean extends BaseBeans{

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
        public Object remark;
        public String logType;
        public String userAccount;
        public String userName;
        public String userHeadImg;
        public Object deptName;

        /**
         * Read tracking fields sit after deptName; readState is text and readId an int.
         */
        public String readState;
        public int readId;

        @Override
        public String toString() {
            // Prints report and author fields with Strings quoted and Object fields bare, e.g.
            // remark=null, but leaves out readState and readId.
            return "ReturnDataBean{" +
                    "id=" + id +
                    ", loginUserId=" + loginUserId +
                    ", finished='" + finished + '\'' +
                    ", futurePlan='" + futurePlan + '\'' +
                    ", coordination='" + coordination + '\'' +
                    ", problems='" + problems + '\'' +
                    ", addDateTime='" + addDateTime + '\'' +
                    ", remark=" + remark +
                    ", logType='" + logType + '\'' +
                    ", userAccount='" + userAccount + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userHeadImg='" + userHeadImg + '\'' +
                    ", deptName=" + deptName +
                    '}';
        }
    }

}
