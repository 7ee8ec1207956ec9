/*
 * Collects the fields for a company sign-up in one BaseBeans subclass: name, account and password,
 * type, contact phone, province and site, fax, postcode, web address and attachment URL.
 */
package user.rallanix.com.activity.other.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 注册企业bean
 */

public class RegisterEnterpriseBean extends BaseBeans {

    public String companyName;
    public String companyAccount;
    public String companyPassword;
    public int companyType;
    public String contactPhone;
    public String province;
    public String site;
    public String facsimile;
    public String postcode;
    public String url;
    public String attachmentUrl;

}
