/*
 * Holds a status reply listing per-department rows, each pairing a deptId and deptName with a
 * double bidAmount, which is subject to binary rounding.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class ProjectMonDepartBean extends BaseBeans {
    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int deptId;
        public String deptName;
        public double bidAmount;

    }
}
