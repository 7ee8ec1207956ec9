/*
 * Serializable response holder with a status code and description, a token and a string
 * returnData. toString prints all four quoted, and null fields show as null.
 */
package user.rallanix.com.bean;

public class AddFriendCallbackBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public String returnData;


    @Override
    public String toString() {
        return "AddFriendCallbackBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", returnData='" + returnData + '\'' +
                '}';
    }
}
