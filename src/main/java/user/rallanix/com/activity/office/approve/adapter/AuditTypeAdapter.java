/*
 * Supplies one tag button per audit type and draws the row at default_poi in the selected style.
 * Taps are reported as positions through TagItemClickListener. update moves the highlight to
 * whatever position the caller passes and redraws, so the selected look follows the caller's
 * choice.
 */
package user.rallanix.com.activity.office.approve.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.approve.bean.AuditTypeBean;
import user.rallanix.com.utils.L;

public class AuditTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<AuditTypeBean> mList;
    private TagItemClickListener mListener;

    /**
     * Index of the highlighted tag; it starts at 0, so the first type appears selected before any
     * tap. Example: after update(2), row 2 gets shape_cloud_tag with white text, and rows 0 and 1
     * get the unselected background and color.
     */
    private int default_poi = 0;

    public AuditTypeAdapter(Context context, List<AuditTypeBean> list) {
        mContext = context;
        mList = list;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout
                    .layout_tag_cloud_item, parent, false);

            holder = new ViewHolder();
            holder.tagBtn = (Button) convertView.findViewById(R.id.btn_tag);
            convertView.setTag(holder);
            // Scaling runs once, when the row is inflated; recycled rows reuse the already scaled
            // view.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String text = mList.get(position).auditTypeName;
        L.i("text : " + text);
        holder.tagBtn.setText(text);
        if (position == default_poi) {
            holder.tagBtn.setBackgroundResource(R.drawable.shape_cloud_tag);
            holder.tagBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.tagBtn.setBackgroundResource(R.drawable.shape_cloud_tag_un);
            holder.tagBtn.setTextColor(ContextCompat.getColor(mContext, R.color
                    .cloud_tag_btn_textcolor_un));
        }

        // The listener is reassigned on every bind because it captures position, and a recycled
        // button may now show a different row.
        holder.tagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setItemClickListener is called are ignored.
                if (mListener != null)
                    mListener.itemClick(position);
            }
        });

        return convertView;
    }

    public void setItemClickListener(TagItemClickListener listener) {
        mListener = listener;
    }

    public void update(int position) {
        this.default_poi = position;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        Button tagBtn;
    }

    public interface TagItemClickListener {
        void itemClick(int pos);
    }
}
