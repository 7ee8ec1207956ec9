/*
 * Holds the department list reply that ProjectDepartmentActivity reads; each row's deptId and
 * deptName are what it returns to its caller.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class ProjectDepartmentBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int deptId;
        public String deptName;
    }
}
