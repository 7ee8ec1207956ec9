/*
 * A read-only row binder for AwaitReceiverBean items that are already received. Each row shows a
 * 1-based position, the product name with the model in parentheses when present, and the quantity
 * shipped with its unit. There is no edit field and no remaining-quantity view. The bean's
 * sign_in_num is only written to the log, not displayed.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.AwaitReceiverBean;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;

import java.util.List;

public class AwaitReceiverAlreadyAdapter extends BaseRecyclerAdapter<AwaitReceiverBean,AwaitReceiverAlreadyAdapter.ViewHolder> {



    public AwaitReceiverAlreadyAdapter(Context context, List<AwaitReceiverBean> lists)  {
        super(context, lists);

    }

    public AwaitReceiverAlreadyAdapter(Context context) {
        super(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_await_receiver_already, parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // Not final here because no listener captures the bean.
        AwaitReceiverBean newMaterialBean = lists.get(i);
        String unit = "";
        // An empty model leaves the name alone; otherwise "Name(Model)".
        if(!TextUtil.isNullOrEmply(newMaterialBean.product_model))
            unit = "("+newMaterialBean.product_model+")";
        viewHolder.tv_posi.setText(""+(i+1));
        viewHolder.tv_name.setText(newMaterialBean.product_name+unit);
        // Only the shipped quantity is shown; sign_in_num goes to the log on the next line and
        // never reaches the view.
        viewHolder.tv_send.setText("本次发货数量:"+newMaterialBean.send_num+newMaterialBean.product_unit);
        LogUtil.w( " --poi:"+i+"  --sign_in_num:"+newMaterialBean.sign_in_num);
    }

    /**
     * Holds only the three text views this layout uses, with tv_send from R.id.tv_send_num.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_posi;

        private TextView tv_name;

        private TextView tv_send;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_posi = itemView.findViewById(R.id.tv_posi);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_send = itemView.findViewById(R.id.tv_send_num);

        }
    }
}
