/*
 * Feeds an audit timeline to a ListView through BaseAdapter. getView inflates
 * layout_time_line_item only when no view is recycled, caches its child views in a Viewholder kept
 * as the view's tag, and reuses them on later calls. Each row loads the avatar URL through the
 * ImageLoader singleton with options built around a default head portrait. It then picks an icon
 * and content colour from status -1, 0, 1 or 2, shows the content or 暂未审核 when that is null or
 * empty, and sets the user name and time. Item ids are just positions.
 */
package user.rallanix.com.activity.office.attendance.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.attendance.bean.TimeLineBean;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.CircleImageView;

public class BaseTimeLineAdapter extends BaseAdapter {
    private List<TimeLineBean.TimeLineData> datas;
    private Context mContext;

    public BaseTimeLineAdapter(Context mContext, List<TimeLineBean.TimeLineData> datas) {
        this.mContext = mContext;
        this.datas = datas;
        // The size log reads datas, so the constructor needs a non-null list.
        L.i("datas  : " + datas.size());
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, so the ListView shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        // A new row is inflated only when the ListView has nothing to recycle; otherwise the
        // cached holder from the tag avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_time_line_item, parent, false);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.circle_iv_img = (CircleImageView) convertView.findViewById(R.id.circle_iv_img);
            holder.tv_audit_username = (TextView) convertView.findViewById(R.id.tv_audit_username);
            holder.tv_audit_content = (TextView) convertView.findViewById(R.id.tv_audit_content);
            holder.tv_audit_time = (TextView) convertView.findViewById(R.id.tv_audit_time);
            convertView.setTag(holder);
            // autoSize runs only on the first inflation, since a recycled view has already been
            // sized.
            AutoUtils.autoSize(convertView);
        } else
            holder = (Viewholder) convertView.getTag();

        TimeLineBean.TimeLineData item = datas.get(position);
        ImageLoader.getInstance().displayImage(item.getUserHeadImg(), holder.circle_iv_img, Utils.getDisplayOptions(R.drawable.default_head_portrait));

        // Statuses -1, 1 and 2 use icon_timeline_in and 0 uses icon_timeline_un; the content
        // colour is textcolor666 for -1 and 0, appeal_qiantui for 1 and red for 2. Other values
        // keep the recycled row's icon and colour.
        if (item.getStatus() == -1) {
            holder.iv_check.setBackgroundResource(R.mipmap.icon_timeline_in);
            holder.tv_audit_content.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor666));
        } else if (item.getStatus() == 0) {
            holder.iv_check.setBackgroundResource(R.mipmap.icon_timeline_un);
            holder.tv_audit_content.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor666));
        } else if (item.getStatus() == 1) {
            holder.iv_check.setBackgroundResource(R.mipmap.icon_timeline_in);
            holder.tv_audit_content.setTextColor(ContextCompat.getColor(mContext, R.color.appeal_qiantui));
        } else if (item.getStatus() == 2) {
            holder.tv_audit_content.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.iv_check.setBackgroundResource(R.mipmap.icon_timeline_in);
        }

        // Both null and "" get the placeholder text, so a row never shows blank content.
        if (item.getContent() == null || item.getContent().equals("")) {
            holder.tv_audit_content.setText("暂未审核");
        } else {
            holder.tv_audit_content.setText(item.getContent());
        }
        holder.tv_audit_username.setText(item.getUserName());
        holder.tv_audit_time.setText(item.getTime());
        return convertView;
    }

    /**
     * Holds one row's child views so that recycled rows can be filled again without looking them
     * up.
     */
    private class Viewholder {
        ImageView iv_check;
        CircleImageView circle_iv_img;
        TextView tv_audit_username, tv_audit_content, tv_audit_time;
    }
}
