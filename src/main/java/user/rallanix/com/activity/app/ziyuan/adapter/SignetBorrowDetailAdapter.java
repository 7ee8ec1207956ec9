/*
 * Fills one row per SignetBorrowDetailsBean with its signetName and signetNum, using the same
 * item_borrow_detail row layout as the certificate list. The list is held in datas by
 * DefaultBaseAdapter, and the position indexes it directly.
 */
package user.rallanix.com.activity.app.ziyuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.ziyuan.bean.SignetBorrowDetailsBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;

/**
 * The seals asked for: name and number.
 */
public class SignetBorrowDetailAdapter extends DefaultBaseAdapter<SignetBorrowDetailsBean> {
    /**
     * Passed to ViewHolder.get with each row request.
     */
    private final Context mContext;

    public SignetBorrowDetailAdapter(Context mContext, List<SignetBorrowDetailsBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both texts are set on each call, since a recycled row would otherwise still show the
        // values of an earlier entry.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_borrow_detail, position);
        ((TextView) holder.getView(R.id.tv_name)).setText(getContent(datas.get(position).signetName));
        ((TextView) holder.getView(R.id.tv_number)).setText(getContent(datas.get(position).signetNum));
        return holder.getConvertView();
    }
}
