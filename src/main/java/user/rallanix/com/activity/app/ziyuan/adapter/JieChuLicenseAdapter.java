/*
 * Shows a checkable list of licences waiting to be lent, each row giving the licence name and its
 * level with no label. Toggling a checkbox sets isCheck on the matching item in the caller's list.
 * Binding installs the row's listener and then restores its saved check state, so the state
 * survives row recycling.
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
import user.rallanix.com.activity.app.ziyuan.bean.WaitBorrowLienseListBean;

public class JieChuLicenseAdapter extends RecyclerView.Adapter<JieChuLicenseAdapter.JiechuLiceViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The caller's list itself. Selections are read back from the isCheck flag on each item.
     */
    public List<WaitBorrowLienseListBean.ReturnDataBean> datas;

    public JieChuLicenseAdapter(Context context,List<WaitBorrowLienseListBean.ReturnDataBean> datas){
        // The theme is applied to the given context before the inflater is created from it, and it
        // stays on that context afterwards.
        context.setTheme(R.style.AppTheme);
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public JiechuLiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the certificate lending row layout. The second text view here shows a level
        // instead of a holder.
        View convertView = inflater.inflate(R.layout.layout_jiechu_item, parent, false);
        JiechuLiceViewHolder viewHolder = new JiechuLiceViewHolder(convertView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JiechuLiceViewHolder holder, final int position) {
        // Must run before setChecked below. Otherwise a notification from that call could reach a
        // recycled row's previous listener and change the flag of a different item.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // The index was captured at bind time. If the list shifts without a rebind,
                    // the flag is written to whatever item now holds that index.
                    datas.get(position).isCheck=true;
                } else {
                    datas.get(position).isCheck=false;
                }
            }
        });

        WaitBorrowLienseListBean.ReturnDataBean item = datas.get(position);
        // Unlike the certificate adapter, a null item is not skipped here, so every entry must be
        // non-null.
        holder.tv_certificate_name.setText(item.certificateName);
        holder.tv_certificate_date.setText(item.certificateLevel);
        if(item.isCheck){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids follow the index, not the item.
        return position;
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list.
        return datas == null ? 0 : datas.size();
    }

    class JiechuLiceViewHolder extends RecyclerView.ViewHolder{

        TextView tv_certificate_name,tv_certificate_date;
        com.rallanix.user.reydesign.widget.CheckBox checkBox;

        public JiechuLiceViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_jiechu);
            tv_certificate_name = (TextView) itemView.findViewById(R.id.tv_certificate_name);
            tv_certificate_date = (TextView) itemView.findViewById(R.id.tv_certificate_date);
        }
    }
}
