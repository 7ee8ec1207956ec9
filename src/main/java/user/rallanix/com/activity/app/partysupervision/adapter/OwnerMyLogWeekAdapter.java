/*
 * Turns weekly or monthly log entries into RecyclerView rows, showing a user name, added date,
 * finished tasks, work plan and a head image. The isWeek flag given at construction picks which
 * pair of section captions every row shows. onBindViewHolder passes the entry's fields plus that
 * flag to the holder's setData, and hands over the adapter's click listener. Row clicks then
 * report the adapter position to that listener.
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
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogWeekMonthListBean;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.widget.OnItemClickListener;

public class OwnerMyLogWeekAdapter extends RecyclerView.Adapter<OwnerMyLogWeekAdapter.DefaultViewHolder> {
    /**
     * Context given by the caller; each adapter keeps its own.
     */
    private Context mContext;
    /**
     * Public field; getItemCount treats null as an empty list.
     */
    public List<OwnerLogWeekMonthListBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private String TAG = "LicenseAdapter";
    /**
     * Fixed for the adapter's lifetime, so a week list and a month list need separate adapter
     * instances.
     */
    private final boolean isWeek;

    public OwnerMyLogWeekAdapter(Context context, List<OwnerLogWeekMonthListBean.ReturnDataBean> datas,boolean isWeek) {
        this.mContext = context;
        this.mDatas = datas;
        this.isWeek=isWeek;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list, so binding never reads from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        // Reuses the same row layout as the daily log adapter and differs from it only in captions
        // and fields.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mylog_day, parent, false);
        return new OwnerMyLogWeekAdapter.DefaultViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(OwnerMyLogWeekAdapter.DefaultViewHolder holder, int position) {
        OwnerLogWeekMonthListBean.ReturnDataBean listBean = mDatas.get(position);
        LogPrint.logILsj(TAG, "getview : listBean:" + listBean);

        // The holder places addDateTime in tv_date, finishedTask in tv_current and workPlan in
        // tv_next, with the name and image as in the day rows.
        holder.setData(listBean.userName, listBean.addDateTime, listBean.finishedTask, listBean.workPlan,listBean.userHeadImg,isWeek);

        // Re-applied on each bind since recycled holders may carry a listener from an earlier
        // binding.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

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

        public void setData(String pmc_gz_project_title, String pmc_gz_address, String pmc_time, String pmc_user_id,String ivPic,boolean isWeek) {
            mTvName.setText(pmc_gz_project_title);
            mTvDate.setText(pmc_gz_address);
            mTvCurrent.setText(pmc_time);
            mTvNext.setText(pmc_user_id);
            // Captions are written on every bind, so a recycled holder always shows the pair
            // matching this adapter. True gives the week pair, false the month pair.
            if(isWeek){
                current.setText("本周完成工作");
                next.setText("下周工作计划");
            }else {
                current.setText("本月完成工作");
                next.setText("下月工作计划");
            }


            // Loads the head image with centre crop and a cross-fade. The default portrait appears
            // if the load fails.
            Glide.with(itemView.getContext()).load(ivPic)
                    .centerCrop()

                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(this.ivPic);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects moves since binding, and
            // NO_POSITION is passed through as is.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
