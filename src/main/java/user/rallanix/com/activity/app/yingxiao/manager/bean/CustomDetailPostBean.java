/*
 * Flat set of customer values: custId and custLoyaltyId as ints, the rest as strings including
 * creditRating and tokenCode, with no base class.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

public class CustomDetailPostBean {

    public int custId;
    public String custManager;
    public int custLoyaltyId;
    public String custDuty;
    public String custEmail;
    public String custWeixin;
    public String familyMembers;
    public String birthPlace;
    public String birthDate;
    public String custFocus;
    public String custBenefit;
    public String custHobby;
    public String custSymbiosis;
    public String tokenCode;
    public String creditRating;

}
