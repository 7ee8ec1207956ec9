/*
 * Holds the detail of one accident record. The data includes its amount, people, audit state,
 * replies and attachments. Unlike AccidentsBean, it declares numeric ids and state as int,
 * estimateAmount as double, and replies and attachments as typed lists.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

/**
 * 组员事故认定详情
 */

public class AccidentsDetailsBean extends BaseBean {

    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public String projectTitle;
        public String userHeadImg;
        public String accidentTitle;
        /**
         * A double, so unset or absent amounts read as 0.0 rather than null.
         */
        public double estimateAmount;
        public String woundedNames;
        public String accidentDate;
        public String estimateLevel;
        public String checker;
        public String projectManager;
        /**
         * The int ids and auditState default to 0, so 0 cannot be told apart from a value that was
         * never set.
         */
        public int replyUserId;
        public int auditUserId;
        public String auditUserName;
        public int recordId;
        public int ssaId;
        public String addDateTime;
        public String groupName;
        public String auditContext;
        public int auditState;
        public String replayContext;
        /**
         * replyCount is kept as a String, not as a number.
         */
        public String replyCount;
        public String attaUrls;
        public int auditId;
        /**
         * Both lists stay null when not set, so callers need a null check before they iterate.
         */
        public List<PubRepliesBean> pubReplies;
        public List<AttaListBean> attaList;

        /**
         * One reply, with the replier's name, head image, time and text.
         */
        public static class PubRepliesBean {
            public String replyName;
            public String userHeadImg;
            public String addDateTime;
            public String replayContext;
        }
    }
}
