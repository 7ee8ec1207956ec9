/*
 * A RecyclerView adapter over a list of licences that the caller supplies. Each row shows three
 * fields: the licence name, an archived or lent-out status and a usage count. A tap on a row
 * reports the adapter position to an OnItemClickListener. The constructor keeps the given list
 * reference, so changes to mDatas need the caller to notify the adapter.
 */
package user.rallanix.com.activity.app.tongjifenxi.adapter;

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
import user.rallanix.com.activity.app.tongjifenxi.bean.LicenseListBean;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.widget.OnItemClickListener;

/**
 * 证照
 */

public class LicenseAdapter extends RecyclerView.Adapter<LicenseAdapter.DefaultViewHolder> {
    JSONObject jo = null;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private String TAG = "LicenseAdapter";

    /**
     * Public and read on each bind. A null list means zero rows.
     */
    public List<LicenseListBean.ReturnDataBean> mDatas;

    public LicenseAdapter(Context context, List<LicenseListBean.ReturnDataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Because the listener is copied into holders during binding, a new listener reaches visible
     * rows only after they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_tongji_zhengzhao, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        LicenseListBean.ReturnDataBean listBean = mDatas.get(position);
        LogPrint.logILsj(TAG, "getview : listBean:" + listBean);
        // Only archiveStatus "1" shows 归档. Any other value, including null, shows 借出. The argument
        // order is usage count, status, then name, matching the parameter order of setData below.
        if ("1".equals(listBean.archiveStatus)){
            holder.setData("使用次数 " + listBean.sycj,"使用状态 归档", listBean.certificateName);
        }else {
            holder.setData("使用次数 " + listBean.sycj,"使用状态 借出", listBean.certificateName);
        }
        // Refreshed on every bind because a recycled holder may still carry the listener from an
        // earlier bind.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Static, so it holds no adapter reference and gets the click listener through
     * setOnItemClickListener.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * 定义控件
         */

        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;

        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(this);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * The first argument goes to the top-right view and the third to the top-left. So the
         * licence name appears top-left and the usage count top-right.
         */
        public void setData(String mRightUp, String mLeftDown, String mLeftUp) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // May pass RecyclerView.NO_POSITION (-1) if the row's position is pending an
                // update.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }


    }
}
