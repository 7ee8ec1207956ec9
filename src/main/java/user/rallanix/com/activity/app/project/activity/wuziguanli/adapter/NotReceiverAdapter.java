/*
 * Lists material purchases still to be received, one row per entry of mDatas, each with product
 * name, remaining quantity with unit, a material kind label and a check box. Ticking a box sets
 * the entry's isCheck and adds its cgspId as text to the static isCheckList, which every instance
 * shares; unticking removes it again. clear and setData both empty isCheckList, so the ticked ids
 * belong to the list shown now. A tap elsewhere on a row reports its adapter position to the
 * listener given by setOnItemClickListener.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManageReceiverListBean;
import user.rallanix.com.widget.OnItemClickListener;

public class NotReceiverAdapter extends RecyclerView.Adapter<NotReceiverAdapter.DefaultViewHolder> {


    private  Context mContext;
    private  OnItemClickListener mOnItemClickListener;


    private String TAG = "LicenseAdapter";
    public List<MaterialsManageReceiverListBean.ReturnDataBean> mDatas;
    /**
     * Static, so it is shared by every adapter. It holds cgspId values as text, not row positions.
     */
    public static ArrayList<String> isCheckList=new ArrayList<String>();

    public NotReceiverAdapter(Context context, List<MaterialsManageReceiverListBean.ReturnDataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        // The theme is set on the context object passed in, so the caller's context changes too.
        context.setTheme(R.style.AppTheme);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_iten_wuzijieshou, parent, false);
        DefaultViewHolder mViewHolder = new DefaultViewHolder(inflate);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        MaterialsManageReceiverListBean.ReturnDataBean listBean = mDatas.get(position);
        // Remaining = purchased − received, floored at 0: 10 purchased and 4 received give "6", 3
        // and 5 give "0".
        String nowNum="";
        if(listBean.purchasingQuantity - listBean.receiveNum<0){
            nowNum="0";
        }else {
            nowNum=""+(listBean.purchasingQuantity - listBean.receiveNum);
        }
        // Ids 1, 2 and 3 each get a label; any other id shows the no-kind text.
        if (1 == listBean.materialTypeId) {

            holder.setData(listBean.productName, nowNum + "", "主材",listBean.units);
        } else if (2 == listBean.materialTypeId) {
            holder.setData(listBean.productName, nowNum + "", "辅材",listBean.units);
        } else if (3 == listBean.materialTypeId) {

            holder.setData(listBean.productName, nowNum + "", "甲供材",listBean.units);
        } else {

            holder.setData(listBean.productName, nowNum + "", "暂无材料类别",listBean.units);
        }
        // Set from the entry on each bind, because a recycled holder still shows the previous
        // row's tick.
        if(listBean.isCheck){
            holder.mCheckBox.setChecked(true);
        }else{
            holder.mCheckBox.setChecked(false);
        }
        // The click listener is replaced on each bind, so it acts on this row's entry.
        holder.setOnClick(listBean);
        holder.setOnItemClickListener(mOnItemClickListener);

    }

    /**
     * 清除
     */
    public void clear() {
        // mDatas is the caller's list object, so the caller's list is emptied too.
        mDatas.clear();
        // Checked ids are dropped together with the rows. setData below drops them as well.
        isCheckList.clear();
        notifyDataSetChanged();
    }

    /**
     * 刷新
     */
    public void setData(List<MaterialsManageReceiverListBean.ReturnDataBean> datas) {
        // Keeps the new list by reference; the old one is not copied or cleared.
        this.mDatas = datas;
        isCheckList.clear();
        notifyDataSetChanged();
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvLeftDown;
        TextView tvLeftUp;
        TextView tvRightUp;
        CheckBox mCheckBox;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(this);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_left);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setData(String al, String ad, String d, String unit) {
            tvLeftDown.setText(ad + unit);
            tvLeftUp.setText(al);
            tvRightUp.setText(d);

        }
        public void setOnClick( final MaterialsManageReceiverListBean.ReturnDataBean listBean){
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box has already toggled when the click listener runs, so isChecked holds
                    // the new state.
                    if(mCheckBox.isChecked()){

                        listBean.isCheck=true;
                        isCheckList.add(listBean.cgspId+"");
                    }else{
                        listBean.isCheck=false;
                        // remove(Object) drops the first equal string; an id that is absent
                        // changes nothing.
                        isCheckList.remove(listBean.cgspId+"");
                    }


                }
            });

        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // Read at click time, so it follows rows that moved after binding; it is
                // NO_POSITION (-1) for a row already removed.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
