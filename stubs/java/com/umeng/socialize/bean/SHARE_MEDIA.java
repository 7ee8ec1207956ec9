// Stand-in for umeng share-core SHARE_MEDIA (not served): the platforms the code lists.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
