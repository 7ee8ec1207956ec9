/*
 * Lets the user tick several certificates from a paged server list and hands the ticked set back
 * to the calling activity as JSON. initParams reads the earlier selection from the host activity's
 * intent and stores it in map, keyed by certification_id when that is non-empty and by pid
 * otherwise. The checkbox listeners in onBindViewHolder add or remove beans under the same key
 * (see getID), and dataSuccess re-ticks loaded rows whose key matches a preselected bean. ok()
 * copies map's values, in insertion order, into selectData and returns them under result code
 * 10010.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.widget.CheckBox;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.CertificateSelectBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultipleSelectCertificateFragment extends FormRecyclerFragment {
    /**
     * Current selection by resolved id. LinkedHashMap keeps first-insertion order, which becomes
     * the order of the returned list. Putting an existing key replaces the value but leaves its
     * position unchanged.
     */
    LinkedHashMap<String, CertificateSelectBean> map = new LinkedHashMap<>();
    /**
     * Preselection parsed in initParams. ok() reuses it as the output list, and it is never null
     * once initParams has run.
     */
    List<CertificateSelectBean> selectData;

    public void ok() {
        // Clearing first drops preselected entries the user has since unticked, so the result is
        // exactly map's values.
        selectData.clear();
        for (CertificateSelectBean bean : map.values()) {
            selectData.add(bean);
        }
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(selectData));
        getActivity().setResult(10010, intent);
        finish();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (getActivity().getIntent() != null)
        {
            // getExtras() is dereferenced without a check, so the intent must carry extras. A
            // missing "data" key yields an empty string, which Gson parses to null; the null check
            // below catches that.
            String data = getActivity().getIntent().getExtras().getString("data", "");
            selectData = new Gson().fromJson(data, new TypeToken<List<CertificateSelectBean>>() {
            }.getType());
        }
        if (selectData == null)
        {
            selectData = new ArrayList<>();
        }
        map.clear();
        for (int i = 0; i < selectData.size(); i++) {
            CertificateSelectBean bean = selectData.get(i);
            // Example: certification_id "" and pid "p7" give key "p7"; a non-empty
            // certification_id always wins. When two beans share a key, the later one overwrites
            // the earlier.
            String id = TextUtil.isNullOrEmply(bean.certification_id) ? bean.pid : bean.certification_id;
            map.put(id, selectData.get(i));
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
        // The old listener is removed before setCheck. Otherwise, restoring a recycled view's
        // checked state would fire the previous row's listener and change map.
        checkBox.setOnCheckedChangeListener(null);
        holder.set(R.id.certification_code, "证书编号：" + JsonUtil.get(item, "certification_code"))
                .set(R.id.certification_name, "证书名称：" + JsonUtil.get(item, "certification_name"))
                .set(R.id.certification_type_name, "证书类型：" + JsonUtil.get(item, "certification_type_name"))
                .set(R.id.valid_date, "有效日期：" + JsonUtil.get(item, "valid_date"))
                .set(R.id.belong_user_name, "所属人员：" + JsonUtil.get(item, "belong_user_name"))
                .setCheck(R.id.check, JsonUtil.getBoolean(item, "check"));
        checkBox.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            // The state is written back into the row's JsonObject so the row redraws with the
            // right tick when it is bound again after scrolling.
            item.addProperty("check", isCheck);
            String id = getID(item);
            if (isCheck) {
                CertificateSelectBean bean = new CertificateSelectBean();

                // The resolved id is stored as pid with no certification_id. Reading this bean
                // back in initParams therefore resolves to the same key.
                bean.pid = id;
                bean.certification_code = JsonUtil.get(item, "certification_code");
                bean.certification_name = JsonUtil.get(item, "certification_name");
                bean.certification_type_name = JsonUtil.get(item, "certification_type_name");
                bean.belong_user_name = JsonUtil.get(item, "belong_user_name");
                bean.valid_date = JsonUtil.get(item, "valid_date");


                map.put(id, bean);
            } else {
                map.remove(id);
            }
        });

        SwipeLayout swipeLayout = (SwipeLayout) holder.getView(R.id.swipe);
        swipeLayout.setRightSwipeEnabled(false);//右侧不可滑出
    }

    /**
     * Uses the same rule as initParams and dataSuccess: certification_id when non-empty, otherwise
     * pid. This keeps map keys and row matching consistent.
     */
    private String getID(JsonObject item) {
        String id = JsonUtil.get(item, "pid");
        String certification_id = JsonUtil.get(item, "certification_id");
        if (!TextUtil.isNullOrEmply(certification_id)) {
            id = certification_id;
        }
        return id;
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        // After request 1006 succeeds, rows whose resolved key equals a preselected bean's resolved key get
        // check=true and are redrawn.
        if (requestCode == 1006) {
            //选中的添加
            for (int i = 0; i < adapter.getItemCount(); i++) {
                JsonObject jsonObject = adapter.get(i);
                CertificateSelectBean bean = new Gson().fromJson(jsonObject, CertificateSelectBean.class);
                for (int j = 0; j < selectData.size(); j++) {
                    CertificateSelectBean selectBean = selectData.get(j);
                    String id = TextUtil.isNullOrEmply(selectBean.certification_id) ? selectBean.pid : selectBean.certification_id;
                    // Every loaded row is compared with every preselected bean. A row that matches
                    // two beans is marked and notified twice.
                    if (getID(jsonObject).equals(id)) {
                        jsonObject.addProperty("check", true);
                        adapter.notifyItemChanged(i, jsonObject);
                    }
                }
            }


            // Pull-to-refresh is turned off once this request has succeeded and the ticks are
            // applied.
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    protected String getListPath() {
        return "certification/pageListOfValidForPhone.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_certificate_borrow_select_list;
    }
}
