/*
 * Response listing the approval steps of a shutdown report. Each ReturnDataBean is one approver's
 * decision, comment, time and avatar, with the replies posted on that step as PubRepliesBean
 * entries.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * 停工审批列表bean
 */

public class ShutdownReportAuditorsBean extends BaseBean {

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        /**
         * aid : 2
         * auditContext : 三四
         * auditState : 1
         * auditUserId : 1390
         * addDateTime : 2018-08-08 14:41:32
         * pubReplies : [{"replyId":0,"replyName":"","replayContext":"","addDateTime":"","userHeadImg":""}]
         */

        public int aid;
        public String auditContext;
        public int auditState;
        public int auditUserId;
        /**
         * auditUserName, userHeadImg and userName are not in the JSON above, so they stay null
         * whenever the response omits them.
         */
        public String auditUserName;
        public String addDateTime;
        /**
         * Replies attached to this approval step, each with the replier's name, text, time and
         * avatar.
         */
        public List<PubRepliesBean> pubReplies;
        public String userHeadImg;
        public String userName;


        public static class PubRepliesBean {
            /**
             * replyId : 0
             * replyName :
             * replayContext :
             * addDateTime :
             * userHeadImg :
             */

            public int replyId;
            public String replyName;
            public String replayContext;
            public String addDateTime;
            public String userHeadImg;
        }
    }
}
