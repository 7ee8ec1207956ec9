/*
 * Builds the office home screen as a vertical list of sections, where each Integer in mList is
 * both the row's data and its view type. Odd values make a title row whose heading depends on the
 * number, and even values make a row holding a four-column grid of function entries fetched from
 * OfficeRouterUtils for that number. Holders fill their content in their constructors, and since
 * each value is its own view type, a recycled holder is only reused for the same section value.
 */
package user.zhuku.com.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.bean.OARouterBean;
import user.rallanix.com.utils.OfficeRouterUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.adapter.BaseRecyclerView;
import user.rallanix.com.adapter.BaseRecyclerViewHolder;

public class OfficeAdapter extends BaseRecyclerView<Integer, BaseRecyclerViewHolder> {
    /**
     * Most recently created holders; every createViewHolder call overwrites the matching field.
     */
    private ItemViewHolder mItemviewHolder;
    private TitleViewHolder mTitleviewHolder;

    public OfficeAdapter(List mList, Context mContext) {
        super(mList, mContext, R.layout.fragment_office_new);
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View v, int viewType) {
        // The local holds whichever holder is built below, title or item, despite sharing the
        // title field's name.
        BaseRecyclerViewHolder mTitleviewHolder;
        // Odd types become titles and even types become item grids; for example type 3 yields the
        // "营销" heading row and type 4 loads the router beans for 4 into a grid.
        if (viewType % 2 != 0) {
            this.mTitleviewHolder = new TitleViewHolder(mLayoutinflater.inflate(R.layout.item_oazone_title, null), viewType);
            mTitleviewHolder = this.mTitleviewHolder;
        } else {
            mItemviewHolder = new ItemViewHolder(mLayoutinflater.inflate(R.layout.common_recy_refresh, null), OfficeRouterUtils.getOARouterBean(viewType));
            mTitleviewHolder = mItemviewHolder;
        }
        return mTitleviewHolder;
    }

    @Override
    public void baseOnBingViewHolder(BaseRecyclerViewHolder holder, int position, Integer sectionBean) {
        if (holder instanceof TitleViewHolder) {

        } else if (holder instanceof ItemViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the stored value makes it the view type, so createViewHolder receives the
        // section number itself.
        return mList.get(position);
    }

    class TitleViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_oazone_title)
        TextView tv_title;
        @BindView(R.id.item_title_root)
        LinearLayout ll_root;

        public TitleViewHolder(View itemView, int title) {
            super(itemView);
            // The title row is stretched to the full window width.
            ll_root.setLayoutParams(new LinearLayout.LayoutParams(Utils.getWIndowWidth(mContext), LinearLayout.LayoutParams.WRAP_CONTENT));

            // A title checks the section after it, title + 1, and hides itself when that section
            // has no entries; for example title 1 checks the entries for 2.
            List<OARouterBean> bean = OfficeRouterUtils.getOARouterBean(title + 1);
            if (bean == null || bean.size() == 0) {
                ll_root.setVisibility(View.GONE);
                return;
            }

            // Only 1, 3, 5 and 7 have headings; any other odd value keeps whatever text the layout
            // holds.
            switch (title) {
                case 1:
                    tv_title.setText("办公");
                    break;
                case 3:
                    tv_title.setText("营销");
                    break;
                case 5:
                    tv_title.setText("采购");
                    break;
                case 7:
                    tv_title.setText("统计");
                    break;


            }

        }
    }


    class ItemViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.recv_only)
        RecyclerView recyclerView;
        @BindView(R.id.include_title)
        View titleView;

        OfficeItemAdapter mAdapter;

        public ItemViewHolder(View itemView, List<OARouterBean> oaRouterBean) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // The included title is hidden because the separate title row supplies the heading,
            // and the grid is laid out four entries per line.
            titleView.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            mAdapter = new OfficeItemAdapter(oaRouterBean, mContext);
            recyclerView.setAdapter(mAdapter);

        }


    }

}
