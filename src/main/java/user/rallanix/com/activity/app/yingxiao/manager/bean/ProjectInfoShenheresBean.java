/*
 * Holds a status reply whose payload is a single int, bodytId; pageParams is left untyped as
 * Object.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

public class ProjectInfoShenheresBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;
    public Object pageParams;

    public static class ReturnDataBean {

        public int bodytId;
    }
}
