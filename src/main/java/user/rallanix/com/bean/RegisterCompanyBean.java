/*
 * Carries the fields for a company registration request as public strings, with no checks.
 */
package user.rallanix.com.bean;

public class RegisterCompanyBean extends BaseBeans{

    public String companyName;       //物流公司名称
    public String userName;             //公司负责人姓名
    public String phoneNum;          //公司负责人电话
    public String userPassword;      //密码
    public String message;              //留言

}
