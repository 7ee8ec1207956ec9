/*
 * List response on top of BaseBean whose Serializable rows hold a company id, a name and an int
 * monitorState that reads 0 when unset.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;

public class SeletEnterproseAllBean extends BaseBean{

    public List<ReturnDataBean> returnData;
    public static class ReturnDataBean implements Serializable {
        public int companyId;
        public String companyName;
        public int monitorState;
    }
}
