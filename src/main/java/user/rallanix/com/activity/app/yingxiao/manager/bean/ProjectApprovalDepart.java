/*
 * Holds a reply listing departments for project approval, each row giving deptId, deptName and a
 * defCount value.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 项目审批部门列表实体
 */

public class ProjectApprovalDepart extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int deptId;
        public String deptName;
        public int defCount;
    }
}
