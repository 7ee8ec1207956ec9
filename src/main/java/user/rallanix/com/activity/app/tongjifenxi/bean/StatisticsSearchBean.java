/*
 * Groups a department name, a token code, and the page number and size as four public fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

public class StatisticsSearchBean {

    public String deptName;
    public String tokenCode;
    public int pageNo;
    public int pageSize;
}
