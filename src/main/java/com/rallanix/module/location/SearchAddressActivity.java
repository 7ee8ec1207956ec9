/*
 * Lets the user search AMap points of interest by keyword and returns the chosen one to the
 * calling screen. The search button hides the keyboard, rejects an empty query, and calls
 * doSearchQuery. That starts an asynchronous search whose callback fills SearchAddressAdapter with
 * the first page of results. Tapping a result puts the PoiItem in the result intent under
 * "poiItem" with result code 6 and closes the screen, so the caller must check for that code and
 * key.
 */
package com.rallanix.module.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.rallanix.R;
import com.rallanix.base.BaseActivity;
import com.rallanix.utils.ToastUtil;

import java.util.List;

/**
 * 地址搜索
 */
public class SearchAddressActivity extends BaseActivity {
    EditText etSearch;
    RecyclerView lvLocationPosition;
    private SearchAddressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        etSearch = (EditText) findView(R.id.et_search);
        lvLocationPosition = (RecyclerView) findView(R.id.lv_location_position);

        View viewById = findView(R.id.search);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyboard hiding is wrapped so that any failure there still lets the search go
                // ahead.
                try {
                    //获取InputMethodManager实例
                    View view = getWindow().peekDecorView();
                    if (view != null) {//强制隐藏键盘
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                }
                String query = etSearch.getText().toString();
                // An empty field only shows a prompt toast; no search is started.
                if (TextUtils.isEmpty(query)) {
                    ToastUtil.show(activity, "请输入您要查找的地点");
                } else {
                    doSearchQuery(query);
                }
            }
        });

        adapter = new SearchAddressAdapter(activity) {

            @Override
            protected void onClick(PoiItem item) {
                Intent intent = new Intent();
                intent.putExtra("poiItem", item);
                // Result code 6 and the "poiItem" extra are what the calling screen must look for
                // in its result.
                setResult(6, intent);
                finish();
            }

        };

        lvLocationPosition.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration makes rows redraw at once when a new result list replaces the old
        // one.
        lvLocationPosition.getItemAnimator().setChangeDuration(0);
        lvLocationPosition.setAdapter(adapter);
    }

    @Override
    protected String getToolbarTitle() {
        return "搜索地址";
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String query) {
        PoiSearch.Query query1 = new PoiSearch.Query(query, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Only page 0, up to 100 items, is requested; later pages are never fetched.
        query1.setPageSize(100);// 设置每页最多返回多少条poiitem
        query1.setPageNum(0);// 设置查第一页
        query1.setCityLimit(true);

        PoiSearch poiSearch = new PoiSearch(this, query1);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // A non-success rCode shows nothing to the user.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 搜索成功
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // Results are used only when they answer this query1. An empty result list
                        // leaves the adapter showing its previous results.
                        if (poiResult.getQuery().equals(query1)) {// 是否是同一条
                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                            if (poiItems != null && poiItems.size() > 0) {
                                adapter.setPoiItems(poiItems);
                            }
                        } else {
                            ToastUtil.show(activity, "没有搜索到");
                        }
                    } else {
                        ToastUtil.show(activity, "搜索失败");
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Returns at once; onPoiSearched is called later with the results.
        poiSearch.searchPOIAsyn();
    }
}
