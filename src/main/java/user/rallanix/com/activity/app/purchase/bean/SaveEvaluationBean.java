package user.rallanix.com.activity.app.purchase.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * Evaluation payload. All scores travel as Strings, and loginUserId is an int that stays 0 if
 * never set.
 */
public class SaveEvaluationBean extends BaseBeans{
    public String serviceCooperation;//	服务配合
    public String logisticalSpeed;//	物流速度
    public String busAccountPeriod;//	结算账期
    public String deliveryEfficiency;//	配送效率
    public String evaluatContext;//评价内容
    public String creditRating;//信誉等级
    public String totalScore;//总分
    public String productQuality;//产品质量
    public String warrantyService;//	售后服务
    public int loginUserId	;//用户id
    public String tokenCode;//令牌
    public String supplierId;//	供应商id
}
