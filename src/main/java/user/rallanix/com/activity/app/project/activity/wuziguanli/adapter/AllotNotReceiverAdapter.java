/*
 * Shows allotted material rows that are not yet received in a RecyclerView, each with a checkbox
 * for selecting rows. onBindViewHolder fills a holder's three texts from the row bean, sets the
 * checkbox from the bean's isCheck flag, and installs a click handler. That handler writes the new
 * state back to the bean and to the static isCheckList of dbid strings. Because isCheckList is
 * static, every instance and any other class reading it see the same selection. Row taps go to the
 * OnItemClickListener given to setOnItemClickListener.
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

import org.json.JSONObject;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverListBean;
import user.rallanix.com.widget.OnItemClickListener;

public class AllotNotReceiverAdapter extends RecyclerView.Adapter<AllotNotReceiverAdapter.DefaultViewHolder> {

    private Context mContext;
    public List<AllotReceiverListBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    JSONObject jo = null;
    private String TAG = "AllotNotReceiverAdapter";
    /**
     * Shared by all instances: holds the dbid of each checked row as a string, added when a box is
     * checked and removed when it is unchecked.
     */
    public static ArrayList<String> isCheckList = new ArrayList<>();
    public AllotNotReceiverAdapter(Context mContext, List<AllotReceiverListBean.ReturnDataBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
        // Sets AppTheme on the caller's Context itself, so the change reaches beyond this adapter.
        mContext.setTheme(R.style.AppTheme);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built and attached before data is
        // set.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lv_iten_wuzijieshou, viewGroup, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        AllotReceiverListBean.ReturnDataBean listBean = mDatas.get(position);
        // materialTypeId picks the category label: 1 gives 主材, 2 gives 辅材, and any other value, 0
        // included, gives 甲供材. Product name goes top-left, issueQuantity followed by unitType goes
        // bottom-left, and the label goes top-right.
        if (1 == listBean.materialTypeId){
            holder.setData(listBean.productName,listBean.issueQuantity+listBean.unitType,"主材");
        }else if (2 ==listBean.materialTypeId){
            holder.setData(listBean.productName,listBean.issueQuantity+listBean.unitType,"辅材");
        }else {
            holder.setData(listBean.productName,listBean.issueQuantity+listBean.unitType,"甲供材");
        }
        // The box is set from the bean on every bind because holders are recycled and would
        // otherwise keep the tick of the row they showed before.
        if (listBean.isCheck){
            holder.mCheckBox.setChecked(true);
        }else {
            holder.mCheckBox.setChecked(false);
        }
        // A new checkbox listener replaces the previous one on each bind, so a click always
        // updates the bean now shown in this holder.
        holder.setOnClick(listBean);
        holder.setOnItemClickListener(mOnItemClickListener);


    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        OnItemClickListener mOnItemClickListener;
        TextView tvLeftUp;
        TextView tvRightUp;
        TextView tvLeftDown;
        CheckBox mCheckBox;
        DefaultViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(this);
            tvLeftDown = itemView.findViewById(R.id.tv_left_down);
            tvLeftUp = itemView.findViewById(R.id.tv_left_up);
            tvRightUp = itemView.findViewById(R.id.tv_right_up);
            mCheckBox = itemView.findViewById(R.id.cb_left);
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setData(String mLeftUp, String mLeftDown,String mRightUp) {
            tvLeftDown.setText(mLeftDown);
            tvLeftUp.setText(mLeftUp);
            tvRightUp.setText(mRightUp);
        }
        public void setOnClick(AllotReceiverListBean.ReturnDataBean listBean){
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already holds the toggled state here. ArrayList.remove matches by
                    // equals, so the freshly built dbid string finds the stored one, and only its
                    // first occurrence is removed.
                    if (mCheckBox.isChecked()){
                        listBean.isCheck = true;
                        isCheckList.add(listBean.dbid+"");
                    }else {
                        listBean.isCheck = false;
                        isCheckList.remove(listBean.dbid+"");
                    }
                }
            });
        }
        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are ignored; getAdapterPosition can be
            // RecyclerView.NO_POSITION while the row is being removed.
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
