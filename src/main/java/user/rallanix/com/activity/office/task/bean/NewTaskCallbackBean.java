package user.rallanix.com.activity.office.task.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 新建任务
 */
public class NewTaskCallbackBean extends BaseBeans {


    /**
     * returnData : true
     * statusCode : 200
     * tokenCode : <TOKEN>
     * statusDesc : 请求成功
     */

    public boolean returnData;
    /**
     * returnData is a primitive boolean: true in the sample, and false if the key is absent.
     */
    public String statusCode;
    public String tokenCode;
    public String statusDesc;
}
