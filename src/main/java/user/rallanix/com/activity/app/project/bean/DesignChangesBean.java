/*
 * Holds one page of design changes as a ReturnDataBean list, with a PagerBean beside it. Each item
 * has only a title, id, date and user name, all as Strings.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class DesignChangesBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String changeTitle;
        /**
         * A String here, but an int in DesignChangeDetailBean.
         */
        public String dcId;
        public String addDateTime;
        public String userName;
    }
}
