/*
 * Holds a page of project entries: a PagerBean with paging numbers and a list of ReturnDataBean
 * rows, each pairing analyId and projectId with display strings. Any status fields come from
 * BaseBean rather than being declared here.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class CompanyListDetailBean extends BaseBean{


    public PagerBean pager;
    public List<ReturnDataBean> returnData;


    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;


        @Override
        public String toString() {
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }

    public static class ReturnDataBean {

        public int analyId;
        public int projectId;
        public String projectImageUrl;
        public String areaName;
        public String projectTitle;
        public String projectTypeName;
        public String stateName;
    }
}
