/*
 * Carries one page of project summaries in returnData together with paging data in pager, under
 * the shared token and status fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 运维管理
 */

public class OperationsManagementListBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    /**
     * pager's type is SupplierListBean.PagerBean, not the PagerBean nested in this class, so the
     * two types cannot be assigned to each other.
     */
    public SupplierListBean.PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int defineId;
        public String projectName;
        public String managerName;
        public int alarmStatNum;
        public int deptUserNum;
        public int ownerEvalNum;

    }

    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;

        @Override
        public String toString() {
            // Prints the four paging values in order, for example PagerBean{pageNo=1, pageCount=3,
            // totalCount=25, pageSize=10}.
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }
}
