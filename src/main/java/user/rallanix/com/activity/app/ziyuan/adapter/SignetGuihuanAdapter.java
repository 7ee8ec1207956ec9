/*
 * Shows a checkable list of seals to return, each row giving the name and the seal number after a
 * fixed label. Each toggle writes isCheck on the item at the row's bound position. The adapter
 * holds the caller's list: setDatas empties a different old list and switches to the new one, and
 * clear empties the current list. Both refresh every row. It uses the same row layout as the seal
 * borrowing list.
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
import user.rallanix.com.activity.app.ziyuan.bean.SignetGuihuanBean;
import user.rallanix.com.utils.L;

public class SignetGuihuanAdapter extends RecyclerView.Adapter<SignetGuihuanAdapter.SignetGuihuanViewHolder>{
    private Context mContext;

    /**
     * The caller's own list. Clearing or editing it here is visible to anyone else holding it.
     */
    public List<SignetGuihuanBean.ReturnDataBean> datas;
    private LayoutInflater inflater;

    public SignetGuihuanAdapter(Context mContext,List<SignetGuihuanBean.ReturnDataBean> datas){
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public SignetGuihuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the borrowing row layout, so the view ids below match the ones in the borrowing
        // adapter.
        View convertView = inflater.inflate(R.layout.layout_signet_borrow_item,parent,false);
        SignetGuihuanViewHolder viewHolder = new SignetGuihuanViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SignetGuihuanViewHolder holder, final int position) {
        // Set before setChecked below. A change notification from restoring the state then hits
        // this row's listener and rewrites the same value, never a recycled row's old item.
        holder.checkbox_signet_jiechu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Writes through the position captured at bind time.
                    datas.get(position).isCheck=true;
                } else {
                    datas.get(position).isCheck=false;
                }
            }
        });

        SignetGuihuanBean.ReturnDataBean item = datas.get(position);
        holder.tv_signet_name.setText(item.certName);
        // Logs the stored check state each time a row is bound.
        L.i("item : " + item.isCheck);
        // The number goes into the text view named for a department, because both seal lists share
        // one layout.
        holder.tv_signet_depname.setText("印章编号:"+item.certNo);
        if(item.isCheck){
            holder.checkbox_signet_jiechu.setChecked(true);
        }else{
            holder.checkbox_signet_jiechu.setChecked(false);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, but setDatas and clear call clear on the current list and so
        // need it non-null.
        return datas==null?0:datas.size();
    }

    /**
     * A different old list is emptied in place before the new one replaces it.
     */
    public void setDatas(List<SignetGuihuanBean.ReturnDataBean> datas){
        // The current list must be non-null if a different list is passed in. The same list skips
        // the clear, so its items survive and are only redrawn.
        if (this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void clear(){
        // Empties the shared list itself, then redraws with zero rows.
        datas.clear();
        notifyDataSetChanged();
    }

    class SignetGuihuanViewHolder extends RecyclerView.ViewHolder{

        TextView tv_signet_name,tv_signet_depname;
        CheckBox checkbox_signet_jiechu;
        public SignetGuihuanViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            checkbox_signet_jiechu = (CheckBox) itemView.findViewById(R.id.checkbox_signet_jiechu);
            tv_signet_name = (TextView) itemView.findViewById(R.id.tv_signet_name);
            tv_signet_depname = (TextView) itemView.findViewById(R.id.tv_signet_depname);
        }
    }
}
