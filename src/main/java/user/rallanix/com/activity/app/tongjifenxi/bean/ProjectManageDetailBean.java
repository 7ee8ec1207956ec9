/*
 * Holds one project's management detail in returnData: plan dates, state, and int counts of
 * records and staff, plus cost and attachment.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 工程类的，整改情况 。项目统计的详情
 */

public class ProjectManageDetailBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public int xmid;
        public String projectTitle;
        public String userName;
        public String planStartDate;
        public String projectState;
        public String planComplete;
        public int jhgq;
        public int glrysl;
        public int rbwbcs;
        public int zbwbcs;
        public int ybwbcs;
        public int sgqzcs;
        public int fbbzsl;
        public int tgcs;
        public int lxdcs;
        public int aqsgcs;
        public int fbrysl;
        public int jdzhts;
        /**
         * projectCost is double here but String in ProjectManageListBean entries, so moving a
         * value between them needs conversion.
         */
        public double projectCost;

        public int fgcs;//复工次数
        public int sjbgcs;//设计变更次数

        /**
         * attachmentUrl is Object here, though list entries type it as String.
         */
        public Object attachmentUrl;

    }
}
