/*
 * Holds one page of group rows: returnData lists the rows and pager carries the paging data as a
 * PagerBean. Each row implements Serializable, so a single row can be serialized on its own while
 * all its fields stay serializable.
 */
package user.rallanix.com.activity.app.project.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 考勤组列表
 */
@SuppressWarnings("ALL")
public class GroupListBean extends BaseBean {

    public List<ReturnDataBean> returnData;
    public PagerBean pager;

    public static class ReturnDataBean implements Serializable{

        public String id;
        public String loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        /**
         * cgId and kqId are int, so a value that is never set reads as 0, while the String fields
         * read as null.
         */
        public int cgId;
        public int kqId;
        public String projectTitle;
        public String groupName;
        public String initialProjectId;
        public String groupLeader;
    }
}
