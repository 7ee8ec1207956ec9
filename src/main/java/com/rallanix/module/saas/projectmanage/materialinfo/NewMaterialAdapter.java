/*
 * Binds NewMaterialBean rows, each showing a product name and its un-received quantity, with an
 * EditText for how much to receive now. Typed text is parsed and capped into the bean's
 * go_receiver_num, and the "all" view copies the full un-received amount in. The bean list, not
 * the views, is what holds the entered quantities. Each recycled EditText keeps its current
 * TextWatcher in its tag, so a rebind can detach it before attaching one tied to the new row.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.NewMaterialBean;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.LogUtil;

import java.util.List;

public class NewMaterialAdapter extends BaseRecyclerAdapter<NewMaterialBean, NewMaterialAdapter.ViewHolder> {

    public NewMaterialAdapter(Context context) {
        super(context);
    }

    public NewMaterialAdapter(Context context, List<NewMaterialBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_new_material, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // lists is the list held by BaseRecyclerAdapter. Both listeners below capture this bean,
        // so every write goes to the row bound here.
        final NewMaterialBean bean = lists.get(position);
        holder.tv_name.setText(bean.product_name);
        holder.tv_no_receive_num.setText("未接收数量:" + bean.un_receive_num);
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text afterwards fires the watcher attached at the end of this bind,
                // which parses it back and stores the same value.
                bean.go_receiver_num = bean.un_receive_num;
                holder.et_num.setText(bean.go_receiver_num + "");
            }
        });
        //先清除掉此前添加的TextWatcher,避免重复
        holder.et_num.removeTextChangedListener((TextWatcher) holder.et_num.getTag());
        // The text is set before the new watcher is attached, so this write never reaches
        // onTextChanged. A zero quantity shows an empty field, while a double 3 shows as "3.0".
        if (bean.go_receiver_num == (double) 0) {
            holder.et_num.setText("");
        } else {
            holder.et_num.setText(bean.go_receiver_num + "");
        }
        // 你要替换的新的TextWatcher
        TextWatcher watcher = new SimpleTextWatcher() {
            // Used only for the log line; the captured bean reference decides where values are
            // stored.
            final int poi = position;

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                final String s = charSequence.toString().trim();
                LogUtil.w(" --poi:" + poi + "  --s:" + s);
                // Empty text clears the quantity; unparsable text returns early, so the bean keeps the last valid value.
                if ("".equals(s)) {
                    bean.go_receiver_num = 0;
                    return;
                }
                double d;
                try {
                    d = Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    return;
                }
                // 不超过未接收数量
                if (d > bean.un_receive_num) {
                    d = bean.un_receive_num;
                }
                bean.go_receiver_num = d;
            }

        };
        holder.et_num.addTextChangedListener(watcher);
        // 保存监听器,以便下次绑定时移除
        holder.et_num.setTag(watcher);
        LogUtil.w(" --poi:" + position + "  --go_receiver_num:" + bean.go_receiver_num);
    }

    /**
     * Holds the views looked up once per inflated item_new_material layout. onBindViewHolder also
     * uses et_num's tag to store the attached watcher.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name, tv_no_receive_num, all;
        private EditText et_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            all = (TextView) itemView.findViewById(R.id.all);
            tv_no_receive_num = (TextView) itemView.findViewById(R.id.tv_no_receive_num);
            et_num = (EditText) itemView.findViewById(R.id.et_num);
        }
    }
}
