/*
 * Lists allocation-send records in a RecyclerView, one item_wuzi_receiver row per entry with no
 * header or footer. Each row shows the product name, the issued quantity joined with its unit
 * type, and a material-type label chosen from materialTypeId. Row clicks pass through the holder
 * to the shared OnItemClickListener with the adapter position, which equals the list index since
 * no offset is added.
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
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsAllotSendListBean;
import user.rallanix.com.widget.OnItemClickListener;

public class MaterialsAlloCationAdapter extends RecyclerView.Adapter<MaterialsAlloCationAdapter.DefaultViewHolder> {
    private Context mContext;
    public List<MaterialsAllotSendListBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    JSONObject jo = null;
    private String TAG = "LicenseAdapter";

    public MaterialsAlloCationAdapter(Context context, List<MaterialsAllotSendListBean.ReturnDataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view instead of an exception.
        return mDatas == null ? 0 : mDatas.size();
    }


    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wuzi_receiver, parent, false);
        return new DefaultViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, int position) {
        MaterialsAllotSendListBean.ReturnDataBean listBean = mDatas.get(position);
        // Type id 1 and 2 each pick their own label and any other value gets the third label.
        if (1 == listBean.materialTypeId) {
            // The second argument joins the issue quantity and unit type into one text for the
            // lower-left view.
            holder.setData(listBean.productName, listBean.issueQuantity + listBean.unitType, "主材");
        } else if (2 == listBean.materialTypeId) {
            holder.setData(listBean.productName, listBean.issueQuantity + listBean.unitType, "辅材");
        } else {
            holder.setData(listBean.productName, listBean.issueQuantity + listBean.unitType, "甲供材");
        }
        // Reattached on each bind because a recycled holder may have been created before the
        // listener was set.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener mOnItemClickListener;
        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);


            itemView.setOnClickListener(this);

            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }


        /**
         * Arguments come in upper-left, lower-left, upper-right order, which differs from the
         * order the fields are filled.
         */
        public void setData(String mLeftUp, String mLeftDown, String mRightUp) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
        }


        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION while the item is being
                // removed, and that value is passed on unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

    }


}
