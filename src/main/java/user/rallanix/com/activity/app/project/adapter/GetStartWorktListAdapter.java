/*
 * Shows each PMListNotStartedBean.ReturnDataBean in a pull-to-refresh RecyclerView list as an
 * image with two lines of text. onCreateViewHolder saves the parent's Context in mContext and
 * inflates list_anquan_jiancha. setData uses that saved Context to load attachmentUrl into the
 * row's image through Glide. onBindViewHolder fetches the item at the position and passes
 * attachmentUrl, projectTitle and userName, so binding relies on at least one row having been
 * created first.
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

public class GetStartWorktListAdapter extends StandardAdapter {

    /**
     * Set from the parent view group in each onCreateViewHolder call and read by setData for
     * Glide.with.
     */
    private Context mContext;

    private class MyItemViewHolder extends ItemViewHolder {

        ImageView icon;
        TextView tv_company_name;
        TextView tv_name;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

        }

        /**
         * Glide center-crops the image, cross-fades it in, and shows default_head_portrait if the
         * load fails. The texts are set after the image request is queued.
         */
        public void setData(String icon, String tv_company_name, String tv_name) {
            Glide.with(mContext).load(icon).centerCrop()
                    .error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(this.icon);
            this.tv_company_name.setText(tv_company_name);
            this.tv_name.setText(tv_name);
        }
    }


    /**
     * 将自定义的ViewHolder返回到基类中
     *
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Saved here because setData, an inner-class method, needs a Context for Glide and the
        // view holder keeps none of its own.
        mContext = viewGroup.getContext();
        return new MyItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_anquan_jiancha,
                viewGroup, false));
    }

    /**
     * 实现绑定的数据
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        MyItemViewHolder myItemViewHolder = (MyItemViewHolder) viewHolder;
        // The cast requires every item in getData() to be a PMListNotStartedBean.ReturnDataBean.
        PMListNotStartedBean.ReturnDataBean listBean = (PMListNotStartedBean.ReturnDataBean) getData().get(position);
        myItemViewHolder.setData(listBean.attachmentUrl, listBean.projectTitle, listBean.userName);
    }

}
