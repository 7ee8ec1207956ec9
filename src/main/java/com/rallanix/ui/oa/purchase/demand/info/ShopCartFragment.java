/*
 * Lists the shopping-cart lines of one enquiry list, each with its chosen supplier offers, and
 * shows a grand purchase total. The list is requested filtered by enquiry_list_id and sorted by
 * order_no ascending. onBindViewHolder sums each line's offerDetailList into buy and price totals,
 * stores the price total on the row as "total", and recomputes the grand total when the last
 * position binds. Edit opens EditShopCartActivity for a result, and result code 10020 reloads the
 * list; delete asks first and then posts the row's pid; next hands pid to order creation. An
 * updateListEvent message closes the screen.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.SafeDisclose;
import com.rallanix.utils.Arith;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */

public class ShopCartFragment extends FormRecyclerFragment {


    /**
     * Enquiry list id from the "pid" extra. It is the list filter and is passed on to order
     * creation.
     */
    private String pid;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The intent must carry extras; they are read without a null check.
        pid = intent.getExtras().getString("pid");

    }

    @Override
    protected String getListPath() {
        return "enquirydetail/pageListOfShopCart.json";
    }

    @Override
    protected String getDeletePath() {
        return "enquirydetail/deleteFromShopCart.json";
    }

    @Override
    public String getPageTitle() {
        return "购物车";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected String getOrderName() {
        return "order_no";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getJsonParam() {
        // The filter is sent as a JSON string holding only enquiry_list_id.
        JsonObject param = new JsonObject();
        param.addProperty("enquiry_list_id", pid);
        return param.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shop_cart;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        final ShopCartFragment fragment = ShopCartFragment.this;
        final String product_name = JsonUtil.get(item, "product_name");
        final String product_model = JsonUtil.get(item, "product_model");
        final double product_num = JsonUtil.getDouble(item, "product_num");
        final String product_unit = JsonUtil.get(item, "product_unit");
        //采购量(sum offerDetailList.buy_num)
        //合计总价  sum（offerDetailList.amount_of_purchase）
        JsonArray offerDetailList = item.getAsJsonArray("offerDetailList");
        double buyAllNum = 0;
        double totalPriceAllNum = 0;
        // Offers with buy_num 2 and 3 and amount_of_purchase 20 and 27 give 5 bought and a 47
        // total.
        for (int i = 0; i < offerDetailList.size(); i++) {
            JsonObject object = offerDetailList.get(i).getAsJsonObject();
            double buyNum = JsonUtil.getDouble(object, "buy_num");
            double amountOfPurchase = JsonUtil.getDouble(object, "amount_of_purchase");
            buyAllNum = Arith.add(buyNum, buyAllNum);
            totalPriceAllNum = Arith.add(amountOfPurchase, totalPriceAllNum);
        }
        // The stored "total" is what initTotal adds up.
        item.addProperty("total", totalPriceAllNum);
        // initTotal reads "total" from every row, and only rows that have been bound hold that
        // property.
        if (position == adapter.getItemCount() - 1) {
            initTotal();
        }
        holder.set(R.id.name, product_name + "(" + product_model + ")")
                .set(R.id.product_num, "需求量：" + product_num + product_unit)
                .set(R.id.buy_num, "采购量：" + buyAllNum + product_unit)
                .set(R.id.total, "合计总价(元)：" + totalPriceAllNum);

        // Copies the offers into a List<JsonObject> for the nested adapter.
        List<JsonObject> productList = new Gson().fromJson(offerDetailList, new TypeToken<List<JsonObject>>() {
        }.getType());
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A new layout manager and nested adapter are built on every bind of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        CommonRecyclerAdapter proAdapter = new CommonRecyclerAdapter(activity, R.layout.item_shop_cart_item) {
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

            @Override
            public void onBindViewHolder(ViewHolder holder, JsonObject item, int position) {
                holder.set(R.id.name, "supplier_name", item)
                        .set(R.id.buy_num, "购买量：" + JsonUtil.get(item, "buy_num"))
                        .set(R.id.unit_price, "* 单价(元)：" + JsonUtil.get(item, "unit_price"))
                        .set(R.id.amount_of_purchase, "=合计(元)：" + JsonUtil.get(item, "amount_of_purchase"));
            }
        };
        proAdapter.add(productList);
        recyclerView.setAdapter(proAdapter);
        // The "name", "num" and "num_double" keys are the ones SelectQuoteSupplierFragment reads;
        // the offers travel as a JSON string under "data", with request code 10010.
        holder.setOnClickListener(R.id.edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", new Gson().toJson(offerDetailList));

                String pro_name = product_name + "(" + product_model + ")";
                String num = "需求量:" + product_num + product_unit;
                bundle.putString("name", pro_name);
                bundle.putString("num", num);
                bundle.putDouble("num_double", product_num);
                fragment.readyGoForResult(EditShopCartActivity.class, 10010, bundle);
            }
        });
        // After confirmation, delete posts only the row's pid.
        holder.setOnClickListener(R.id.delete, v -> new CenterDialog().setTitle("从购物车中删除？")
                .setOnAffirmListener(() -> fragment.delete(item))
                .show(fragment.activity.getSupportFragmentManager()));
    }

    @OnClick(R.id.next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                // The order is created for the whole enquiry list, not for a single row.
                create(CreateOrderActivity.class, bundle);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message event) {
        super.onMessage(event);
        // Closes the cart when the base class's update-list event arrives.
        if (event.what == updateListEvent) {
            finish();
        }
    }

    private void initTotal() {
        double totalPrice = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JsonObject item = adapter.get(i);
            totalPrice = Arith.add(JsonUtil.getDouble(item, "total"), totalPrice);
        }
        total.setText("采购总价(元)：" + totalPrice);
    }

    private void delete(JsonObject item) {
        final Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", JsonUtil.get(item, "pid"));
        // Request 1007. checkNotNull throws with its message only if getDeletePath returns null,
        // and here it returns a fixed path.
        presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."), params, true, true, new TypeToken<SafeDisclose>() {
        }.getType(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; any request returning 10020 reloads the list.
        if (resultCode == 10020) {
            autoRefresh();
        }
    }

    @Override
    public <D> void dataSuccess(int HttpPresenterID, String method, HttpResponse<D> response) {
        // The base runs first so the adapter holds the new items before the count check, and the
        // bottom bar is hidden when the list is empty.
        super.dataSuccess(HttpPresenterID, method, response);
        if (HttpPresenterID == 1006) {
            if (adapter.getItemCount() > 0) {
                llBottom.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
            }
        }
    }
}
