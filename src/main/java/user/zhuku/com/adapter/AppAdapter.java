/*
 * Adapter that shows each AppBean as a row with an image and a title, using the shared ViewHolder
 * helper for view reuse.
 */
package user.zhuku.com.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.bean.AppBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class AppAdapter extends DefaultBaseAdapter<AppBean> {

    public AppAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // ViewHolder.get reuses convertView when one is given and inflates the layout otherwise.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent,
                R.layout.lv_item_up_oneicon_down_onetext, position);


        ImageView iReturncon = (ImageView) viewHolder.getView(R.id.icon);

        TextView tvName = (TextView) viewHolder.getView(R.id.title);



        // src is used as a drawable resource id, so it must name a real resource; title is set as
        // text.
        iReturncon.setImageResource(datas.get(position).src);

        tvName.setText(datas.get(position).title);

        return viewHolder.getConvertView();
    }
}
