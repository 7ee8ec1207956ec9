/*
 * Shows not-started projects (PMListNotStartedBean items) in a RecyclerView. Each row has an image
 * loaded by Glide from attachmentUrl, plus the projectTitle and the userName. The Context that
 * Glide needs is kept in mContext. onCreateViewHolder sets it from the parent before it builds a
 * holder, so by the time setData runs for a bound row, mContext already holds a context.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.PMListNotStartedBean;

public class GetProjectListAdapter extends StandardAdapter {
    /**
     * Written by onCreateViewHolder and read by MyItemViewHolder.setData. Each new holder
     * overwrites it with its own parent's context.
     */
    private Context mContext;

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_anquan_jiancha, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder viewHolder = (MyItemViewHolder) holder;
        PMListNotStartedBean.ReturnDataBean info = (PMListNotStartedBean.ReturnDataBean) getData().get(position);
        // The three values go to the image, the company-name view and the name view, in that
        // order.
        viewHolder.setData(info.attachmentUrl, info.projectTitle, info.userName);
    }

    private class MyItemViewHolder extends ItemViewHolder {
        ImageView icon;
        TextView tv_company_name, tv_name;

        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }

        public void setData(String icon, String tv_company_name, String tv_name) {
            // Glide loads the url centre-cropped with a cross-fade. If the load fails, the
            // default_head_portrait drawable is shown instead.
            Glide.with(mContext)
                    .load(icon)
                    .centerCrop()
                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(this.icon);
            this.tv_company_name.setText(tv_company_name);
            this.tv_name.setText(tv_name);
        }

    }
}
