/*
 * Holds a status reply whose returnData is untyped Object, so readers must check its type before
 * use.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class TouBiaoYiTuiResultBean extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public Object returnData;

}
