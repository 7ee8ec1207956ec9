/*
 * List adapter for comments: each row shows the author's avatar, loaded with Glide, together with
 * the name, a formatted time and the text. It reuses rows through the shared ViewHolder helper.
 * New comments can be added at the end, and the list redraws at once.
 */
package user.zhuku.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.utils.L;

public class CommentsListAdapter extends BaseAdapter {
    private List<CommentListBean.CommentItem> datas;
    private Context mContext;

    public CommentsListAdapter(Context mContext, List<CommentListBean.CommentItem> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return datas==null?0:datas.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.lv_item_one_iv_four_tv, position);


        ImageView iReturncon= (ImageView) viewHolder.getView(R.id.icon);

        //通过Glide进行加载网络图片
        CommentListBean.CommentItem item=datas.get(position);
        // Glide loads the avatar URL centre-cropped with a cross-fade and falls back to the
        // default head portrait when loading fails.
        Glide.with(mContext).load(item.getUserHeadImg()).centerCrop().error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(iReturncon);

        TextView tvName = (TextView) viewHolder.getView(R.id.name);
        TextView tvDate = (TextView) viewHolder.getView(R.id.date);
        TextView tvContext = (TextView) viewHolder.getView(R.id.context);
        L.i("item :"+item.toString());
        tvName.setText(item.getName());
        //格式化时间
        tvDate.setText(FormatUtils.subTime(item.getDate()));
        tvContext.setText(item.getContent());
        return viewHolder.getConvertView();
    }

    /**
     * Adds to the caller's own list and redraws; when the list is null, the comment is dropped
     * without any change.
     */
    public void add(CommentListBean.CommentItem bean){
        if(datas!=null){
            datas.add(bean);
            notifyDataSetChanged();
        }

    }
}
