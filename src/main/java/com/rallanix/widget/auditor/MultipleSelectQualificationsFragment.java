/*
 * Lets the user search qualification entries and tick several, then returns them both as a JSON
 * list and as one DictBean whose id and name are comma-joined. initParams indexes the incoming
 * selection by dict_id in map. Each checkbox toggle updates map and the tick stored on the row,
 * then refreshes the count. After a list load, dataSuccess re-ticks rows found in map, turns off
 * refresh and load-more, and recounts. init wires the search button and the ok button.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.DictBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultipleSelectQualificationsFragment extends FormRecyclerFragment {
    /**
     * Selection keyed by dict_id; its insertion order sets the order of the joined id and name
     * strings.
     */
    LinkedHashMap<String, DictBean> map = new LinkedHashMap<>();
    private EditText et_all_search;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycler_multiple_search;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_category_list;
    }

    @Override
    protected String getListPath() {
        return "dict/pageListOfQualification.json";
    }

    @BindView(R.id.tv_count)
    TextView tvCount;

    public void ok() {
        List<DictBean> lists = new ArrayList<>();
        for (DictBean bean : map.values()) {
            lists.add(bean);
        }
        // Joins with commas and no trailing separator: picks with ids 1 and 2 named A and B give
        // id "1,2" and name "A,B".
        StringBuffer id = new StringBuffer();
        StringBuffer name = new StringBuffer();
        DictBean dictBean = new DictBean();
        for (int i = 0; i < lists.size(); i++) {
            DictBean bean = lists.get(i);
            if(i==0){
                id.append(bean.getDict_id());
                name.append(bean.getDict_name());
            }else{
                id.append(",");
                id.append(bean.getDict_id());
                name.append(",");
                name.append(bean.getDict_name());
            }
        }
        dictBean.setDict_id(id.toString());
        dictBean.setDict_name(name.toString());
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(lists));
        // otherData is passed as an object extra, so DictBean must be Serializable or Parcelable
        // for this putExtra call to compile.
        intent.putExtra("otherData", dictBean);
        getActivity().setResult(10010, intent);
        finish();
    }



    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Gson returns null for a missing data extra, and the check below turns that into an empty
        // list.
        String stringExtra = intent.getStringExtra("data");
        List<DictBean> lists = new Gson().fromJson(stringExtra, new TypeToken<List<DictBean>>() {
        }.getType());
        if (lists == null) {
            lists = new ArrayList<>();
        }
        map.clear();
        for (int i = 0; i < lists.size(); i++) {
            DictBean bean = lists.get(i);
            // Keyed by dict_id, so when ids repeat in the input the last bean wins.
            map.put(bean.getDict_id(), lists.get(i));
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        CheckBox checkBox = holder.getView(R.id.check);
        checkBox.setOnCheckedChangeListener(null);//去掉原有监听器
        String name=JsonUtil.get(item, "dict_name");
        String id=JsonUtil.get(item, "dict_id");
        // The stored tick is restored while no listener is attached, so binding never changes map
        // or the count.
        holder
                .set(R.id.name, name)
                .setCheck(R.id.check, JsonUtil.getBoolean(item, "check"));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Storing the state on item keeps the tick through rebinds and is what setCount
            // counts.
            item.addProperty("check", isChecked);
            if (isChecked) {
                DictBean bean = new DictBean();
                bean.setDict_id(id);
                bean.setDict_name(name);
                map.put(id, bean);
            } else {
                map.remove(id);
            }
            // The count comes from the check flags on loaded rows, not from map, so carried-in
            // picks that are not in the current list are not counted.
            setCount();
        });
    }

    private void setCount() {
        int size = 0;
        // Example: with three rows loaded and two of them checked, the label reads 已选择：2个.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JsonObject jsonObject = adapter.get(i);
            if (JsonUtil.getBoolean(jsonObject, "check")) {
                size++;
            }
        }
        tvCount.setText("已选择：" + size + "个");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索资质名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        // The search text is read later, when getJsonParam builds the reload request.
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            ok();
        });
    }

    @Override
    public <D> void dataSuccess(int code, String json, HttpResponse<D> response) {
        super.dataSuccess(code, json, response);
        // Re-ticking runs only for code 1006.
        if (code == 1006) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                JsonObject jsonObject = adapter.get(i);
                DictBean bean = new Gson().fromJson(jsonObject, DictBean.class);
                // Matching is by dict_id against map, so ticks from initParams and from earlier
                // toggles both show after a reload.
                for (DictBean bean1 : map.values()) {
                    if (bean.getDict_id().equals(bean1.getDict_id())) {
                        jsonObject.addProperty("check", true);
                        adapter.notifyItemChanged(i, jsonObject);
                    }
                }
            }
            // Pull-to-refresh and paging are switched off after a list arrives, and the count is
            // then recomputed to include the newly ticked rows.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            setCount();
        }
    }

    @Override
    protected String getJsonParam() {
        // The trimmed search text is sent as the dict_name filter.
        String name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dict_name", name);
        return jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        return "order_no";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }
}
