/*
 * Groups tokenCode, loginUserId, asetId and a yearDepreciation double; asetId reads 0 when unset.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class EditAssetDetailBean extends BaseBeans {

    public String tokenCode;
    public int asetId;
    public int loginUserId;
    public double yearDepreciation;

}
