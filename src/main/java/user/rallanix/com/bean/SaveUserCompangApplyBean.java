package user.rallanix.com.bean;

/**
 * Request to join a company. Both IDs are required, and each stays 0 if not set.
 */
public class SaveUserCompangApplyBean {
    //userId	Y	用户ID
    //companyId	Y	待加入的公司ID

    public int userId;
    public int companyId;
    public String tokenCode;
}
