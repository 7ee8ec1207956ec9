/*
 * Shows a read-only list of allotment rows with their received amounts: product name,
 * receiveQuantity followed by unitType, and a category label taken from materialTypeId. There is
 * no checkbox or shared selection; the only interaction is a row tap. The holder forwards that tap
 * with its adapter position to the OnItemClickListener set on the adapter.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONObject;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverListBean;
import user.rallanix.com.widget.OnItemClickListener;

public class AllotReceiverAdapter extends RecyclerView.Adapter<AllotReceiverAdapter.DefaultViewHolder> {

    private Context mContext;
    public List<AllotReceiverListBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    JSONObject jo = null;
    private String TAG = "LicenseAdapter";
    public AllotReceiverAdapter(Context mContext, List<AllotReceiverListBean.ReturnDataBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until data is supplied.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wuzi_receiver, viewGroup, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        AllotReceiverListBean.ReturnDataBean listBean = mDatas.get(position);
        // Same label rule as the other lists: 1 gives 主材, 2 gives 辅材, and anything else gives 甲供材.
        // Here the bottom-left text uses receiveQuantity rather than issueQuantity.
        if (1 == listBean.materialTypeId){
            holder.setData(listBean.productName,listBean.receiveQuantity+listBean.unitType,"主材");
        }else if (2 ==listBean.materialTypeId){
            holder.setData(listBean.productName,listBean.receiveQuantity+listBean.unitType,"辅材");
        }else {
            holder.setData(listBean.productName,listBean.receiveQuantity+listBean.unitType,"甲供材");
        }
        // The listener is handed to the holder on each bind, so a listener set after rows first
        // appear reaches them once they are rebound.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Looks up its three texts once at creation and registers itself as the row's click handler
     * after passing the row through AutoUtils.autoSize.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        OnItemClickListener mOnItemClickListener;
        TextView tvLeftUp;
        TextView tvRightUp;
        TextView tvLeftDown;
        DefaultViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(this);
            tvLeftDown = itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = itemView.findViewById(R.id.tv_left_up);
            tvRightUp = itemView.findViewById(R.id.tv_right_up);
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setData(String mLeftUp, String mLeftDown,String mRightUp) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
        }
        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are dropped; the reported position is the
            // holder's current adapter position.
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
