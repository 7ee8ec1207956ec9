/*
 * Serializable status, description and token response; returnData is typed only as Object.
 */
package user.rallanix.com.bean;

public class DeleteCallbackBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public Object returnData;

}
