/*
 * Shows the documents a project spend request needs, lets the user attach files to each one, and
 * then saves or submits the request along with its document list. With isEdit true, the rows come
 * from creditdoc/listForSecond.json and a new spend record is inserted. Otherwise the record's
 * existing documents come from projectspenddoc/list.json and the record is updated. Pressing save
 * or commit calls commit; its reply (code 101) stamps the record's spend_detail_id on every row
 * and calls upLoad. The batch-save reply (code 100) closes the host activity. Each row is kept
 * twice: as raw JSON in result and the adapter, and as a bean in datas.
 */
package com.rallanix.ui.finance.work.money;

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
import com.rallanix.bean.CreateUseMoneyBean;
import com.rallanix.bean.CreateUserMoneyDataListBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.ui.finance.work.credit.CreateAttachActivity;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateUseMoneyDataListFragment extends FormRecyclerFragment {


    /**
     * Raw rows from the last list load. The submit check reads is_must and doc_name from this list
     * by index and pairs each index with the bean at the same index in datas.
     */
    List<JsonObject> result;

    /**
     * One bean per loaded row, in the same order as result. Attachment changes are written here,
     * and upLoad serializes this list.
     */
    List<CreateUserMoneyDataListBean> datas;

    @Override
    protected String getListPath() {
        return isEdit ? "creditdoc/listForSecond.json" : "projectspenddoc/list.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_data_list;
    }

    @Override
    protected void loadData(Map<String, Object> param) {
        loadList(param);
    }

    private void loadList(Map<String, Object> param) {
        // Outside edit mode, every entry already in the map is discarded, so the request carries
        // only spend_detail_id set to pid.
        if (!isEdit) {
            param.clear();
            param.put("spend_detail_id", pid);
        }
        // dataSuccess matches request code 1006 to rebuild the rows. The type makes the response a
        // list of JsonObject.
        presenter.fetchData(1006, getListPath(), param, true, getType());
    }

    @Override
    protected Type getType() {
        Type type = new TypeToken<List<JsonObject>>() {
        }.getType();
        return type;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_create_credit_data_list;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
    }

    /**
     * Copied from the launching intent's extras. pid is sent as spend_detail_id when loading or
     * updating, credit_id is sent when inserting, and re_apply_need is later overwritten by the
     * loaded rows.
     */
    String re_apply_need, project_id, credit_id, apply_money, BankID, apply_spend_money, pid;
    boolean isEdit;
    double project_pay_money, total_credit_money;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        re_apply_need = intent.getExtras().getString("re_apply_need");
        project_id = intent.getExtras().getString("project_id");
        credit_id = intent.getExtras().getString("credit_id");
        // getBoolean returns false for a missing extra, so the default is the non-edit (update)
        // path.
        isEdit = intent.getExtras().getBoolean("isEdit");
        apply_money = intent.getExtras().getString("apply_money");
        BankID = intent.getExtras().getString("finance_org_id");
        apply_spend_money = intent.getExtras().getString("apply_spend_money");
        pid = intent.getExtras().getString("pid");
        project_pay_money = intent.getExtras().getDouble("project_pay_money");
        total_credit_money = intent.getExtras().getDouble("total_credit_money");

        LogUtil.f("-----initParams--------credit_id-----" + credit_id);
    }

    @Override
    protected void addOtherParams(Map<String, Object> param) {
        super.addOtherParams(param);
        // Added to every list request, but in non-edit mode loadList clears these again before
        // fetching.
        param.put("finance_org_id", BankID);
        param.put("re_apply_need", re_apply_need);
        param.put("is_shouxin", "2");
        param.put("project_id", project_id);
    }

    @Override
    public <D> void dataSuccess(int code, String msg, HttpResponse<D> o) {
        super.dataSuccess(code, msg, o);
        if (1006 == code) {
            // This unchecked cast holds because the 1006 request was made with the
            // List<JsonObject> type from getType.
            result = (List<JsonObject>) o.getResult();
            datas = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                CreateUserMoneyDataListBean bean = new CreateUserMoneyDataListBean();
                // In edit mode, the row's own pid becomes credit_doc_id and every row points at
                // this fragment's pid. Otherwise the row keeps its pid, and its project_credit_id
                // is stored as spend_detail_id.
                if (isEdit) {
                    bean.credit_doc_id = JsonUtil.get(result.get(i), "pid");
                    bean.spend_detail_id = pid;
                } else {
                    bean.pid = JsonUtil.get(result.get(i), "pid");
                    bean.spend_detail_id = JsonUtil.get(result.get(i), "project_credit_id");
                    bean.credit_doc_id = JsonUtil.get(result.get(i), "credit_doc_id");
                }
                bean.order_no = JsonUtil.getInt(result.get(i), "order_no");
                bean.doc_name = JsonUtil.get(result.get(i), "doc_name");
                bean.is_must = JsonUtil.getInt(result.get(i), "is_must");// 是否必填
                bean.bank_visible_state = JsonUtil.get(result.get(i), "bank_visible_state");
                bean.rallanix_visible_state = JsonUtil.get(result.get(i), "rallanix_visible_state");
                bean.invest_company_visible_state = JsonUtil.get(result.get(i), "invest_company_visible_state");
                bean.guarantee_visible_state = JsonUtil.get(result.get(i), "guarantee_visible_state");
                bean.attach_num = JsonUtil.getInt(result.get(i), "attach_num");
                bean.attach_id = JsonUtil.get(result.get(i), "attach_id");
                // Overwritten on each pass, so after the loop it holds the last row's value, or
                // stays unchanged for an empty list. Later list requests send that value.
                re_apply_need = JsonUtil.get(result.get(i), "re_apply_need");
                datas.add(bean);
            }
            // The whole list arrives in one response, so paging and pull-to-refresh are turned off
            // after it loads.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);

        }
        // A successful batch save makes the host activity return result code 1001 and close.
        if (100 == code) {
            getActivity().setResult(1001);
            getActivity().finish();
        }
        if (code == 101) {
            // If the reply is not a CreateUseMoneyBean or lacks spendBean, or datas is still null,
            // the exception is only printed. upLoad still runs: rows keep their old
            // spend_detail_id, and a null datas becomes an empty list there.
            try {
                CreateUseMoneyBean spendBean = (CreateUseMoneyBean) o.getResult();
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).spend_detail_id = spendBean.spendBean.spend_detail_id;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            upLoad();
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, final int position) {
        super.onBindViewHolder(holder, item, position);
        // is_must is compared as the string 1 here, while onViewClicked reads it with getInt. Both
        // treat 1 as required and show the mark.
        if ("1".equals(JsonUtil.get(item, "is_must"))) {
            holder.setVisibility(R.id.tv_mark, View.VISIBLE);
        } else
            holder.setVisibility(R.id.tv_mark, View.GONE);

        // Numbering is one-based for display, so the adapter's position 0 shows as 1.
        holder.set(R.id.tv_posi, position + 1 + "")
                .set(R.id.tv_num, String.format(Locale.getDefault(), "附件数量：%s", JsonUtil.getInt(item, "attach_num")))
                .set(R.id.tv_name, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "doc_name")));

        holder.set(R.id.tv_upload, (View v) -> {

            Bundle bundle = new Bundle();
            bundle.putString("title", JsonUtil.get(item, "doc_name"));
            bundle.putString("attach_id", JsonUtil.get(item, "attach_id"));
            // order_no doubles as the request code so onActivityResult can find the row the result
            // belongs to. Rows sharing an order_no are all updated together.
            readyGoForResult(CreateAttachActivity.class, JsonUtil.getInt(item, "order_no"), bundle);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, leave every row unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            String attachId = data.getStringExtra("attach_id");
            int attachCount = data.getIntExtra("attach_count", 0);
            for (int j = 0; j < datas.size(); j++) {
                // Both the bean and the adapter's JSON are updated, so the upload and the submit
                // check see the new count and the row redraws with it.
                if (datas.get(j).order_no == requestCode) {
                    datas.get(j).attach_id = attachId;
                    datas.get(j).attach_num = attachCount;
                    JsonObject object = adapter.get(j);
                    object.addProperty("attach_num", attachCount);
                    object.addProperty("attach_id", attachId);
                    adapter.notifyItemChanged(j + 1, object);
                }
            }
        }
    }

    @Override
    public void showError(int code, String method, boolean show, String message) {
        // The error is also passed on to the host activity, which must be a
        // CreateUseMoneyDataListActivity or the cast throws ClassCastException.
        super.showError(code, method, show, message);
        ((CreateUseMoneyDataListActivity) getActivity()).showError(code, method, show, message);

    }

    public void upLoad() {
        // Covers an upload before any list load: an empty ArrayList serializes to [], so batchSave
        // still runs, and a successful reply still closes the screen.
        if (datas == null) {
            LogUtil.f("---------datas == null---------");
            datas = new ArrayList<>();
        }
        String json = new Gson().toJson(datas);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Request code 100 routes the reply to the close-and-return branch of dataSuccess.
        presenter.fetchDataList(100, "projectspenddoc/batchSave.json", body);


    }

    /**
     * type becomes data_status: 0 from the save button, and 1 from the commit button after the
     * required-attachment check.
     */
    public void commit(String type) {
        Map<String, Object> maps = MapConstants.getEmptyMap();
        if (isEdit) {
            LogUtil.f("-------新增-----------");
            maps.put("contract_id", "");
            maps.put("spendBean.project_credit_id", credit_id);
            // The spend number is Y_ followed by the current time as 14 digits, from year down to
            // second.
            maps.put("spendBean.spend_number", "Y_" + DateUtil.formatDate(new Date(), "yyyyMMddHHmmss"));
        } else {
            LogUtil.f("-------编辑-----------" + pid);
            maps.put("spendBean.spend_detail_id", pid);
            maps.put("ideaBean.idea", 1);
        }
        maps.put("data_status", type);
        maps.put("spendBean.apply_spend_money", apply_spend_money);

        // Documents are uploaded only from the 101 reply in dataSuccess, so they are batch-saved
        // only after this record call succeeds.
        presenter.fetchData(101, getCreateUrl(), maps, true, new TypeToken<CreateUseMoneyBean>() {
        }.getType());
    }

    private String getCreateUrl() {
        return isEdit ? "projectspenddetail/insert.json" : "projectspenddetail/update.json";
    }

    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Saving as a draft skips the required-attachment check.
                commit("0");
                break;
            case R.id.btn_commit:
                // Walks the rows from last to first, taking is_must from result and attach_num
                // from datas. Each missing required document gets its own toast, and commit runs
                // only if none is missing. Example: three rows where only row 2 is required with
                // attach_num 0 give one toast naming row 2, and nothing is sent. If nothing was
                // loaded, the check passes.
                boolean allRequiredAttached = true;
                if (result != null && datas != null) {
                    for (int j = result.size() - 1; j >= 0; j--) {
                        if (datas.size() - 1 >= j) {
                            CreateUserMoneyDataListBean item = datas.get(j);
                            if (JsonUtil.getInt(result.get(j), "is_must") == 1) {// 判断是否是必填
                                if (item.attach_num <= 0) {
                                    allRequiredAttached = false;
                                    ToastUtil.show(activity, "请上传" + JsonUtil.get(result.get(j), "doc_name"));
                                }
                            }
                        }
                    }
                }
                if (allRequiredAttached) {
                    commit("1");
                }
                break;
        }
    }
}
