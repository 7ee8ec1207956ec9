/*
 * Holds one project record under returnData, with its type, department, state, contact and amount
 * fields plus an attached audit and attachment list, next to the status code, description and
 * tokenCode. The fields only store values and no method reads them. Amounts here are int and
 * double rather than BigDecimal as in the bid beans, so an int field keeps whole numbers only and
 * moving values across needs explicit conversion.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.BaseBeans;

public class BidNewQueryBean extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;
    public String tokenCode;

    public static class ReturnDataBean {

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
         * bidBonds, bidAmount and estimatedContractAmount are int, so a value such as 1500.5
         * cannot be held; bidFee alone is a double.
         */
        public int bidBonds;
        public int bidAmount;
        public double bidFee;
        public int estimatedContractAmount;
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
        public String deptName;
        public Object areaName;
        public String stateName;
        public int stateId;
        public String addDateTime;
        public Object projectImageUrl;
        public Object projectImageId;
        public Object attaUrls;
        public int auditUserId;
        public AuditBeanBean auditBean;
        public Object recordId;

        public Object tokenCode;

        public Object remark;
        public int userId;
        public String userName;

        public List<AttaListBean> attaList;

        public int logicDeleted;
        public Object recordTableName;

        public int areaId;


        /**
         * Audit on the project; auditContext is untyped Object here, unlike the String in
         * BidDetailBean, so its runtime type must be checked before use.
         */
        public static class AuditBeanBean {

            public int auditId;
            public Object loginUserId;
            public Object loginUserName;
            public int auditState;
            public Object auditContext;
            public int auditUserId;
            public String auditUserName;
            public int sortSign;
            public Object recordId;
            public Object recordTableName;
            public String addDateTime;
            public int logicDeleted;
            public Object remark;
            public Object tokenCode;
            public Object recordDetailUrl;
        }
    }
}
