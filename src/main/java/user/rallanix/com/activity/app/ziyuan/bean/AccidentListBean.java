/*
 * Holds a list of accident records inside the shared statusCode, statusDesc and tokenCode wrapper.
 * Each ReturnDataBean uses the field names of the detail record, but its attachment and audit data
 * stay untyped.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 根据车辆Id获取车辆事故记录列表
 */


public class AccidentListBean extends BaseBeans {

    public String statusDesc;
    public String tokenCode;
    public String statusCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String accidentRespons;
        public int vehId;
        public String addDateTime;
        public String responsible;
        public int acdId;
        /**
         * attaList, auditBeanList and auditUserIds are Object here rather than the typed lists and
         * String of AccidentDetailBean, so values cannot be copied between the two without
         * conversion.
         */
        public Object attaList;
        public Object auditBeanList;
        public int deptId;
        public String deptName;
        public Object auditUserIds;
        public Object remark;
        public Object tokenCode;
        public Object searchString;
        public int loginUserId;
        public String celiaName;
        public Object recordTableName;
        public double otherAmount;
        public String accidentTime;
        public String vehImageUrl;
        public double accidenAmount;
        public String licenseNumber;
        public Object recordId;
        public Object logicDeleted;
        public Object attaUrls;
        public double insurancePaymentAmount;
        public String loginUserName;
    }
}
