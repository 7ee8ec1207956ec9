/*
 * Holds a list of review entries under returnData; each entry carries its state, reviewer details,
 * text and a nested list of PubRepliesBean replies, all as public fields.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * 开工单审核人
 */
@SuppressWarnings("ALL")
public class KGShenHeRenBean extends BaseBean{

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        /**
         * auditState, auditUserId and aid are int, so an unset value reads as 0.
         */
        public int auditState;
        public int auditUserId;
        public String auditUserName;
        public String userHeadImg;
        public String userName;
        public String auditContext;
        public int aid;
        public String addDateTime;
        /**
         * Can be null or empty; check before iterating.
         */
        public List<PubRepliesBean> pubReplies;

        public static class PubRepliesBean {

            public int replyId;
            public String replayContext;
            public String replyName;
            public String userHeadImg;
            public String addDateTime;
        }
    }
}
