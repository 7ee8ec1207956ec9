/*
 * Collects one supplier's registration, contact and bank details, plus the submitting and auditing
 * user ids, for a save request. Every field except the two int ids is a String, including
 * registeredCapital, settlementPeriod and loaningLines, so this class checks no number or period
 * format.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveSupplierBean extends BaseBeans{
    public String tokenCode;
    public String supplierName;
    public String areaName;
    public String address;
    public String registeredCapital;
    public String legalRepresentative;
    public String contacts;
    public String post;
    public String contactPhone;
    public String brand;
    public String productTypeName;
    public String productName;
    public String settlementPeriod;
    public String bank;
    public String bankAccount;
    public String loaningLines;
    /**
     * Both ids default to 0 until set, so an unset id cannot be told apart from an id of 0.
     */
    public int loginUserId;
    public int auditUserId;
    public String accountName;
    public String atta;

    @Override
    public String toString() {
        // loginUserId and auditUserId are ints yet are printed inside single quotes like the
        // Strings, so an id of 12 prints as loginUserId='12'. A null String field prints as
        // 'null'.
        return "SaveSupplierBean{" +
                "tokenCode='" + tokenCode + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", address='" + address + '\'' +
                ", registeredCapital='" + registeredCapital + '\'' +
                ", legalRepresentative='" + legalRepresentative + '\'' +
                ", contacts='" + contacts + '\'' +
                ", post='" + post + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", brand='" + brand + '\'' +
                ", productTypeName='" + productTypeName + '\'' +
                ", productName='" + productName + '\'' +
                ", settlementPeriod='" + settlementPeriod + '\'' +
                ", bank='" + bank + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", loaningLines='" + loaningLines + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", auditUserId='" + auditUserId + '\'' +
                ", accountName='" + accountName + '\'' +
                ", atta='" + atta + '\'' +
                '}';
    }
}
