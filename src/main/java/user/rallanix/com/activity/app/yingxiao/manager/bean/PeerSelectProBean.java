/*
 * Holds a paged reply listing projects to choose from. Each row gives analyId, projectId, title,
 * area, state, bid type, project type, owner name and image path.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 同业选择
 */

public class PeerSelectProBean extends BaseBeans {
    public String pageParams;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public List<ReturnDataBean> returnData;

    /**
     * Rows implement Serializable, so a single chosen row can be passed whole between components,
     * for example as an Intent extra.
     */
    public static class ReturnDataBean implements Serializable{
        /**
         * projectId : 42、
         * analyId:21
         * stateName : 未分析
         * areaName : 深圳
         * projectImageUrl : img：test/项目图片/8.png
         * projectTitle : 深圳综合体3号地块
         */
        public int analyId;
        public String userName;
        public String bidTypeName;
        public String stateName;
        public String areaName;
        public String projectImageUrl;
        public String projectTitle;
        public int projectId;
        public String projectTypeName;
    }
}
