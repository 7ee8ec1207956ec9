/*
 * Shows a grid of office functions, each OARouterBean giving a name, an icon resource, an unread
 * count and the activity class to open. Binding fills the cell and sets a click on the icon that
 * starts that class; for six function names the intent also carries a "type" extra equal to the
 * name.
 */
package user.zhuku.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.bean.OARouterBean;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.adapter.BaseRecyclerView;
import user.rallanix.com.adapter.BaseRecyclerViewHolder;

public class OfficeItemAdapter extends BaseRecyclerView<OARouterBean, OfficeItemAdapter.OfficeItemViewHolder> {


    public OfficeItemAdapter(List<OARouterBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_oazone_function);
    }

    @Override
    public OfficeItemViewHolder createViewHolder(View v, int viewType) {
        return new OfficeItemViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(OfficeItemViewHolder holder, final int position, OARouterBean mySectionBean) {
        holder.tvFunctionname.setText(mySectionBean.functionName);
        holder.ivFunctionicon.setImageResource(mySectionBean.functionIcon);
        // The badge shows only a positive count; INVISIBLE rather than GONE keeps its space in the
        // cell layout.
        if (mySectionBean.functionNewsNum > 0) {
            holder.tvFunctionMsgnum.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int into text, so setText does not treat the number
            // as a string resource id.
            holder.tvFunctionMsgnum.setText(""+mySectionBean.functionNewsNum);
        } else {
            holder.tvFunctionMsgnum.setVisibility(View.INVISIBLE);
        }
        holder.ivFunctionicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read again through the position captured at bind time, and its clazz
                // picks the activity to start.
                Intent intent = new Intent(mContext, mList.get(position).clazz);
                // Names outside these six open the activity with no "type" extra.
                switch (mList.get(position).functionName) {
                    case "物资采购":
                        intent.putExtra("type","物资采购");
                        break;
                    case "证书":
                        intent.putExtra("type","证书");
                        break;
                    case "印章":
                        intent.putExtra("type","印章");
                        break;
                    case "车辆":
                        intent.putExtra("type","车辆");
                        break;
                    case "项目统计":
                        intent.putExtra("type","项目统计");
                        break;
                    case "管理统计":
                        intent.putExtra("type","管理统计");
                        break;
                }
                mContext.startActivity(intent);
            }
        });


    }


    class OfficeItemViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.iv_functionicon)
        ImageView ivFunctionicon;
        @BindView(R.id.tv_functionname)
        TextView tvFunctionname;
        @BindView(R.id.tv_function_msgnum)
        TextView tvFunctionMsgnum;
        @BindView(R.id.rl_item_root)
        RelativeLayout rl_root;

        public OfficeItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // Each cell takes a quarter of the window width, matching the four-column grid in
            // OfficeAdapter, and is 250 pixels tall; on a 1080-pixel-wide window a cell is 270
            // wide.
            rl_root.setLayoutParams(new ViewGroup.LayoutParams(Utils.getWIndowWidth(mContext) / 4, 250));
        }

    }


}
