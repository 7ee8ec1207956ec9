/*
 * Shows a checkable list of seals that can be borrowed, each row giving the seal title and its
 * storage place after a fixed label. Each checkbox toggle sets isCheck on the item at that row's
 * bound position. The adapter works directly on the caller's list: setDatas empties the old list
 * before switching, and clear empties the current one. Both then redraw every row.
 */
package user.rallanix.com.activity.app.ziyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rallanix.user.reydesign.widget.CheckBox;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.SignetBorrowListBean;

public class SignetBorrowListAdapter extends RecyclerView.Adapter<SignetBorrowListAdapter.SignetBorrowViewHolder>{
    private Context mContext;

    /**
     * Shared with the caller. setDatas and clear mutate it in place, so other holders of the list
     * see those changes.
     */
    public List<SignetBorrowListBean.ReturnDataBean> datas;
    private LayoutInflater inflater;

    public SignetBorrowListAdapter(Context mContext,List<SignetBorrowListBean.ReturnDataBean> datas){
        this.mContext = mContext;
        this.datas = datas;
        // Unlike the certificate adapters, no theme is forced here, so rows use the given
        // context's own theme.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public SignetBorrowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_signet_borrow_item,parent,false);
        SignetBorrowViewHolder viewHolder = new SignetBorrowViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SignetBorrowViewHolder holder, final int position) {
        // Installed before the saved state is applied below. A state change from setChecked then
        // updates this row's own item, which already holds that value.
        holder.checkbox_signet_jiechu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // The index is captured when the row is bound, so the flag lands on whatever
                    // item is at that index.
                    datas.get(position).isCheck=true;
                } else {
                    datas.get(position).isCheck=false;
                }
            }
        });

        // Every entry must be non-null, because its fields are read without a check.
        SignetBorrowListBean.ReturnDataBean item = datas.get(position);
        holder.tv_signet_name.setText(item.sealTitle);
        holder.tv_signet_depname.setText("存放位置:"+item.saveSpace);
        if(item.isCheck){
            holder.checkbox_signet_jiechu.setChecked(true);
        }else{
            holder.checkbox_signet_jiechu.setChecked(false);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when the list is edited.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but setDatas and clear need a non-null list.
        return datas==null?0:datas.size();
    }

    /**
     * Empties a different old list in place, then switches to the new one. Any other holder of the
     * old list sees it empty.
     */
    public void setDatas(List<SignetBorrowListBean.ReturnDataBean> datas){
        // The current list must be non-null whenever a different list is passed, because it is
        // cleared before the swap. Passing the same list skips the clear and only refreshes.
        if (this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void clear(){
        // Empties the caller's list in place, not a private copy.
        datas.clear();
        notifyDataSetChanged();
    }

    class SignetBorrowViewHolder extends RecyclerView.ViewHolder{

        TextView tv_signet_name,tv_signet_depname;
        CheckBox checkbox_signet_jiechu;
        public SignetBorrowViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            checkbox_signet_jiechu = (CheckBox) itemView.findViewById(R.id.checkbox_signet_jiechu);
            tv_signet_name = (TextView) itemView.findViewById(R.id.tv_signet_name);
            tv_signet_depname = (TextView) itemView.findViewById(R.id.tv_signet_depname);
        }
    }
}
