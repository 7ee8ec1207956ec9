/*
 * Shows bid rows in a pull-to-refresh list. onBindViewHolder reads the BidListBean.ReturnDataBean
 * at the position and takes the project title, user name and image URL from its makProjectHead. It
 * passes these, with the audit state and bid result, to the holder. The holder turns the two
 * integer codes into fixed labels and loads the project image with Glide through the Context from
 * the constructor.
 */
package user.rallanix.com.activity.app.yingxiao.manager.adapter;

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
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidListBean;

public class TouBiaoListAdapter extends StandardAdapter {

    public Context mContext;

    public TouBiaoListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public TouBiaoListAdapter.MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TouBiaoListAdapter.MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yingxiaolayout_biddingmanagement, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TouBiaoListAdapter.MyItemViewHolder myHolder = (TouBiaoListAdapter.MyItemViewHolder) holder;
        BidListBean.ReturnDataBean listBean = (BidListBean.ReturnDataBean) getData().get(position);
        // A null item is skipped, so its row keeps what the reused holder last showed. A non-null
        // item must carry a makProjectHead, because both branches read it.
        if(listBean != null){
            // without an audit record the audit state counts as not yet audited
            if(listBean.auditBean == null){
                myHolder.setData("" + listBean.makProjectHead.projectTitle, listBean.makProjectHead.userName, 0, listBean.bidResult, listBean.makProjectHead.projectImageUrl);
            }else{
                myHolder.setData("" + listBean.makProjectHead.projectTitle, listBean.makProjectHead.userName,  listBean.auditBean.auditState, listBean.bidResult, listBean.makProjectHead.projectImageUrl);
            }

        }

    }


    class MyItemViewHolder extends ItemViewHolder {

        TextView tvLeftUp;
        ImageView mImageView;
        TextView tvLeftDown;
        TextView tvRightUp;
        TextView tvRightDown;


        public MyItemViewHolder(View view) {
            super(view);
                AutoUtils.autoSize(itemView);

            // Field names are positional; as setData shows, right-up receives the audit state and
            // right-down receives the bid result.
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_people);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_project_title);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_shenhe);
            tvRightDown = (TextView) itemView.findViewById(R.id.tv_zhongbiao);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_pic);
        }

        public void setData( String mLeftUp,  String mLeftDown,  int mRightUp,  int mRightDown,  String left) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            Glide.with(mContext).load(left).centerCrop().placeholder(R.drawable.default_head_portrait).error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(mImageView);

            // Only a bid result of 1 gets the first label; 0, 2 or any other value gets the
            // second.
            if (mRightDown == 1){
                tvRightDown.setText("已中标");
            }else {
                tvRightDown.setText("未中标");
            }
            // Audit states 0, 1 and 2 each have a label, and 0 also covers a missing audit record;
            // any other value sets no text.
            if(mRightUp == 0){
                tvRightUp.setText("未审核");
            }else if(mRightUp == 1){
                tvRightUp.setText("同意");
            }else if(mRightUp == 2){
                tvRightUp.setText("驳回");
            }


        }
    }


}
