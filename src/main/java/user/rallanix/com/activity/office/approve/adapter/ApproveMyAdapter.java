/*
 * Turns each ApproveMeListBean.ReturnDataBean in the base adapter's datas list into an
 * item_approve_my row. getView gets a holder from ViewHolder.get, then writes the title, the
 * applicant name and the add time, each passed through getContent from DefaultBaseAdapter.
 */
package user.rallanix.com.activity.office.approve.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.office.approve.bean.ApproveMeListBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;

/**
 * Approval requests: title, applicant and date.
 */
public class ApproveMyAdapter extends DefaultBaseAdapter<ApproveMeListBean.ReturnDataBean> {
    /**
     * Used only to hand a Context to ViewHolder.get.
     */
    private final Context mContext;

    public ApproveMyAdapter(Context mContext, List<ApproveMeListBean.ReturnDataBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_approve_my, position);
        ApproveMeListBean.ReturnDataBean item = datas.get(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(getContent(item.approvalTitle));
        ((TextView) holder.getView(R.id.tv_name)).setText(getContent(item.userName));
        ((TextView) holder.getView(R.id.tv_time)).setText(getContent(item.addDateTime));
        // The row view comes from the same holder whose child views were written above.
        return holder.getConvertView();
    }
}
