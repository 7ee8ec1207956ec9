/*
 * Shows a RecyclerView list of CopyToMeListBean.ReturnDataBean entries, one item_mylog_day row
 * each, with author name, date, finished work, future plan and head image. onBindViewHolder takes
 * seven fields from the bean at the position and hands them to DefaultViewHolder.setData, then
 * gives the holder the adapter's current click listener. setData picks the section headings from
 * the log type and shows or hides the ll_right block from the read state. A tap on a row reports
 * its adapter position to that listener.
 */
package user.rallanix.com.activity.office.log.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.log.bean.CopyToMeListBean;
import user.rallanix.com.widget.OnItemClickListener;

public class MyCCDayAdapter extends RecyclerView.Adapter<MyCCDayAdapter.DefaultViewHolder>{

    /**
     * Public so the owner can replace or edit the list; every count and bind reads it again, so
     * RecyclerView sees changes only after a notify call.
     */
    public List<CopyToMeListBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private String TAG="LicenseAdapter";

    /**
     * Context this adapter was created with; the view holder loads images with its own view's
     * context.
     */
    private Context mContext;

    public MyCCDayAdapter(Context mContext, List<CopyToMeListBean.ReturnDataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }
    /**
     * 点击事件
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which does not check for null, is
        // never reached with one.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row the parent's layout params and leaves
        // adding the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mylog_day, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        CopyToMeListBean.ReturnDataBean listBean = mDatas.get(position);

        holder.setData(listBean.userName, listBean.addDateTime, listBean.finished, listBean.futurePlan,listBean.userHeadImg,listBean.logType,listBean.readState);
        // Done on every bind because holders are recycled, so a listener set after a row was first
        // bound still reaches it on its next bind.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mOnItemClickListener;
        private TextView mTvName; //姓名
        private TextView mTvDate; // 时间
        private TextView mTvCurrent;//本周完成
        private TextView mTvNext;//下周计划
        private ImageView ivPic;
        LinearLayout ll_right;
        private TextView current;
        private TextView next;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            AutoUtils.autoSize(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvCurrent = (TextView) itemView.findViewById(R.id.tv_current);
            current = (TextView) itemView.findViewById(R.id.current);
            next=(TextView) itemView.findViewById(R.id.next);
            mTvNext = (TextView) itemView.findViewById(R.id.tv_next);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ll_right=(LinearLayout) itemView.findViewById(R.id.ll_right);
            AutoUtils.autoSize(itemView);

        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
        public void setData(String name, String date, String current,String next,String pic,String type ,String readState) {
            mTvName.setText(name);
            mTvDate.setText(date);
            mTvCurrent.setText(current);
            mTvNext.setText(next);
            // readState
            if("0".equals(readState)){
                // Both branches are needed because a recycled row would otherwise keep the
                // previous row's state; INVISIBLE keeps the block's space so the row does not
                // shift, and any value other than "0", null included, shows it.
                ll_right.setVisibility(View.INVISIBLE);
            }else{
                ll_right.setVisibility(View.VISIBLE);
            }
            Glide.with(itemView.getContext())
                    .load(pic)
                    .centerCrop()
                    .placeholder(R.drawable.default_head_portrait)
                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(ivPic);

            // Calling equals on the literal is null-safe: "w" gives week headings, "m" gives month
            // headings, and anything else, null included, falls to the day headings.
            if ("w".equals(type)){
                //周
                this.current.setText("本周完成工作");
                this.next.setText("下周工作计划");
            }else if ("m".equals(type)){
                //月
                this.current.setText("本月完成工作");
                this.next.setText("下月工作计划");
            }else{
                //日
                this.current.setText("今天完成工作");
                this.next.setText("明天工作计划");
            }

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Can be RecyclerView.NO_POSITION (-1) when the row was removed and layout has not
                // caught up, so the listener should check it before indexing mDatas.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
