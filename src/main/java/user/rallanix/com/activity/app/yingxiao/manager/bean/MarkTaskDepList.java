/*
 * Holds a reply listing the people of a department, each with id, name, image, role, month, that
 * month's goal and last month's finished amount.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 部门标准
 */
public class MarkTaskDepList extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public int userId;
        public String userName;
        /**
         * userImageUrl is typed Object, so readers must check it for null and for its actual type
         * before use.
         */
        public Object userImageUrl;
        public int roleId;
        public String roleName;
        public String currentMonth;
        public int currentMonthGoals;
        public int lastMonthFinishedGoals;
    }
}
