/*
 * Carries a token, two int ids and a BigDecimal amount, which keeps exact decimal digits where a
 * double would round.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.math.BigDecimal;

import user.rallanix.com.bean.BaseBeans;

public class TouBiaoYiTuiBean extends BaseBeans {
    public String tokenCode;
    public int bidId;
    public BigDecimal hasReturnAmount;
    public int loginUserId;
}
