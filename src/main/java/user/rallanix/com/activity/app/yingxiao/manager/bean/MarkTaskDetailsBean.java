/*
 * Holds the reply for one task's details. It gives the owner and their department, the goal and
 * finished figures for year, season and months, and who added the task and when.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class MarkTaskDetailsBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int taskId;
        public int userId;
        public String userName;
        public int deptId;
        public String deptName;
        public double yearGoals;
        public double seasonGoals;
        public double nextSeasonPlanGoals;
        public String currentMonth;

        /**
         * These goals are doubles, while MarkTaskListBean and MarkTaskDepList hold
         * currentMonthGoals and lastMonthFinishedGoals as ints.
         */
        public double currentMonthGoals;
        public double lastMonthFinishedGoals;
        public double nextMonthGoals;
        public double yearFinishedGoals;
        public double seasonFinishedGoals;
        public String addDateTime;
        public int loginUserId;
        public String loginUserName;


    }
}
