/*
 * Holds one supplier's details from the server. The wrapper exposes a returnData payload whose
 * field names follow the JSON sample in the class comment. Most fields are private with getters
 * and are assigned by nothing in the class, so they are filled reflectively; the audit, applicant,
 * settlement and attachment fields are public and read directly. Only the payload is declared
 * Serializable, so it can be stored or passed on apart from the wrapper.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.AuditListBean;

public class SupplierDetaiBean
        extends BaseBean {


    /**
     * returnData : {"logicDeleted":"删除标志(逻辑删除)","id":"id","gysId":"供应商id","supplierName":"供应商名称","areaName":"所属区域","address":"地址","registeredCapital":"注册资金","legalRepresentative":"法定代表人","contacts":"联系人","post":"职位","contactPhone":"联系电话","brand":"品牌","productTypeName":"物料类型名称","productName":"货物名称","loaningLines":"贷款额度","bank":"银行","bankAccount":"银行账号","accountName":"开户名称","remark":"备注","tokenCode":"令牌","auditUserIds":"审核人","attachmentList":"供应商附件","addDateTime":"添加时间","loginUserId":"当前登录人id"}
     */

    private ReturnDataBean returnData;

    /**
     * Returns null when the response carried no returnData.
     */
    public ReturnDataBean getReturnData() {
        return returnData;
    }


    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field changes it, and copies serialized earlier then fail to load with
     * InvalidClassException.
     */
    public static class ReturnDataBean implements Serializable {
        /**
         * logicDeleted : 删除标志(逻辑删除)
         * id : id
         * gysId : 供应商id
         * supplierName : 供应商名称
         * areaName : 所属区域
         * address : 地址
         * registeredCapital : 注册资金
         * legalRepresentative : 法定代表人
         * contacts : 联系人
         * post : 职位
         * contactPhone : 联系电话
         * brand : 品牌
         * productTypeName : 物料类型名称
         * productName : 货物名称
         * loaningLines : 贷款额度
         * bank : 银行
         * bankAccount : 银行账号
         * accountName : 开户名称
         * remark : 备注
         * tokenCode : 令牌
         * auditUserIds : 审核人
         * attachmentList : 供应商附件
         * addDateTime : 添加时间
         * loginUserId : 当前登录人id
         */

        private String logicDeleted;
        private String id;
        private String gysId;
        private String supplierName;
        private String areaName;
        private String address;
        /**
         * Money values are double here but Strings in SupplierListBean and UpdateSupplierBean, so
         * moving data between them needs formatting and parsing; absent keys leave 0.0.
         */
        private double registeredCapital;
        private String legalRepresentative;
        private String contacts;
        private String post;
        private String contactPhone;
        private String brand;
        private String productTypeName;
        private String productName;
        private double loaningLines;
        private String bank;
        private String bankAccount;
        private String accountName;
        private String remark;
        private String tokenCode;
        private String auditUserIds;
       /**
        * Serializing this payload succeeds only if every entry in auditList and attachmentList is
        * itself serializable; otherwise Java throws NotSerializableException.
        */
       public List<AuditListBean> auditList;//审核信息
       /**
        * auditUserName, userName and settlementPeriod are public and have no getter, so callers
        * read them directly; each is null when its key is absent.
        */
       public String auditUserName;
        public String userName;//申请人
        public String settlementPeriod;//结账周期

        /**
         * Parsed attachment entries, whereas SupplierListBean keeps attachmentList as a plain
         * String.
         */
        public List<AttaListBean> attachmentList;
        private String addDateTime;
        private String loginUserId;

        public String getLogicDeleted() {
            return logicDeleted;
        }

        public String getId() {
            return id;
        }

        public String getGysId() {
            return gysId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returns 0.0 both for a real zero and for a missing key.
         */
        public double getRegisteredCapital() {
            return registeredCapital;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPost() {
            return post;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getBrand() {
            return brand;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public String getProductName() {
            return productName;
        }

        /**
         * Same rule as registered capital: 0.0 also stands for an absent value.
         */
        public double getLoaningLines() {
            return loaningLines;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getRemark() {
            return remark;
        }

        public String getTokenCode() {
            return tokenCode;
        }

        public String getAuditUserIds() {
            return auditUserIds;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public String getLoginUserId() {
            return loginUserId;
        }
    }
}
