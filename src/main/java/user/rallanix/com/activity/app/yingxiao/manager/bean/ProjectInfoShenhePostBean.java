/*
 * Holds a token and four int ids, each 0 until set.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

public class ProjectInfoShenhePostBean {
    public String tokenCode;
    public int loginUserId;
    public int projectId;
    public int userId;
    public int stateId;
}
