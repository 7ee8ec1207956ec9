/*
 * Holds a page of records waiting to be reported, plus the pager that describes paging. It has the
 * same item shape as SelectAuditBean, and status fields come from BaseBean.
 */
package user.rallanix.com.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 获取待上报
 */

public class SelectReportsBean  extends BaseBean{

    /**
     * pager : {"firstRow":0,"totalRows":1,"totalPages":1,"pageSize":10,"map":null,"order":null,"currentCount":0,"currentPage":1}
     * returnData : [{"recordId":1,"platformType":1,"loginUserName":"预览一","recordTableName":"基本信息","auditTitle":"测试用","auditUserName":"预览二","recordDetailUrl":"userDocs/configure/2019-08-05/5bccd3c5-a9ff-4a7b-8e61-7721f9d2940b.zhdoc","addDateTime":"2019-08-05 16:36:10"}]
     */

    public PagerBean pager;
    /**
     * The records on the current page. In the sample, totalRows 1 means this list has one entry.
     */
    public List<ReturnDataBean> returnData;

    /**
     * One pending record. recordDetailUrl is a relative path, and addDateTime stays a plain string
     * with no date parsing.
     */
    public static class ReturnDataBean {
        /**
         * recordId : 1
         * platformType : 1
         * loginUserName : 预览一
         * recordTableName : 基本信息
         * auditTitle : 测试用
         * auditUserName : 预览二
         * recordDetailUrl : userDocs/configure/2019-08-05/5bccd3c5-a9ff-4a7b-8e61-7721f9d2940b.zhdoc
         * addDateTime : 2019-08-05 16:36:10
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
