/*
 * Carries the qualification grade, contact phone and peer salesman for a new detail record, tied
 * to analyId and sent with tokenCode.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

/**
 * 详情的新增
 */

public class DetailAdd {
    public String qualificationGrade;//资质等级
    public String contactPhone;//联系电话
    public String peerSalesman;//同业业务员
    public int analyId;//项目分析Id
    public String tokenCode;
}
