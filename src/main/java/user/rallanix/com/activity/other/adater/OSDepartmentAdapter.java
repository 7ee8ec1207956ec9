/*
 * Shows a list of OSDepartAdapterBean entries as one clickable text row each, and colors the last
 * row differently from the rest. The adapter owns the data list and one click listener. Each bind
 * copies that listener into the holder, and a tap sends the holder's adapter position back through
 * it. A change to mDatas or to the listener reaches a row only when that row is bound again.
 */
package user.rallanix.com.activity.other.adater;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.bean.OSDepartAdapterBean;
import user.rallanix.com.widget.OnItemClickListener;

public class OSDepartmentAdapter extends RecyclerView.Adapter<OSDepartmentAdapter.DefaultViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Callers read and replace this list directly. Null is allowed and gives an empty list, but
     * after any change the adapter must be notified before rows show it.
     */
    public List<OSDepartAdapterBean> mDatas;

    public OSDepartmentAdapter(Context mContext, List<OSDepartAdapterBean> datas) {
        this.mContext = mContext;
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
        View inflate = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_os_department_staff, parent, false);
        return new DefaultViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        OSDepartAdapterBean listBean = mDatas.get(position);
        holder.setData(listBean.name, position);
        // Set on every bind because holders are recycled, so a listener registered after a row was
        // bound reaches that row only on its next bind.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mTvName;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTvName = (TextView) itemView.findViewById(R.id.name);
            AutoUtils.autoSize(itemView);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setData(String name, int posi) {

            // the last item is drawn black, the others in the link color
            if (posi + 1 == getItemCount()) {
                mTvName.setTextColor(Color.BLACK);
            } else {
                mTvName.setTextColor(0xFF2298ED);
            }

            mTvName.setText(name);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at click time rather than at bind time, so it stays correct
                // after moves. It can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

}
