/*
 * Fills a list with one row per auditor of an approval: head image, name, comment, time and a
 * state icon. getView reuses row holders and reads each PubAuditDtoCollectionBean from the backing
 * list by position. update marks the current user's first entry as audited in place, and refresh
 * swaps in a new list. Both then call notifyDataSetChanged so the visible rows are rebuilt.
 */
package user.rallanix.com.activity.office.approve.adapter;

import android.content.Context;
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
import user.rallanix.com.activity.office.approve.bean.ApproveDetailBean;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.CircleImageView;

public class TimeLineAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing list, held by reference as the caller passed it and changed in place by update.
     */
    private List<ApproveDetailBean.ReturnDataBean.PubAuditDtoCollectionBean> datas;

    public TimeLineAdapter(Context context, List<ApproveDetailBean.ReturnDataBean
            .PubAuditDtoCollectionBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Viewholder viewHolder = null;
        if (convertView == null) {
            viewHolder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout
                    .layout_time_line_item, parent, false);
            viewHolder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            viewHolder.circle_iv_img = (CircleImageView) convertView.findViewById(R.id
                    .circle_iv_img);

            viewHolder.tv_audit_username = (TextView) convertView.findViewById(R.id
                    .tv_audit_username);
            viewHolder.tv_audit_content = (TextView) convertView.findViewById(R.id
                    .tv_audit_content);
            viewHolder.tv_audit_time = (TextView) convertView.findViewById(R.id.tv_audit_time);

            convertView.setTag(viewHolder);
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (Viewholder) convertView.getTag();
        }

        ApproveDetailBean.ReturnDataBean.PubAuditDtoCollectionBean item = datas.get(position);
        // ImageLoader loads asynchronously, so each bind requests this row's headImage into the
        // recycled view.
        ImageLoader.getInstance().displayImage(item.headImage, viewHolder
                .circle_iv_img, Utils.getDisplayOptions(R.drawable.default_head_portrait));

        //审核状态
        if (item.auditState == 0) {
            // Only state 0 counts as pending; any other value, such as the 1 written by update,
            // shows the in-timeline icon.
            viewHolder.iv_check.setBackgroundResource(R.mipmap.icon_timeline_un);
        } else {
            viewHolder.iv_check.setBackgroundResource(R.mipmap.icon_timeline_in);
        }

        // Both null and empty comments show the fixed placeholder text, so an auditor without a
        // comment still gets a line.
        if (item.auditContext == null || item.auditContext.equals(""))
            viewHolder.tv_audit_content.setText("暂未审核");
        else viewHolder.tv_audit_content.setText(item.auditContext);

        viewHolder.tv_audit_username.setText(item.auditUserName);

        viewHolder.tv_audit_time.setText(item.addDateTime);


        return convertView;
    }

    public void update() {
        // Scans in list order and stops at the first match, so only one entry changes even if the
        // user appears twice. Example: with auditUserIds [5, 8, 8] and current user 8, only index
        // 1 becomes state 1.
        for (int i = 0; i < datas.size(); i++) {
            ApproveDetailBean.ReturnDataBean.PubAuditDtoCollectionBean item = datas.get(i);
            if (item.auditUserId == GlobalVariable.getUserId()) {
                item.auditState = 1;
                break;
            }
        }
        // Runs even when no entry matches, which simply redraws unchanged rows.
        notifyDataSetChanged();
    }

    public void refresh(List<ApproveDetailBean.ReturnDataBean.PubAuditDtoCollectionBean> item) {
        // The old list is emptied in place before the field is pointed at the new one.
        datas.clear();
        datas = item;
        notifyDataSetChanged();
    }

    private class Viewholder {
        private ImageView iv_check;
        private CircleImageView circle_iv_img;
        private TextView tv_audit_username;
        private TextView tv_audit_content;
        private TextView tv_audit_time;

    }
}
