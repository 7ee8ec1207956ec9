/*
 * Holds one page of rows under returnData with paging data in pager; each row has a title, a user
 * name, a date, an int cvId and an amount.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 项目经理签证单列表
 */
@SuppressWarnings("ALL")
public class ManageBean extends BaseBean{

    public List<ReturnDataBean> returnData;
    public PagerBean pager;

    public static class ReturnDataBean {
        public String userName;
        public String addDateTime;
        public String visaTitle;
        public int cvId;
        /**
         * visaAmount is text, so totals need parsing first.
         */
        public String visaAmount;
    }
}
