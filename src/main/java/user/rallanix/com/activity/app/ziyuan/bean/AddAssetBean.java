/*
 * Carries the values sent to add an asset. unitPrice and the depreciation figures are independent
 * doubles, and nothing here computes one from another or checks any of them against quantity.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增资产
 */


public class AddAssetBean  extends BaseBeans {

    public String assets;
    public String assetsType;
    public double unitPrice;
    public int quantity;
    public double yearDepreciation;
    public double accumulatedDepreciation;
    public double depreciableLives;
    public String purchaseDate;
    public String producer;
    public String attaUrls;
    public String auditUserIds;
    public String usePlace;
    public int loginUserId;
    public String tokenCode;
    public int deptId;

}
