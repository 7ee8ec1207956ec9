/*
 * Holds a list of rows under returnData, each with an int projId, a title and an int defProjectId.
 */
package user.rallanix.com.activity.app.project.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * 考勤项目列表
 */
@SuppressWarnings("ALL")
public class NotEstablishedListBean extends BaseBean{

    public java.util.List<ReturnDataBean> returnData;
    /**
     * pager is typed Object here, not PagerBean, so it must be cast before use.
     */
    public Object pager;

    public static class ReturnDataBean implements Serializable{

        public int projId;
        public String projectTitle;
        public int defProjectId;
    }
}
