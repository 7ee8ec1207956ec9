/*
 * Public-field request holder for saving an evaluation: ids, date and text plus float scores for
 * one overall result and eight categories, each reading 0.0 until set. Nothing here derives the
 * overall result from the category scores, so it is set separately.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveBean extends BaseBeans {
    public int opId;
    public int evalutionUserId;
    public String evalutionDate;
    public String evalutionContext;
    public float evalutionResult; // 总的评估结果
    public float safetyManage; //安全文明
    public float siteManagement; //现场管理
    public float processManage; // 进度管理
    public float craftQuality; // 技术质量
    public float managementCoordination; // 管理协调能力
    public float materialInspection; // 材料检查
    public float materialQuality; // 材料质量
    public float materialLoss; // 材料损耗
    public String tokenCode;

}
