/*
 * Holds a status reply listing departments, and unlike most of the neighbouring reply classes it
 * does not extend BaseBeans. Each entry carries int ids for itself, a parent department and a
 * managing user, with names as Strings. Several fields are typed Object, so they hold any value
 * assigned without a fixed shape, and code reading them must check and cast.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

public class SelectDepartmentBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    /**
     * Untyped here, unlike the PagerBean used by ProjectInfoListBean.
     */
    public Object pager;
    public List<ReturnDataBean> returnData;


    @Override
    public String toString() {
        return "SelectDepartmentBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", pager=" + pager +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean {

        /**
         * These Object fields may be null or of any type; casting one to the wrong type throws
         * ClassCastException.
         */
        public Object loginUserId;
        public Object loginUserName;
        public String addDateTime;
        public int logicDeleted;
        public String remark;
        public Object recordId;
        public Object recordTableName;
        public Object recordDetailUrl;
        public Object searchString;
        public int deptId;
        public int parentDeptId;
        public int manageUserId;
        public String manageUserName;
        public String deptName;
        public int deptType;
        /**
         * Typed Object rather than List, so code that iterates them must check and cast first.
         */
        public Object userList;
        public Object deptList;

        @Override
        public String toString() {
            // Object fields print without quotes and String fields with them, so a null recordId
            // prints as recordId=null but a null remark prints as remark='null'.
            return "ReturnDataBean{" +
                    "loginUserId=" + loginUserId +
                    ", loginUserName=" + loginUserName +
                    ", addDateTime='" + addDateTime + '\'' +
                    ", logicDeleted=" + logicDeleted +
                    ", remark='" + remark + '\'' +
                    ", recordId=" + recordId +
                    ", recordTableName=" + recordTableName +
                    ", recordDetailUrl=" + recordDetailUrl +
                    ", searchString=" + searchString +
                    ", deptId=" + deptId +
                    ", parentDeptId=" + parentDeptId +
                    ", manageUserId=" + manageUserId +
                    ", manageUserName='" + manageUserName + '\'' +
                    ", deptName='" + deptName + '\'' +
                    ", deptType=" + deptType +
                    ", userList=" + userList +
                    ", deptList=" + deptList +
                    '}';
        }
    }
}
