/*
 * BaseBean response whose returnData list holds two permission lists per entry, and the two
 * element classes declare identical fields.
 */
package user.rallanix.com.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class GetPermissionsByRoleIdBean extends BaseBean {


    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        /**
         * PermissionCollectionBean and PermissionDtoCollectionBean have the same ten fields yet
         * are separate types, so a list of one cannot be assigned to the other. Changing a field
         * means changing both.
         */
        public List<PermissionCollectionBean> permissionCollection;
        public List<PermissionDtoCollectionBean> permissionDtoCollection;

        public static class PermissionCollectionBean {
            public int parentId;
            /**
             * permissionUrl is an int, while iosUrl and webUrl are strings.
             */
            public int permissionUrl;
            public String icon;
            public String remark;
            public String iosUrl;
            public int menuId;
            public String permissionName;
            public int sortNo;
            public int permissionUrlId;
            public String webUrl;
        }

        public static class PermissionDtoCollectionBean {
            public int parentId;
            public int permissionUrl;
            public String icon;
            public String remark;
            public String iosUrl;
            public int menuId;
            public String permissionName;
            public int sortNo;
            public int permissionUrlId;
            public String webUrl;
        }
    }
}
