/*
 * Holds a reply listing people for project approval, each with userId, userName and the count of
 * items they can approve.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class ProjectApprovalPeoBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int userId;//人ID
        public String userName;
        public int defCount;//可审批数量
    }
}
