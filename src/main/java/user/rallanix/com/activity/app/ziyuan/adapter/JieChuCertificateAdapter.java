/*
 * Shows a checkable list of certificates waiting to be lent, each row giving the certificate name
 * and the holder after a fixed label. Checkbox changes are copied onto each item's isCheck flag in
 * the caller's list. The list is set only in the constructor, and getItemCount treats a null list
 * as empty.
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
import user.rallanix.com.activity.app.ziyuan.bean.WaitBorrowCertListBean;

public class JieChuCertificateAdapter extends RecyclerView.Adapter<JieChuCertificateAdapter.JieChuCertViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Shared with the caller, not copied. Checked rows can be found by scanning isCheck on these
     * items.
     */
    public List<WaitBorrowCertListBean.ReturnDataBean> datas;

    public JieChuCertificateAdapter(Context context,List<WaitBorrowCertListBean.ReturnDataBean> datas){
        // Changes the theme on the caller's context so that rows inflated from it pick up that
        // style.
        context.setTheme(R.style.AppTheme);
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public JieChuCertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_jiechu_item, parent, false);
        JieChuCertViewHolder viewHolder = new JieChuCertViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JieChuCertViewHolder holder, final int position) {
        // Set before the stored state is applied below. A setChecked that flips the box then
        // notifies this row's own position and writes back the same value, not a listener left
        // over from the previous position.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Writes to the item at the position captured when the row was bound.
                    datas.get(position).isCheck=true;
                } else {
                    datas.get(position).isCheck=false;
                }
            }
        });

        WaitBorrowCertListBean.ReturnDataBean item = datas.get(position);
        // For a null entry nothing is rebound, so the recycled row keeps its previous text and
        // check state. The listener above still refers to that null item.
        if (item != null) {
            holder.tv_certificate_name.setText(item.certificateName);
            holder.tv_certificate_date.setText("证件人:"+item.certificateUser);

            if(item.isCheck){
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it moves with the item's position.
        return position;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class JieChuCertViewHolder extends RecyclerView.ViewHolder{

        TextView tv_certificate_name,tv_certificate_date;
        com.rallanix.user.reydesign.widget.CheckBox checkBox;

        public JieChuCertViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // The same layout and ids as the license adapter, so both lending lists look alike.
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_jiechu);
            tv_certificate_name = (TextView) itemView.findViewById(R.id.tv_certificate_name);
            tv_certificate_date = (TextView) itemView.findViewById(R.id.tv_certificate_date);
        }
    }
}
