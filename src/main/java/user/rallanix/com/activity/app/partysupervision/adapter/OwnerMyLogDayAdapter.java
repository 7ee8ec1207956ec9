/*
 * Turns a list of daily log entries into RecyclerView rows, each showing a user name, report date,
 * progress text, quality-check text and a head image. onBindViewHolder takes the entry at the
 * bound position and passes its fields to the holder's setData. It also hands the adapter's
 * current click listener to the holder, whose row click reports the adapter position. A listener
 * set on the adapter reaches a row only when that row is bound again.
 */
package user.rallanix.com.activity.app.partysupervision.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogDayListBean;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.widget.OnItemClickListener;

public class OwnerMyLogDayAdapter extends RecyclerView.Adapter<OwnerMyLogDayAdapter.DefaultViewHolder> {
    /**
     * Context given by the caller; the view holder loads images with its own view's context.
     */
    private Context mContext;
    /**
     * Public field; a null list yields zero rows through getItemCount.
     */
    public List<OwnerLogDayListBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private String TAG = "LicenseAdapter";

    public OwnerMyLogDayAdapter(Context context, List<OwnerLogDayListBean.ReturnDataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from ever being called on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mylog_day, parent, false);
        return new OwnerMyLogDayAdapter.DefaultViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(OwnerMyLogDayAdapter.DefaultViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so this get stays in range while the
        // list is changed only together with a notify call.
        OwnerLogDayListBean.ReturnDataBean listBean = mDatas.get(position);
        LogPrint.logILsj(TAG, "getview : listBean:" + listBean);

        // The holder places these values in order: userName in tv_name, reportDate in tv_date,
        // progressReport in tv_current and qualityCheckReport in tv_next.
        holder.setData(listBean.userName, listBean.reportDate, listBean.progressReport, listBean.qualityCheckReport,listBean.userHeadImg);

        // Set on every bind because holders are recycled and may have been bound under an older
        // listener.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Looks up the row's views once in the constructor and turns a click anywhere on the row into
     * an item click.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        TextView mTvName;
        TextView mTvDate;
        TextView mTvCurrent;
        TextView mTvNext;
        ImageView ivPic;
        TextView current;
        TextView next;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvCurrent = (TextView) itemView.findViewById(R.id.tv_current);
            mTvNext = (TextView) itemView.findViewById(R.id.tv_next);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            current = (TextView) itemView.findViewById(R.id.current);
            next = (TextView) itemView.findViewById(R.id.next);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

            mOnItemClickListener = onItemClickListener;
        }

        public void setData(String pmc_gz_project_title, String pmc_gz_address, String pmc_time, String pmc_user_id,String ivPic) {
            mTvName.setText(pmc_gz_project_title);
            mTvDate.setText(pmc_gz_address);
            mTvCurrent.setText(pmc_time);
            mTvNext.setText(pmc_user_id);
            // Fixed captions for the two report sections, rewritten on each bind along with the
            // data.
            current.setText("进度情况汇报");
            next.setText("质量检查汇报");

            // Glide loads the image URL into the avatar with centre crop and a cross-fade, and
            // falls back to the default head portrait if loading fails. A new load into a recycled
            // ImageView replaces its earlier request.
            Glide.with(itemView.getContext()).load(ivPic)
                    .centerCrop()

                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(this.ivPic);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while a removal is still pending
            // layout, and the listener receives it as is.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
