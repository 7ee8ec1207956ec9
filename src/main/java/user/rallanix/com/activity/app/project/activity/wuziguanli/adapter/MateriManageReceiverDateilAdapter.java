/*
 * Feeds a RecyclerView that shows received-material detail rows, optionally wrapped by one header
 * view and one footer view. The constructor appends one PurchaseBodyListBean per data row to the
 * static mIsCheckList. While a row is bound and edited, its holder writes that row's cgspId,
 * receiver name, entered receive quantity and picked date into the bean at the same data index.
 * getItemViewType yields the header or footer type only after addHeadView or addFootView has set
 * its size to 1, and onCreateViewHolder then hands back that stored view. Data indexes are adapter
 * positions minus headViewSize.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManaNewBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManageReceiverDetailBean;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.widget.OnItemClickListener;

public class MateriManageReceiverDateilAdapter extends RecyclerView.Adapter<MateriManageReceiverDateilAdapter.DefaultViewHolder> {

    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的
    private static final int TYPE_FOOT = 2;  //说明是带有footer的

    private Context mContext;
    /**
     * Public and static because the static nested DefaultViewHolder reads rows from it inside its
     * TextWatcher, where no adapter instance is reachable.
     */
    public static List<MaterialsManageReceiverDetailBean.ReturnDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    //判断添加头部和底部
    private int headViewSize = 0;
    /**
     * Each size is either 0 or 1; it is added to getItemCount and, for the header, subtracted from
     * a position to get the mDatas index.
     */
    private int footViewSize = 0;
    //底部和头部view
    private View headView;
    private View footView;
    private String TAG = "MateriManageReceiverDateilAdapter";
    private boolean isAddFoot = false;
    private boolean isAddHead = false;
    /**
     * Parallel to mDatas by data index and holds the user's input for each row; it is static so
     * the holder's listeners can write into it.
     */
    public static List<MaterialsManaNewBean.PurchaseBodyListBean> mIsCheckList = new ArrayList();
    /**
     * Read once in the constructor, so every date picker opens on the day the adapter was built,
     * not the day it is clicked.
     */
    private static Calendar nowClaendar;

    public MateriManageReceiverDateilAdapter(Context context, List<MaterialsManageReceiverDetailBean.ReturnDataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        for (int i = 0; i < datas.size(); i++) {
            MaterialsManaNewBean.PurchaseBodyListBean listBie = new MaterialsManaNewBean.PurchaseBodyListBean();
            mIsCheckList.add(listBie);
        }
        nowClaendar = Calendar.getInstance();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 在此方法中获取头部view
     */
    public void addHeadView(View headView) {
        //在这个方法中获取头
        this.headView = headView;
        headViewSize = 1;
        isAddHead = true;


    }

    public void addFootView(View footView) {
        //在这个方法中获取脚
        this.footView = footView;
        footViewSize = 1;
        isAddFoot = true;

        //想让 footview 充满屏幕
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A MATCH_PARENT width makes the footer span the full width of the list.
        footView.setLayoutParams(params);

    }


    /**
     * 定义有三种类型的view
     */
    @Override
    public int getItemViewType(int position) {

        if (headViewSize == 1 && position == 0) {

            return TYPE_HEADER;
        }
        // The footer takes the last position: with 3 rows plus a header and footer the count is 5,
        // the header is 0, the rows are 1 to 3 and the footer is 4.
        if (footViewSize == 1 && position == getItemCount() - 1) {
            return TYPE_FOOT;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null mDatas gives 0 even when a header or footer was added, so neither is shown.
        return mDatas == null ? 0 : mDatas.size() + headViewSize + footViewSize;
    }


    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        switch (viewType) {
            case TYPE_HEADER:
                view = headView;
                break;
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_materimana_receiver_detail, parent, false);
                break;
            case TYPE_FOOT:
                view = footView;
                break;
        }
        return new DefaultViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        // Binds data rows only, offsetting position by the header to get the mDatas index.
        if (getItemViewType(position) == TYPE_ITEM) {
            // With a header, adapter position 1 maps to mDatas index 0; without one the two are
            // equal.
            final int dataPos = position - headViewSize;
            final MaterialsManageReceiverDetailBean.ReturnDataBean listBean = mDatas.get(dataPos);

            // Copies the row's id into its input bean on every bind, so the bean is tagged once
            // its row has been shown.
            mIsCheckList.get(dataPos).id = listBean.cgspId + "";

            // Type id 1 and 2 each pick their own label and any other value gets the third label.
            holder.setData(listBean.materialTypeId);
            holder.setDataC(listBean.purchasingQuantity + "");
            holder.setDataD(listBean.units);
            holder.setDataG(listBean.specificationModel);
            // The String overload of setData fills the product name, not the type label.
            holder.setData(listBean.productName);

            // The not-received count is purchased minus already received, clamped at 0: 10
            // purchased and 12 received shows 0.
            if ((listBean.purchasingQuantity - listBean.receiveNum) < 0) {
                holder.setDataN("0");
            } else {
                holder.setDataN((listBean.purchasingQuantity - listBean.receiveNum) + "");
            }


            holder.setOnClickmEtReceiverNum(dataPos);

        }
        // Every view type gets the listener, so clicks on the header or footer are reported with
        // their adapter positions too.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Only the views of its own type are looked up, so the row fields stay null in header and
     * footer holders and the footer field stays null in row holders.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        TextView nTvNotRe;
        TextView mTvCailiaoType;
        TextView mTvChanpinMingcheng;
        TextView mTvGuigeXinghao;
        TextView mTvDanwei;
        TextView mTvCaigouNum;
        EditText mEtReceiverNum;
        TextWatcher numWatcher;
        TextView mTvReceiverDate;
        TextView mEtReceiverPeople;
        LinearLayout mLinearLayout;

        public DefaultViewHolder(View itemView, int viewType) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(this);
            switch (viewType) {
                case TYPE_HEADER:
                    break;
                case TYPE_ITEM:
                    nTvNotRe = ((TextView) itemView.findViewById(R.id.tv_not_receive_num));
                    mTvCailiaoType = (TextView) itemView.findViewById(R.id.tv_cailiao_type);
                    mTvChanpinMingcheng = (TextView) itemView.findViewById(R.id.tv_chanpin_mingcheng);
                    mTvGuigeXinghao = (TextView) itemView.findViewById(R.id.tv_guige_xinghao);
                    mTvDanwei = (TextView) itemView.findViewById(R.id.tv_danwei);
                    mTvCaigouNum = (TextView) itemView.findViewById(R.id.tv_caigou_num);
                    mEtReceiverNum = (EditText) itemView.findViewById(R.id.et_receiver_num);
                    mTvReceiverDate = (TextView) itemView.findViewById(R.id.tv_receiver_date);
                    mEtReceiverPeople = (TextView) itemView.findViewById(R.id.et_receiver_people);
                    break;
                case TYPE_FOOT:
                    mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_true);
                    break;
            }
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setData(int i) {
            if (1 == i) {
                mTvCailiaoType.setText("主材");
            } else if (2 == i) {
                mTvCailiaoType.setText("辅材");
            } else {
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

        public void setDataN(String s) {
            nTvNotRe.setText(s);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The reported position is the adapter position, so it still includes the header
                // offset.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

        /**
         * Called on every bind, and each call replaces the TextWatcher of the previous bind.
         */
        public void setOnClickmEtReceiverNum(final int posi) {
            // A recycled holder still carries the watcher of its previous row; removing it first
            // stops edits from writing into that row's bean.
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
                    MaterialsManaNewBean.PurchaseBodyListBean ischeckBean = mIsCheckList.get(posi);
                    // Empty text resets receiveNum and receiveState to 0.
                    if (!TextUtils.isEmpty(s.toString())) {
                        MaterialsManageReceiverDetailBean.ReturnDataBean listBean = mDatas.get(posi);
                        int notReceiverNum = listBean.purchasingQuantity - listBean.receiveNum;
                        // Worked case with 10 purchased and 4 received, so 6 remain: typing 8
                        // stores 6 with state 1 and rewrites the field to 6, which runs
                        // afterTextChanged again and takes the equal branch; typing 6 stores 6
                        // with state 1; typing 3 stores 3 with state 0.
                        if (notReceiverNum < Integer.parseInt(s.toString())) { //判断输入的值是否大于未入库的数量
                            ischeckBean.receiveNum = notReceiverNum;
                            ischeckBean.receiveState = 1;
                            mEtReceiverNum.setText(notReceiverNum + "");
                        } else if (notReceiverNum == Integer.parseInt(s.toString())) {
                            ischeckBean.receiveNum = notReceiverNum;
                            ischeckBean.receiveState = 1;
                        } else {
                            ischeckBean.receiveNum = Integer.parseInt(s.toString());
                            ischeckBean.receiveState = 0;
                        }
                    } else {
                        ischeckBean.receiveNum = 0;
                        ischeckBean.receiveState = 0;
                    }

                }
            });

            // Replaced on every bind, so the picked date goes to the bean of the row now bound to
            // this holder.
            mTvReceiverDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 创建一个DatePickerDialog对话框实例
                    DatePickerDialog datePicker = new DatePickerDialog(v.getContext(),
                            new DatePickerDialog.OnDateSetListener() {
                                // 绑定监听器
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    String month;
                                    // DatePicker months start at 0, so monthOfYear 2 becomes "03";
                                    // days below 10 are padded the same way.
                                    if ((monthOfYear + 1) <= 9) {
                                        month = "0" + (monthOfYear + 1);
                                    } else {
                                        month = "" + (monthOfYear + 1);
                                    }
                                    String dayOfMo;
                                    if (dayOfMonth <= 9) {
                                        dayOfMo = "0" + dayOfMonth;
                                    } else {
                                        dayOfMo = "" + dayOfMonth;
                                    }
                                    // Stores the date as year-month-day with two-digit month and
                                    // day, the same text the row displays.
                                    mIsCheckList.get(posi).receiveTime = (year + "-" + month + "-" + dayOfMo);
                                    mTvReceiverDate.setText(year + "-" + month + "-" + dayOfMo);
                                }
                            }
                            // 设置初始日期
                            , nowClaendar.get(nowClaendar.YEAR)
                            , nowClaendar.get(nowClaendar.MONTH)
                            , nowClaendar.get(nowClaendar.DAY_OF_MONTH));

                    datePicker.show();
                }
            });

            // The receiver is always the current user name, written into the bean and shown on
            // every bind.
            mIsCheckList.get(posi).receiver = GlobalVariable.getUserName();
            mEtReceiverPeople.setText(GlobalVariable.getUserName());
        }

    }


}
