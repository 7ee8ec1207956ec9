/*
 * Holds a reply made of the shared status fields plus returnData, whose only value is illId.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆违章
 */

public class AddIllagelCallbackBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    public Object pageParams;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public int illId;
    }
}
