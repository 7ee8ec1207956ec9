/*
 * Pairs tokenCode with a searchString; both start null.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class SearchCertBean extends BaseBeans {

    public String tokenCode;
    public String searchString;

}
