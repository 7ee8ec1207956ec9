/*
 * Holds one vehicle record returned by a lookup, inside the shared status wrapper. ReturnDataBean
 * carries the vehicle values, deptId and deptName alongside useDeptId, useDeptName, useUserId and
 * useUserName, and a typed attaList of attachments. Apart from the ids, celiaState and the prices,
 * most fields are Strings.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述：根据车辆Id获取车辆基本信息
 **/

public class CarDetailBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    /**
     * pageParams is a String here, while the callback beans declare it as Object.
     */
    public String pageParams;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public String celiaName;
        public String celiaType;
        public int celiaState;
        public String buyDate;
        public double entryPrice;
        public String insuranceDate;
        public String annualInspectionDate;
        public String remark;
        public String attaUrls;
        public int vehId;
        public int vehImageId;
        /**
         * recordId, logicDeleted, count, size and start are Strings here but Object in
         * CarCheckListBean's record, so values read from one need conversion before they can fill
         * the other.
         */
        public String recordId;
        public String addDateTime;
        public String logicDeleted;
        public int loginUserId;
        public String tokenCode;
        public String searchString;
        public String count;
        public String size;
        public String start;
        public int deptId;
        public String loginUserName;
        public String recordTableName;
        public String vehicleNumber;
        public String licenseNumber;
        public double invoicePrice;
        public String deptName;
        /**
         * useDeptId and useUserId are Strings while deptId is an int, so comparing them needs a
         * parse.
         */
        public String useDeptId;
        public String useDeptName;
        public String useUserId;
        public String useUserName;
        public String vehImageUrl;
        public List<AttaListBean> attaList;

        public static class AttaListBean {

            public String addDateTime;
            public String count;
            public String size;
            public String logicDeleted;
            public String start;
            public String attachmentTitle;
            public String attachmentUrl;
            public String loginUserId;
            public String loginUserName;
            public int uploadUserId;
            public int attaId;
            public String recordId;
            public String searchString;
            public String remark;
            public String recordDetailUrl;
            public String uploadUserName;
            public String recordTableName;
        }
    }
}
