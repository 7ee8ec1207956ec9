/*
 * Lists daily reports in a pull-to-refresh recycler. Each row shows the author's head image, name
 * and time, plus the progress and quality check report texts under two fixed labels. The Context
 * used for image loading is taken from the parent in onCreateViewHolder. That runs before any
 * holder can be bound, so the Context is set by the time setData needs it. Binding casts each data
 * item to DayReportListBean.ReturnDataBean.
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
import user.rallanix.com.activity.app.project.bean.DayReportListBean;

public class GetDayReportAdapter extends StandardAdapter {
    /**
     * Set from the parent view each time a holder is created, and read by setData for Glide.
     */
    private Context mContext;

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.lv_item_mylog, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
        MyItemViewHolder holder = (MyItemViewHolder) vh;
        DayReportListBean.ReturnDataBean listBean = (DayReportListBean.ReturnDataBean) getData().get(position);
        // Argument order matches setData: image, name, time, progress report, quality check
        // report.
        holder.setData(listBean.userHeadImg, listBean.userName, listBean.addDateTime, listBean.progressReport, listBean.qualityCheckReport);
    }

    private class MyItemViewHolder extends ItemViewHolder {
        ImageView icon;
        TextView tv_name;
        TextView tv_date;
        TextView progressReportTop;
        TextView qualityCheckReportTop;
        TextView progressReport;
        TextView qualityCheckReport;

        public MyItemViewHolder(View view) {
            super(view);
            // The row passes through AutoUtils.autoSize before its seven child views are looked
            // up.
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
            // Loads the image from userHeadImg, center-cropped with a cross-fade, and shows the
            // default head portrait drawable if loading fails.
            Glide.with(mContext)
                    .load(icon)
                    .centerCrop()
                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(this.icon);
            this.tv_name.setText(tv_name);
            this.tv_date.setText(tv_date);
            // The two labels are fixed strings rewritten on every bind; only the report texts
            // below change from item to item.
            this.progressReportTop.setText("进度汇报");
            this.qualityCheckReportTop.setText("质量检查汇报");
            this.progressReport.setText(progressReport);
            this.qualityCheckReport.setText(qualityCheckReport);
        }
    }
}
