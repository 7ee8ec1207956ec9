/*
 * Takes a list of budget body entries and a material type id from the intent, then collects the
 * non-null material titles of that list into mChanpinNameList. When the list is present it sets
 * the recycler view's fixed size, default animator and vertical linear layout; when it is absent
 * it shows a "no data" toast instead. initListener and initData do nothing.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.adapter.MyAddMaterialAdapter;
import user.rallanix.com.activity.app.project.bean.SaveMateMaterialBean;
import user.rallanix.com.activity.app.project.bean.SelectByPhIdBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.TitleBarView;

public class MyAddMaterialsRequestActivity extends ZKBaseActivity {

    @BindView(R.id.tbv)
    TitleBarView mTbv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_my_add_materials_request)
    AutoLinearLayout mActivityMyAddMaterialsRequest;
    /**
     * Null when the intent lacks the "prodoctReturnData" extra, and that null decides between list
     * setup and the empty toast.
     */
    private ArrayList<SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean> mZhuCaiList;
    /**
     * Titles in list order with null materialTitle entries skipped, so it can be shorter than
     * mZhuCaiList; for example, 3 entries with one null title give 2 names.
     */
    private ArrayList<String> mChanpinNameList;
    private MyAddMaterialAdapter mAdapter;
    private String mTypeId;

    @Override
    public void initView() {
        //接收值
        Intent intent = getIntent();
        if (intent != null) {
            mZhuCaiList = intent.getParcelableArrayListExtra("prodoctReturnData");
            // Read as a string and null when the extra is absent.
            mTypeId = intent.getStringExtra("materialTypeId");
        }
        if (mZhuCaiList != null) {
            mChanpinNameList = new ArrayList<>();
            for (int i = 0; i < mZhuCaiList.size(); i++) {
                if (mZhuCaiList.get(i).materialTitle != null) {
                    mChanpinNameList.add(mZhuCaiList.get(i).materialTitle);
                }
            }
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            //设置管理器
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            SaveMateMaterialBean.MaterialProduct materialProduct = new SaveMateMaterialBean.MaterialProduct();
            ArrayList<SaveMateMaterialBean.MaterialProduct> materialProductList = new ArrayList<>();
            materialProductList.add(materialProduct);
        } else {
            // Shown only when the extra is absent; an empty list does not reach here and goes
            // through setup with no names.
            ToastUtils.showToast(mContext, "无数据");
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_add_materials_request;
    }

}
