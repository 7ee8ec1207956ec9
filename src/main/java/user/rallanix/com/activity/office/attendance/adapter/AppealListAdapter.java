/*
 * Binds appeal records to a RecyclerView. Every row's root view uses this adapter as its click
 * listener and gets its bound position as a tag; onClick reads that tag back and passes view and
 * position to the registered OnClickItemListener, if one is set. onBindViewHolder splits checkTime
 * into a flag and a time, colours the flag by whether it contains 签退 or 签到, and for auditStatus 0,
 * 1 or 2 shows either the status text or one of two icons. add, setDatas and clear change the
 * backing list and then redraw the whole list.
 */
package user.rallanix.com.activity.office.attendance.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.attendance.bean.AppealListBean;
import user.rallanix.com.utils.L;

public class AppealListAdapter extends RecyclerView.Adapter<AppealListAdapter.AppealViewHolder> implements View.OnClickListener {
    private Context context;
    private OnClickItemListener onClickItemListener;

    @Override
    public void onClick(View v) {
        // The int cast works because onBindViewHolder stores the position as the tag on every row
        // it binds.
        if (onClickItemListener != null) {
            //注意这里使用getTag方法获取数据
            onClickItemListener.onItemClickListener(v, (int) v.getTag());
        }
    }

    //创建一个回调接口
    public interface OnClickItemListener {
        void onItemClickListener(View view, int position);//这个方法需要重写。
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Backing list, used as given; add and clear change this very object.
     */
    public List<AppealListBean.ReturnDataBean> datas;

    public AppealListAdapter(Context context, List<AppealListBean.ReturnDataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public AppealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.appeal_item_layout, parent, false);
        AppealViewHolder viewholder = new AppealViewHolder(view);
        // One listener, the adapter itself, serves all rows, and the row is told apart by its tag.
        view.setOnClickListener(this);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(AppealViewHolder holder, int position) {
        AppealListBean.ReturnDataBean item = datas.get(position);
        String v = item.getCheckTime();
        // checkTime must hold a flag and a time separated by a space; for example "签到 08:30" gives
        // flag 签到 and time 08:30. With no space, split has one element and split[1] throws.
        String[] split = v.split(" ");
        holder.tv_time.setText(split[1]);
        // 签退 is tested first. A flag that contains neither word keeps the colour the recycled row
        // had before.
        if (split[0].contains("签退")) {
            holder.tv_time_flag.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        } else if (split[0].contains("签到")) {
            holder.tv_time_flag.setTextColor(ContextCompat.getColor(context, R.color.appeal_qiantui));
        }
        holder.tv_time_flag.setText(split[0]);
        holder.tv_date.setText(item.getCheckDate());
        holder.tv_location.setText(item.getCheckLocation());
        // Status 0 shows the text view, and 1 or 2 show the image with different icons; any other
        // value leaves both views as the recycled holder had them.
        if (item.getAuditStatus() == 0) {
            holder.tv_appeal_status.setVisibility(View.VISIBLE);
            holder.iv_appeal_status.setVisibility(View.GONE);
        } else if (item.getAuditStatus() == 1) {
            holder.tv_appeal_status.setVisibility(View.GONE);
            holder.iv_appeal_status.setVisibility(View.VISIBLE);
            holder.iv_appeal_status.setBackgroundResource(R.mipmap.icon_through);
        } else if (item.getAuditStatus() == 2) {
            holder.tv_appeal_status.setVisibility(View.GONE);
            holder.iv_appeal_status.setVisibility(View.VISIBLE);
            holder.iv_appeal_status.setBackgroundResource(R.mipmap.icon_unthrough);
        }
        // Set again on every bind so that a recycled view reports its current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    class AppealViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_time_flag, tv_date, tv_location, tv_appeal_status;
        ImageView iv_appeal_status;

        public AppealViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_time_flag = (TextView) itemView.findViewById(R.id.tv_time_flag);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            tv_appeal_status = (TextView) itemView.findViewById(R.id.tv_appeal_status);
            iv_appeal_status = (ImageView) itemView.findViewById(R.id.iv_appeal_status);
        }
    }
    public void add(List<AppealListBean.ReturnDataBean> datas) {
        L.i("add");
        // Appends to the current list object, so that list must be mutable.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<AppealListBean.ReturnDataBean> datas) {
        L.i("setDatas");
        // The old list object is emptied before the new reference takes its place; after this, add
        // and clear act on the list the caller passed.
        this.datas.clear();
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }
}
