/*
 * Shows a paged list of material requests for one project and lets the user start a new request in
 * one of three material categories. initView reads the project id, a second "initProjectId", the
 * manager and the title from the launching intent. When the device is online, initData sends two
 * Retrofit requests. One loads budget items by initProjectId and splits them by materialTypeId
 * into three lists. The other loads the current page of requests by projectId and passes it to the
 * inherited paging helper. The add icon opens a popup whose items forward the matching category
 * list to the add screen, so they work only after the budget request has filled that list.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetMaterialListAdapter;
import user.rallanix.com.activity.app.project.bean.MaterialListBeab;
import user.rallanix.com.activity.app.project.bean.SelectByPhIdBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.zhuku.com.activity.app.project.activity.wuziguanli.SelectPopupWindow;

public class BaseWUZiActivity extends RefreshBaseActivity {

    /**
     * Created on the first tap of the add icon and reused after that, so the popup and its
     * listener are built only once.
     */
    SelectPopupWindow pop;
    List<MaterialListBeab.ReturnDataBean> returnData;
    private String projectManager;
    private int projectId;
    private int initProjectId;
    private String projectTitle;
    private Call call;
    /**
     * Filled by selectByPhId with budget items whose materialTypeId is 1; this list and the two
     * below stay null until a successful response with at least one item arrives.
     */
    ArrayList<SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean> principals;
    ArrayList<SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean> auxiliarys;
    ArrayList<SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean> armourForWoods;
    /**
     * The project extras are put on the intent before the switch, so every category branch sends
     * them. The chosen list and a materialTypeId string are added only in the branch that is
     * taken.
     */
    private View.OnClickListener itemsOnClick=  new View.OnClickListener() {
        public void onClick(View v) {
            pop.dismiss();
            Intent intent=new Intent(BaseWUZiActivity.this,AddMaterialsRequestActivitys.class);
            //把项目id项目负责人项目名称传递过去
            intent.putExtra("projectId",projectId);
            intent.putExtra("projectManager",projectManager);
            intent.putExtra("projectTitle",projectTitle);
            switch (v.getId()) {
                case R.id.tv_one:

                    // A category counts as available only if its list exists, is non-empty and its
                    // first item has a title; otherwise the toast asks the user to add materials
                    // in the finance module. For example, two principal items with the first one
                    // titled launch the add screen with materialTypeId "1".
                    if (principals != null && principals.size() > 0 && !TextUtils.isEmpty(principals.get(0).materialTitle)) {
                        intent.putParcelableArrayListExtra("prodoctReturnData",principals);
                        intent.putExtra("materialTypeId","1");
                        startActivity(intent);
                    }else {
                        toast("没有主材类物资，请进入财务模块新增");
                    }
                    break;
                case R.id.tv_tow:
                    if (auxiliarys != null && auxiliarys.size() > 0  && !TextUtils.isEmpty(auxiliarys.get(0).materialTitle)) {
                        intent.putParcelableArrayListExtra("prodoctReturnData",auxiliarys);
                        intent.putExtra("materialTypeId","2");
                        startActivity(intent);
                    }else {
                        toast("没有辅材类物资，请进入财务模块新增");
                    }
                    break;
                case R.id.tv_three:
                    if (armourForWoods != null && armourForWoods.size() > 0  && !TextUtils.isEmpty(armourForWoods.get(0).materialTitle)) {
                        intent.putParcelableArrayListExtra("prodoctReturnData",armourForWoods);
                        intent.putExtra("materialTypeId","3");
                        startActivity(intent);
                    }else {
                        toast("没有甲供材类物资，请进入财务模块新增");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected String setTitle() {
        return "物资申请";
    }

    @Override
    public void onAnotherClick(View view) {
        super.onAnotherClick(view);
        // Lazy creation keeps one popup bound to itemsOnClick; later taps only show it again,
        // anchored to the add icon.
        if (pop==null) {
            //显示窗口
            pop = new SelectPopupWindow(BaseWUZiActivity.this, itemsOnClick);
        }
        pop.show(mIvThree);
    }
    @Override
    protected void initListener() {
        // Shows the inherited third toolbar icon as the add button and hides the inherited search
        // bar, which this screen does not use.
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        ll_search.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // When offline, neither request is sent, so the request list stays empty and the category
        // lists stay null.
        if (isNet()) {
            selectByPhId();
            getData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Both ids default to -1 when the extra is missing, and that -1 is then sent as-is in the
        // requests.
        projectId = getIntent().getIntExtra("projectId", -1);
        initProjectId = getIntent().getIntExtra("initProjectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
    }

    private void selectByPhId() {
        // Keeps the call in a field so onDestroy can cancel it. Budget items are looked up by
        // initProjectId, while the request list uses projectId.
        call = NetUtils.getRetrofit().create(ProjectApi.class).selectByPhId(GlobalVariable.getAccessToken(), initProjectId);
        call.enqueue(new Callback<SelectByPhIdBean>() {
            @Override
            public void onResponse(Call<SelectByPhIdBean> call, Response<SelectByPhIdBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only status code "0000" is treated as success; any other code just logs
                        // the response message and leaves the category lists unchanged.
                        if ("0000".equals(response.body().statusCode)) {
                            if (response.body().returnData != null) {
                                List<SelectByPhIdBean.ReturnDataBean.FnCostManageBudgetBodiesBean> fnCostManageBudgetBodies =
                                        response.body().returnData.fnCostManageBudgetBodies;
                                if (fnCostManageBudgetBodies!=null&&fnCostManageBudgetBodies.size()>0){
                                    principals = new ArrayList<>();
                                    auxiliarys = new ArrayList<>();
                                    armourForWoods = new ArrayList<>();
                                    // Each item goes to the list for its type: 1 to principals, 2
                                    // to auxiliarys, 3 to armourForWoods. Any other type id is
                                    // dropped. For example, types [1, 3, 3, 5] give lists of 1, 0
                                    // and 2 items.
                                    for (int i = 0; i < fnCostManageBudgetBodies.size(); i++) {
                                        //主材类物资
                                        if (1 == fnCostManageBudgetBodies.get(i).materialTypeId) {
                                            principals.add(fnCostManageBudgetBodies.get(i));
                                        }
                                        //辅材类物资
                                        if (2 == fnCostManageBudgetBodies.get(i).materialTypeId) {
                                            auxiliarys.add(fnCostManageBudgetBodies.get(i));
                                        }
                                        //甲供材类物资
                                        if (3 == fnCostManageBudgetBodies.get(i).materialTypeId) {
                                            armourForWoods.add(fnCostManageBudgetBodies.get(i));
                                        }
                                    }
                                }
                            }
                        } else {
                            LogPrint.FT("获取商品列表失败:" + response.message());
                        }
                    }
                } else {
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<SelectByPhIdBean> call, Throwable t) {
                dismissProgressBar();
                // A network failure shows the generic server error toast; the category lists keep
                // whatever they held before.
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both in-flight requests so their callbacks do not touch this finished activity's
        // views.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(materialListBeabCall);
    }

    Call<MaterialListBeab> materialListBeabCall;

    private void getData() {
        //传递项目id,传递页数
        materialListBeabCall = NetUtils.getRetrofit().create(ProjectApi.class).materialList(GlobalVariable.getAccessToken(),projectId,mCurrentPageNo);
        materialListBeabCall.enqueue(new Callback<MaterialListBeab>() {
            @Override
            public void onResponse(Call<MaterialListBeab> call, Response<MaterialListBeab> response) {
                dismissProgressBar();
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        if (response.body().returnData!=null){
                            returnData = response.body().returnData;
                            // An empty page shows the inherited no-data image instead of changing
                            // the adapter.
                            if (returnData.size()==0){
                                noData(R.mipmap.pic_nodata);
                            }else {
                                // The adapter and mList are created only on the first non-empty
                                // response and attached to the RecyclerView once. Later pages
                                // reuse them through processingData.
                                if (adapter==null){
                                    adapter = new GetMaterialListAdapter();
                                    mList = new ArrayList<>();
                                    //设置点击事件
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                                // Passes the server's pager info, the page items and the shared
                                // adapter to the inherited processingData.
                                processingData(response.body().pager,returnData,adapter);
                            }
                        }else{
                            // A body without returnData is also shown as no data, with the
                            // server's statusDesc logged. A null body or an HTTP error shows the
                            // error view instead.
                            LogPrint.FT(response.body().statusDesc);
                            noData(R.mipmap.pic_nodata);
                        }
                    }else{
                        LogPrint.FT("服务器出错:"+response.message());
                        noError();
                    }
                }else{
                    LogPrint.FT("!isSuccessful():"+response.message());
                    noError();
                }

            }
            @Override
            public void onFailure(Call<MaterialListBeab> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                noError();
            }
        });
    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent inten = new Intent(mContext, MaterialProductDetailActivity.class);
            //物资申请id
            inten.putExtra("wzsqid", ((MaterialListBeab.ReturnDataBean) adapter.getData().get(position)).wzsqid);
            inten.putExtra("projectManager",projectManager);
            startActivity(inten);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 899 makes the screen reload: mList is created if needed, cleared, and
        // initData sends both requests again.
        if (resultCode==899){
            if (mList==null){
                mList = new ArrayList<>();
            }
            mList.clear();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



}
