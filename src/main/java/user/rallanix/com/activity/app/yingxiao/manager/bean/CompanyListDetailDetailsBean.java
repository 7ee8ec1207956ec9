/*
 * Holds one record under returnData that joins quotation and company figures with a nested project
 * header, an audit of the shared AuditListBean type and a typed attachment list. Only fields are
 * declared, so values stay as assigned and are never checked. Money is stored in several types:
 * ourQuotation, peerQuotation and scaleOutputValue are BigDecimal, while the project header mixes
 * int, BigDecimal and double, so combining them needs explicit conversion.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.math.BigDecimal;
import java.util.List;

import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.AuditListBean;
import user.rallanix.com.bean.BaseBeans;

public class CompanyListDetailDetailsBean extends BaseBeans{


    public ReturnDataBean returnData;
    /**
     * pager accepts any object, so its runtime type must be tested before a cast.
     */
    public Object pager;


    public static class ReturnDataBean {

        public int loginUserId;
        public String loginUserName;
        public int analyId;
        public int projectId;
        public int pubTypeId;
        public String qualificationGrade;
        public BigDecimal ourQuotation;
        public BigDecimal peerQuotation;
        public BigDecimal scaleOutputValue;
        public String peerCompany;
        public String peerSalesman;
        public int auditUserId;
        public String areaName;
        public String bidOpenResult;
        public String contactPhone;

        public Object remark;
        public int companyImageId;
        public Object recordId;
        public String companyImageUrl;
        public String addDateTime;
        public Object tokenCode;
        /**
         * logicDeleted is Object here but int in the nested MakProjectHeadBean, so the same flag
         * must be read differently at each level; an unset Object reads null, an unset int reads
         * 0.
         */
        public Object logicDeleted;

        public MakProjectHeadBean makProjectHead;
        /**
         * Typed as the shared AuditListBean rather than as a nested audit class like the bid beans
         * use.
         */
        public AuditListBean auditBean;
        public String pubTypeName;

        public Object searchString;
        public Object recordTableName;

        public Object attaUrls;
        public List<AttaListBean> attaList;

        public Object recordDetailUrl;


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
            /**
             * bidBonds is int, bidAmount and estimatedContractAmount are BigDecimal and bidFee is
             * double, so adding bidFee to bidAmount, for example, needs BigDecimal.valueOf(bidFee)
             * first.
             */
            public int bidBonds;
            public BigDecimal bidAmount;
            public double bidFee;
            public BigDecimal estimatedContractAmount;
            public String projectLocation;
            public String projectSite;
            public String contact;
            public String contactPhone;
            public int hasInitState;
            public Object remark;
            public String userName;
            public String typeName;
            public String bidTypeName;
            public String customerTypeName;
            public int userId;
            public Object projectImageUrl;
            public Object projectImageId;
            public int initProjectId;
            public String constructDept;
            public String designUnit;
            public String deptName;
            public int logicDeleted;
            public String addDateTime;
            public Object recordId;
            public Object tokenCode;
            public Object searchString;
            public String stateName;
            public int stateId;

            public String areaName;

            public Object attaList;

            public Object attaUrls;

            public Object recordTableName;

            public Object recordDetailUrl;

            public Object auditBean;

            public Object auditUserId;

            /**
             * ownerId is int here and reads 0 when unset, while ownerName stays untyped Object.
             */
            public int ownerId;

            public Object ownerName;
        }

    }
}
