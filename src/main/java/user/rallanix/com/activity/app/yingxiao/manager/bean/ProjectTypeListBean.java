/*
 * Holds a status reply listing project types, each with an int projectTypeId, a name and an int
 * parentTypeId; both ints start at 0 until set.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class ProjectTypeListBean extends BaseBeans {
    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int projectTypeId;
        public String projectTypeName;
        public int parentTypeId;
    }
}
