/*
 * Fills one row per BorrowLIstBean with its certificateName and certificateNumber, using the
 * item_borrow_detail row layout. The list comes from DefaultBaseAdapter as datas, and position
 * indexes it directly. Each row is obtained from the ViewHolder helper, which is given the
 * recycled convertView along with the layout id.
 */
package user.rallanix.com.activity.app.ziyuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowLIstBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;

/**
 * The certificates or licenses asked for: name and number.
 */
public class LicenseBorrowListAdapter extends DefaultBaseAdapter<BorrowLIstBean> {
    private final Context mContext;

    public LicenseBorrowListAdapter(Context mContext, List<BorrowLIstBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row can still carry another entry's text, so both text views are set on every
        // call.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_borrow_detail, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(getContent(datas.get(position).certificateName));
        ((TextView) holder.getView(R.id.tv_number)).setText(getContent(datas.get(position).certificateNumber));
        return holder.getConvertView();
    }
}
