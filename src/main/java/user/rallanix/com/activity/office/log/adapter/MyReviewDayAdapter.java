/*
 * Lists logs sent for review (MyAuditListBean.ReturnDataBean) in item_myreview_day rows with name,
 * date, finished work, future plan and head image. Each bind logs the bean, hands seven of its
 * fields to DefaultViewHolder.setData and passes the adapter's click listener down to the holder.
 * setData hides ll_right when the read state is "0", loads the avatar through Glide and labels the
 * two text sections with week, month or day headings chosen from the log type. A tap on a row
 * calls the listener with that row's adapter position.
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
import user.rallanix.com.activity.office.log.bean.MyAuditListBean;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.widget.OnItemClickListener;

public class MyReviewDayAdapter extends RecyclerView.Adapter<MyReviewDayAdapter.DefaultViewHolder>{

    /**
     * Public so the owner can swap the list; changes appear only after a notify call, because
     * every count and bind reads it again.
     */
    public List<MyAuditListBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private String TAG="LicenseAdapter";

    /**
     * Context given by the caller; the view holder loads images with its own view's context.
     */
    private Context mContext;

    public MyReviewDayAdapter(Context mContext, List<MyAuditListBean.ReturnDataBean> mDatas) {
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
        // A null list yields zero rows, so binding never dereferences it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses its own row layout, which must still contain every id looked up in the holder
        // constructor, or a later setText or setVisibility fails on null.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myreview_day, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {


        MyAuditListBean.ReturnDataBean listBean = mDatas.get(position);
        LogPrint.logILsj(TAG, "getview : listBean:" + listBean);

        holder.setData(listBean.userName, listBean.addDateTime, listBean.finished, listBean.futurePlan,listBean.userHeadImg,listBean.logType,listBean.readState);
        // Set per bind because holders are reused; rows bound before a new listener was set pick
        // it up on their next bind.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mOnItemClickListener;
        private TextView mTvName; //姓名
        private TextView mTvDate; // 时间
        private TextView mTvCurrent;//本周完成
        private TextView mTvNext;//下周计划
        private ImageView ivPic;
        private LinearLayout ll_right;
        private TextView mCurrent;
        private TextView mNext;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable and taps go to onClick below.
            itemView.setOnClickListener(this);

            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvCurrent = (TextView) itemView.findViewById(R.id.tv_current);
            mCurrent = (TextView) itemView.findViewById(R.id.current);
            mNext = (TextView) itemView.findViewById(R.id.next);
            mTvNext = (TextView) itemView.findViewById(R.id.tv_next);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ll_right = (LinearLayout) itemView.findViewById(R.id.ll_right);
            AutoUtils.autoSize(itemView);

        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
        public void setData(String name, String date, String current, String next, String pic, String type, String readState) {
            mTvName.setText(name);
            mTvDate.setText(date);
            mTvCurrent.setText(current);
            mTvNext.setText(next);
            // readState
            if("0".equals(readState)){
                // Runs on every bind so reused rows do not keep an older row's state; INVISIBLE
                // keeps the layout space, and any value but "0", null included, shows it.
                ll_right.setVisibility(View.INVISIBLE);
            }else{
                ll_right.setVisibility(View.VISIBLE);
            }
            // Placeholder and error share the default portrait, so the avatar shows something
            // while loading and after a failed load.
            Glide.with(itemView.getContext())
                    .load(pic)
                    .centerCrop()
                    .placeholder(R.drawable.default_head_portrait)
                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(ivPic);
            // Checked with the literal first so null is safe: "w" gives week, "m" gives month, and
            // any other value gives day headings.
            if ("w".equals(type)) {
                //周
                mCurrent.setText("本周完成工作");
                mNext.setText("下周工作计划");
            } else if ("m".equals(type)) {
                //月
                mCurrent.setText("本月完成工作");
                mNext.setText("下月工作计划");
            } else {
                //日
                mCurrent.setText("今天完成工作");
                mNext.setText("明天工作计划");
            }

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is -1 when the row has been removed but not yet laid out, so the
                // listener should check it before using it as an index.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
