/*
 * Holds a customer id, visit text, login user id and token.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

public class VisitBean {
  public int   custId;
  public  String visitContent;
  public  int loginUserId;
  public String tokenCode;
}
