/*
 * Shows one level of a product-type tree as a checkable list and keeps the checked rows in a map
 * keyed by pid, which is carried down to deeper levels and back. Tapping a row with children
 * starts a new level with the map serialized to JSON. The child copies that map in initParams,
 * edits it, and saveToLast hands it back, where onActivityResult replaces this level's map.
 * dataSuccess ticks rows whose pid is in the map before showing them. commit joins the selection
 * into one ProductType, sets it as the activity result and posts it with code 1002, which
 * onMessage answers by finishing.
 */
package com.rallanix.module.usersys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.ProductType;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生产类型
 */
public class ProductTypeListFragment extends FormRecyclerFragment {

    /**
     * Empty or missing on the top level; otherwise the pid of the row tapped on the parent level.
     * It picks both the list URL and the query parameter.
     */
    String parent_id;

    // 记录返回值
    int resultCode = -1;
    // 开启二级界面的 requestCode
    int requestCode = new Random().nextInt(10000);
    /**
     * Checked rows keyed by pid: checking a row adds it and unchecking removes it.
     */
    HashMap<String, JsonObject> map = new HashMap<>();

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (intent.getExtras() != null) {
            parent_id = intent.getExtras().getString("parent_id", "");

            // The parent's requestCode, kept so saveToLast can reply with it as the result code
            // and the parent recognises the reply.
            resultCode = intent.getExtras().getInt("requestCode", -1);

            String string = intent.getExtras().getString("json", "");
            LogUtil.f("====getValue==string===" + string);

            // Restores the selection passed down by the parent; the null check covers input that
            // yields no map.
            HashMap<String, JsonObject> value = new Gson().fromJson(new StringReader(string), new TypeToken<HashMap<String, JsonObject>>() {
            }.getType());

            if (value != null) {
                map.putAll(value);
            }
            LogUtil.f("-initParams-----" + map.size());
        }

        LogUtil.f("-initParams--resultCode---" + resultCode);

