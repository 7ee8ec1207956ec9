/*
 * Carries one page of project schedule entries in returnData with paging data in pager, under the
 * shared token and status fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 进展情况--工期情况
 */

public class ProjectPlanListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    /**
     * pager uses the PagerBean nested in this class.
     */
    public PagerBean pager;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int xmid;
        public String projectTitle;
        public String userName;
        /**
         * Several fields here are Object where ProjectPlanDetailBean uses String or int, so list
         * code must cast them.
         */
        public Object planStartDate;
        public Object projectState;
        public Object planComplete;
        public Object jhgq;
        /**
         * ysgts and syts stay int in both beans and default to 0.
         */
        public int ysgts;
        public int syts;
        public Object cqts;
        public Object jzrq;
        public String projectSpeed;
        public Object attachmentUrl;

    }

    public static class PagerBean {
        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;

        @Override
        public String toString() {
            // Builds "PagerBean{...}" from the four paging ints in declaration order.
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }
}
