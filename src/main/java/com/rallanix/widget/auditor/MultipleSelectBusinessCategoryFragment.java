/*
 * Lets the user tick several business categories from a fetched list and hands the ticked set back
 * to the launching activity. Earlier choices arrive as a JSON list in the "data" extra. initParams
 * loads them into map, and dataSuccess ticks them again once request 1006 returns rows. Each
 * checkbox toggle updates both the row's "check" flag and map, and the count label is rebuilt from
 * those flags. ok turns map into a JSON list plus comma-joined id and name strings, then finishes
 * with result code 10010.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.BusinessCategorySelectBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultipleSelectBusinessCategoryFragment extends FormRecyclerFragment {

    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Selected categories keyed by pid. The map keeps insertion order, so ok emits them in the
     * order they were first selected. Putting an existing pid again replaces its value without
     * moving it.
     */
    LinkedHashMap<String,BusinessCategorySelectBean> map = new LinkedHashMap();

    public void ok(){
        List<BusinessCategorySelectBean> list = new ArrayList<>();
        for(BusinessCategorySelectBean key : map.values()){
            list.add(key);
        }

        // ids and names are joined with commas and no trailing separator. For pids "a", "b", "c"
        // the loop yields "a,b,c", and an empty selection yields two empty strings.
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();
        BusinessCategorySelectBean selectBean = new BusinessCategorySelectBean();

        for(int i = 0 ; i < list.size() ; i ++){
            BusinessCategorySelectBean bean = list.get(i);
            if(i == 0){
                ids.append(bean.pid);
                names.append(bean.material_name);
            }else{
                ids.append(",");
                ids.append(bean.pid);
                names.append(",");
                names.append(bean.material_name);
            }
        }

        selectBean.type_ids = ids.toString();
        selectBean.type_names = names.toString();
        Intent rIntent = new Intent();
        // The full list goes back as JSON under "data", while the joined strings travel in a
        // separate bean under "otherData".
        rIntent.putExtra("data", new Gson().toJson(list));
        rIntent.putExtra("otherData",selectBean);
        getActivity().setResult(10010, rIntent);
        finish();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.ok).setOnClickListener(view1 -> ok());
    }

    @Override
    protected void loadData(Map<String,Object> odjectMap) {
        presenter.fetchData2(1006, getListPath(),
                odjectMap, true, getType());
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // When the launching intent has no extras, map is left as constructed and nothing starts
        // out selected.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            String data = getActivity().getIntent().getExtras().getString("data", "");
            List<BusinessCategorySelectBean> list = new Gson().fromJson(data, new TypeToken<List<BusinessCategorySelectBean>>(){}.getType());
            // A missing or empty "data" extra makes Gson return null, so an empty list is put in
            // its place before the loop.
            if(list == null)list = new ArrayList<>();
            map.clear();
            for(int i = 0 ; i < list.size() ; i ++){
                BusinessCategorySelectBean bean = list.get(i);
                map.put(bean.pid,list.get(i));
            }
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        CheckBox checkBox =holder.getView(R.id.check);
        // The old listener is removed before setCheck. Otherwise a recycled CheckBox would fire
        // the previous row's listener and edit map for the wrong item.
        checkBox.setOnCheckedChangeListener(null);
        String name = JsonUtil.get(object,"material_name");
        String id = JsonUtil.get(object,"pid");
        holder
                .set(R.id.name,name)
                .setCheck(R.id.check, JsonUtil.getBoolean(object,"check"));
        // The checked state is written back into the row's JsonObject so it survives view
        // recycling. The id and name captured at bind time become the map entry.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            object.addProperty("check", isChecked);
            if(isChecked){
                BusinessCategorySelectBean bean = new BusinessCategorySelectBean();
                bean.pid = id;
                bean.material_name = name;
                map.put(id,bean);
            }else{
                map.remove(id);
            }
            setCount();
        });
    }

    /**
     * Counts rows whose "check" flag is true rather than using map.size(), so preselected
     * categories that are absent from the loaded rows are not counted.
     */
    private void setCount(){
        int count = 0;
        for(int i = 0; i < adapter.getItemCount(); i++){
            JsonObject object = adapter.get(i);
            boolean check = JsonUtil.getBoolean(object,"check");
            if(check)count++;
        }
        tvCount.setText("已选择："+count+"个类型");
    }

    @Override
    public <D> void dataSuccess(int type, String toast, HttpResponse<D> res) {
        super.dataSuccess(type, toast, res);
        //成功
        switch (type) {
            case 1006:
                // Runs after the base handling of the response. Rows whose pid matches any map
                // entry get their "check" flag set and are redrawn, which restores earlier
                // selections. The cost is rows times selections comparisons.
                for(int i = 0 ; i < adapter.getItemCount() ; i ++){
                    JsonObject object = adapter.get(i);
                    BusinessCategorySelectBean bean = new Gson().fromJson(object,BusinessCategorySelectBean.class);
                    for(BusinessCategorySelectBean key : map.values()){
                        if(bean.pid.equals(key.pid)){
                            object.addProperty("check",true);
                            adapter.notifyItemChanged(i,object);
                        }
                    }
                }

                // Pull-to-refresh and load-more are turned off once the rows arrive, and the label
                // is then recomputed from the restored flags.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                setCount();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycler_multiple;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_category_list;
    }

    @Override
    protected int getLength() {
        return 10000;
    }

    @Override
    protected String getOrderName() {
        return "route";
    }

    @Override
    protected String getListPath() {
        return "materialtype/pageList.json";
    }
}
