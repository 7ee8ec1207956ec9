/*
 * Envelope of token, status code, status text and an untyped returnData, extending BaseBeans.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.bean;

import user.rallanix.com.bean.BaseBeans;

public class MaterialsManaNewReBean extends BaseBeans {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public Object returnData;
}
