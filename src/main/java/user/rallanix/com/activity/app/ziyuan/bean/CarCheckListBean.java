/*
 * Holds a page of vehicle records returned as a list, with paging data in pager beside the shared
 * status fields. Each ReturnDataBean is one vehicle, and its isCheck flag is the only field with
 * no counterpart in CarDetailBean's record.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 获取车辆台账
 */


public class CarCheckListBean extends BaseBeans {

    public String statusDesc;
    public ZiChanListBean.PagerBean pager;
    public Object pageParams;
    public String tokenCode;
    public String statusCode;
    public List<ReturnDataBean> returnData;

    /**
     * Four int paging values, each 0 until set.
     */
    public static class PagerBean {
        public int pageNo;
        public int pageSize;
        public int pageCount;
        public int totalCount;
    }

    public static class ReturnDataBean {

        public String addDateTime;
        public String celiaName;
        public Object size;
        public String vehImageUrl;
        public String celiaType;
        public double entryPrice;
        public String vehicleNumber;
        public int deptId;
        public String loginUserName;
        public Object recordTableName;
        public int celiaState;
        public String licenseNumber;
        public Object logicDeleted;
        public Object recordId;
        public Object remark;
        public Object start;
        public String annualInspectionDate;
        public Object tokenCode;
        public int vehId;
        public int vehImageId;
        public String deptName;
        public String insuranceDate;
        public Object searchString;
        public double invoicePrice;
        public Object attaList;
        public Object attaUrls;
        public int loginUserId;
        public Object count;
        public String buyDate;
        /**
         * Defaults to false; as a primitive boolean, it can never be null, unlike the Object
         * fields beside it.
         */
        public boolean isCheck;
    }
}