        // Registered so onMessage receives the 1002 event that commit posts.
        EventBusUtil.register(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        if (message.what == 1002) {
            finish();
        }
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        // The top level asks for type_level 1; deeper levels ask for the children of parent_id.
        if (TextUtil.isNullOrEmply(parent_id)) {
            params.put("type_level", "1");
        } else {
            params.put("parent_id", parent_id);
        }
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Uses request code 1006, which dataSuccess matches, and the type from getType, so rows
        // arrive as JsonObjects.
        presenter.fetchData(1006, getListPath(), params, true, getType());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JsonObject>>() {
        }.getType();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // Views are not recycled, so each row gets a fresh CheckBox and no listener from another
        // row is left on it.
        holder.setIsRecyclable(false);
        CheckBox check = (CheckBox) holder.getView(R.id.check);
        // isCheck was set on the row by dataSuccess from the map. It is restored before the
        // listener is attached, so restoring it does not touch the map.
        check.setChecked(JsonUtil.getBoolean(item, "isCheck"));

        check.setOnCheckedChangeListener((buttonView, isCheck) -> {

            // Writes the state back onto the row so a rebind shows it, and mirrors it in the map.
            // For example, checking a row with pid "7" stores it under "7", and unchecking removes
            // that key.
            item.addProperty("isCheck", isCheck);
            String pid = JsonUtil.get(item, "pid");
            if (isCheck) {
                map.put(pid, item);
            } else {
                map.remove(pid);
            }
        });
        check.setText(JsonUtil.get(item, "type_name"));
        // The icon marks rows with children, which are the only rows a tap opens.
        if (JsonUtil.getInt(item, "child_num") > 0) {
            holder.setVisibility(R.id.icon, true);
        } else {
            holder.setVisibility(R.id.icon, false);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_product_type;
    }

    @Override
    protected String getListPath() {
        if (TextUtil.isNullOrEmply(parent_id)) {
            return "productType/listForPhone.json";
        } else {
            return "productType/listByParentIdForPhone.json";
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle extras) {
        super.onRecyclerItemClick(position, pid, extras);
        // Only rows with child_num above zero open a deeper level; taps on leaf rows do nothing
        // beyond the base handling.
        if (JsonUtil.getInt(adapter.get(position), "child_num") > 0) {
            JsonObject jsonObject = adapter.get(position);
            extras.putString("parent_id", JsonUtil.get(jsonObject, "pid"));
            extras.putString("type_name", JsonUtil.get(jsonObject, "type_name"));

            extras.putInt("requestCode", requestCode);
            // The child gets the whole current selection so it can show and change checks made on
            // any level.
            extras.putString("json", new Gson().toJson(map));

            LogUtil.f("--开启页面-requestCode---" + requestCode);

            readyGoForResult(ProductTypeListActivity.class, requestCode, extras);
        }
    }

    /**
     * 接收二级界面的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.f((data != null) + "---resultCode---" + resultCode + "----this.resultCode---" + this.requestCode);

        // A child replies through saveToLast using the requestCode it was given as its result
        // code, so a match means the reply came from this level's child.
        if (resultCode == this.requestCode && data != null) {

            // 拿到传进来的数据
            String string = data.getExtras().getString("json");

            HashMap<String, JsonObject> value = new Gson().fromJson(new StringReader(string), new TypeToken<HashMap<String, JsonObject>>() {
            }.getType());

            if (value != null) {
                // The child started from a copy of this map, so its map is the whole selection
                // and replaces ours, including entries it removed.
                map.clear();
                map.putAll(value);
            }
            LogUtil.f("---接收---" + map.size());
        }
    }

    @Override
    public <D> void dataSuccess(int code, String url, HttpResponse<D> response) {
        super.dataSuccess(code, url, response);
        switch (code) {
            case 1006:
                List<JsonObject> data = (List<JsonObject>) response.getResult();

                // Ticks each row whose pid is a key in the map by checking every map key against
                // every row.
                for (int i = 0; i < data.size(); i++) {
                    JsonObject jsonObject = data.get(i);
                    String pid = JsonUtil.get(jsonObject, "pid");

                    for (Map.Entry<String, JsonObject> entry : map.entrySet()) {
                        String key = entry.getKey();
                        if (pid.equals(key)) {
                            jsonObject.addProperty("isCheck", true);
                            LogUtil.f("-------true--------");
                        }
                    }
                }

                // Replaces the list with the whole response, because each level loads in a single
                // request.
                adapter.clear();
                adapter.add(data);

                // 不让刷新加载
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);

                break;
        }
    }

    /**
     * Builds comma-joined ids and names in the map's iteration order. For example, keys "3" and
     * "5" named A and B give pid "3,5" and type_name "A,B". datas carries the full map as JSON.
     */
    public void commit() {
        StringBuffer sbName = new StringBuffer();
        StringBuffer sbId = new StringBuffer();

        for (String key : map.keySet()) {

            JsonObject jsonObject = map.get(key);
            String type_name = JsonUtil.get(jsonObject, "type_name");

            // An empty id buffer means this is the first item, so no leading comma is written.
            if (TextUtil.isNullOrEmply(sbId.toString())) {
                sbName.append(type_name);
                sbId.append(key);
            } else {
                sbName.append(",").append(type_name);
                sbId.append(",").append(key);
            }
        }

        LogUtil.f("-----sbName----" + sbName.toString());

        ProductType productType = new ProductType();
        productType.setPid(sbId.toString());
        productType.setType_name(sbName.toString());
        productType.setDatas(new Gson().toJson(map));

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", productType);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Sets the result for whoever started this activity. The 1002 post below lets the levels
        // registered for events close through onMessage.
        activity.setResult(Activity.RESULT_OK, intent);

        EventBusUtil.post(1002, productType);
    }

    /**
     * Returns the selection to the parent level under the result code read in initParams, then
     * finishes. The parent's onActivityResult takes the map over.
     */
    public void saveToLast() {
        Bundle bundle = new Bundle();
        bundle.putString("json", new Gson().toJson(map));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        getActivity().setResult(resultCode, intent);

        finish();
    }

}
