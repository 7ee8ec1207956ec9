/*
 * Holds a reply listing areas, each with areaId, name, parentId and zipCode; the sample row has
 * parentId 0.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class ProjectAreaBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        /**
         * areaId : 33
         * areaName : 上海市
         * parentId : 0
         * zipCode : null
         */

        public int areaId;
        public String areaName;
        public int parentId;
        /**
         * zipCode is typed Object, matching the null in the sample, so readers must check it for
         * null and type.
         */
        public Object zipCode;
    }
}
