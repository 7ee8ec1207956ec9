/*
 * Holds a reply's list of posts, each a numeric typeId with its description text. The list is
 * returned as stored and is null when nothing filled it.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

/**
 * The posts a project member can hold.
 */
public class ProjectPostBean extends BaseBean {
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private int typeId;
        private String typeDescription;

        public int getTypeId() {
            return typeId;
        }

        public String getTypeDescription() {
            return typeDescription;
        }
    }
}
