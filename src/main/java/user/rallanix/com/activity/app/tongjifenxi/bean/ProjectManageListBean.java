/*
 * Carries one page of project management entries in returnData with paging data in pager, under
 * the shared token and status fields; the fields match ProjectManageDetailBean's, but some have
 * other types.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 工程类的，整改情况
 */

public class ProjectManageListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    /**
     * pager uses this class's own nested PagerBean, unlike OperationsManagementListBean, which
     * borrows SupplierListBean.PagerBean.
     */
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int xmid;
        public String projectTitle;
        public String userName;
        public String planStartDate;
        public String projectState;
        public String planComplete;
        /**
         * jhgq is Object in list entries but int in the detail bean, so it needs a cast here.
         */
        public Object jhgq;
        public int glrysl;
        public int rbwbcs;
        public int zbwbcs;
        public int ybwbcs;
        public int sgqzcs;
        public int fbbzsl;
        public int tgcs;
        public int lxdcs;
        public int aqsgcs;
        public int fbrysl;
        public int jdzhts;
        public int fgcs;//复工次数
        public int sjbgcs;//设计变更次数
        /**
         * projectCost and attachmentUrl are Strings here, so numeric use of projectCost needs
         * parsing.
         */
        public String projectCost;
        public String attachmentUrl;

    }

    public static class PagerBean {
        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;

        @Override
        public String toString() {
            // With pageNo 2 and pageSize 20 this yields "PagerBean{pageNo=2, pageCount=…,
            // totalCount=…, pageSize=20}", listing the four fields in declaration order.
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }
}
