/*
 * Holds a page of bid records: status code and description, a PagerBean with the page position and
 * totals, and returnData as a list of bids, each with its project header and audit. The types only
 * store values; PagerBean's toString is the sole method and formats the four paging numbers as
 * text. Compared with BidDetailBean, attaUrls is a String and attaList is untyped here, so values
 * cannot be copied between the two shapes without conversion.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.math.BigDecimal;
import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class BidListBean extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public PagerBean pager;
    public String tokenCode;
    public List<ReturnDataBean> returnData;


    /**
     * Paging state for the list; the four ints read 0 when unset, so a zero pageSize cannot be
     * told apart from an absent one.
     */
    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;


        @Override
        public String toString() {
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }

    /**
     * One bid in the list; its amounts are BigDecimal and null until set, so arithmetic on them
     * needs a null check first.
     */
    public static class ReturnDataBean {

        public int loginUserId;
        public int bidId;
        public int projectId;
        public int bidResult;
        public String bidDate;
        public BigDecimal bidPrice;
        public BigDecimal bidJunk;
        public BigDecimal hasReturnAmount;
        public BigDecimal hasPayAmount;
        public int auditUserId;
        public String attaUrls;
        public MakProjectHeadBean makProjectHead;
        public AuditBeanBean auditBean;

        public String tokenCode;
        public Object attaList ;


        public static class MakProjectHeadBean {

            public int loginUserId;
            public String loginUserName;
            public int projectId;
            public int customerTypeId;
            public int bidTypeId;
            public int typeId;
            public int deptId;
            public String projectNo;
            public String projectTitle;
            public BigDecimal bidBonds;
            public BigDecimal bidAmount;
            public BigDecimal bidFee;
            public BigDecimal estimatedContractAmount;
            public String projectLocation;
            public String projectSite;
            public String contact;
            public String contactPhone;
            public int hasInitState;
            public String typeName;
            public String bidTypeName;
            public String customerTypeName;
            public String constructDept;
            public String designUnit;
            public int logicDeleted;
            public Object tokenCode;
            public Object recordId;
            public Object projectImageId;
            public String projectImageUrl;
            public Object attaList;
            public String addDateTime;
            public Object areaName;
            public String deptName;
            public Object recordTableName;
            public Object remark;
            public String stateName;
            public int stateId;
            public int areaId;
            public Object attaUrls;
            public Object auditBean;
            public Object auditUserId;
            public int userId;
            public String userName;

        }

        /**
         * Audit summary for a bid; unlike the audit in BidDetailBean it has no reply list, and
         * loginUserId and recordId are untyped Object.
         */
        public static class AuditBeanBean {

            public Object loginUserId;
            public Object loginUserName;
            public Object remark;
            public String auditContext;
            public String auditUserName;
            public String addDateTime;
            public Object recordTableName;
            public int auditId;
            public int auditState;
            public int sortSign;
            public int logicDeleted;
            public int auditUserId;
            public Object tokenCode;
            public Object recordId;
            public Object recordDetailUrl;

        }
    }
}
