/*
 * Holds the reply to a remark update. It does not extend BaseBeans.
 */
package user.rallanix.com.bean;

public class UpdateRemarkCallbackBean {

    /**
     * statusCode : 0000
     * statusDesc :
     * tokenCode :
     * returnData : null
     */

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    /**
     * Typed Object because the sample reply sends null.
     */
    public Object returnData;
}
