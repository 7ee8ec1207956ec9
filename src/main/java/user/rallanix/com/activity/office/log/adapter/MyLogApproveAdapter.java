/*
 * Lists MyLogLIstBean.ReturnDataBean entries in item_mylog_day rows showing name, date, finished
 * work, future plan and head image. Each bind logs the bean through LogPrint and passes six of its
 * fields to DefaultViewHolder.setData, which fills the texts, loads the avatar with Glide and
 * chooses week, month or day headings from the log type. Read state is not passed, so ll_right is
 * never touched and keeps its visibility from the layout. Taps on a row go to the listener that
 * the adapter handed the holder at its last bind.
 */
package user.rallanix.com.activity.office.log.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.log.bean.MyLogLIstBean;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.widget.OnItemClickListener;

public class MyLogApproveAdapter extends RecyclerView.Adapter<MyLogApproveAdapter.DefaultViewHolder>{

    /**
     * Read on each count and bind; after changing it the owner must notify the adapter before
     * RecyclerView redraws.
     */
    public List<MyLogLIstBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private String TAG="LicenseAdapter";

    /**
     * Context this adapter was created with; each adapter keeps its own.
     */
    private Context mContext;

    public MyLogApproveAdapter(Context mContext, List<MyLogLIstBean.ReturnDataBean> mDatas) {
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
        // A null list shows no rows rather than failing in getItemCount.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mylog_day, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {

        MyLogLIstBean.ReturnDataBean listBean = mDatas.get(position);
        // Logs once per bind, so scrolling emits one line per row that comes into view.
        LogPrint.logILsj(TAG, "getview : listBean:" + listBean);

        holder.setData(listBean.userName, listBean.addDateTime, listBean.finished, listBean.futurePlan,listBean.userHeadImg,listBean.logType);
        // The listener is copied into the holder here, so holders bound before
        // setOnItemClickListener keep the old one until they are bound again.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mOnItemClickListener;
        private TextView mTvName; //姓名
        private TextView mTvDate; // 时间
        private TextView mTvCurrent;//本周完成
        private TextView mTvNext;//下周计划
        private ImageView ivPic;
        private TextView mCurrent;
        private TextView mNext;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, routed to onClick below.
            itemView.setOnClickListener(this);

            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvCurrent = (TextView) itemView.findViewById(R.id.tv_current);
            mCurrent = (TextView) itemView.findViewById(R.id.current);
            mNext = (TextView) itemView.findViewById(R.id.next);
            mTvNext = (TextView) itemView.findViewById(R.id.tv_next);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            AutoUtils.autoSize(itemView);

        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
        public void setData(String name, String date, String current, String next, String pic, String type) {
            mTvName.setText(name);
            mTvDate.setText(date);
            mTvCurrent.setText(current);
            mTvNext.setText(next);
            // The same default portrait serves as placeholder and error image, so a slow or
            // failing load never leaves the avatar empty.
            Glide.with(ivPic.getContext())
                    .load(pic)
                    .centerCrop()
                    .placeholder(R.drawable.default_head_portrait)
                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(ivPic);

            // A null or unknown type reaches the final else and shows the day headings.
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
                // The listener gets the adapter position, which is -1 if the row has just been
                // removed, so it must check before reading mDatas.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
