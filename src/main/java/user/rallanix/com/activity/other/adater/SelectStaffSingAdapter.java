/*
 * Shows staff rows exactly as OSStaffAdapter does, letter headers included, and adds no behavior
 * of its own.
 */
package user.rallanix.com.activity.other.adater;

import android.content.Context;

import java.util.List;

import user.rallanix.com.activity.other.bean.OSStaffBean;

/**
 * Staff found by name, to pick one.
 */
public class SelectStaffSingAdapter extends OSStaffAdapter {
    public SelectStaffSingAdapter(Context mContext, List<OSStaffBean.ReturnDataBean> datas) {
        super(mContext, datas);
    }
}
