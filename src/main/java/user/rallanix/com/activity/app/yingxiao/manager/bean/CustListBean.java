/*
 * Holds a page of customer rows as a PagerBean plus a list of ReturnDataBean entries, each a flat
 * customer record with contact and personal fields and order totals. Nested lists and audit data
 * are kept as untyped Object, so a row carries them without a fixed shape. Only the row class is
 * Serializable; the page and pager are not.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;

public class CustListBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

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
     * Serializable without a serialVersionUID, so the JVM derives one from the class shape and
     * adding or removing a field makes earlier serialized rows fail to deserialize; serialization
     * also throws NotSerializableException if any Object field holds a non-serializable value.
     */
    public static class ReturnDataBean implements Serializable {

        public int loginUserId;
        public String loginUserName;
        public Object recordId;
        public Object recordTableName;
        public int custId;
        public int custTypeId;
        public int custNatureId;
        public int custLoyaltyId;
        public String custName;
        public String areaName;
        public String custAddress;
        public String linkman;
        public String custDuty;
        public String custPhone;
        public String custEmail;
        public String custWeixin;
        public String familyMembers;
        public String birthPlace;
        public String birthDate;
        public String custFocus;
        public String custBenefit;
        public String custHobby;
        public String custSymbiosis;
        /**
         * custImageId and auditUserId are Object here but int in CustDetailBean, so values copied
         * between the two need a cast and unboxing.
         */
        public Object custImageId;
        public String custImageUrl;
        public Object attaUrls;
        public Object auditUserId;
        public String custLoyaltyName;
        public String custNatureName;
        public String custTypeName;
        public Object remark;
        public Object tokenCode;
        public Object searchString;
        public Object visitBeanList;
        public Object attaList;
        public Object auditBean;
        public int orderNum;
        public int outputbValueTotal;
        public int paybackTotal;
        public int orderGrossProfit;
        public int orderNetProfit;
        public int orderCost;
        public Object addDateTime;
        public Object logicDeleted;
        public String custManager;


    }
}
