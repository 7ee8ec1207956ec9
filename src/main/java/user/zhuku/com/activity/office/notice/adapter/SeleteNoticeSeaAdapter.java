/*
 * Shows each found staff member as one row of the picker list, with a letter header, name,
 * department, pick mark and avatar. The header logic assumes the list is ordered so that equal
 * firstLetter values sit next to each other.
 */
package user.zhuku.com.activity.office.notice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.utils.Utils;
import user.zhuku.com.R;
import user.zhuku.com.activity.office.notice.bean.SeleteNoticeShowBean;

/**
 * Staff found by name in the recipient picker, each marked when picked.
 */
public class SeleteNoticeSeaAdapter extends DefaultBaseAdapter<SeleteNoticeShowBean> {
    private final Context mContext;

    public SeleteNoticeSeaAdapter(Context mContext, List<SeleteNoticeShowBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    /**
     * Returns the list the rows are drawn from, so a pick set on one of its items shows on the
     * next redraw.
     */
    public List<SeleteNoticeShowBean> getData() {
        return datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_contact_letter, position);
        SeleteNoticeShowBean item = datas.get(position);
        TextView tvLetter = holder.getView(R.id.tv_letter);
        // The letter header shows only on the first row of a run of one letter: at position 0, or
        // where the letter differs from the row above. For example, letters A, A, B give headers
        // on rows 0 and 2 only.
        tvLetter.setVisibility(position == 0 || !item.firstLetter.equals(datas.get(position - 1).firstLetter) ? View.VISIBLE : View.GONE);
        tvLetter.setText(item.firstLetter);
        ((TextView) holder.getView(R.id.tv_name)).setText(getContent(item.name));
        ((TextView) holder.getView(R.id.tv_dept)).setText(getContent(item.deptName));
        // The mark is set from isSeleted on every bind, so a reused row never keeps the mark of
        // the row it showed before.
        holder.getView(R.id.iv_select).setSelected(item.isSeleted);
        ImageLoader.getInstance().displayImage(item.pic, (ImageView) holder.getView(R.id.iv_avatar),
                Utils.getDisplayOptions(R.drawable.default_head_portrait));
        return holder.getConvertView();
    }
}
