/*
 * Shows every quote offered for one demand line item, lets the user type or auto-fill a purchase
 * quantity for each priced quote, and sends the chosen quantities to the server for the shopping
 * cart. initParams reads the line-item id, two header strings and the numeric demand num_double
 * from the intent extras, and loadData fetches the quotes as request 1006. Each priced row's
 * EditText writes "buy_num" and "total_price" back into that row's JsonObject, so canNum,
 * initTotal and save read every row's current state straight from the adapter items. save posts
 * only rows with a positive unit price as request 1000, and dataSuccess closes the screen once
 * that succeeds.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.Map;

/**
 * 选择报价供应商（选择报价和加入购物车）
 */
public class SelectQuoteSupplierFragment extends FormRecyclerFragment {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.total)
    TextView total;

    /**
     * Id of the demand line item, read from the "pid" extra and sent as "list_detail_id" when
     * loading quotes.
     */
    private String list_detail_id;

    /**
     * Header strings only; init shows them as they arrive and never parses them.
     */
    private String pro_name;
    private String num;
    /**
     * Demand quantity. It caps the summed buy_num of all rows in canNum, the row watcher and save.
     */
    double num_double;

    @Override
    protected String getListPath() {
        return "offerdetail/listByListDetailId.json";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The extras are read without a null check, so the starting intent must carry a Bundle.
        list_detail_id = intent.getExtras().getString("pid");
        pro_name = intent.getExtras().getString("name");
        num = intent.getExtras().getString("num");
        num_double = intent.getExtras().getDouble("num_double");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_quote_supplier;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_quote_supplier;
    }

    @Override
    public CommonRecyclerAdapter getAdapter() {
        // Layout id 0 is passed because getItemViewType returns a layout resource id itself, and
        // onCreateViewHolder inflates that id directly.
        return new CommonRecyclerAdapter(activity, 0) {
            @Override
            public int getItemViewType(int position) {
                // Quotes with a positive unit_price get the editable row layout; all others get
                // the read-only _un layout.
                double unitPrice = JsonUtil.getDouble(get(position), "unit_price");
                if (unitPrice > 0) {
                    return R.layout.item_select_quote_supplier;
                } else {
                    return R.layout.item_select_quote_supplier_un;
                }
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // viewType is a layout resource id here, as returned by getItemViewType.
                View view = LayoutInflater.from(context).inflate(viewType, parent, false);
                return new com.rallanix.base.CommonRecyclerAdapter.ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, JsonObject item, int position) {
                // Binding is delegated to the fragment, which holds the quantity logic and the
                // shared totals.
                SelectQuoteSupplierFragment.this.onBindViewHolder(holder, item, position);
            }

            @Override
            public Object[] getSections() {
                return new Object[0];
            }

            @Override
            public int getPositionForSection(int sectionIndex) {
                return 0;
            }

            @Override
            public int getSectionForPosition(int position) {
                return 0;
            }

            @Override
            public void onItemClick(int position, JsonObject item) {

            }
        };
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Drops whatever the base class put in params, so the request carries only list_detail_id.
        params.clear();
        params.put("list_detail_id", list_detail_id);
        // Request id 1006 is the one dataSuccess checks to turn off refresh and paging after the
        // quotes arrive.
        presenter.fetchData(1006, getListPath(), params, true, getListType());
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        name.setText(pro_name + "");
        productNum.setText(num + "");
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, final int position) {
        // Each bind attaches listeners tied to this row's item and position, so the holder is kept
        // out of recycling rather than reused with another row's listeners.
        holder.setIsRecyclable(false);

        double unitPrice = JsonUtil.getDouble(item, "unit_price");
        if (unitPrice > 0) {
            // Same value as unitPrice, held in a final local for the listener closures.
            final double unitPriceD = JsonUtil.getDouble(item, "unit_price");
            final double supplyNum = JsonUtil.getDouble(item, "supply_num");
            final double buyNum = JsonUtil.getDouble(item, "buy_num");
            // The first line total is unit_price × the loaded buy_num, e.g. 2.5 × 4 = 10.0.
            holder.set(R.id.name, "supplier_name", item)
                    .set(R.id.unit_price, "单价(元)：" + JsonUtil.get(item, "unit_price"))
                    .set(R.id.is_buy, MapConstants.matchIsBuy(JsonUtil.get(item, "is_buy")))
                    .set(R.id.supply_num, "供应量：" + JsonUtil.get(item, "supply_num"))
                    .set(R.id.total_price, "合计(元)：" + Arith.mul(unitPriceD, buyNum));
            final EditText count = holder.getView(R.id.count);
            // This runs before any watcher is attached, so the loaded value is shown without being
            // clamped.
            holder.set(R.id.count, "buy_num", item);
            // Single-element array so the lambdas can update it. It holds num_double minus the
            // buy_num of the other rows and is refreshed on focus or an "all" press.
            final double[] canNum = {0};
            final TextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Empty or unparsable text leaves tempD at 0, so the row is stored as buying
                    // nothing.
                    double tempD = 0;
                    if (!TextUtil.isNullOrEmply(s.toString())) {
                        try {
                            tempD = Double.parseDouble(s.toString());
                            // Other rows already use the whole demand. The field is cleared, and
                            // that setText re-enters this watcher with empty text.
                            if (canNum[0] <= 0) {
                                tempD = 0;
                                count.setText("");
                                ToastUtil.show(activity, "总购买数量超过" + num_double);
                            } else {
                                // The cap is the smaller of the remaining allowance and
                                // supply_num. With num_double 10 and other rows using 6, the
                                // allowance is 4: if supplyNum is 3, typing 5 becomes 3.0; if
                                // supplyNum is 8, typing 5 becomes 4.0.
                                if (canNum[0] <= supplyNum) {
                                    if (tempD > canNum[0]) {
                                        tempD = canNum[0];
                                        // Setting the clamped text fires this watcher again with a
                                        // value that now passes, and that pass stores it.
                                        count.setText(String.valueOf(tempD));
                                        ToastUtil.show(activity, "总购买数量不能超过" + num_double);
                                    }
                                } else {
                                    if (tempD > supplyNum) {
                                        tempD = supplyNum;
                                        count.setText(String.valueOf(tempD));
                                        ToastUtil.show(activity, "购买数量不能大于供应量(" + supplyNum + ")");
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    // This writes into the shared row object, so later canNum, initTotal and save
                    // calls see the new quantity.
                    item.addProperty("buy_num", tempD);
                    item.addProperty("total_price", Arith.mul(unitPriceD, tempD));
                    holder.set(R.id.total_price, "合计(元)：" + Arith.mul(unitPriceD, tempD));
                    initTotal();
                }
            };

            // The watcher listens only while the field has focus, so text set at other times is
            // not validated. On losing focus canNum(-1) counts every row, this one included.
            count.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    canNum[0] = canNum(position);
                    count.addTextChangedListener(watcher);
                } else {
                    canNum[0] = canNum(-1);
                    count.removeTextChangedListener(watcher);
                }
            });
            // The watcher is attached just around the setText, so the filled value is clamped,
            // stored and totalled, then detached. With an allowance of 4 and a supply of 3, the
            // field ends at 3.0.
            holder.setOnClickListener(R.id.all, v -> {
                count.addTextChangedListener(watcher);
                canNum[0] = canNum(position);
                if (canNum[0] <= 0) {
                    ToastUtil.show(activity, "购买量已经达到需求量" + num_double);
                    count.setText("");
                } else {
                    count.setText(canNum[0] + "");
                }
                count.removeTextChangedListener(watcher);
            });
            // Clearing goes through the watcher, so buy_num and total_price are stored as 0 and
            // the header total updates.
            holder.setOnClickListener(R.id.clean, v -> {
                count.addTextChangedListener(watcher);
                count.setText("");
                canNum[0] = canNum(-1);
                count.removeTextChangedListener(watcher);
            });

        } else {
            // Unpriced quotes show only the supplier name; save skips them.
            holder.set(R.id.name, "supplier_name", item);
        }
        // Recomputed whenever a row is bound.
        initTotal();
    }

    /**
     * 当前 position 能购买的数量
     */
    private double canNum(int position) {
        // Sums buy_num over every row except position; -1 matches no row, so every row counts.
        // With num_double 10 and rows holding 3 and 2, the first row gets 10 − 2 = 8.
        double canNum = 0;
        for (int j = 0; j < adapter.getItemCount(); j++) {
            if (j != position) {
                JsonObject item1 = adapter.get(j);
                canNum = Arith.add(canNum, JsonUtil.getDouble(item1, "buy_num"));
            }
        }
        return Arith.sub(num_double, canNum);
    }

    private void initTotal() {
        // Adds the stored total_price of every row, the value the row watcher writes.
        double totalPrice = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JsonObject item = adapter.get(i);
            totalPrice = Arith.add(totalPrice, JsonUtil.getDouble(item, "total_price"));
        }
        total.setText("采购总价(元)：" + totalPrice);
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
        // Collects {pid, buy_num} for priced rows only, and adds up their quantities for the
        // demand check.
        JsonArray array = new JsonArray();
        double buyAllNum = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JsonObject item = adapter.get(i);
            String pId = JsonUtil.get(item, "pid");
            double buyNum = JsonUtil.getDouble(item, "buy_num");
            if (JsonUtil.getDouble(item, "unit_price") > 0) {
                buyAllNum = Arith.add(buyAllNum, buyNum);

                JsonObject object = new JsonObject();
                object.addProperty("pid", pId);
                object.addProperty("buy_num", buyNum);
                array.add(object);
            }
        }
        // A total equal to num_double is allowed; only a larger one is rejected, and then no
        // request is sent.
        if (buyAllNum > num_double) {
            ToastUtil.show(activity, "购买的总数量大于需求量");
            return;
        }

        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("offer_detail_json", array);
        // On request 1000, dataSuccess shows a success toast and finishes.
        presenter.fetchData(1000, "offerdetail/batchUpdateForShopCart.json", params, new TypeToken<HttpResponse>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int HttpPresenterID, String method, HttpResponse<D> response) {
        if (HttpPresenterID == 1006) {
            // The quotes come as one unpaged list, so pull-to-refresh and load-more are switched
            // off.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
        if (HttpPresenterID == 1000) {
            ToastUtil.show(activity, "操作成功");
            finish();
        }
        // The base handling runs after the id-specific branches, which for 1000 is after finish()
        // has been called.
        super.dataSuccess(HttpPresenterID, method, response);
    }
}
