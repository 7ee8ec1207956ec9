/*
 * Shows client rows in a pull-to-refresh list. The StandardAdapter base holds the item list, and
 * onCreateViewHolder inflates one item_client_board row for each holder. onBindViewHolder reads
 * the CustListBean.ReturnDataBean at the position and passes its fields to the holder's setData,
 * which fills four text views and loads the client image with Glide through the Context given to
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
import user.rallanix.com.activity.app.yingxiao.manager.bean.CustListBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;

public class ClientBoardListAdapter extends StandardAdapter {
    /**
     * Read by the holder's Glide call; the holder is a non-static inner class, so it reaches this
     * field through its enclosing adapter.
     */
    public Context mContext;

    public ClientBoardListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ClientBoardListAdapter.MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClientBoardListAdapter.MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_board, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ClientBoardListAdapter.MyItemViewHolder myHolder = (ClientBoardListAdapter.MyItemViewHolder) holder;


            // The cast assumes every data item is a CustListBean.ReturnDataBean. The empty-string
            // prefix turns a null name into the text "null" and a numeric value such as 12 into
            // "12", so the total passed on is never null.
            CustListBean.ReturnDataBean listBean = (CustListBean.ReturnDataBean) getData().get(position);
            myHolder.setData("" + listBean.custName, "" + listBean.orderNum,listBean.custTypeName, ""+listBean.outputbValueTotal ,listBean.custImageUrl);
    }


    class MyItemViewHolder extends ItemViewHolder {

        TextView tvLeftUp;
        ImageView mImageView;
        TextView tvLeftDown;
        TextView tvRightUp;
        TextView tvRightDown;


        public MyItemViewHolder(View view) {
            super(view);

            // Scales the inflated row's sizes through AutoUtils before the child views are looked
            // up.
            AutoUtils.autoSize(view);
            tvLeftUp = (TextView) view.findViewById(R.id.tv_left_up);
            tvLeftDown = (TextView) view.findViewById(R.id.tv_left_down);
            tvRightUp = (TextView) view.findViewById(R.id.tv_right_up);
            tvRightDown = (TextView) view.findViewById(R.id.tv_right_down);
            mImageView = (ImageView) view.findViewById(R.id.tv_left);

        }

        public void setData(String mLeftUp, String mLeftDown, final String mRightUp, final String mRightDown,String left) {
            tvLeftUp.setText(mLeftUp);
            // The order count is shown after a fixed label.
            tvLeftDown.setText("订单数量:"+mLeftDown);
            // A total that Double.valueOf rejects, including "null", is printed, and the
            // right-down text shows the label without a value.
            try {
                double total = Double.valueOf(mRightDown);
                tvRightDown.setText("累计产值:" + FormatUtils.parseMoney(total)+"元");
            }catch (NumberFormatException e){
                e.printStackTrace();
                tvRightDown.setText("累计产值:");
            }
            tvRightUp.setText(mRightUp);
            // The default head portrait shows while the image loads and when the URL fails, and a
            // loaded image fades in.
            Glide.with(mContext).load(left).centerCrop().placeholder(R.drawable.default_head_portrait).error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(mImageView);

        }
    }


}
