/*
 * Groups a department id, a month string and a token code as three public fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

public class SatisticsAnalyzeDetailDateBean {

    public int deptId;
    public String currentMonth;
    public String tokenCode;

}
