/*
 * Fills each row of listview_item with one project's title, taken from
 * ProjectHeadBean.ReturnDataBean.projectTitle through the base adapter's getContent.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.ProjectHeadBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;

/**
 * Describe:专门负责项目标题部分的adapter
 */
public class GetProjectHeadAdapter extends DefaultBaseAdapter<ProjectHeadBean.ReturnDataBean> {


    /**
     * datas is a raw List, so its elements must be ProjectHeadBean.ReturnDataBean. A wrong type
     * fails only in getView.
     */
    public GetProjectHeadAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, R.layout.listview_item, position);
        TextView title = viewHolder.getView(R.id.name);

        title.setText(getContent(datas.get(position).projectTitle));
        return viewHolder.getConvertView();
    }


}
