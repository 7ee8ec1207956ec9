/*
 * Holds a paged list of vehicle-use records: a status header, a pager, and returnData with one
 * ReturnDataBean per application. attaList, auditBeanList, attaUrls and auditUserIds are only
 * Object here, with no typed structure.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 车辆使用情况记录
 */

public class UseCarRecordsBean extends BaseBeans {


    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    /**
     * pager reuses ZiChanListBean.PagerBean rather than the PagerBean declared below, so any
     * change to that class changes this field's shape.
     */
    public ZiChanListBean.PagerBean pager;

    public Object pageParams;

    public List<ReturnDataBean> returnData;

    /**
     * These are page counters; the sample shows 5 records at 5 per page, which gives pageCount 1.
     */
    public static class PagerBean {
        /**
         * pageNo : 1
         * pageSize : 5
         * totalCount : 5
         * pageCount : 1
         */

        public int pageNo;
        public int pageSize;
        public int totalCount;
        public int pageCount;
    }

    public static class ReturnDataBean {

        public Object count;
        public Object start;
        public Object size;
        public int applyId;
        public int vehId;
        public String licenseNumber;
        public String toAddress;
        public String useStartTime;
        public String fromAddress;
        public String useEndTime;
        public String applyReason;
        public String driver;
        public int receiveUserId;
        public String receiveUserName;
        public String lendDateTime;
        public Object logicDeleted;
        public String addDateTime;
        public Object remark;
        public Object searchString;
        public Object tokenCode;
        public int applyUserId;
        public String applyUserName;
        public String celiaName;
        public int deptId;
        public String deptName;
        public Object recordId;
        public Object recordTableName;
        public int loginUserId;
        public String loginUserName;
        public String relativeProject;
        public String relativeCustomer;
        public String vehImageUrl;
        public int returnState;
        public String returnDateTime;
        /**
         * Mileage and costs are double here, so fractional values survive, whereas
         * UseCarRecordDetailsBean holds them as int.
         */
        public double useMileage;
        public double oilCost;
        public double roadToll;
        public double repairCost;
        public double maintenanceFee;
        public Object auditUserIds;
        public Object attaUrls;
        public Object attaList;
        public Object auditBeanList;
    }
}
