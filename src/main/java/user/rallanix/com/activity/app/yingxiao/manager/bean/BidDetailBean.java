/*
 * Holds one bid record as a tree of public fields: a status code and description on the outer
 * object, and under returnData the bid's amounts, the project it belongs to, its audit and the
 * audit's replies. Nothing here computes or checks values, so every reader must handle unset
 * fields: primitive ints read 0 and references read null until assigned. Money fields use
 * BigDecimal, so sums and comparisons must go through BigDecimal methods rather than + or ==.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.math.BigDecimal;
import java.util.List;

import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.BaseBeans;

public class BidDetailBean extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;
    public Object pager;
    public String tokenCode;


    /**
     * Static nested class, so it can be created without a BidDetailBean instance; it carries the
     * bid itself plus the nested project header and audit objects.
     */
    public static class ReturnDataBean {

        public int loginUserId;
        public String loginUserName;
        public int bidId;
        public int projectId;
        public int bidResult;
        public String bidDate;
        /**
         * The four amounts are BigDecimal and null until set; compare them with compareTo, since
         * equals also compares scale, so 2.0 and 2.00 are not equal under equals but compareTo
         * returns 0.
         */
        public BigDecimal bidPrice;
        public BigDecimal bidJunk;
        public BigDecimal hasReturnAmount;
        public BigDecimal hasPayAmount;
        /**
         * attaUrls accepts any object, so its runtime type must be checked before a cast; typed
         * attachment entries are held in attaList instead.
         */
        public Object attaUrls;
        public int auditUserId;
        public MakProjectHeadBean makProjectHead;
        public AuditBeanBean auditBean;
        public Object tokenCode;
        public List<AttaListBean> attaList;


        /**
         * Project header nested in the bid; many of its fields are Object, which accept any value,
         * so code must test the runtime type (for example instanceof String) before casting.
         */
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
            public String areaName;
            public String addDateTime;
            public Object attaList;
            public Object attaUrls;
            public Object auditBean;
            public Object auditUserId;
            public String deptName;
            public Object initProjectId;
            public Object ownerId;
            public Object ownerName;
            public Object projectImageId;
            public Object projectImageUrl;
            public Object recordDetailUrl;
            public Object recordId;
            public Object recordTableName;
            public Object remark;
            public Object searchString;
            public int stateId;
            public String stateName;
            public int userId;
            public String userName;
        }

        /**
         * Audit attached to the bid, with replyList holding its entries; the list reference is
         * null until assigned, so iterate only after a null check.
         */
        public static class AuditBeanBean {

            public String addDateTime;
            public String auditContext;
            public int auditId;
            public int auditState;
            public Object auditTitle;
            public int auditUserId;
            public String auditUserName;
            public int logicDeleted;
            public int loginUserId;
            public String loginUserName;
            public Object recordDetailUrl;
            public int recordId;
            public String recordTableName;
            public Object remark;
            public List<ReplyListBean> replyList;
            public Object searchString;
            public int sortSign;
            public Object tokenCode;
            public String userHeadImg;

            /**
             * One entry of replyList; it is static, so entries can be built without an enclosing
             * AuditBeanBean.
             */
            public static class ReplyListBean {

                public String addDateTime;
                public int logicDeleted;
                public Object loginUserId;
                public Object loginUserName;
                public Object recordDetailUrl;
                public int recordId;
                public String recordTableName;
                public Object remark;
                public String replayContext;
                public int replyId;
                public int replyUserId;
                public String replyUserName;
                public Object searchString;
                public Object tokenCode;
                public String userHeadImg;
            }
        }
    }
}
