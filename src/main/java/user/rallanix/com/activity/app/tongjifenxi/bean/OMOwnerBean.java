/*
 * Holds evaluation counts for eight categories of one project, plus its identity fields, under the
 * shared token and status fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 运维管理，在首页我的项目的点击某个项目名，得到各项数量的实体
 */

public class OMOwnerBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public int defineId;
        public String projectName;
        public String managerName;
        public int datumEvalNum;//资料评价次数
        public int qualityEvalNum;//质量评价次数
        public int dailyEvalNum;//日常工作评价次数
        public int rectifyEvalNum;//整改情况评价次数
        public int speedEvalNum;//项目进度评价次数
        public int visaEvalNum; //签证办理评价次数
        public int contactEvalNum;//人员对接评价次数
        public int safetyEvalNum;//安全管理评价次数
        /**
         * companyId appears only on this record among the OM beans and defaults to 0 when unset.
         */
        public int companyId;
    }
}
