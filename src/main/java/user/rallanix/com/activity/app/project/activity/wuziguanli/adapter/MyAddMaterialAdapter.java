/*
 * Builds the material request form as one scrolling list: a head row with project name and
 * manager, one body row per entry of mList, and a foot row with the applicant name and an add
 * button. Body rows write the chosen product and the typed quantity straight into their entry, so
 * mList itself holds the form's data. mHashMap maps an adapter position to a list index: the
 * constructor and the foot's add fill it, and a body's delete reads it. mList, mContext,
 * mChanpinNameList and mZhuCaiList are static, so each new adapter replaces them for every
 * instance and holder.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SaveMateMaterialBean;
import user.rallanix.com.activity.app.project.bean.SelectByPhIdBean;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class MyAddMaterialAdapter extends StandardAdapter {


    public final int ViewType_Normal=1;
    public final int ViewType_Head=2;
    public final int ViewType_Foot=3;
    public static ArrayList<SaveMateMaterialBean.MaterialProduct> mList;
    public static Context mContext;
    public final String mTvProjectName;
    public final String mTvProjectManager;
    public final String mTypeId;
    /**
     * Adapter position to list index. With 3 entries the constructor stores 1→0, 2→1 and 3→2. Only
     * the foot's add puts in more keys, and a delete only reads it.
     */
    public HashMap<Integer,Integer> mHashMap=new HashMap<>();
    public static ArrayList<String> mChanpinNameList;
    /**
     * A body row's spinner index i picks mZhuCaiList.get(i), so this list must line up index by
     * index with mChanpinNameList.
     */
    public static ArrayList<SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean> mZhuCaiList;

    public MyAddMaterialAdapter(Context context, ArrayList<SaveMateMaterialBean.MaterialProduct> list, String tvProjectName, String tvProjectManager, ArrayList<String> chanpinNameList, String typeId, ArrayList<SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean> zhuCaiList) {
        mContext = context;
        mList = list;
        mTvProjectName = tvProjectName;
        mTvProjectManager = tvProjectManager;
        mChanpinNameList = chanpinNameList;
        mTypeId = typeId;
        mZhuCaiList = zhuCaiList;
        // Keys start at 1 because position 0 is the head row.
        for (int i = 0; i < mList.size(); i++) {
            mHashMap.put(i + 1, i);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder mHolder = null;
        // A view type other than the three constants leaves the holder null.
        switch (viewType) {
            case ViewType_Normal:
                mHolder = new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_add_material_body,parent,false));
                break;
            case ViewType_Head:
                mHolder = new HeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_add_material_head,parent,false));
                break;
            case ViewType_Foot:
                mHolder = new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_add_material_foot,parent,false));
                break;
        }
        return mHolder;
    }

    /**
     * The head and foot add two rows to the entries; a null list gives no rows at all, not even
     * the head and foot.
     */
    @Override
    public int getItemCount() {
        //元素个数
        return mList != null ? mList.size() + 2 : 0;
    }

    /**
     * With 2 entries, position 0 is the head, 1 and 2 are bodies, and 3 (size + 1) is the foot.
     */
    @Override
    public int getItemViewType(int position) {
        //不同的position，item类型可以设置为不同的类型值
        return position == 0 ? ViewType_Head : (position == mList.size() + 1 ? ViewType_Foot : ViewType_Normal);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        switch (getItemViewType(position)) {
            case ViewType_Normal:
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                // The body gets the adapter position, not the list index; its delete looks its
                // position up again as the key into mHashMap.
                bodyViewHolder.setData(mTypeId, position);
                break;
            case ViewType_Head:
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                headViewHolder.setData(mTvProjectName, mTvProjectManager);
                break;
            case ViewType_Foot:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // From here the commit and add buttons are always shown.
                footViewHolder.setData(true, true);
                break;

        }
    }

    /**
     * Needs no adapter state, so it can be static; the other two holders read mHashMap or call the
     * adapter's notify methods and are inner classes.
     */
    static class HeadViewHolder extends ItemViewHolder {

        public HeadViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mTvProjectName = (TextView) itemView.findViewById(R.id.tv_project_name);
            mTvProjectManage = (TextView) itemView.findViewById(R.id.tv_project_manager);
        }
        public void setData(String tvProjectName,String tvProjectManage){
            mTvProjectName.setText(tvProjectName);
            mTvProjectManage.setText(tvProjectManage);
        }

        TextView mTvProjectName;
        TextView mTvProjectManage;

    }

    /**
     * Edits one entry of mList in place. It keeps that entry in mProduct, so the text watcher
     * added once in the constructor writes to whatever entry the holder shows after it is
     * recycled.
     */
    class BodyViewHolder extends ItemViewHolder {

        public BodyViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mTvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            mLlDelete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            mTvCailiaoType = (TextView) itemView.findViewById(R.id.tv_cailiao_type);
            mTvChanpinName = (Spinner) itemView.findViewById(R.id.tv_chanpin_name);
            mTvGuigeXinghao = (TextView) itemView.findViewById(R.id.tv_guige_xinghao);
            mTvDanwei = (TextView) itemView.findViewById(R.id.tv_danwei);
            mTvYusuanNum = (TextView) itemView.findViewById(R.id.tv_yusuan_num);
            mEtShenqingNum = (EditText) itemView.findViewById(R.id.tv_shenqing_num);
            // The typed quantity goes into the entry of the row shown now; text that is no whole
            // number keeps 0.
            mEtShenqingNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mProduct.applyQuantity = s.length() > 0 && TextUtils.isDigitsOnly(s) ? Long.parseLong(s.toString()) : 0;
                }
            });

        }

        public void setData(final String typeId, final int position) {
            // Set before the quantity text below, because setText fires the watcher, which writes
            // into mProduct; a stale entry would get this row's value.
            mProduct = mList.get(position - 1);
            mTvCailiaoType.setText(typeId);
            // Any typeId other than "1" or "2", null included, gets the third label.
            if ("1".equals(typeId)) {
                mTvCailiaoType.setText("主材");

            } else if ("2".equals(typeId)) {
                mTvCailiaoType.setText("辅材");
            } else {
                mTvCailiaoType.setText("甲供材");
            }
            // The first body row, at position 1, hides its delete area; every later row shows it.
            if (position != 1) {
                mLlDelete.setVisibility(View.VISIBLE);

            } else {
                mLlDelete.setVisibility(View.GONE);
            }

            Utils.setDefaultSpinner(mContext, mTvChanpinName, mChanpinNameList);
            // A rebound row shows again the product and quantity its entry holds.
            mTvChanpinName.setSelection(Math.max(0, mChanpinNameList.indexOf(mProduct.productName)));
            // A quantity of 0 shows an empty field, and the watcher turns empty text back into 0,
            // so binding leaves the entry's value as it was.
            mEtShenqingNum.setText(mProduct.applyQuantity == 0 ? "" : String.valueOf(mProduct.applyQuantity));
            // The listener is replaced on every bind and captures the position and entry from that
            // bind; the chosen product is kept in the entry.
            final SaveMateMaterialBean.MaterialProduct product = mProduct;
            mTvChanpinName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The entry also takes the product name, so a later bind can find it again
                    // with indexOf in mChanpinNameList.
                    SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean bean = mZhuCaiList.get(i);
                    // typeId and position are the values captured from the bind that set this
                    // listener.
                    product.materialTypeId = typeId;
                    product.productId = bean.bbId;
                    product.productName = bean.materialTitle;
                    product.specificationModel = bean.unitType;
                    product.units = bean.measurementUnit;
                    product.budgetQuantity = bean.budgetNum;

                    // The model, unit and budget views are filled only here, from a selection;
                    // setData does not fill them from the entry.
                    mTvGuigeXinghao.setText(bean.unitType);
                    mTvDanwei.setText(bean.measurementUnit);
                    mTvYusuanNum.setText("" + bean.budgetNum);
                    LogPrint.FT("position:" + position + "  --i:" + i +
                            "   mChanpinNameList:" + mChanpinNameList.toString() + "---bean:" + bean.toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast(mContext, "删除");
                    // The row's position now, as an earlier removal moves the rows after it without
                    // binding them again. A position with no entry in the map removes nothing.
                    int at = getAdapterPosition();
                    Integer integer = mHashMap.get(at);
                    if (integer != null) {
                        LogPrint.FT("position:" + at + "--mlist:" + mList.toString() + "--Integer.valueOf(integer):" + Integer.valueOf(integer));
                        // intValue is needed: remove(int) removes by index, while remove(Integer)
                        // would look for an equal element.
                        mList.remove(integer.intValue());
                        notifyItemRemoved(at);
                    }

                }
            });
        }

        TextView mTvDelete;
        LinearLayout mLlDelete;
        TextView mTvCailiaoType;
        Spinner mTvChanpinName;
        TextView mTvGuigeXinghao;
        TextView mTvDanwei;
        TextView mTvYusuanNum;
        EditText mEtShenqingNum;
        /**
         * The entry of mList the row shows since its last bind.
         */
        SaveMateMaterialBean.MaterialProduct mProduct;

    }


    /**
     * An inner class because the add button changes mList and mHashMap and notifies the adapter.
     */
    class FootViewHolder extends ItemViewHolder {

        public FootViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mTvAdd = (TextView) itemView.findViewById(R.id.tv_add);
            mTvShenqingName = (TextView) itemView.findViewById(R.id.tv_shenqing_name);
            mTvShenheName = (TextView) itemView.findViewById(R.id.tv_shenhe_name);
            mTvCommit = (TextView) itemView.findViewById(R.id.tv_commit);
            mGvp = (GridViewPicSelect) itemView.findViewById(R.id.gvp_add);
        }

        public void setData(boolean isShow, boolean isShowAdd) {
            // The applicant name is read from the global user name on every bind.
            mTvShenqingName.setText(GlobalVariable.getUserName());
            if (isShow) {
                mTvCommit.setVisibility(View.VISIBLE);
            } else {
                mTvCommit.setVisibility(View.GONE);

            }
            if (isShowAdd) {
                mTvAdd.setVisibility(View.VISIBLE);
            } else {
                mTvAdd.setVisibility(View.GONE);

            }
            mTvShenheName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            mTvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            mTvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key is registered before the add, so it uses the old size. With 2
                    // entries it stores 3→2, and after the add mList.size() is 3: the new row is
                    // inserted where the foot was, and the foot moves down one.
                    mHashMap.put(mList.size() + 1, mList.size());
                    mList.add(new SaveMateMaterialBean.MaterialProduct());
                    notifyItemInserted(mList.size());
                }
            });


        }


        TextView mTvAdd;
        TextView mTvShenqingName;
        TextView mTvShenheName;
        TextView mTvCommit;
        GridViewPicSelect mGvp;
    }
}
