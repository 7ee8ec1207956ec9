/*
 * Holds a task statistics reply made of status code, description, token and one returnData record.
 * That record gives goal and finished figures for the year, the season, the next season and the
 * months. Both classes override toString, so the whole reply, nested record included, prints as
 * one line for logging.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class MakTaskStatBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;

    /**
     * String concatenation prints a null returnData as the text null rather than throwing, so a
     * partly filled reply can still be logged.
     */
    @Override
    public String toString() {
        return "MakTaskStatBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean {
        /**
         * yearGoals : 0
         * seasonGoals : 0
         * currentMonthGoals : 1000000
         * yearFinishedGoals : 0
         * seasonFinishedGoals : 0
         * nextSeasonPlanGoals : 0
         * lastMonthFinishedGoals : 100
         */

        public double yearGoals;
        public double seasonGoals;
        public double currentMonthGoals;
        public double yearFinishedGoals;
        public double seasonFinishedGoals;
        public double nextSeasonPlanGoals;
        public double lastMonthFinishedGoals;

        /**
         * Fields are printed in declaration order, so a new field must be added here as well or it
         * will be missing from the logs.
         */
        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "yearGoals=" + yearGoals +
                    ", seasonGoals=" + seasonGoals +
                    ", currentMonthGoals=" + currentMonthGoals +
                    ", yearFinishedGoals=" + yearFinishedGoals +
                    ", seasonFinishedGoals=" + seasonFinishedGoals +
                    ", nextSeasonPlanGoals=" + nextSeasonPlanGoals +
                    ", lastMonthFinishedGoals=" + lastMonthFinishedGoals +
                    '}';
        }
    }
}
