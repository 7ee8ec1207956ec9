/*
 * Collects the fields of a new marketing task: the user and department it belongs to, the starting
 * month, the goal and finished amounts for year, season and months, a handover note, and the
 * logged-in user's id and token. toString lists every field in declaration order, so a whole bean
 * can be checked in one log line.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class NewMarkTaskBean extends BaseBeans {

    public String tokenCode;//	普通		登入用户Token
    public String currentMonth;//	普通		统计开始周期
    public int userId;//	普通		用户Id
    public int deptId;//	普通		部门Id
    public double yearGoals;//	普通		全年目标额度（万元）
    public double seasonGoals;//	普通		季度目标额度（万元）
    public double currentMonthGoals;//	普通		本月目标额度（万元）
    public double yearFinishedGoals;//	普通		全年完成额度（万元）
    public double seasonFinishedGoals;//	普通		季度完成额度（万元）
    public double lastMonthFinishedGoals;//	普通		上月完成额度（万元）
    public double nextMonthGoals;//	普通		下月目标额度（万元）
    public double nextSeasonPlanGoals;//	普通		下季度计划额度（万元）
    public String informStaff;//	普通		工作交接（限制500字）
    public int loginUserId;//	普通	是	登入用户的Id

    /**
     * The explicit no-argument constructor lets a caller create an empty bean and then fill the
     * public fields one by one.
     */
    public NewMarkTaskBean() {
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are printed bare, so a null string
        // shows as 'null' in the log line.
        return "NewMarkTaskBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", currentMonth='" + currentMonth + '\'' +
                ", userId=" + userId +
                ", deptId=" + deptId +
                ", yearGoals=" + yearGoals +
                ", seasonGoals=" + seasonGoals +
                ", currentMonthGoals=" + currentMonthGoals +
                ", yearFinishedGoals=" + yearFinishedGoals +
                ", seasonFinishedGoals=" + seasonFinishedGoals +
                ", lastMonthFinishedGoals=" + lastMonthFinishedGoals +
                ", nextMonthGoals=" + nextMonthGoals +
                ", nextSeasonPlanGoals=" + nextSeasonPlanGoals +
                ", informStaff='" + informStaff + '\'' +
                ", loginUserId=" + loginUserId +
                '}';
    }
}
