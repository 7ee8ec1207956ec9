/*
 * Holds a status reply listing per-user rows, each pairing a userId and userName with a double
 * bidAmount subject to binary rounding.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class ProjectMonPeoBean extends BaseBeans{
    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int userId;
        public String userName;
        public double bidAmount;
    }
}
