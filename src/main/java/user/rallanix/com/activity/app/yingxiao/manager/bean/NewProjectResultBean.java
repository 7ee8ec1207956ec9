/*
 * Holds the reply to creating a project; returnData carries the new project's id, such as 308 in
 * the sample.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class NewProjectResultBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        /**
         * projectId : 308
         */

        public int projectId;
    }
}
