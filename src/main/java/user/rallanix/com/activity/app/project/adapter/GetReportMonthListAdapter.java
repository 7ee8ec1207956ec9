/*
 * Shows monthly work logs in a RecyclerView. It reuses the lv_item_mylog row and the
 * ReportWeekListBean.ReturnDataBean item type, and differs only in its two headings. Each row
 * shows the author's head image loaded by Glide, their name, the date part of addDateTime,
 * finishedTask and workPlan. onCreateViewHolder keeps the parent's Context in mContext, and
 * setData later passes it to Glide, so a holder must have been created before any row is bound.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.ReportWeekListBean;

/**
 * Describe:每月日志
 */

public class GetReportMonthListAdapter extends StandardAdapter {
    /**
     * Written by onCreateViewHolder and read in MyItemViewHolder.setData as the Glide context.
     * Each new holder overwrites it.
     */
    private Context mContext;

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_mylog, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyItemViewHolder viewHolder = (MyItemViewHolder) holder;
        // Items are read as ReportWeekListBean.ReturnDataBean, so the data list must hold only
        // that type even though these are monthly logs.
        ReportWeekListBean.ReturnDataBean listBean = (ReportWeekListBean.ReturnDataBean) getData().get(position);
        // The date keeps only the first ten characters of addDateTime, and a null or shorter value
        // throws here. finishedTask goes to the progressReport view and workPlan to the
        // qualityCheckReport view.
        viewHolder.setData(listBean.userHeadImg, listBean.userName, listBean.addDateTime.substring(0, 10), listBean.finishedTask, listBean.workPlan);
    }

    private class MyItemViewHolder extends ItemViewHolder {
        ImageView icon;
        TextView tv_name, tv_date, progressReportTop, qualityCheckReportTop, progressReport, qualityCheckReport;

        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            progressReportTop = (TextView) itemView.findViewById(R.id.progressReportTop);
            qualityCheckReportTop = (TextView) itemView.findViewById(R.id.qualityCheckReportTop);
            progressReport = (TextView) itemView.findViewById(R.id.progressReport);
            qualityCheckReport = (TextView) itemView.findViewById(R.id.qualityCheckReport);
        }

        public void setData(String icon, String tv_name, String tv_date, String progressReport, String qualityCheckReport) {
            // The head image is loaded centre-cropped with a cross-fade. On a failed load,
            // default_head_portrait is displayed.
            Glide.with(mContext)
                    .load(icon)
                    .centerCrop()
                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(this.icon);
            this.tv_name.setText(tv_name);
            this.tv_date.setText(tv_date);
            // Fixed monthly headings: "本月完成工作" (work finished this month) and "下月工作计划" (plan for
            // next month). They are set on every bind.
            progressReportTop.setText("本月完成工作");
            qualityCheckReportTop.setText("下月工作计划");
            this.progressReport.setText(progressReport);
            this.qualityCheckReport.setText(qualityCheckReport);
        }
    }
}
