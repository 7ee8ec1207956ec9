/*
 * Holds the child menus under one parent menu. Status fields come from BaseBean.
 */
package user.rallanix.com.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * 获取子栏目的列表
 */

public class SelectSubmenuBean  extends BaseBean{


    /**
     * returnData : [{"menuId":34,"permissionName":"待上报","parentId":4,"addDateTime":"1900-01-01"},{"menuId":35,"permissionName":"待审核","parentId":4,"addDateTime":"1900-01-01"},{"menuId":36,"permissionName":"审核记录","parentId":4,"addDateTime":"1900-01-01"}]
     */

    public List<ReturnDataBean> returnData;

    /**
     * One child menu. In the sample, parentId 4 equals the menuId of an entry in
     * SelectApplicationsBean's sample.
     */
    public static class ReturnDataBean {
        /**
         * menuId : 34
         * permissionName : 待上报
         * parentId : 4
         * addDateTime : 1900-01-01
         */

        public int menuId;
        public String permissionName;
        /**
         * Points to the parent by its menuId. This class keeps no nesting beyond that id.
         */
        public int parentId;
        public String addDateTime;
    }


}
