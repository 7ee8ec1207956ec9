/*
 * Holds a status reply listing per-user rows, each giving userId, userName and an int bidCount
 * that stays 0 until set.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class ProjectZhongPeoBean extends BaseBeans{
    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public int userId;
        public String userName;
        public int bidCount;
    }
}
