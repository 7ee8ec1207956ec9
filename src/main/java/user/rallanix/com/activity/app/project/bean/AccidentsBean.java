/*
 * Holds one page of accident records as a list of ReturnDataBean items, with a PagerBean beside
 * it. Every item field is a String, including ids, amounts, states and lists. AccidentsDetailsBean
 * declares several of these as int, double or List, so values cannot be moved between the two
 * beans without conversion.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class AccidentsBean  extends BaseBean{

    /**
     * Paging data that comes with this page of returnData.
     */
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * Each field is a public String that stays null until it is set.
     */
    public static class ReturnDataBean {

        public String auditState;
        public String auditContext;
        public String replyUserId;
        public String auditUserId;
        public String replayContext;
        public String estimateAmount;
        public String projectTitle;
        public String woundedNames;
        public String id;
        public String initialProjectId;
        public String projectManager;
        public String accidentTitle;
        public String estimateLevel;
        public String accidentDate;
        public String ssaId;
        public String recordId;
        public String checker;
        public String addDateTime;
        public String groupName;
        public String remark;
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
         * Declared here as a String, whereas AccidentsDetailsBean holds replies as a list of
         * PubRepliesBean.
         */
        public String pubReplies;

    }
}
