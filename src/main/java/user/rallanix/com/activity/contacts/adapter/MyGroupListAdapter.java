/*
 * Binds the user's group list: each row takes its MyGroupListBean entry from getData() and shows
 * the group name next to a nine-grid collage built from the entry's list of image URLs. Each
 * holder owns one MyNineGridImageViewAdapter, attached once when the holder is created. Binding
 * therefore only swaps the URL list and the text.
 */
package user.rallanix.com.activity.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeui.adapter.MyNineGridImageViewAdapter;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.contacts.bean.MyGroupListBean;

/**
 * 我的群组列表适配器
 */
public class MyGroupListAdapter extends StandardAdapter {

    public Context mContext;

    public MyGroupListAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder myHolder = (MyItemViewHolder) holder;


        // Items in the data list must be MyGroupListBean.ReturnDataBean, or this cast throws
        // ClassCastException.
        MyGroupListBean.ReturnDataBean listBean = (MyGroupListBean.ReturnDataBean)getData().get(position);
        myHolder.setData(listBean.chatGroupImg,listBean.chatGroupName);

    }

    class MyItemViewHolder extends ItemViewHolder {

        NineGridImageView<String> mImageView;
        /**
         * Created with the holder and reused across every bind of it.
         */
        MyNineGridImageViewAdapter<String> mAdapter = new MyNineGridImageViewAdapter<>();
        TextView tvRight;

        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            tvRight =  (TextView) itemView.findViewById(R.id.tv_right);
            mImageView = (NineGridImageView) itemView.findViewById(R.id.iv_left);
            mImageView.setAdapter(mAdapter);
        }

        /**
         * Called on each bind with the entry's chatGroupImg list and chatGroupName.
         */
        public void setData( List<String> imgUrls ,String name) {
                tvRight.setText(name);

            mImageView.setImagesData(imgUrls);
        }
    }
}
