/*
 * Holds a page of audit records for the user, plus the pager that describes paging. Status fields
 * come from BaseBean, and the item shape is the same as in SelectReportsBean.
 */
package user.rallanix.com.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 获取审核
 */

public class SelectAuditBean extends BaseBean{

    /**
     * pager : {"firstRow":0,"totalRows":1,"totalPages":1,"pageSize":10,"map":null,"order":null,"currentCount":0,"currentPage":1}
     * returnData : [{"recordId":56,"platformType":1,"loginUserName":"预览二","recordTableName":"基本信息","auditTitle":"张三","auditUserName":"预览二","recordDetailUrl":"userDocs/configure/2019-08-13/f243a9c1-8a8c-4639-bda2-4c68bbc8991b.zhdoc","addDateTime":"2019-08-13 10:41:31"}]
     */

    public PagerBean pager;
    /**
     * The records on the current page. Its size should not exceed the pager's pageSize, 10 in the
     * sample.
     */
    public List<ReturnDataBean> returnData;

    /**
     * One audit record. recordDetailUrl is a relative path, as in the sample, and addDateTime
     * stays an unparsed string.
     */
    public static class ReturnDataBean {
        /**
         * recordId : 56
         * platformType : 1
         * loginUserName : 预览二
         * recordTableName : 基本信息
         * auditTitle : 张三
         * auditUserName : 预览二
         * recordDetailUrl : userDocs/configure/2019-08-13/f243a9c1-8a8c-4639-bda2-4c68bbc8991b.zhdoc
         * addDateTime : 2019-08-13 10:41:31
         */

        public int recordId;
        /**
         * All fields are kept as sent, with no parsing or checks.
         */
        public String loginUserName;
        public String recordTableName;
        public String auditTitle;
        public String auditUserName;
        public String recordDetailUrl;
        public String addDateTime;
    }
}
