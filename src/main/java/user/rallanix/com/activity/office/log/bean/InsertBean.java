/*
 * Extends BaseBeans to build an outgoing log submission: a Report with the text sections, a String
 * of auditor ids, a list of copied-to users and an attachment string. Callers fill Report and add
 * CCList entries to ccList before handing the object on; the toString methods let the whole
 * structure be printed in one line, with nested values expanded by their own toString.
 */
package user.rallanix.com.activity.office.log.bean;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.bean.BaseBeans;
import user.rallanix.com.utils.GlobalVariable;

public class InsertBean extends BaseBeans {

    public String auditUserIds;
    public Report report;
    /**
     * A raw List that starts empty rather than null, so entries can be added at once; nothing
     * limits its elements to CCList.
     */
    public List ccList = new ArrayList();
    public String atta;

    @Override
    public String toString() {
        // Nested report and ccList print through their own toString, so each CCList element
        // appears as CCList{userId=..., readState=..., loginUserId=...}.
        return "InsertBean{" +
                "auditUserIds='" + auditUserIds + '\'' +
                ", report=" + report +
                ", ccList=" + ccList +
                ", atta='" + atta + '\'' +
                '}';
    }

    /**
     * One copied-to user; readState starts at 0.
     */
    public static class CCList {
        public int userId;
        public int readState = 0;
        /**
         * Read from GlobalVariable each time a CCList is constructed, so the value is the user id
         * current at creation, not at send time.
         */
        public int loginUserId = GlobalVariable.getUserId();

        @Override
        public String toString() {
            return "CCList{" +
                    "userId=" + userId +
                    ", readState=" + readState +
                    ", loginUserId=" + loginUserId +
                    '}';
        }
    }

    public static class Report {
        public int loginUserId;
        public String finished;
        public String futurePlan;
        public String coordination;
        public String problems;
        public String addDateTime;
        public String remark;
        public String logType;

        @Override
        public String toString() {
            return "Report{" +
                    "loginUserId=" + loginUserId +
                    ", finished='" + finished + '\'' +
                    ", futurePlan='" + futurePlan + '\'' +
                    ", coordination='" + coordination + '\'' +
                    ", problems='" + problems + '\'' +
                    ", addDateTime='" + addDateTime + '\'' +
                    ", remark='" + remark + '\'' +
                    ", logType='" + logType + '\'' +
                    '}';
        }
    }
}
