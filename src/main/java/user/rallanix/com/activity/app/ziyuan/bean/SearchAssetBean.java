/*
 * Pairs tokenCode with an assets string; both read null when unset.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class SearchAssetBean extends BaseBeans {

    public String tokenCode;
    public String assets;

}
