/*
 * Lists outbound material detail rows in a RecyclerView, with an optional single header at
 * position 0 and an optional footer at the last position. Item rows show a category label from
 * materialTypeId, the product name, the specification model and the units. Each bind also replaces
 * the watchers on the row's quantity and person fields. Header and footer positions reuse the
 * caller's views and are not bound to data. mDatas is static, so the list from the most recent
 * adapter is the one every instance and the holder class see.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManageReceiverDetailBean;
import user.rallanix.com.widget.OnItemClickListener;

//签收详情出库
public class MateriAllotDateilAdapter extends RecyclerView.Adapter<MateriAllotDateilAdapter.DefaultViewHolder> {

    private static Context mContext;
    public static List<MaterialsManageReceiverDetailBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private static final int TYPE_HEADER = 0;//头部
    private static final int TYPE_ITEM = 1;//自己的item样式
    private static final int TYPE_FOOT = 2;//尾部
    private View headView;//头部View
    private View footView;//底部View
    /**
     * Either 0 or 1; it offsets data indexes in onBindViewHolder and adds to getItemCount.
     */
    private int headViewSize = 0;//头部长度
    private int footViewSize = 0;//底部长度
    private boolean isAddFoot = false;//标识是否已添加尾部
    private boolean isAddHead = false;//标识是否已添加头部
    private String TAG = "MateriManageReceiverDateilAdapter";
    public MateriAllotDateilAdapter(Context mContext, List<MaterialsManageReceiverDetailBean.ReturnDataBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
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
        // Example with 2 rows and a header only: the count is 3, position 0 is the header, and
        // positions 1 and 2 are items.
        if(headViewSize == 1 && position == 0){
            return TYPE_HEADER;
        }else if (footViewSize == 1 && position == getItemCount() - 1){
            return TYPE_FOOT;
        }
        return TYPE_ITEM;
    }
    @Override
    public int getItemCount() {
        // A null list yields 0, which hides any header or footer as well.
        return mDatas == null ? 0 : mDatas.size()+headViewSize+footViewSize;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = null;
        // Header and footer reuse the single View the caller supplied; only item rows are
        // inflated.
        switch (viewType){
            case TYPE_HEADER:
                view = headView;
            break;
            case TYPE_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_materiallot_receiver_detail, viewGroup, false);
                break;
            case TYPE_FOOT:
                view = footView;
                break;

        }
        return new DefaultViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        // Only item positions are bound, and rows are read at the adapter position minus the
        // header. For example, with 2 rows plus a footer, positions 0 and 1 bind mDatas 0
        // and 1 and position 2 is the footer.
        if(getItemViewType(position) == TYPE_ITEM){
            // With a header present, adapter position 1 reads mDatas index 0.
            MaterialsManageReceiverDetailBean.ReturnDataBean listBean = mDatas.get(position - headViewSize);
            holder.setData(listBean.materialTypeId);
            holder.setDataD(listBean.units);
            holder.setDataG(listBean.specificationModel);
            holder.setData(listBean.productName);
            // Passes the adapter position, header offset included, not the data index.
            holder.setOnClickmEtReceiverNum(position);
        }

        // Runs for every view type, and each holder registers itself as its view's click handler,
        // so header and footer taps are forwarded too.
        holder.setOnItemClickListener(mOnItemClickListener);


    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        OnItemClickListener mOnItemClickListener;
        TextView mTvCailiaoType;
        TextView mTvChanpinMingcheng;
        TextView mTvGuigeXinghao;
        TextView mTvDanwei;
        EditText mEtReceiverNum;
        TextView mEtReceiverPeople;
        LinearLayout mLinearLayout;
        TextWatcher mNumWatcher;
        TextWatcher mPeopleWatcher;
        /**
         * Looks up only the views of its own type: item holders get the texts and both fields,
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
                    mEtReceiverNum = itemView.findViewById(R.id.et_receiver_num);
                    mEtReceiverPeople = itemView.findViewById(R.id.et_receiver_people);
                    break;
                case TYPE_FOOT:
                    mLinearLayout = itemView.findViewById(R.id.ll_true);
                    break;
            }
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * materialTypeId to label: 1 gives 主材, 2 gives 辅材, and any other value gives 甲供材.
         */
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
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener!=null){
                // The position includes the header offset: with a header, a tap on the first data
                // row reports 1.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
        public void setOnClickmEtReceiverNum(final int posi) {
            // Drops the watcher from the row this holder showed before, so edits act only on the
            // current row; on the first bind mNumWatcher is still null.
            mEtReceiverNum.removeTextChangedListener(mNumWatcher);
            mNumWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // setText re-triggers this watcher, so only set differing text
                    if (!mEtReceiverNum.getText().toString().equals(s.toString())) {
                        mEtReceiverNum.setText(""+s.toString());
                    }
                }
            };
            mEtReceiverNum.addTextChangedListener(mNumWatcher);
            // The person field gets the same replace-on-bind step, so each bind leaves only one
            // watcher on it.
            mEtReceiverPeople.removeTextChangedListener(mPeopleWatcher);
            mPeopleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            mEtReceiverPeople.addTextChangedListener(mPeopleWatcher);
        }
    }
}
