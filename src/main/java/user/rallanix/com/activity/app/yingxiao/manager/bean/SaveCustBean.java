/*
 * Collects one customer record, from company figures to contact and personal details, as public
 * fields for a save request. Every monetary total is a String, so it carries the caller's text
 * unchanged and must be parsed before any arithmetic. The int ids custNatureId, custLoyaltyId,
 * custTypeId, auditUserId and loginUserId stay 0 until set, so an unset choice cannot be told
 * apart from an id of 0.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveCustBean extends BaseBeans {
    public String tokenCode;
    public String custName;
    public String orderNum;
    //客户性质
    public int custNatureId;
    /**
     * outputbValueTotal and paybackTotal are text like the profit fields below; an empty string
     * and null are different values here.
     */
    public String outputbValueTotal;
    public String paybackTotal;
    //本年累计毛利润总额
    public String orderGrossProfit;
    //本年累计净利润总额
    public String orderNetProfit;
    //维系客户沟通代价
    public String orderCost;
    public int custLoyaltyId;
    public int custTypeId;
    public String areaName;
    public String custAddress;

    public String linkman;
    //联系人职务
    public String custDuty;
    public String custPhone;

    public String custEmail;
    public String custWeixin;
    //家庭状况
    public String familyMembers;
    //出生地
    public String birthPlace;
    //出生日期
    public String birthDate;
    //客户关注要点
    public String custFocus;
    //客户利益诉求
    public String custBenefit;
    //客户爱好
    public String custHobby;
    //合作共生
    public String custSymbiosis;
    //客户经理
    public String custManager;
    //审核人id
    public int auditUserId;
    //提交人id
    public int loginUserId;
    //附件
    public String attaUrls;
    //个人客户/联系人信用评级

    public String creditRating;


    @Override
    public String toString() {
        // Builds a debug string field by field. Ints print bare and Strings in single quotes, so a
        // null custName prints as custName='null' and an unset custTypeId as custTypeId=0.
        return "SaveCustBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", custName='" + custName + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", custNatureId=" + custNatureId +
                ", outputbValueTotal='" + outputbValueTotal + '\'' +
                ", paybackTotal='" + paybackTotal + '\'' +
                ", orderGrossProfit='" + orderGrossProfit + '\'' +
                ", orderNetProfit='" + orderNetProfit + '\'' +
                ", orderCost='" + orderCost + '\'' +
                ", custLoyaltyId=" + custLoyaltyId +
                ", custTypeId=" + custTypeId +
                ", areaName='" + areaName + '\'' +
                ", custAddress='" + custAddress + '\'' +
                ", linkman='" + linkman + '\'' +
                ", custDuty='" + custDuty + '\'' +
                ", custPhone='" + custPhone + '\'' +
                ", custEmail='" + custEmail + '\'' +
                ", custWeixin='" + custWeixin + '\'' +
                ", familyMembers='" + familyMembers + '\'' +
                ", birthPlace='" + birthPlace + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", custFocus='" + custFocus + '\'' +
                ", custBenefit='" + custBenefit + '\'' +
                ", custHobby='" + custHobby + '\'' +
                ", custSymbiosis='" + custSymbiosis + '\'' +
                ", custManager='" + custManager + '\'' +
                ", auditUserId=" + auditUserId +
                ", loginUserId=" + loginUserId +
                ", attaUrls='" + attaUrls + '\'' +
                '}';
    }
}
