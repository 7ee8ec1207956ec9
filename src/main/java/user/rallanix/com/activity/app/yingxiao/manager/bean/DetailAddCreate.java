/*
 * Holds the inputs for creating a detail record. It covers our and the peer's quotations, the
 * bid-opening result, peer company and salesman, contact phone, area, attachments, approver and
 * output scale, linked to projectId and pubTypeId and sent with tokenCode and loginUserId.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class DetailAddCreate extends BaseBeans {
    public String addDateTime;
    public double ourQuotation;//我方报价（万元）
    public String bidOpenResult;//开标情况
    public String peerCompany;//同业公司
    public int loginUserId;
    public int projectId;
    public String contactPhone;//联系电话
    public int pubTypeId;//标段Id
    public String areaName;//公布地区名称
    public String attaUrls;//附件列表
    public String peerSalesman;//同业业务员
    public String qualificationGrade;//资质等级
    public double peerQuotation;//同业报价（万元）
    public int auditUserId;//审批人Id
    public double scaleOutputValue;//产值规模（万元）
    public String tokenCode;
}
