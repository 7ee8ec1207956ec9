/*
 * Adds nothing to OSDepartmentAdapter: it gives the notice picker's department path a type of its
 * own, drawn the way that adapter draws it.
 */
package user.zhuku.com.activity.office.notice.adapter;

import android.content.Context;

import java.util.List;

import user.rallanix.com.activity.other.adater.OSDepartmentAdapter;
import user.rallanix.com.activity.other.bean.OSDepartAdapterBean;

/**
 * The path of departments opened in the recipient picker.
 */
public class SeleteNoticeTopAdapter extends OSDepartmentAdapter {
    public SeleteNoticeTopAdapter(Context mContext, List<OSDepartAdapterBean> datas) {
        super(mContext, datas);
    }
}
