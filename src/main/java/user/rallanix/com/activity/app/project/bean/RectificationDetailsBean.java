/*
 * Holds one rectification record in detail, with typed ids, amount and audit state, a list of
 * replies and a list of attachments. Fields are public and set directly. The nested entry and
 * reply types implement neither Parcelable nor Serializable, so they cannot be placed into an
 * Intent or Bundle as they are.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

public class RectificationDetailsBean extends BaseBean{

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String id;
        public String srId;
        public String groupId;
        public String changeObject;
        public String checker;
        public String projectTitle;
        public String projectManager;
        public String initialProjectId;
        /**
         * auditUserId, auditId, auditState and recordId are ints, and fineAmount is a double.
         * Unset values read as 0 or 0.0, unlike the string fields, which read null.
         */
        public int auditUserId;
        public int auditId;
        public double fineAmount;
        public String changeDate;
        public String reCheckDate;
        public String remark;
        public String loginUserId;
        public String tokenCode;
        public String auditUserIds;
        public int auditState;
        public String auditList;
        public String attachmentList;
        public String auditContext;
        public String userId;
        public String logicDeleted;
        public String addDateTime;
        public int recordId;
        public String changeResult;
        public String replyUserId;
        public String replayContext;
        public String userHeadImg;
        public String auditUserName;
        public String groupName;
        public List<PubRepliesBean> pubReplies;
        public List<AttaListBean> attaList;

        /**
         * One reply to the record; every field, the ids included, is a String.
         */
        public static class PubRepliesBean {

            public String id;
            public String replyId;
            public String recordTableName;
            public String recordId;
            public String replyUserId;
            public String userHeadImg;
            public String replayContext;
            public String loginUserId;
            public String tokenCode;
            public String remark;
            public String logicDeleted;
            public String addDateTime;
            public String replyName;
        }

    }
}
