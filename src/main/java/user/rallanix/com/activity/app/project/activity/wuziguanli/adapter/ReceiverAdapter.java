/*
 * Lists received materials, one row per entry of mDatas, showing product name, received quantity
 * with unit, and a material kind label. Rows have no check box. A tap on a row passes its adapter
 * position to the listener given by setOnItemClickListener. clear empties the list it holds and
 * setData swaps in a new one, and both redraw every row.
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
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManageReceiverListBean;
import user.rallanix.com.widget.OnItemClickListener;

public class ReceiverAdapter extends RecyclerView.Adapter<ReceiverAdapter.DefaultViewHolder> {


    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public List<MaterialsManageReceiverListBean.ReturnDataBean> mDatas;
    JSONObject jo = null;

    private String TAG = "LicenseAdapter";

    public ReceiverAdapter(Context context, List<MaterialsManageReceiverListBean.ReturnDataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wuzi_receiver, parent, false);
        DefaultViewHolder mViewHolder = new DefaultViewHolder(inflate);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        MaterialsManageReceiverListBean.ReturnDataBean listBean = mDatas.get(position);
        // Only ids 1 and 2 get their own label; every other id, 3 or not, shows the third label.
        if (1 == listBean.materialTypeId) {
            holder.setData(listBean.productName, listBean.receiveNum + "", "主材", listBean.units);
        } else if (2 == listBean.materialTypeId) {
            holder.setData(listBean.productName, listBean.receiveNum + "", "辅材", listBean.units);
        } else {
            holder.setData(listBean.productName, listBean.receiveNum + "", "甲供材", listBean.units);
        }
        // The listener is handed over on each bind, so one set later reaches a holder only when
        // that holder is bound again.
        holder.setOnItemClickListener(mOnItemClickListener);

    }

    /**
     * 清除
     */
    public void clear() {
        // mDatas is the caller's list object, so the caller's list is emptied as well.
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 刷新
     */
    public void setData(List<MaterialsManageReceiverListBean.ReturnDataBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // The whole row is the click target, and the holder is its own listener.
            itemView.setOnClickListener(this);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setData(String al, String ad, String d, String unit) {
            // Quantity and unit are joined with no space: "12" and "m" show as "12m".
            tvLeftDown.setText(ad + unit);
            tvLeftUp.setText(al);
            tvRightUp.setText(d);

        }


        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // Read at click time, so it follows rows that moved; it is NO_POSITION (-1) for a
                // removed row.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
