/*
 * Fills each row of a plain list with one construction crew. The crew's groupName goes into the
 * name view of listview_item and its groupLeader into the download view, and both pass through the
 * base adapter's getContent.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupListBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;

/**
 * Describe:专门负责施工班组的adapter
 */
public class GetGroupAdapter extends DefaultBaseAdapter<GroupListBean.ReturnDataBean> {


    /**
     * datas must hold GroupListBean.ReturnDataBean items. The raw List is not checked here, so any
     * other element type fails only when getView reads a field.
     */
    public GetGroupAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // ViewHolder.get supplies the row view for listview_item. This same holder's
        // getConvertView() is what the method returns, so the lookups and the return must all use
        // this one holder.
        final ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, R.layout.listview_item, position);
        TextView title = viewHolder.getView(R.id.name);
        TextView time = viewHolder.getView(R.id.download);

        title.setText(getContent(datas.get(position).groupName));
        time.setText(getContent(datas.get(position).groupLeader));

        return viewHolder.getConvertView();
    }


}
