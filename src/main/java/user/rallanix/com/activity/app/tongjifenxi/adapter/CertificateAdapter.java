/*
 * A RecyclerView adapter over a list of certificates that the caller supplies. Each row shows the
 * certificate name, an archived or lent-out status, the holder and a usage count. A tap on a row
 * reports the adapter position to an OnItemClickListener. The constructor stores the given list
 * reference as is, so a caller that changes mDatas must notify the adapter itself.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.CertificateListBean;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.widget.OnItemClickListener;

/**
 * 证件
 */

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.DefaultViewHolder> {
    JSONObject jo = null;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private String TAG = "LicenseAdapter";

    /**
     * Public and read directly on each bind. A null list means zero rows.
     */
    public List<CertificateListBean.ReturnDataBean> mDatas;

    public CertificateAdapter(Context context, List<CertificateListBean.ReturnDataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Holders receive the listener in onBindViewHolder, so a listener set here reaches
     * already-bound rows only when they are bound again.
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
                .inflate(R.layout.activity_tongji_zhengjian, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        CertificateListBean.ReturnDataBean listBean = mDatas.get(position);
        LogPrint.logILsj(TAG, "getview : listBean:" + listBean);
        // Only archiveStatus "1" shows 归档. Any other value, including null, shows 借出. Calling
        // equals on the literal avoids a NullPointerException when the status is null.
        if ("1".equals(listBean.archiveStatus)) {
            holder.setData(listBean.certificateName, "使用状态 归档",
                    listBean.certificateUser, "使用次数 " + listBean.sycj);
        } else {
            holder.setData(listBean.certificateName, "使用状态 借出",
                    listBean.certificateUser, "使用次数 " + listBean.sycj);
        }
        // Set on every bind because holders are recycled between positions and must carry the
        // adapter's current listener.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Static, so it holds no reference to the adapter. The click listener is passed in explicitly
     * instead.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * 定义控件
         */

        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;
        TextView tvRightDown;

        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(this);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
            tvRightDown = (TextView) itemView.findViewById(R.id.tv_right_down);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public void setData(String mLeftUp, String mLeftDown, String mRightUp, String mRightDown) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
            tvRightDown.setText(mRightDown);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item's
                // position is pending an update, and that value is passed on unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }


    }
}
