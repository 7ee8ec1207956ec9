/*
 * Holds a reply listing task rows, one per user, each with department, month, that month's goal
 * and last month's finished amount.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class MarkTaskListBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int userId;
        public String userName;
        public int deptId;
        public String deptName;
        public String currentMonth;
        public int currentMonthGoals;
        public int lastMonthFinishedGoals;

    }
}
