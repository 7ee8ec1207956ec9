/*
 * Holds the reply to adding a certificate: the shared status fields plus returnData, which carries
 * only certId; it has no pageParams field.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增资质证书的返回结果
 */

public class AddCertificateCallbackBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public int certId;
    }
}
