/*
 * Shows each company row in the same item layout as the project list, filling in only the company
 * name. The icon and the next-arrow are always shown and the selection badge is always hidden. The
 * stored Activity is not used by getView, and no click listeners are set here.
 */
package user.rallanix.com.activity.app.partysupervision.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperProjectBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class SelectUserSuperProjectAdapter extends DefaultBaseAdapter<SelectUserSuperProjectBean.ReturnDataBean> {


    Activity activitys;

    public SelectUserSuperProjectAdapter(Activity activity, List datas) {
        super(datas);
        this.activitys = activity;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, R.layout.lv_item_selectenerpriseall, i);

        ImageView icon = viewHolder.getView(R.id.icon);
        TextView title = viewHolder.getView(R.id.tv_title);
        TextView tv_selected = viewHolder.getView(R.id.tv_selected);
        ImageView iv_next = viewHolder.getView(R.id.iv_next);

        icon.setVisibility(View.VISIBLE);
        iv_next.setVisibility(View.VISIBLE);
        // The shared layout's badge carries project status elsewhere; company rows have no status,
        // so it is hidden on every bind.
        tv_selected.setVisibility(View.GONE);
        title.setText(getContent(datas.get(i).companyName));


        return viewHolder.getConvertView();
    }
}
