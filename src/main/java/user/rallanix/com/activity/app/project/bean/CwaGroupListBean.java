/*
 * Holds a list of group entries, each with its id, project id, name, leader, type sign, date and
 * user id.
 */
package user.rallanix.com.activity.app.project.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;

public class CwaGroupListBean extends BaseBean{

    public List<ReturnDataBean> returnData;

    /**
     * Implements Serializable, and its fields are all int or String, so each item can go through
     * Java serialization.
     */
    public static class ReturnDataBean implements Serializable {

        public int cgId;
        public int initialProjectId;
        public String groupName;
        public String groupLeader;
        public String groupTypeSign;
        public String addDateTime;
        public int loginUserId;
    }
}
