/*
 * Lists allotment detail rows for receiving goods, with an optional header view at position 0 and
 * an optional footer view at the last position. For each data row it keeps a parallel entry in the
 * static mIsCheckList. Binding records the row's dbid there, and a text watcher records the
 * receive quantity typed by the user, capped at the row's issueQuantity. Both lists are static, so
 * the watchers inside the static holder class can reach them and other classes can read the
 * entered quantities. addHeadView and addFootView change getItemCount, so they belong before the
 * list is shown.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverDetailBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverNewBean;
import user.rallanix.com.widget.OnItemClickListener;

//签收详情收货
public class AllotReceiverDateilAdapter extends RecyclerView.Adapter<AllotReceiverDateilAdapter.DefaultViewHolder> {

    private Context mContext;
    /**
     * Static so that the holders' watchers can index it; constructing a new adapter replaces the
     * list for every instance.
     */
    public static List<AllotReceiverDetailBean.ReturnDataBean> mDatas;
    /**
     * Parallel to mDatas by index: one IssueBodylistBean per row, given its id on bind and its
     * receiveQuantity on edit.
     */
    public static List<AllotReceiverNewBean.IssueBodylistBean> mIsCheckList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private static final int TYPE_HEADER = 0;//头部
    private static final int TYPE_ITEM = 1;//自己的item样式
    private static final int TYPE_FOOT = 2;//尾部
    private View headView;//头部View
    private View footView;//底部View
    /**
     * Either 0 or 1; it is added to the row count in getItemCount and decides whether position 0
     * is the header.
     */
    private int headViewSize = 0;//头部长度
    private int footViewSize = 0;//底部长度
    private boolean isAddFoot = false;//标识是否已添加尾部
    private boolean isAddHead = false;//标识是否已添加头部
    private String TAG = "AllotReceiverDateilAdapter";
    public AllotReceiverDateilAdapter(Context mContext, List<AllotReceiverDetailBean.ReturnDataBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
        // Appends one blank entry per row to the shared list; a null datas throws here, although
        // getItemCount itself tolerates null.
        for (int i = 0; i <datas.size() ; i++) {
            AllotReceiverNewBean.IssueBodylistBean bean = new AllotReceiverNewBean.IssueBodylistBean();
            mIsCheckList.add(bean);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * 给RecyclerView添加头部View
     */
    public void addHeadView(View headView){
        this.headView = headView;
        headViewSize = 1;
        isAddHead = true;//标识已经添加头部
    }
    /**
     * 给RecyclerView添加底部View
     */
    public void addFootView(View footView){
        this.footView = footView;
        footViewSize = 1;
        isAddFoot = true;
        // Gives the footer full width and content height, replacing any layout params it already
        // had.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footView.setLayoutParams(layoutParams);
    }

    /**
     * 判断当前是什么类型的Item
     */
    @Override
    public int getItemViewType(int position) {
        // Example: 3 rows with header and footer give a count of 5, with position 0 as the header,
        // 4 as the footer and 1 to 3 as items. Without a header the footer is position 3.
        if(headViewSize == 1 && position == 0){
            return TYPE_HEADER;
        }else if (footViewSize == 1 && position == getItemCount() - 1){
            return TYPE_FOOT;
        }
        return TYPE_ITEM;
    }
    @Override
    public int getItemCount() {
        // A null list yields 0 even when a header or footer was added, so neither is shown then.
        return mDatas == null ? 0 : mDatas.size()+headViewSize+footViewSize;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = null;
        // Header and footer reuse the single View the caller supplied; only item rows are inflated
        // from the layout.
        switch (viewType){
            case TYPE_HEADER:
                view = headView;
            break;
            case TYPE_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_allot_receiver_detail, viewGroup, false);
                break;
            case TYPE_FOOT:
                view = footView;
                break;

        }
        return new DefaultViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        // The last adapter position is left unbound, since it is the footer when one was added;
        // every other position indexes mDatas and mIsCheckList directly by adapter position.
        if(position != mDatas.size()+headViewSize+footViewSize-1){
            AllotReceiverDetailBean.ReturnDataBean listBean = mDatas.get(position);
            // Pairs the row's dbid with the quantity the watcher below stores in the same entry.
            mIsCheckList.get(position).id = listBean.dbid;
            // The int overload sets the category label and the String overload sets the product
            // name; Java picks between them by argument type.
            holder.setData(listBean.materialTypeId);
            holder.setDataC(listBean.issueQuantity+"");
            holder.setDataD(listBean.unitType+"");
            holder.setDataG(listBean.measurements+"");
            holder.setData(listBean.productName+"");
            holder.setDataUserName(listBean.userName+"");
            holder.setOnClickmEtReceiverNum(position);
        }

        holder.setOnItemClickListener(mOnItemClickListener);


    }

    /**
     * Built for any view type; only item holders have their text fields, so the setData methods
     * and the watcher setup apply to item rows only.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        OnItemClickListener mOnItemClickListener;
        TextView mTvCailiaoType;
        TextView mTvChanpinMingcheng;
        TextView mTvGuigeXinghao;
        TextView mTvDanwei;
        TextView mTvCaigouNum;
        TextView userName;
        EditText mEtReceiverNum;
        TextWatcher numWatcher;
        LinearLayout mLinearLayout;
        /**
         * Looks up only the views of its own type: item holders get the texts and the EditText,
         * footer holders only mLinearLayout, and header holders none.
         */
        DefaultViewHolder(View itemView,int viewType) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(this);
            switch (viewType) {
                case TYPE_ITEM:
                    mTvCailiaoType = itemView.findViewById(R.id.tv_cailiao_type);
                    mTvChanpinMingcheng = itemView.findViewById(R.id.tv_chanpin_mingcheng);
                    mTvGuigeXinghao = itemView.findViewById(R.id.tv_guige_xinghao);
                    mTvDanwei = itemView.findViewById(R.id.tv_danwei);
                    mTvCaigouNum = itemView.findViewById(R.id.tv_caigou_num);
                    userName = itemView.findViewById(R.id.userName);
                    mEtReceiverNum = itemView.findViewById(R.id.et_receiver_num);
                    break;
                case TYPE_FOOT:
                    mLinearLayout = itemView.findViewById(R.id.ll_true);
                    break;
            }
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setData(int i) {
            if (1 == i){
                mTvCailiaoType.setText("主材");
            }else if (2 == i){
                mTvCailiaoType.setText("辅材");
            }else {
                mTvCailiaoType.setText("甲供材");
            }
        }
        public void setData(String s) {
            mTvChanpinMingcheng.setText(s);
        }
        public void setDataG(String s) {
            mTvGuigeXinghao.setText(s);
        }
        public void setDataD(String s) {
            mTvDanwei.setText(s);
        }
        public void setDataC(String s) {
            mTvCaigouNum.setText(s);
        }
        public void setDataUserName(String s) {
            userName.setText(s);
        }
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
        public void setOnClickmEtReceiverNum(final int posi) {
            // Drops the watcher left by the row this holder showed before, so typing here does not
            // also write into that row's entry; on the first bind numWatcher is still null.
            mEtReceiverNum.removeTextChangedListener(numWatcher);
            mEtReceiverNum.addTextChangedListener(numWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The entry is looked up by the position captured at bind time, not by the
                    // holder's current position.
                    AllotReceiverNewBean.IssueBodylistBean listBean = mIsCheckList.get(posi);
                    if (!TextUtils.isEmpty(s.toString())){
                        AllotReceiverDetailBean.ReturnDataBean bean = mDatas.get(posi);
                        int i=bean.issueQuantity;
                        // Example with issueQuantity 10: typing 12 stores 10 and rewrites the
                        // field to "10", which fires this watcher again and then takes the equal
                        // branch; typing 7 stores 7. parseInt throws on non-digit text or values
                        // beyond int range.
                        if (i<Integer.parseInt(s.toString())){ //如果调拨数量小于收货数量
                            listBean.receiveQuantity=i;//收货数量完全等于调拨数量
                            mEtReceiverNum.setText(""+i);
                        } else if (i==Integer.parseInt(s.toString())){
                            listBean.receiveQuantity=i;//收货数量完全等于调拨数量
                        }else {
                            listBean.receiveQuantity= Integer.parseInt(s.toString());//收货数量小于调拨数量
                        }
                    }else {
                        // An emptied field stores 0 rather than keeping the last typed amount.
                        listBean.receiveQuantity = 0;
                    }
                }
            });
        }
    }
}
