/*
 * Lists one vehicle's fuel-bill records, with a search box for the vehicle-use code and a
 * collapsible filter panel for bill type. getJsonParam builds each query from the search text, the
 * vehicle id from the "pid" extra, maintain_type 1 and the selected happen_type. initSearch clears
 * both filters and rebuilds the one-item filter grid. Picking a type in the map dialog stores its
 * key, shows its label in that item and refreshes the list. Adding a record or clicking a row
 * opens CreateCarBillActivity with the vehicle id.
 */
package com.rallanix.ui.oa.car.repair.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CarBillFragment extends FormRecyclerFragment {
    String vehicle_id;
    /**
     * Key of the chosen bill type. initSearch sets it to an empty string, and showState sets it to
     * a key from MapConstants.getHappenType.
     */
    String happen_type;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        vehicle_id = intent.getStringExtra("pid");
    }
    private EditText et_all_search;

    @Override
    public String getPageTitle() {
        return "燃油票据";
    }

    @Override
    protected String getJsonParam() {
        String person = et_all_search.getText().toString().trim();
        JsonObject param = new JsonObject();
        param.addProperty("vehicle_use_code", person);
        param.addProperty("vehicle_id", vehicle_id);
        // This must equal the maintain_type that CreateCarBillActivity saves, or saved bills will
        // not appear here.
        param.addProperty("maintain_type", 1);
        param.addProperty("happen_type", happen_type);
        return param.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索用车编号");
        view.findViewById(R.id.tv_filter).setOnClickListener((v)-> autoRefresh());
        view.findViewById(R.id.tv_add).setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            bundle.putString("vehicle_id",vehicle_id);
            create(CreateCarBillActivity.class,bundle);
        });

        // This must run after et_all_search is assigned, because initSearch clears its text.
        initFilterLayout(view);
    }
    /**
     * recyclerViewMore and llFilter are set by the CarBillFragment_ViewBinding constructor, so
     * binding must happen before init calls initFilterLayout, which uses recyclerViewMore.
     */
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    private void initFilterLayout(View view) {
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener((v)->filterSearch());
        initSearch();
    }

    @Override
    protected void initSearch() {
        // The base reset runs first, then this screen clears its own two filters.
        super.initSearch();
        et_all_search.setText("");
        happen_type = "";
        List<MultipleMoreBean> moreBeans = new ArrayList<>();
        moreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT,"票据类型",(v)->showState()));
        // A one-column grid lays out the filter items as a single vertical list.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 1));
        // A new adapter is built on each reset, so the item's title returns to its default label.
        // showState writes into whichever adapter is current.
        adapterMore = new MultipleMoreAdapter(moreBeans);
        recyclerViewMore.setAdapter(adapterMore);
    }
    MultipleMoreAdapter adapterMore;
    private void showState() {
        // The same key-to-label map is used to look up the row label in onBindViewHolder and to
        // fill the bill-type field in the form.
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(MapConstants.getHappenType());
        mapDialogFragment.setOnMapClickListener((state, title) -> {
            happen_type=state;
            // Item 0 is the only filter entry. Its title becomes the chosen label, and
            // notifyItemChanged(0) redraws just that cell before the list refreshes.
            adapterMore.getData().get(0).title=title;
            adapterMore.notifyItemChanged(0);
            autoRefresh();
        });
        mapDialogFragment.show(getFragmentManager());
    }

    /**
     * Starts false, so the first tap sets the panel VISIBLE and the next tap sets it GONE.
     */
    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }
    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject bean, int position) {
        // Rows store the bill-type key, and the label shown is looked up in
        // MapConstants.getHappenType.
        holder.set(R.id.happen_type, MapConstants.getHappenType().get(JsonUtil.get(bean,"happen_type")))
                .set(R.id.happen_money,"票据金额(元)"+ JsonUtil.get(bean,"happen_money"))
                .set(R.id.vehicle_use_code,"vehicle_use_code",bean)
                .set(R.id.time, JsonUtil.get(bean,"happen_user_name") +"  "+ JsonUtil.get(bean,"happen_time"));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_bill;
    }

    @Override
    protected String getListPath() {
        return "vehiclemaintain/pageList.json";
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        bundle.putString("vehicle_id", vehicle_id);
        readyGo(CreateCarBillActivity.class, bundle);
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }
}
