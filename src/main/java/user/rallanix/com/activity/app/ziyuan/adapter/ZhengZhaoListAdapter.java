/*
 * Shows certificate records in a RecyclerView, one row per ReturnDataBean, with name and level,
 * batch number, and an expiry line whose wording and colour depend on endDays. Every row view
 * shares the adapter as its click listener. Binding stores the row's position in the view's tag,
 * and onClick passes that tag to the registered ZhengZhaoItemClick. The datas list is public and
 * held by reference, so remove and add change the caller's list and then notify the RecyclerView.
 */
package user.rallanix.com.activity.app.ziyuan.adapter;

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
import user.rallanix.com.activity.app.ziyuan.bean.ZhengZhaoListBean;

public class ZhengZhaoListAdapter extends RecyclerView.Adapter<ZhengZhaoListAdapter.ZhengZhaoViewHolder>  implements View.OnClickListener{
    private ZhengZhaoItemClick zhengZhaoItemClick;
    private Context mContext;
    /**
     * Held by reference, not copied. A null list shows zero rows through getItemCount, but remove
     * and add need a non-null list.
     */
    public List<ZhengZhaoListBean.ReturnDataBean> datas;
    private LayoutInflater inflater;
    public ZhengZhaoListAdapter(Context mContext,List<ZhengZhaoListBean.ReturnDataBean> datas) {
        this.mContext=mContext;
        this.datas=datas;
        this.inflater= LayoutInflater.from(mContext);
    }

    @Override
    public ZhengZhaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.layout_zhengzhao_item,parent, false);
        ZhengZhaoViewHolder viewHolder=new ZhengZhaoViewHolder(view);
        // One listener serves all rows; the tapped row is recovered from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZhengZhaoViewHolder holder, int position) {
        ZhengZhaoListBean.ReturnDataBean item=datas.get(position);
        if (item!=null){
            holder.tv_zhengzhao_name.setText(item.certificateName+"("+item.certificateLevel+")");
            holder.tv_zhengzhao_number.setText("证照批号:"+item.certificateNumber);
            // The four branches cover every int. Zero or less reads as expired, 1 to 29 shows a
            // day count, exactly 30 shows a one-month message, and more than 30 shows endDate in
            // green. For endDays 12 the text is 还剩12天到期 in red.
            if (item.endDays<=0){
                holder.tv_zhengzhao_date.setTextColor(Color.RED);
                holder.tv_zhengzhao_date.setText("已过期");
            }else if (item.endDays>0&&item.endDays<30){
                holder.tv_zhengzhao_date.setTextColor(Color.RED);
                holder.tv_zhengzhao_date.setText("还剩"+item.endDays+"天到期");
            }else if (item.endDays==30){
                holder.tv_zhengzhao_date.setTextColor(Color.RED);
                holder.tv_zhengzhao_date.setText("剩一个月到期");
            }
            else if (item.endDays>30){
                holder.tv_zhengzhao_date.setTextColor(Color.GREEN);
                holder.tv_zhengzhao_date.setText("有效日期:"+item.endDate);
            }
            // Set on every bind, so a recycled view carries its current position rather than the
            // one it had before.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return datas==null ? 0 :datas.size();
    }

    @Override
    public void onClick(View v) {
        if (zhengZhaoItemClick!=null){
            // Unboxes the tag written in onBindViewHolder; nothing is sent while no listener is
            // set.
            zhengZhaoItemClick.onItemClickListener(v, (Integer) v.getTag());
        }
    }
    public interface ZhengZhaoItemClick{
        void onItemClickListener(View view,int pos);
    }
    public void setZhengZhaoItemClick(ZhengZhaoItemClick zhengZhaoItemClick){
        this.zhengZhaoItemClick=zhengZhaoItemClick;
    }

    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        // Rebinding the rows from position to the end refreshes their tags after the shift.
        // Removing position 1 from five rows leaves four and rebinds positions 1 to 3.
        notifyItemRangeChanged(position, datas.size() - position);
    }
    public void add(ZhengZhaoListBean.ReturnDataBean bean, int position){
        datas.add(position,bean);
        notifyItemInserted(position);
        // Inserting at position 2 into four rows gives five and rebinds positions 2 to 4, so their
        // tags move up by one.
        notifyItemRangeChanged(position, datas.size() - position);
    }
    class ZhengZhaoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_zhengzhao_name,tv_zhengzhao_number,tv_zhengzhao_date;
        public ZhengZhaoViewHolder(View itemView){
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_zhengzhao_name=(TextView)itemView.findViewById(R.id.tv_zhengzhao_name);
            tv_zhengzhao_number=(TextView)itemView.findViewById(R.id.tv_zhengzhao_number);
            tv_zhengzhao_date=(TextView)itemView.findViewById(R.id.tv_zhengzhao_date);
        }
    }
}
