package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class NewProjectBean extends BaseBeans {
    public String tokenCode;
    public String contactPhone;//	普通		联系电话
    public String areaName;//	普通		工程地址名称
    public String projectSite;//	普通		工程地址
    public int loginUserId;//	普通	是	操作人员Id
    /**
     * Each attachment is written as "id,order", and attachments are joined with @. For example,
     * "12,1@15,2" describes two attachments.
     */
    public String attaUrls;//	普通		附件列表，格式：附件Id,附件序号，以@连接
    public String constructDept;//	普通		建设单位
    public int bidTypeId;//	普通		投标类型Id
    public String projectTitle;//	普通		工程名称
    public int stateId;//	普通		规模状态Id
    public int userId;//	普通		录入人员Id
    public String contact;//	普通		联系人
    /**
     * bidAmount, bidFee, estimatedContractAmount and bidBonds are in 万元.
     */
    public double bidAmount;//	普通		中标金额（万元）
    public int customerTypeId;//	普通		业主类型
    public int auditUserId;//	普通		审批人Id
    public double bidFee;//	普通		投标费用（万元）
    public double estimatedContractAmount;//	普通		预计合同金额（万元）
    public int typeId;//	普通		项目类型Id
    public int deptId;//	普通		所属部门
    public String projectLocation;//	普通		工程选址位置说明
    public double bidBonds;//	普通		投标保证（万元）
}
