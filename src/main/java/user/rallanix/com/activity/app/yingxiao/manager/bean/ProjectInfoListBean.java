/*
 * Holds one page of project records with a status code, status description and token, as public
 * fields with no logic beyond toString. The outer object carries a list of ReturnDataBean records
 * and a PagerBean for the page position and totals. Nothing here checks that the list size matches
 * pageSize or totalCount. Every field keeps its Java default (null for references, 0 for ints)
 * until something assigns it, so readers must expect null strings and a null list.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class ProjectInfoListBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public PagerBean pager;
    /**
     * May be null if never assigned; toString then prints returnData=null rather than failing,
     * because string concatenation turns a null reference into the text null.
     */
    public List<ReturnDataBean> returnData;

    @Override
    public String toString() {
        // Prints returnData before pager, which is not declaration order. Each record and the
        // pager appear through their own toString, so a list of two records prints as
        // [ReturnDataBean{...}, ReturnDataBean{...}].
        return "ProjectInfoListBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", returnData=" + returnData +
                ", pager=" + pager +
                '}';
    }

    /**
     * One project record. It implements Serializable and every field is a String or int, so
     * default Java serialization can write it without extra code; PagerBean does not declare
     * Serializable.
     */
    public static class ReturnDataBean implements Serializable {


        public String attaList;

        public int loginUserId;
        public String loginUserName;
        public String addDateTime;
        public int logicDeleted;
        public String remark;
        public String recordId;
        public String recordTableName;
        public String tokenCode;
        public int projectId;
        public String projectNo;
        public String projectTitle;
        public int areaId;
        public String areaName;
        public String projectLocation;
        public String projectSite;
        public int deptId;
        public String deptName;
        /**
         * Each id and name pair, such as stateId and stateName or deptId and deptName, is two
         * independent fields; setting one never updates the other.
         */
        public int stateId;
        public String stateName;
        public int customerTypeId;
        public String customerTypeName;
        public int typeId;
        public String typeName;
        public int bidTypeId;
        public String bidTypeName;
        public int userId;
        public String userName;
        /**
         * bidBonds, bidFee, estimatedContractAmount and bidAmount are Strings, so they keep
         * whatever text is put in them and must be parsed before any arithmetic; an empty or
         * non-numeric value makes such a parse fail.
         */
        public String bidBonds;
        public String bidFee;
        public String estimatedContractAmount;
        public String bidAmount;
        public String constructDept;
        public String contact;
        public String contactPhone;
        public int hasInitState;
        public int projectImageId;
        public String projectImageUrl;
        public String auditUserId;
        public String attaUrls;
        public String auditBean;

        @Override
        public String toString() {
            // attaList is declared first but printed last. Ints print bare and Strings are wrapped
            // in single quotes, so a null remark prints as remark='null' and an unset projectId as
            // projectId=0.
            return "ReturnDataBean{" +
                    "loginUserId=" + loginUserId +
                    ", loginUserName='" + loginUserName + '\'' +
                    ", addDateTime='" + addDateTime + '\'' +
                    ", logicDeleted=" + logicDeleted +
                    ", remark='" + remark + '\'' +
                    ", recordId='" + recordId + '\'' +
                    ", recordTableName='" + recordTableName + '\'' +
                    ", tokenCode='" + tokenCode + '\'' +
                    ", projectId=" + projectId +
                    ", projectNo='" + projectNo + '\'' +
                    ", projectTitle='" + projectTitle + '\'' +
                    ", areaId=" + areaId +
                    ", areaName='" + areaName + '\'' +
                    ", projectLocation='" + projectLocation + '\'' +
                    ", projectSite='" + projectSite + '\'' +
                    ", deptId=" + deptId +
                    ", deptName='" + deptName + '\'' +
                    ", stateId=" + stateId +
                    ", stateName='" + stateName + '\'' +
                    ", customerTypeId=" + customerTypeId +
                    ", customerTypeName='" + customerTypeName + '\'' +
                    ", typeId=" + typeId +
                    ", typeName='" + typeName + '\'' +
                    ", bidTypeId=" + bidTypeId +
                    ", bidTypeName='" + bidTypeName + '\'' +
                    ", userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", bidBonds='" + bidBonds + '\'' +
                    ", bidFee='" + bidFee + '\'' +
                    ", estimatedContractAmount='" + estimatedContractAmount + '\'' +
                    ", bidAmount='" + bidAmount + '\'' +
                    ", constructDept='" + constructDept + '\'' +
                    ", contact='" + contact + '\'' +
                    ", contactPhone='" + contactPhone + '\'' +
                    ", hasInitState=" + hasInitState +
                    ", projectImageId=" + projectImageId +
                    ", projectImageUrl='" + projectImageUrl + '\'' +
                    ", auditUserId='" + auditUserId + '\'' +
                    ", attaUrls='" + attaUrls + '\'' +
                    ", auditBean='" + auditBean + '\'' +
                    ", attaList='" + attaList + '\'' +
                    '}';
        }
    }

    /**
     * Paging figures, all ints starting at 0. No relation between them is enforced here; for
     * example, pageCount is not derived from totalCount and pageSize.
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
}
