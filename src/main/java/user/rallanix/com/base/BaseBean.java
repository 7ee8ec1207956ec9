package user.rallanix.com.base;

import java.io.Serializable;

/**
 * The fields every answer of the old API carries; a subclass adds its returnData.
 */
public class BaseBean implements Serializable {
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
