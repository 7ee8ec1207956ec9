/*
 * Holds one evaluation record under returnData as public fields with no accessors. The record has
 * the project and manager names, eight float category scores, a separate float result, the
 * evaluator's id and name, and dates kept as text.
 */
package user.rallanix.com.activity.app.partysupervision.evaluation.bean;

import user.rallanix.com.base.BaseBean;

public class EvalutionDetailBean extends BaseBean {

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        /**
         * Object-typed fields accept any value type, so callers must check or cast before use.
         */
        public Object loginUserId;
        public Object loginUserName;
        public String addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object recordId;
        public Object recordTableName;
        public Object searchString;
        public Object tokenCode;
        public int evalId;
        public int opId;
        public String projectName;
        public String projectManagerName;
        public float safetyManage;
        public float processManage;
        public float craftQuality;
        public float materialLoss;
        public float materialQuality;
        public float materialInspection;
        public float siteManagement;
        public float managementCoordination;
        /**
         * Nothing here derives this result from the eight scores above; it is stored as given.
         */
        public float evalutionResult;
        public String evalutionContext;
        public int evalutionUserId;
        public String evalutionUserName;
        public String evalutionDate;
        public Object ownerProject;
    }
}
