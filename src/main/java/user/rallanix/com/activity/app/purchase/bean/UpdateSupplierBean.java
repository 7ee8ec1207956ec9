package user.rallanix.com.activity.app.purchase.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * registeredCapital and loaningLines go out as Strings while the detail bean holds doubles, so
 * copied values need converting. id is a String here.
 */
public class UpdateSupplierBean extends BaseBeans{
    public int loginUserId;//用户id
    public String tokenCode;//令牌

    public String id;//	供应商id
    public String supplierName;//	供应商名称
    public String areaName;//	所属区域
    public String address; //	地址
    public String registeredCapital;//	注册资金
    public String legalRepresentative;//	法定代表人
    public String contacts;//	联系人
    public String post;//	职位
    public String contactPhone;//	联系电话
    public String brand;//			品牌
    public String productTypeName;//物料类型名称
    public String productName;//	货物名称
    public String loaningLines;//	贷款额度
    public String settlementPeriod;//结账周期
    public String bank;//	银行
    public String bankAccount;//	银行账号

    public String accountName;//	开户名称

}
