package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 新增分包合同bean
 */

public class SaveSubcontractBean extends BaseBeans {
    public int loginUserId;//当前登陆人ID
    public String tokenCode;
    public int initialProjectId;//工程项目id
    public String subcontractTitle;//合同标题
    /**
     * Sent as an int id, while the contract detail bean reads subcontractors as a string.
     */
    public int subcontractors;//分包商
    public String subcontractAmount;//合同造价
    public String subcontractManager;//负责人
    public String contactPhone;//联系电话
    public String termsOfPayment;//付款条件
    public String atta;//合同附件
    public String auditUserIds;//合同审核用户id

}
