/*
 * Response of GroupApi.saveChatGroup, whose returnData carries the created group's id and name.
 */
package user.rallanix.com.activity.contacts.bean;

import user.rallanix.com.base.BaseBean;

public class CreatGroupResultBean extends BaseBean{

    public ReturnDataBean returnData;
    public Object pager;

    public static class ReturnDataBean {

        public String groupId;
        public String groupName;
    }
}
