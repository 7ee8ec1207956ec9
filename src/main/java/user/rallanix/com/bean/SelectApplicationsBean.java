/*
 * Holds the reply that lists the menus a user may open, one ReturnDataBean per menu. Status fields
 * come from BaseBean.
 */
package user.rallanix.com.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * @检查用户的所有栏目
 */

public class SelectApplicationsBean extends BaseBean{

    /**
     * returnData : [{"menuId":4,"permissionName":"信息审批","addDateTime":"1900-01-01"},{"menuId":5,"permissionName":"公司大事","addDateTime":"1900-01-01"},{"menuId":7,"permissionName":"工作计划","addDateTime":"1900-01-01"},{"menuId":6,"permissionName":"人力资源","addDateTime":"1900-01-01"}]
     */

    public List<ReturnDataBean> returnData;

    /**
     * One menu. menuId identifies it and permissionName is the label shown to the user.
     */
    public static class ReturnDataBean {
        /**
         * menuId : 4
         * permissionName : 信息审批
         * addDateTime : 1900-01-01
         */

        public int menuId;
        /**
         * Text taken as sent. In the sample the values are Chinese labels.
         */
        public String permissionName;
        public String addDateTime;
    }
}
