/*
 * List response on top of BaseBean whose Serializable rows hold a project title, two separate
 * project ids and an int monitorState, each int reading 0 when unset.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;

public class SelectSuperProjectAllBean extends BaseBean{

  public List<ReturnDataBean> returnData;

    public static class ReturnDataBean implements Serializable{
        public String projectTitle;
        public int projId;
        public int monitorState;
        public int projectId ;
    }
}
