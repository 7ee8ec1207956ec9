/*
 * Lists a user's certificates with name, holder, number and an expiry line coloured by endDays.
 * Rows are inflated once per holder, and the adapter itself is the click listener of every row.
 * onBindViewHolder writes each row's position into its view tag, and onClick hands that position
 * to the ZiyuanMainItemClick set through setZiyuanMainItemClick. remove and add edit the public
 * datas list in place and then notify the RecyclerView so later rows are rebound with new tags.
 */
package user.rallanix.com.activity.app.ziyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.CertificateListBean;

public class ZiYuanMainAdapter extends RecyclerView.Adapter<ZiYuanMainAdapter.ZiYuanViewHolder> implements View.OnClickListener {
    private ZiyuanMainItemClick ziyuanMainItemClick;
    private Context mContext;
    /**
     * Same object the caller passed in; a null list gives zero rows.
     */
    public List<CertificateListBean.ReturnDataBean> datas;
    private LayoutInflater inflater;

    public ZiYuanMainAdapter(Context mContext, List<CertificateListBean.ReturnDataBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ZiYuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ls_ziyuan_chakan, parent, false);
        ZiYuanViewHolder viewHolder = new ZiYuanViewHolder(view);
        // Rows carry no per-row listener; the position comes from the tag written during binding.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZiYuanViewHolder holder, int position) {
        CertificateListBean.ReturnDataBean item = datas.get(position);
        if (item != null) {
            holder.tv_certificate_name.setText(item.certificateName);
            holder.tv_cer_username.setText(item.certificateUser);
            // trim strips surrounding whitespace from the stored number before the prefix is
            // added.
            holder.tv_cer_number.setText("证件编号:" + item.certificateNo.trim());
            // Unlike the certificate list adapter, exactly 30 days still shows the countdown here.
            // endDays 30 gives 还剩30天到期 in red, while 31 shows endTime in the gery colour resource.
            // Zero or less is marked expired in red.
            if (item.endDays > 30) {
                holder.tv_cer_date.setText("有效日期:" + item.endTime);
                holder.tv_cer_date.setTextColor(ContextCompat.getColor(mContext, R.color.gery));
            } else if (item.endDays > 0 && item.endDays <= 30) {
                holder.tv_cer_date.setText("还剩" + item.endDays + "天到期");
                holder.tv_cer_date.setTextColor(Color.RED);
            } else if (item.endDays <= 0) {
                holder.tv_cer_date.setText("已过期");
                holder.tv_cer_date.setTextColor(Color.RED);

            }
            // Refreshed on each bind because holders are recycled across positions.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        if (ziyuanMainItemClick != null) {
            // The tag is an Integer boxed from the bound position and unboxed here; no listener
            // means the tap is ignored.
            ziyuanMainItemClick.onItemClickListener(v, (Integer) v.getTag());
        }
    }

    public interface ZiyuanMainItemClick {
        void onItemClickListener(View view, int pos);
    }

    public void setZiyuanMainItemClick(ZiyuanMainItemClick ziyuanMainItemClick) {
        this.ziyuanMainItemClick = ziyuanMainItemClick;
    }

    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        // Count is the rows now after the removed one. For example, removing position 0 from three
        // rows rebinds positions 0 and 1.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    public void add(CertificateListBean.ReturnDataBean bean, int position) {
        datas.add(position, bean);
        notifyItemInserted(position);
        // Adding at the end of four rows (position 4) gives five rows and a range of one,
        // rebinding only the new row.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    public class ZiYuanViewHolder extends RecyclerView.ViewHolder {
        TextView tv_certificate_name, tv_cer_username, tv_cer_number, tv_cer_date;

        public ZiYuanViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);//启动屏幕自动适配
            tv_certificate_name = (TextView) itemView.findViewById(R.id.tv_certificate_name);
            tv_cer_username = (TextView) itemView.findViewById(R.id.tv_cer_username);
            tv_cer_number = (TextView) itemView.findViewById(R.id.tv_cer_number);
            tv_cer_date = (TextView) itemView.findViewById(R.id.tv_cer_date);
        }
    }
}
