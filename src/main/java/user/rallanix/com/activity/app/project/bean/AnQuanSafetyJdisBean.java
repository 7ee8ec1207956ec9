/*
 * Holds one page of safety technical disclosure records for group members as a ReturnDataBean
 * list, with a PagerBean beside it. Every item field is a public String. The detail bean for the
 * same records declares auditUserId, auditState and auditId as int and holds replies and
 * attachments as lists.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 安全技术交底记录--组员列表
 */

public class AnQuanSafetyJdisBean extends BaseBean {

    /**
     * Paging data that comes with this page of records.
     */
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * Every field is a String that stays null until it is set.
     */
    public static class ReturnDataBean {

        public String sscId;
        public String confirmContext;
        public String confirmUserNames;
        public String confirmDate;
        /**
         * Held as one String, not as a list of ids.
         */
        public String employeeids;
        public String auditState;
        public String auditContext;
        public String auditUserId;
        public String id;
        public String initialProjectId;
        public String projectTitle;
        public String projectManager;
        public String confirmName;
        public String addDateTime;
        public String remark;
        public String groupName;
        public String auditUserName;
        public String auditUserIds;
        public String tokenCode;
        public String groupId;
        public String auditId;
        public String loginUserId;
        public String logicDeleted;
        public String auditList;
        public String attachmentList;
        /**
         * A String here, while AnQuanSafetyJdisDetailsBean holds replies as a list of
         * PubRepliesBean.
         */
        public String pubReplies;
    }
}
