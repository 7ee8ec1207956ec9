/*
 * Flat item holding name, number, type and applyId, plus an isCheck flag that starts false.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class GuihuanListBean extends BaseBeans {

    public String addDateTime;
    public String certNum;
    public String certName;
    public boolean isCheck;
    public String type;
    public int applyId;
}
