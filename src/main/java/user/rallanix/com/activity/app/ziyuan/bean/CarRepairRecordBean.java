/*
 * Holds a list of repair records, each keyed by repId, with an untyped pager beside the shared
 * status fields. Each record has every field name of AddRepairRecordBean and adds names,
 * timestamps and an image URL, though auditUserIds, attaUrls and tokenCode are Object here.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 描述： 根据车辆Id获取车辆维修记录列表
 */


public class CarRepairRecordBean extends BaseBeans {

    public String statusDesc;
    public Object pager;
    public String tokenCode;
    public String statusCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String addDateTime;
        public Object remark;
        public int deptId;
        public double invoiceAmount;
        public double paidAmount;
        public Object logicDeleted;
        public Object recordDetailUrl;
        public Object searchString;
        public String loginUserName;
        public double unPaidAmount;
        public double repairAmount;
        public String licenseNumber;
        /**
         * deptName is Object here, while the other list records in this package type it as String,
         * so it cannot be read as text without a check.
         */
        public Object deptName;
        public String celiaName;
        public int loginUserId;
        public String repairTime;
        public Object tokenCode;
        public int vehId;
        public Object recordId;
        public Object attaList;
        public Object attaUrls;
        public String repairor;
        public Object auditUserIds;
        public Object auditBeanList;
        public Object recordTableName;
        public int repId;
        public String repairUnit;
        public String vehImageUrl;


    }
}
