/*
 * Holds the reply to adding an asset: the shared status fields plus returnData, which carries only
 * the new asetId.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增资产
 */


public class AddAssetCallbackBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    public Object pageParams;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public int asetId;
    }
}
