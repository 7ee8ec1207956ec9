/*
 * Holds a list of records for vehicles, each keyed by illId, inside the shared status wrapper. The
 * amounts are independent doubles, and nothing here relates paidAmount or unPaidAmount to
 * illegalAmount or invoiceAmount.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 *描述： 根据车辆Id获取车辆违章管理信息列表
 */


public class CarIllagelListBean extends BaseBeans {

    public String statusDesc;
    public String tokenCode;
    public String statusCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String addDateTime;
        public double paidAmount;
        public double unPaidAmount;
        public double illegalAmount;
        public double invoiceAmount;
        public int illId;
        public String celiaName;
        public String licenseNumber;
        public Object remark;
        public Object recordId;
        public Object recordTableName;
        public int loginUserId;
        public Object tokenCode;
        public int vehId;
        public Object searchString;
        public int deptId;
        public String responsible;
        public String loginUserName;
        public String deptName;
        public Object logicDeleted;
        /**
         * attaList, attaUrls, auditBeanList and auditUserIds are Object, so any value placed there
         * stays untyped and needs a runtime check before use.
         */
        public Object attaList;
        public Object attaUrls;
        public String illegalProject;
        public String repairUnit;
        public Object auditBeanList;
        public Object auditUserIds;
        public String vehImageUrl;

    }
}
