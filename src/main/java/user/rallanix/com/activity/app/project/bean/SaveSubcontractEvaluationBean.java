/*
 * Request body for saving a subcontract evaluation. Each management area is scored in its own
 * String field, alongside the overall result and the reasons and corrective measures.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 保存/分包合同评价bean
 */

public class SaveSubcontractEvaluationBean extends BaseBeans {
    public String tokenCode;
    public int loginUserId;
    public int contractId;//合同id
    public String subcontractWorkerType;//工种类
    public String evaluationResult;//参与评价结果
    public String technologyQuality;//技术质量管理
    public String dataReport;//资料报送
    public String materialQuality;//材料质量管理
    public String materialLoss;//材料损耗及节材节能
    public String sceneManage;//行政现场管理
    public String safetyManage;//安全文明现场管理
    public String scheduleManage;//进度管理
    public String manageCoordination;//管理和协调
    public String evaluationCnotext;//评定原因及整改措施
    public int initialProjectId;
}
