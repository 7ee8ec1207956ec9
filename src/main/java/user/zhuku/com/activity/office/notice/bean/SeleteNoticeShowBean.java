package user.zhuku.com.activity.office.notice.bean;

import user.rallanix.com.activity.other.bean.OSDepartBean;

/**
 * A department or person in the notice's recipient picker, with whether it is picked and the
 * pinyin of its name for sorting.
 */
public class SeleteNoticeShowBean extends OSDepartBean {
    public boolean isSeleted;
    public String pinyin;
    public String firstLetter;
}
