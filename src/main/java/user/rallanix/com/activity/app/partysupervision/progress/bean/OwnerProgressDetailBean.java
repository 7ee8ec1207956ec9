/*
 * Holds a parsed project-progress detail. The top-level bean carries one returnData record with a
 * project's schedule figures, its attachment and audit lists, and a nested list of audit entries,
 * each carrying its own replies. The classes only hold public fields and have no behaviour.
 */
package user.rallanix.com.activity.app.partysupervision.progress.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.AuditListBean;

public class OwnerProgressDetailBean extends BaseBean {

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String userName;
        /**
         * Fields typed Object have no fixed value type, so code reading them must check the
         * runtime type before casting.
         */
        public Object auditState;
        public Object auditContext;
        public Object replyCount;
        public Object replyUserId;
        public Object attaList;
        public Object replayContext;

        /**
         * Each entry is one audit step, and its pubReplies list holds the replies posted under
         * that step.
         */
        public List<PubAuditsBean> pubAudits;
        public int psmId;
        public int proInitialId;
        public String projectTitle;
        public String projectManager;
        public String projectSpeed;
        public String planComplete;
        public String timePlan;
        public String endDate;
        public String exceed;
        public String already;
        public String totalTime;
        public List<AuditListBean> auditList;
        public List<AttaListBean> attachmentList;
        public Object aid;
        public Object recordId;
        public Object attaUrls;

        public static class PubAuditsBean {

            public Object id;
            public Object primaryKey;
            public String recordTableName;
            public Object recordDetailUrl;
            /**
             * Plain int fields default to 0 when no value is assigned, so 0 cannot be told apart
             * from an absent value.
             */
            public int recordId;
            public Object remark;
            public String auditContext;
            public int auditState;
            public int aid;
            public String userName;
            public int auditUserId;
            public String addDateTime;
            public int logicDeleted;
            public int sortSign;
            public List<PubRepliesBean> pubReplies;

            public static class PubRepliesBean {

                public int replyId;
                public String replayContext;
                public String replyName;
                public String addDateTime;
            }
        }
    }
}
