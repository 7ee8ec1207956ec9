/*
 * Lists the documents a project's credit application needs, lets the user attach files to each
 * one, then saves or submits the application together with its document list. Loading branches on
 * credit_id. Without one, it first asks projectcredit/getCreditList.json for existing credits to
 * set re_apply_need and then loads the list; with one, it loads the list directly. Each row opens
 * CreateAttachActivity with its order_no as the request code, and the returned counts update both
 * the datas beans and the adapter rows. Save or commit inserts or updates the credit record,
 * copies the returned credit id into every bean, batch-posts the beans, and closes with result
 * 1001.
 */
package com.rallanix.ui.finance.work.credit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.CreateCreditDataListBean;
import com.rallanix.bean.CreateCreditInfoBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateCreditDataListFragment extends FormRecyclerFragment{
    String finance_org_id;
    String is_shouxin;
    String re_apply_need;
    boolean isEdit;
    String project_id,credit_id;
    List<CreateCreditDataListBean> datas;
    /**
     * This is the request code for the prior-credit lookup. The list uses 1006, insert and update
     * use 101, and the batch save uses 100; all four are handled in dataSuccess.
     */
    private static final int LOAD_NEED = 100911;
    /**
     * Read from the same finance_org_id extra as finance_org_id and sent to the server as bank_id.
     */
    String BankID;

    String apply_money;

    double project_pay_money;
    double total_credit_money;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_create_credit_data_list;
    }

    /**
     * isEdit picks the list endpoint here. It also changes the request params in loadList and how
     * each row maps to a bean in dataSuccess.
     */
    @Override
    protected String getListPath() {
        if (isEdit)
            return "creditdoc/listForSecond.json";
        else
            return "projectcreditdoc/list.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_data_list;
    }

    @Override
    protected void loadData(Map<String, Object> incompleteParams) {

        // The incoming params are ignored; only credit_id decides which request goes first.
        if (TextUtil.isNullOrEmply(credit_id))
            loadNeed();
        else
            loadList();
    }

    private void loadNeed() {
        Map emptyMap = MapConstants.getEmptyMap();
        emptyMap.put("bank_id",BankID);
        emptyMap.put("project_id", project_id);
        // dataSuccess checks only whether this response is empty.
        presenter.fetchData(LOAD_NEED, "projectcredit/getCreditList.json", emptyMap, true, getType());
    }

    private void loadList() {
        Map emptyMap = MapConstants.getEmptyMap();
        emptyMap.put("finance_org_id", finance_org_id);
        emptyMap.put("re_apply_need", re_apply_need);
        emptyMap.put("is_shouxin", is_shouxin);
        emptyMap.put("project_id", project_id);
        // Outside edit mode the four filters are cleared and the list is requested by
        // project_credit_id alone.
        if (!isEdit){
            emptyMap.clear();
            emptyMap.put("project_credit_id",credit_id);
        }
        presenter.fetchData(1006, getListPath(), emptyMap, true, getType());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JsonObject>>() {}.getType();
    }


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
    }

    @Override
    protected void initParams( final Intent intent) {
        super.initParams(intent);
        Bundle bundle = intent.getExtras();
        // getExtras() must be non-null. Missing doubles read as 0.0 and a missing isEdit reads as
        // false.
        finance_org_id = bundle.getString("finance_org_id");
        is_shouxin = bundle.getString("is_shouxin");
        project_id = bundle.getString("project_id");
        credit_id = bundle.getString("credit_id");
        isEdit = bundle.getBoolean("isEdit");
        apply_money = bundle.getString("apply_money");
        BankID = bundle.getString("finance_org_id");
        project_pay_money = bundle.getDouble("project_pay_money");
        total_credit_money = bundle.getDouble("total_credit_money");
        LogUtil.f("-----initParams--------credit_id-----"+ credit_id);
        LogUtil.f("-----isEdit--------isEdit-----"+ isEdit);
    }




    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
    }

    /**
     * Raw rows from the last list response. The commit check pairs them by index with datas.
     */
    List<JsonObject> result;

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> data) {
        super.dataSuccess(requestCode, msg, data);
        if (requestCode == LOAD_NEED){
            List<CreateCreditInfoBean> result = (List<CreateCreditInfoBean>) data.getResult();
            // An empty result gives "0" and one or more credits give "1"; after that the document
            // list is loaded.
            if (TextUtil.isNullOrEmply(result))
                re_apply_need = "0";
            else
                re_apply_need = "1";
            loadList();
        }
        if (requestCode == 1006) {
            // The cast matches getType(), which parses the list as JsonObject rows.
            result = (List<JsonObject>) data.getResult();
            datas = new ArrayList<CreateCreditDataListBean>();
            CreateCreditDataListBean bean ;
            for (int i = 0; i < result.size(); i++) {
                bean = new CreateCreditDataListBean();
                // In edit mode the row's pid becomes credit_doc_id and each bean takes the current
                // credit_id. Otherwise pid, project_credit_id and credit_doc_id are copied as
                // separate fields.
                if (isEdit){
                    bean.credit_doc_id = JsonUtil.get(result.get(i), "pid");
                    bean.project_credit_id = credit_id;
                }else {
                    bean.pid = JsonUtil.get(result.get(i),"pid");
                    bean.project_credit_id = JsonUtil.get(result.get(i),"project_credit_id");
                    bean.credit_doc_id = JsonUtil.get(result.get(i), "credit_doc_id");
                }
                bean.order_no = JsonUtil.getInt(result.get(i), "order_no");
                bean.doc_name = JsonUtil.get(result.get(i), "doc_name");
                bean.is_must = JsonUtil.getInt(result.get(i), "is_must");
                bean.bank_visible_state = JsonUtil.get(result.get(i), "bank_visible_state");
                bean.rallanix_visible_state = JsonUtil.get(result.get(i), "rallanix_visible_state");
                bean.invest_company_visible_state = JsonUtil.get(result.get(i), "invest_company_visible_state");
                bean.guarantee_visible_state = JsonUtil.get(result.get(i), "guarantee_visible_state");
                bean.attach_num = JsonUtil.getInt(result.get(i), "attach_num");
                bean.attach_id = JsonUtil.get(result.get(i), "attach_id");
                datas.add(bean);
            }
            // The list arrives as one page, so load-more and pull-to-refresh are both turned off.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
        if (requestCode == 100) {
            // Result code 1001 tells the calling screen that the batch save finished.
            getActivity().setResult(1001);
            getActivity().finish();
        }
        if (requestCode == 101) {
            try {
                // Any exception here, including a null datas, is caught and printed. upLoad still
                // runs with the beans unchanged.
                CreateCreditInfoBean creditInfoBeans = (CreateCreditInfoBean) data.getResult();
                for (int i = 0; i < datas.size(); i++)
                    datas.get(i).project_credit_id = creditInfoBeans.credit_id;
            }catch (Exception e){
                e.printStackTrace();
            }
            upLoad();
        }


    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, final int position) {
        super.onBindViewHolder(holder, item, position);
        // is_must is compared as the string "1" here, while the commit check reads it as the int
        // 1.
        if ("1".equals(JsonUtil.get(item, "is_must")))
            holder.setVisibility(R.id.tv_mark, View.VISIBLE);
        else
            holder.setVisibility(R.id.tv_mark, View.GONE);
        // The position label is 1-based, so the first row shows 1.
        holder.set(R.id.tv_posi, (position + 1) + "")
                .set(R.id.tv_num, String.format(Locale.getDefault(), "附件数量：%s", JsonUtil.getInt(item, "attach_num")))
                .set(R.id.tv_name, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "doc_name")));
        holder.set(R.id.tv_upload,v -> {
                    Bundle bundle = new Bundle();
                bundle.putString("title", JsonUtil.get(item, "doc_name"));
                bundle.putString("attach_id", JsonUtil.get(item, "attach_id"));
                // order_no is used as the request code, which is how onActivityResult finds the
                // row to update.
                readyGoForResult(CreateAttachActivity.class, JsonUtil.getInt(item, "order_no"), bundle);
        });
    }
    @Override
    public void onActivityResult(final int requestCode, final  int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return, or one with no data, leaves the list unchanged.
        if (data == null || resultCode != Activity.RESULT_OK)
            return;
            String attach_id = data.getStringExtra("attach_id");
            int attachSize = data.getIntExtra("attach_count", 0);
            // Every bean whose order_no equals the request code gets the new id and count. The
            // adapter's JSON row at the same index is patched too, so the rebound row shows the
            // new count.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).order_no == requestCode){
                datas.get(i).attach_id = attach_id;
                    datas.get(i).attach_num = attachSize;
                    JsonObject jsonObject = adapter.get(i);
                    jsonObject.addProperty("attach_num",attachSize);
                    jsonObject.addProperty("attach_id",attach_id);
                    adapter.notifyItemChanged(i+1,jsonObject);
                }
            }
    }

    @OnClick({R.id.btn_commit, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Save sends data_status "0" without any attachment check. Commit sends "1" only
                // after the loop below passes.
                next("0");
                break;
            case R.id.btn_commit:
                boolean allRequiredAttached = true;
                if (result != null && datas != null)
                    for (int i = result.size() - 1; i >= 0; i--) {
                        if ((datas.size() - 1) < i)
                            continue;
                        CreateCreditDataListBean Beans = datas.get(i);
                        if (JsonUtil.getInt(result.get(i), "is_must") == 1) {
                            if (Beans.attach_num <= 0) {
                                allRequiredAttached = false;
                                ToastUtil.show(activity,"请上传" +JsonUtil.get(result.get(i), "doc_name"));
                            }
                        }
                    }
                 if (allRequiredAttached)
                     next("1");
                break;
        }
    }

    @Override
    public void showError( int requestCode, String msg, boolean byNet, String errorEvent) {
        super.showError(requestCode, msg, byNet, errorEvent);
        ((CreateCreditDataListActivity)getActivity()).showError(requestCode, msg, byNet, errorEvent);
    }

    public void upLoad() {
        // The beans are serialized as a JSON array body. With no beans nothing is posted and the
        // screen closes with 1001.
        if (datas != null && datas.size() > 0) {
            String text = new Gson().toJson(datas);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
            presenter.fetchDataList(100, "projectcreditdoc/batchSave.json", body);
        }else {
            LogUtil.f("---------datas == null---------");
            getActivity().setResult(1001);
            finish();
        }
    }
    private void next(String status) {
        // An empty credit_id inserts a new credit record; otherwise the existing one is updated.
        // Both reply as request 101, which leads on to upLoad.
        if (TextUtil.isNullOrEmply(credit_id))
            insert(status);
        else
            update(status);
    }

    private void update(String status) {
        Map emptyMap = MapConstants.getEmptyMap();
        emptyMap.put("credit_id",credit_id);
        emptyMap.put("data_status",status);
        emptyMap.put("bank_id",BankID);
        emptyMap.put("apply_money",apply_money);
        presenter.fetchData(101, "projectcredit/update.json", emptyMap, true, new TypeToken<CreateCreditInfoBean>(){}.getType());

    }

    private void insert(String status) {
        // credit_number is "S_" followed by the current time formatted as yyyyMMddHHmmss, so it
        // changes only once per second.
        String number = "S_" + "";
        number += DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
        Map emptyMap = MapConstants.getEmptyMap();
        emptyMap.put("project_id",project_id);
        emptyMap.put("credit_number", number);
        emptyMap.put("data_status", status);
        emptyMap.put("bank_id",BankID);
        emptyMap.put("apply_money",apply_money);
        presenter.fetchData(101, "projectcredit/insert.json", emptyMap, true, new TypeToken<CreateCreditInfoBean>() {}.getType());
    }
}
