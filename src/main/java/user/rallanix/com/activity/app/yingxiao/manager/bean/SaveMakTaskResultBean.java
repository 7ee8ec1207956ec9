/*
 * Holds a status reply whose payload carries an int taskId, which stays 0 until assigned.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveMakTaskResultBean extends BaseBeans{

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int taskId;
    }
}
