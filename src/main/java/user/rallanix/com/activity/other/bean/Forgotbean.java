package user.rallanix.com.activity.other.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * class Forgotbean extends BaseBeans {
 * <p/>
 * statusCode ) 状态码 statusDesc ) 描述 tokenCode ) token returnData ) 返回过来的对象
 */

public class Forgotbean extends BaseBeans {

    /**
     * returnData : true
     * statusCode : 200
     * statusDesc : 成功
     */

    public boolean returnData;
    /**
     * returnData is a primitive boolean, so a missing value reads false rather than null.
     */
    public Object tokenCode;
    public String statusCode;
    public String statusDesc;

}
