/*
 * Lists seals, each row giving the title, the storage place and a status icon that depends on the
 * archive status. Rows share the adapter as their click listener. Each row is tagged with its
 * position, which onClick hands to an optional item listener. setDatas replaces the caller's list
 * after clearing the old one, and add appends to it; both redraw everything.
 */
package user.rallanix.com.activity.app.ziyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.SignetListBean;

public class YinZhangListAdapter extends RecyclerView.Adapter<YinZhangListAdapter.YinZhangViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list itself. add, and the clear in setDatas, change it in place.
     */
    public List<SignetListBean.ReturnDataBean> datas;

    /**
     * Optional. Clicks are dropped while it is null.
     */
    private YinZhangItemClick yinZhangItemClick;

    public YinZhangListAdapter(Context mContext,List<SignetListBean.ReturnDataBean> datas){
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);

        this.datas = datas;
    }
    @Override
    public YinZhangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_signet_item,parent,false);
        YinZhangViewHolder viewHolder = new YinZhangViewHolder(convertView);
        // One listener serves every row, and the row is identified by its tag, not by the
        // listener.
        convertView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(YinZhangViewHolder holder, int position) {
        SignetListBean.ReturnDataBean item = datas.get(position);
        holder.tv_signet_name.setText(item.sealTitle);
        holder.tv_signet_type.setText(item.saveSpace);
        // Status 1 hides the icon and 0 shows it. Any other value leaves the visibility a recycled
        // row already had.
        if (item.archiveStatus ==1){
            holder.iv_status.setVisibility(View.GONE);
        }else if(item.archiveStatus ==0){
            holder.iv_status.setVisibility(View.VISIBLE);
        }
        // Sets the bound position that onClick casts back to int.
        holder.itemView.setTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public void onClick(View v) {
        if(yinZhangItemClick != null){
            // Passes the position tagged at the last bind to the listener.
            yinZhangItemClick.onItemClickListener(v,(int)v.getTag());
        }
    }

    class YinZhangViewHolder extends RecyclerView.ViewHolder{
        TextView tv_signet_name,tv_signet_type;
        ImageView iv_status;
        public YinZhangViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_signet_name = (TextView) itemView.findViewById(R.id.tv_signet_name);
            tv_signet_type = (TextView) itemView.findViewById(R.id.tv_signet_type);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
        }
    }

    public void setYinZhangItemClick(YinZhangItemClick yinZhangItemClick) {
        this.yinZhangItemClick = yinZhangItemClick;
    }

    public interface YinZhangItemClick{
        void onItemClickListener(View view,int pos);
    }

    public void add(List<SignetListBean.ReturnDataBean> datas){
        // Mutates the current list, which must be non-null, and then redraws every row.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<SignetListBean.ReturnDataBean> datas){
        // The clear always runs, even when the same list is passed back. Passing the list the
        // adapter already holds therefore leaves it empty, and so does passing a list that is not
        // null on a null current list: the current list must be non-null here.
        this.datas.clear();
        this.datas = datas;
        notifyDataSetChanged();
    }

}
