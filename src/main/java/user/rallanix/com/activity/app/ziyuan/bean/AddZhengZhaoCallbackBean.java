/*
 * Holds a reply made of the shared status fields plus returnData, whose only value is licId.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增证照
 */

public class AddZhengZhaoCallbackBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public int licId;
    }
}
