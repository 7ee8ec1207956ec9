/*
 * Holds a detailed record for one user's check. It covers identity, department, site, check and
 * cwa type, coordinates and remark, plus the am and pm start and end times, sites and coordinates.
 * Fields are public with no accessors. It extends BaseBean, while the appeal beans extend
 * BaseBeans.
 */
package user.rallanix.com.activity.office.attendance.bean;

import com.google.gson.annotations.SerializedName;

import user.rallanix.com.base.BaseBean;

public class CwaDetailBean extends BaseBean {

    public ReturnDataBean returnData;
    public Object pager;

    public static class ReturnDataBean {
        public int id;
        public String userAccount;
        public String userName;
        public int loginUserId;
        public int deptId;
        public String deptName;
        public int ocariId;
        public String site;
        public String checkType;
        public String cwaTime;
        public String cwaType;
        public String coordinates;
        public String remark;
        public String addDateTime;
        public String amStartTime;
        public String amStartSite;
        public String amStartCoordinates;
        public String amEndTime;
        public String amEndSite;
        public String amEndCoordinates;
        public String pmStartTime;
        public String pmStartSite;
        public String pmStartCoordinates;
        public String pmEndTime;
        public String pmEndSite;
        public String pmEndCoordinates;
        /**
         * Gson maps the JSON key tokenCode to this field. Without the annotation, Gson would look
         * for a key named tokenCodeX and leave the field null.
         */
        @SerializedName("tokenCode")
        public String tokenCodeX;
    }
}
