/*
 * Holds a status reply whose payload is a single int visitId.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveVisitBean  extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;

    @Override
    public String toString() {
        // returnData is printed through ReturnDataBean's inherited Object.toString, which shows
        // the class name and hash code rather than visitId.
        return "SaveVisitBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean {

        public int visitId;
    }
}
