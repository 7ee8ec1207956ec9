/*
 * Shows a checkable list of certificates, each row giving the certificate name and its number
 * after a fixed label, and copies every checkbox change back onto the list item's isCheck flag.
 * The adapter keeps the caller's list rather than a copy, so the caller can read the selections
 * from that same list. Bind sets the row's listener before restoring the stored check state.
 * setDatas swaps in another list and redraws every row.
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
import user.rallanix.com.activity.app.ziyuan.bean.GuihuanListBean;

public class GuiHuanCertificateListAdapter extends RecyclerView.Adapter<GuiHuanCertificateListAdapter.GuihuanCertViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The caller's list itself, not a copy. The check listeners write into these items, and
     * getItemCount treats null as an empty list.
     */
    public List<GuihuanListBean> datas;

    public GuiHuanCertificateListAdapter(Context context,List<GuihuanListBean> datas){
        // The theme is set on the given context before the inflater is built from it, so inflated
        // rows use that theme. The change stays on the caller's context object.
        context.setTheme(R.style.AppTheme);
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public GuihuanCertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_guihuan_certificate_item, parent, false);
        GuihuanCertViewHolder viewHolder = new GuihuanCertViewHolder(convertView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GuihuanCertViewHolder holder, final int position) {
        // The listener is replaced before setChecked below. Any change notification from that call
        // therefore reaches this position's listener, which writes back the value just read, and a
        // recycled row's old listener never writes into a different item.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // position is fixed when the row is bound, so a click updates whichever item
                    // held that index at bind time.
                    datas.get(position).isCheck=true;
                }
                else{
                    datas.get(position).isCheck=false;
                }
            }
        });
        GuihuanListBean item = datas.get(position);
        holder.tv_certificate_name.setText(item.certName);
        holder.tv_certificate_date.setText("证书编号:" + item.certNum);
        if(item.isCheck){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    class GuihuanCertViewHolder extends RecyclerView.ViewHolder{

        TextView tv_certificate_name,tv_certificate_date;
        com.rallanix.user.reydesign.widget.CheckBox checkBox;

        public GuihuanCertViewHolder(View itemView) {
            super(itemView);
            // Autolayout rescales the row's dimensions before its child views are looked up.
            AutoUtils.autoSize(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_guihuan);
            tv_certificate_name = (TextView) itemView.findViewById(R.id.tv_guihuan_certificate_name);
            tv_certificate_date = (TextView) itemView.findViewById(R.id.tv_guiohuan_certificate_date);
        }
    }

    /**
     * When a different list is given, the old list is emptied in place before the new one
     * replaces it, so any other reference to the old list sees it empty.
     */
    public void setDatas(List<GuihuanListBean> datas){
        // Passing the same list back skips the clear, which would otherwise empty the data being
        // set. The null check covers an adapter that was built without a list.
        if (this.datas != null && this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        // A full refresh, because any part of the backing list may differ.
        notifyDataSetChanged();
    }
}
