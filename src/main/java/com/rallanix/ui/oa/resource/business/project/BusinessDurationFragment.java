/*
 * Fetches business-duration records for the host activity's "bank_id" extra and lays them out as a
 * VHTableView table with a fixed first column. The header row comes from the first group's first
 * parameter item. setData flattens every group's parameter items into rows of ComparisonCarItem
 * and marks the rows where the group changes. The adapter reads the shared titleData and
 * contentAllData fields, so both must be rebuilt before setAdapter runs. A floating header shows
 * the group of the topmost visible row and is pushed up as the next rows scroll in, and tapping
 * any cell opens a node detail screen for that row's pid.
 */
package com.rallanix.ui.oa.resource.business.project;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.BusinessDurationBean;
import com.rallanix.bean.ComparisonCarItem;
import com.rallanix.bean.HttpResponse;
import com.rallanix.widget.vhtableview.VHBaseAdapter;
import com.rallanix.widget.vhtableview.VHTableView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 业务时长统计表格
 */
public class BusinessDurationFragment extends FormRecyclerFragment {
    /**
     * Pixel sizes, filled by the VHTableAdapter constructor from dimension resources and read when
     * title and cell views are built; mScrollX is the horizontal offset that setAdapter asks the
     * table to restore.
     */
    private int mScrollX, titleHieght, cellHieght, title0Width, titleWidth, titleLeftPadding;
    /**
     * Header cells: index 0 is the fixed row-name column, followed by one entry per value item of
     * the first group's first parameter item. The adapter takes its column count from this list.
     */
    private ArrayList<ComparisonCarItem> titleData;
    /**
     * One list per parameter item across all groups. Element 0 carries the row name, group title
     * and header flag, and the rest hold the values in header order.
     */
    ArrayList<ArrayList<ComparisonCarItem>> contentAllData;
    private VHTableView vht_table;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView runs before requestList so that vht_table is set before any response reaches
        // setData.
        initView(view);
        requestList();
    }

    @Override
    protected String getJsonParam() {
        // Both the JSON parameter and the request map send the host activity's "bank_id" extra
        // under the key busi_id.
        JsonObject json = new JsonObject();
        json.addProperty("busi_id", getActivity().getIntent().getStringExtra("bank_id"));
        return json.toString();
    }

    @Override
    protected void loadData(Map<String, Object> map) {
        // The map is cleared so that busi_id is the only parameter sent. Request code 1006 is the
        // code dataSuccess checks, and getType makes the result parse as a list of
        // BusinessDurationBean.
        map.clear();
        map.put("busi_id", getActivity().getIntent().getStringExtra("bank_id"));
        presenter.fetchData(1006, getListPath(), map, true, getType());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<BusinessDurationBean>>() {
        }.getType();
    }

    @Override
    public <D> void dataSuccess(int requestCode, String url, HttpResponse<D> response) {
        // Responses with other request codes are ignored. The unchecked cast relies on getType
        // having described a List<BusinessDurationBean>.
        if (requestCode == 1006) {
            setData((List<BusinessDurationBean>) response.getResult());
        }
    }

    /**
     * Rebuilds the header and body rows from one response. An empty list, or a first group without
     * paramitems, throws inside the try. The exception is printed, and the table is hidden so
     * that its previous rows are not shown as current.
     */
    protected void setData(List<BusinessDurationBean> classBean) {
        try {
            // Made visible first so that a successful rebuild undoes a GONE left by an earlier
            // failed one.
            vht_table.setVisibility(View.VISIBLE);

            titleData = new ArrayList<>();
            ComparisonCarItem item = new ComparisonCarItem();
            item.setName("业务进程");
            titleData.add(item);
            // Column headers come only from the first group's first parameter item, so every row
            // is expected to list its value items in the same order and count.
            for (BusinessDurationBean.ParamitemsBean.ValueitemsBean valueitem : classBean.get(0).getParamitems().get(0).getValueitems()) {
                ComparisonCarItem titleItem = new ComparisonCarItem();
                titleItem.setName(valueitem.getSpecName());
                titleItem.setId(valueitem.getPid());
                titleData.add(titleItem);
            }

            contentAllData = new ArrayList<>();
            for (BusinessDurationBean bean : classBean) {
                for (BusinessDurationBean.ParamitemsBean paramitemsBean : bean.getParamitems()) {
                    ArrayList<ComparisonCarItem> rowItems = new ArrayList<>();
                    ComparisonCarItem rowTitleItem = new ComparisonCarItem();
                    rowTitleItem.setName(paramitemsBean.getName());
                    rowTitleItem.setId(paramitemsBean.getPid());
                    // Each row after the first is flagged as a header when its group differs from
                    // the previous row's group, compared with equals. Example: rows from groups A,
                    // A, B give the second row false and the third row true.
                    if (!contentAllData.isEmpty()) {
                        rowTitleItem.setHeader(!contentAllData.get(contentAllData.size() - 1).get(0).getRowTitle().equals(bean.getGroup()));
                    }
                    rowTitleItem.setRowTitle(bean.getGroup());
                    rowItems.add(rowTitleItem);

                    for (BusinessDurationBean.ParamitemsBean.ValueitemsBean valueitem : paramitemsBean.getValueitems()) {
                        ComparisonCarItem valueCell = new ComparisonCarItem();
                        valueCell.setName(valueitem.getValue());
                        // Value cells take the parameter item's pid rather than the value item's,
                        // so every cell in a row opens the same detail record.
                        valueCell.setId(paramitemsBean.getPid());
                        rowItems.add(valueCell);
                    }

                    contentAllData.add(rowItems);

                }
            }

            // Runs only after both titleData and contentAllData are rebuilt, because the adapter
            // reads those fields directly.
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            vht_table.setVisibility(View.GONE);
        }
    }

    protected void initView(View view) {
        vht_table = (VHTableView) view.findViewById(R.id.vht_table);
    }

    private void setAdapter() {
        // A new adapter is built on every call, and its constructor also reloads the pixel size
        // fields.
        VHTableAdapter vhTableAdapter = new VHTableAdapter(activity);
        vht_table.setAdapter(vhTableAdapter);
        vht_table.setCurrentTouchView(vht_table.getFirstHListViewScrollView());
        //滑动添加title
        if (vht_table.getTitleLayout() != null) {
            // The floating group header is inflated from the same layout as the row titles and is
            // added only when the table exposes a title layout. Its text and top margin then
            // follow the list's scroll callbacks.
            View suspensionView = LayoutInflater.from(activity).inflate(R.layout.layout_comparison_cell_header, null);
            TextView tvSuspension = (TextView) suspensionView.findViewById(R.id.tv_title);

            vht_table.addTitleLayout(suspensionView);
            vht_table.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Returns when firstVisibleItem is the last row or past it, because the
                    // following row is read next. With 5 rows, firstVisibleItem 4 returns here. An
                    // empty list also returns, since size() - 1 is -1.
                    if (contentAllData.size() - 1 <= firstVisibleItem) return;
                    //列表滑动位置对应的数据集合
                    String index = contentAllData.get(firstVisibleItem).get(0).getRowTitle();
                    String nextIndex = contentAllData.get(firstVisibleItem+1).get(0).getRowTitle();
                    // The floating header shows the group of the topmost visible row.
                    tvSuspension.setText(index);
                    if (index == nextIndex) {
                        //相同显示就将悬浮的底部的marginTop设置为0
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) vht_table.getTitleLayout().getLayoutParams();
                        marginLayoutParams.topMargin = 0;
                        vht_table.getTitleLayout().setLayoutParams(marginLayoutParams);
                    }
                    if (index != nextIndex) {
                        View firstView = view.getChildAt(0);
                        if (firstView != null) {
                            int titleHeight = vht_table.getTitleLayout().getHeight();
                            //第一个view的底部距离listview顶部多少（即距离控件顶端）
                            int bottom = firstView.getBottom();
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) vht_table.getTitleLayout().getLayoutParams();
                            // When the first visible child's bottom is above the floating header's
                            // height, the header moves up by the overlap: bottom 20 and height 30
                            // give topMargin -10. Otherwise the margin goes back to 0, and it is
                            // written only if it was not already 0.
                            if (bottom < titleHeight) {
                                //第二个单元的头部 要进入悬浮头部单元
                                float pushedDistance = bottom - titleHeight;
                                marginLayoutParams.topMargin = (int) pushedDistance;
                                vht_table.getTitleLayout().setLayoutParams(marginLayoutParams);
                            } else {
                                if (marginLayoutParams.topMargin != 0) {
                                    marginLayoutParams.topMargin = 0;
                                    vht_table.getTitleLayout().setLayoutParams(marginLayoutParams);
                                }
                            }
                        }
                    }
                }
            });
        }
        // Restores the stored horizontal offset after the new adapter is set.
        scrollLastPoint(mScrollX);
    }

    /**
     * 恢复上次的横向滚动位置
     */
    private void scrollLastPoint(final int x) {
        // Posted so that the scroll is applied on a later pass of the UI thread's queue, after
        // setAdapter has returned, and not while the adapter is being swapped.
        vht_table.post(new Runnable() {
            @Override
            public void run() {
                vht_table.onUIScrollChanged(x, 0);
            }
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String url, Bundle bundle) {
        // The base handling runs first and bundle must not be null. Company and project details
        // are then copied from the host intent, with its "pid" extra sent as project_id, before
        // CreateProjectVisitActivity opens.
        super.onRecyclerItemClick(position, url, bundle);
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
        bundle.putString("project_id", getActivity().getIntent().getStringExtra("pid"));
        bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
        readyGo(CreateProjectVisitActivity.class, bundle);
    }

    /**
     * Supplies the table with header, row-title, cell and footer views built from titleData and
     * contentAllData. Every view except the footer is inflated with activity; the footer uses the
     * stored context.
     */
    public class VHTableAdapter implements VHBaseAdapter {
        private Context context;

        public VHTableAdapter(Context context) {
            this.context = context;
            // Writes the fragment's size fields, so they hold pixel values only after an adapter
            // has been constructed.
            title0Width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            titleWidth = getResources().getDimensionPixelSize(R.dimen.dp_95);
            titleHieght = getResources().getDimensionPixelSize(R.dimen.dp_30);
            cellHieght = getResources().getDimensionPixelSize(R.dimen.dp_30);
            titleLeftPadding = getResources().getDimensionPixelSize(R.dimen.dp_3);
        }

        @Override
        public int getContentRows() {
            return contentAllData.size();
        }

        @Override
        public int getContentColumn() {
            // The column count follows the header list, so each row needs at least that many cells
            // for the get(row).get(column) in getTableCellView.
            return titleData.size();
        }

        @Override
        public View getTitleView(int position, ViewGroup parent) {
            FrameLayout titleItemView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.layout_comparison_header, null);
            titleItemView.setMinimumWidth(titleHieght);
            TextView tvTitle = (TextView) titleItemView.findViewById(R.id.tv_title);
            tvTitle.setTextColor(getResources().getColor(R.color.color333333));
            tvTitle.setHeight(titleHieght);
            //设置背景
            titleItemView.setBackgroundResource(R.drawable.bg_shape_gray);
            ComparisonCarItem carTitle = titleData.get(position);
            // Column 0 is the fixed row-name column and gets the narrower width; every other
            // header uses the wider one.
            if (position == 0) {
                //固定列
                tvTitle.setWidth(title0Width);
            } else {
                tvTitle.setWidth(titleWidth);
            }
            tvTitle.setText(carTitle.getName());
            tvTitle.setPadding(titleLeftPadding, 0, 0, 0);
            return titleItemView;
        }

        @Override
        public View getTableCellView(int row, int column, View cellView, ViewGroup parent) {
            TableCellView holder;
            // A recycled cell reuses the TableCellView stored as its tag. A new cell is inflated,
            // centered and given a minimum height.
            if (cellView == null) {
                holder = new TableCellView();
                cellView = LayoutInflater.from(activity).inflate(R.layout.layout_comparison_header, null);
                holder.tvTitle = (TextView) cellView.findViewById(R.id.tv_title);
                holder.tvTitle.setMinHeight(cellHieght);
                holder.tvTitle.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                holder.tvTitle.setGravity(Gravity.CENTER);
                cellView.setTag(holder);
            } else {
                holder = (TableCellView) cellView.getTag();
            }
            final ComparisonCarItem carItem = contentAllData.get(row).get(column);
            // Text and color are set only when the shown text differs from the item's name, so a
            // recycled cell already showing that text keeps its current state.
            if (!holder.tvTitle.getText().equals(carItem.getName())) {
                holder.tvTitle.setText(carItem.getName());

                // Column 1 holds status codes. Codes 1 to 4 each map to a fixed label and color,
                // and any other value shows empty text in gray. Example: name "2" shows the
                // completed label in green.
                if (column == 1) {
                    if (TextUtils.equals(carItem.getName(), "1")) {
                        holder.tvTitle.setTextColor(getResources().getColor(R.color.colorred));
                        holder.tvTitle.setText("进行中");
                    } else if (TextUtils.equals(carItem.getName(), "2")) {
                        holder.tvTitle.setTextColor(getResources().getColor(R.color.colorgreen));
                        holder.tvTitle.setText("完成");
                    } else if (TextUtils.equals(carItem.getName(), "3")) {
                        holder.tvTitle.setTextColor(getResources().getColor(R.color.red));
                        holder.tvTitle.setText("受阻");
                    } else if (TextUtils.equals(carItem.getName(), "4")) {
                        holder.tvTitle.setTextColor(getResources().getColor(R.color.color666666));
                        holder.tvTitle.setText("未通过");
                    } else {
                        holder.tvTitle.setTextColor(getResources().getColor(R.color.color666666));
                        holder.tvTitle.setText("");
                    }
                }
            }
            if (cellView.getTag() == null ||
                    cellView.getTag() != Integer.valueOf(R.drawable.bg_shape_gray)) {
                cellView.setBackgroundResource(R.drawable.bg_shape_gray);
                cellView.setTag(R.layout.layout_comparison_header, Integer.valueOf(R.drawable.bg_shape_gray));
            }
            // The listener is replaced on every bind, so a recycled cell opens the record for the
            // pid of the row it now shows.
            cellView.setOnClickListener((value) -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", carItem.getId());
                readyGo(CreateBusinessDurationActivity.class, bundle);
            });
            return cellView;
        }

        @Override
        public View getTableRowTitleView(int row, View rowTitleView) {
            TableRowTitlrView holder;
            // Row-title views are recycled the same way, with TableRowTitlrView kept in the tag.
            if (rowTitleView == null) {
                holder = new TableRowTitlrView();
                rowTitleView = LayoutInflater.from(activity).inflate(R.layout.layout_comparison_cell_header, null);
                holder.tvTitle = (TextView) rowTitleView.findViewById(R.id.tv_title);
                holder.tvsubTitle = (TextView) rowTitleView.findViewById(R.id.tv_subtitle);
                rowTitleView.setTag(holder);
            } else {
                holder = (TableRowTitlrView) rowTitleView.getTag();
            }
            //设置局部缓存，动态显示隐藏不同的头部信息
            int needShow = View.VISIBLE;
            ArrayList<ComparisonCarItem> rowContentsData = contentAllData.get(row);
            ComparisonCarItem carRowContent = rowContentsData.get(0);
            // The row title is visible only on rows that setData flagged as group headers.
            // Visibility is changed only when it differs from the current state.
            if (carRowContent.isHeader()) {
                needShow = View.VISIBLE;
            } else {
                needShow = View.GONE;
            }
            if (needShow != rowTitleView.getVisibility()) {
                rowTitleView.setVisibility(needShow);
            }
            // The group title text is written only when it changed.
            if (!holder.tvTitle.getText().equals(carRowContent.getRowTitle())) {
                holder.tvTitle.setText(carRowContent.getRowTitle());
            }
            return rowTitleView;
        }

        class TableRowTitlrView {
            TextView tvTitle;
            TextView tvsubTitle;
        }

        class TableCellView {
            FrameLayout flContent;
            TextView tvTitle;
        }

        @Override
        public View getFooterView(ListView listView) {
            // A new blank white footer is built on each call, with 20 px padding around its empty
            // title.
            View footerView = LayoutInflater.from(context).inflate(R.layout.layout_comparison_cell_footer, null);
            TextView mTitle = (TextView) footerView.findViewById(R.id.tv_title);
            TextView mSubTitle = (TextView) footerView.findViewById(R.id.tv_subtitle);
            footerView.setBackgroundColor(getResources().getColor(R.color.white));
            mTitle.setText("");
            mTitle.setPadding(20, 20, 20, 20);
            mSubTitle.setText(null);
            return footerView;
        }

        @Override
        public Object getItem(int rowIndex) {
            // Returns the whole row list, with the row-name item at index 0.
            return contentAllData.get(rowIndex);
        }

        @Override
        public void OnClickContentRowItem(int rowIndex, View rowView) {

        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_visit;
    }

    @Override
    public String getPageTitle() {
        return "融资业务时长统计";
    }

    @Override
    protected String getListPath() {
        return "targetbusirealtime/listForAndroid.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_duration;
    }

    @Override
    protected int getLength() {
        // Values handed to the FormRecyclerFragment hooks: a length of 1000 and ordering by
        // order_no, descending.
        return 1000;
    }

    @Override
    protected String getOrderName() {
        return "order_no";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
}
