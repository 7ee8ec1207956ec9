/*
 * Holds one page of rows under returnData with paging data in pager; every row field is a public
 * String.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 材料命令列表
 */
@SuppressWarnings("ALL")
public class MaterialListBeab extends BaseBean{

    public List<ReturnDataBean> returnData;
    public PagerBean pager;

    public static class ReturnDataBean {
        public String id;
        public String loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        public String wzsqid;
        public String materialNo;
        public String initialProjectId;
        public String userName;
        public String projectTitle;
        /**
         * auditList and attachmentList are plain Strings here, unlike the lists in
         * MaterialProductsDetail, so they cannot be iterated without further parsing.
         */
        public String auditList;
        public String attachmentList;
        public String applicant;
    }
}
