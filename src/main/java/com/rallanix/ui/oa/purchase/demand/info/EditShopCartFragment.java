/*
 * Lets the user split a required purchase quantity across supplier quote rows passed in through
 * the intent, then posts the chosen quantities. initParams reads the product name, demand quantity
 * and a JSON array of quote rows. autoRefresh parses that array straight into the adapter instead
 * of loading from a server, which is why getListPath is empty. Each bound row edits its own
 * JsonObject's buy_num and amount_of_purchase in place, canNum works out how much of num_double is
 * still unassigned, and initTotal re-sums the grand total. save reads those same row objects, and
 * dataSuccess closes the screen once request 1000 succeeds.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.Arith;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class EditShopCartFragment extends FormRecyclerFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.total)
    TextView total;
    private String pro_name;
    private String num;
    /**
     * Total quantity demanded; it caps the sum of buy_num over all rows, both while typing and
     * again in save.
     */
    double num_double;
    /**
     * Raw JSON array text of quote rows from the intent extra "data", parsed once in autoRefresh.
     */
    private String jsonArray;

    @Override
    protected void initParams(Intent data) {
        super.initParams(data);
        pro_name = data.getExtras().getString("name");
        num = data.getExtras().getString("num");
        jsonArray = data.getExtras().getString("data");
        num_double = data.getExtras().getDouble("num_double");
    }

    @Override
    protected void autoRefresh() {
        // Refresh and paging are turned off because every row arrives in the intent, so the list
        // is never reloaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        List<JsonObject> jsonObjects = new Gson().fromJson(jsonArray, new TypeToken<List<JsonObject>>() {
        }.getType());
        adapter.add(jsonObjects);
        initTotal();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        name.setText(pro_name + "");
        productNum.setText(num + "");
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_quote_supplier;
    }

    @Override
    protected String getListPath() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_shop_cart;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject value, int i) {
        double unit_price = JsonUtil.getDouble(value, "unit_price");
        double supply_num = JsonUtil.getDouble(value, "supply_num");
        holder.set(R.id.name, "supplier_name", value)
                .set(R.id.unit_price, "单价(元)：" + JsonUtil.get(value, "unit_price"))
                .set(R.id.is_buy, MapConstants.matchIsBuy(JsonUtil.get(value, "is_buy")))
                .set(R.id.supply_num, "供应量：" + JsonUtil.get(value, "supply_num"))
                .set(R.id.total_price, "合计(元)：" + JsonUtil.get(value, "amount_of_purchase"));
        final EditText count = holder.getView(R.id.count);
        // The stored buy_num is written before any watcher is attached, so binding a row does not
        // run the clamping logic.
        holder.set(R.id.count, "buy_num", value);
        // One-element array so the watcher and lambdas can share and update the remaining amount,
        // which is num_double minus what the other rows buy.
        final double[] canNum = {0};
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // If the text is empty or fails to parse, d stays 0, so the row's buy_num and
                // amount are reset to 0.
                double d = 0;
                if (!TextUtil.isNullOrEmply(s.toString())) {
                    try {
                        d = Double.parseDouble(s.toString());
                        // Example: num_double 10 and other rows buying 6 give canNum 4; with
                        // supply 5, typing 7 becomes 4; with supply 3, canNum exceeds supply and 7
                        // becomes 3. The setText calls here re-enter the watcher with the capped
                        // value, which then passes unchanged.
                        if (canNum[0] <= 0) {
                            d = 0;
                            count.setText("");
                            ToastUtil.show(activity, "总购买数量超过" + num_double);
                        } else if (canNum[0] > supply_num) {
                            if (d > supply_num) {
                                d = supply_num;
                                count.setText(d + "");
                                ToastUtil.show(activity, "购买数量不能大于供应量(" + supply_num + ")");
                            }
                        } else {
                            if (d > canNum[0]) {
                                d = canNum[0];
                                count.setText(d + "");
                                ToastUtil.show(activity, "总购买数量不能超过" + num_double);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                // Writes straight into the adapter's row object, which canNum, initTotal and save
                // all read later.
                value.addProperty("buy_num", d);
                value.addProperty("amount_of_purchase", Arith.mul(unit_price, d));
                holder.set(R.id.total_price, "合计(元)：" + Arith.mul(unit_price, d));
                initTotal();
            }
        };
        // The watcher is attached only while the field has focus, with the remaining amount
        // computed without this row; on losing focus it is removed and the remaining amount is
        // recomputed over all rows.
        count.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                canNum[0] = canNum(i);
                count.addTextChangedListener(watcher);
            } else {
                canNum[0] = canNum(-1);
                count.removeTextChangedListener(watcher);
            }
        });

        // Fills the field with whatever remains of the demand. The watcher is attached just for
        // this setText, so supply caps apply and buy_num, the row total and the grand total are
        // updated, and then it is detached again.
        holder.setOnClickListener(R.id.all, v -> {
            count.addTextChangedListener(watcher);
            canNum[0] = canNum(i);
            if (canNum[0] <= 0) {
                ToastUtil.show(activity, "购买量已经达到需求量" + num_double);
                count.setText("");
            } else {
                count.setText(canNum[0] + "");
            }
            count.removeTextChangedListener(watcher);
        });
        // Clearing through the watcher sets this row's buy_num and amount to 0.
        holder.setOnClickListener(R.id.clean, v -> {
            count.addTextChangedListener(watcher);
            count.setText("");
            canNum[0] = canNum(-1);
            count.removeTextChangedListener(watcher);
        });
        // Recomputes the grand total once the last row has been bound.
        if (i == adapter.getItemCount() - 1) {
            initTotal();
        }
    }


    /**
     * Returns num_double minus the buy_num of every row except position; -1 matches no row, so all
     * rows count. Example: demand 10 and rows buying 3, 2 and 4 at position 1 give 10 - 7 = 3. The
     * result is negative when the other rows already exceed the demand.
     */
    private double canNum(int position) {
        double d = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i != position) {
                JsonObject object = adapter.get(i);
                d = Arith.add(d, JsonUtil.getDouble(object, "buy_num"));
            }
        }
        return Arith.sub(num_double, d);
    }

    /**
     * Sums amount_of_purchase across all rows into the total label.
     */
    private void initTotal() {
        double d = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JsonObject object = adapter.get(i);
            d = Arith.add(d, JsonUtil.getDouble(object, "amount_of_purchase"));
        }
        total.setText("采购总价(元)：" + d);
    }


    @OnClick(R.id.ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                save();
                break;
        }
    }

    private void save() {
        double d = 0;

        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JsonObject object = adapter.get(i);
            String pid = JsonUtil.get(object, "pid");
            double buyNum = JsonUtil.getDouble(object, "buy_num");
            double price = JsonUtil.getDouble(object, "unit_price");
            // Only rows with a positive unit price are sent and counted toward the quantity check;
            // the rest are left out of the request.
            if (price > 0) {
                d = Arith.add(d, buyNum);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("pid", pid);
                jsonObject.addProperty("buy_num", buyNum);
                jsonArray.add(jsonObject);
            }
        }
        // Re-checks the overall cap because typed values are clamped only per row while editing.
        if (d > num_double) {
            ToastUtil.show(activity, "购买的总数量大于需求量");
            return;
        }

        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("offer_detail_json", jsonArray);
        // Request code 1000 is matched in dataSuccess to report success and close the screen.
        presenter.fetchData(1000, "offerdetail/batchUpdateForShopCart.json", map, new TypeToken<HttpResponse>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int requestCode, String path, HttpResponse<D> response) {
        if (requestCode == 1006) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
        if (requestCode == 1000) {
            ToastUtil.show(activity, "操作成功");
            // Hands result code 10020 back to the launching activity before finishing.
            getActivity().setResult(10020);
            finish();
        }
        // The base handling still runs for every request code after the branches above.
        super.dataSuccess(requestCode, path, response);
    }


}
