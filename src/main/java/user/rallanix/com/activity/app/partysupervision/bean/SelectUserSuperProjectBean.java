/*
 * List response on top of BaseBean whose Serializable rows hold only a company id and name, the id
 * reading 0 when unset.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import java.io.Serializable;
import java.util.List;

import user.rallanix.com.base.BaseBean;

public class SelectUserSuperProjectBean extends BaseBean{

    public List<ReturnDataBean> returnData;
    public static class ReturnDataBean implements Serializable {

        public int companyId;
        public String companyName;
    }
}
