/*
 * Wraps a status code, description and tokenCode, with returnData carrying only a bidId, which
 * reads 0 until set.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class BidNewResultBean extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;
    public String tokenCode;

    public static class ReturnDataBean {

        public int bidId;
    }
}
