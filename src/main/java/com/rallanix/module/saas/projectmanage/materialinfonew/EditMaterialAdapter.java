/*
 * Binds editable quantity rows for ProjectDirectCostEditBean items, showing the index, the name
 * with its model, and the available amount cost_num. The entered amount is written back into
 * product_num through a text watcher that caps it at cost_num. Each row's watcher is stored in the
 * EditText tag, so a recycled holder drops the watcher of the bean it held before its text is
 * reset. Delete clicks are passed on with the bound position.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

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
import com.rallanix.bean.ProjectDirectCostEditBean;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;

import java.util.List;

public class EditMaterialAdapter extends BaseRecyclerAdapter<ProjectDirectCostEditBean, EditMaterialAdapter.ViewHolder> {

    public EditMaterialAdapter(Context context, List<ProjectDirectCostEditBean> lists) {
        super(context, lists);
    }

    public EditMaterialAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_requisition_num,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ProjectDirectCostEditBean newMaterialBean = lists.get(position);
        // A model of "A1" is shown as "(A1)" after the name; a null or empty model adds nothing.
        String product_model=newMaterialBean.product_model;
        if (TextUtil.isNullOrEmply(product_model)){
            product_model="";
        }else {
            product_model="("+product_model+")";
        }
        // Shown index is 1-based.
        holder.tv_posi.setText(""+(position+1));
        holder.tv_name.setText(newMaterialBean.product_name + product_model);
        holder.tv_no_receive_num.setText("可申请数量:" + newMaterialBean.cost_num);
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText below fires this row's watcher, which parses the value again and stores
                // it in double form, so a cost_num of "10" ends up as "10.0".
                newMaterialBean.product_num = newMaterialBean.cost_num;
                holder.et_num.setText("" + newMaterialBean.product_num);
            }
        });

        // The old watcher is removed before setText so that filling in this row does not write
        // into the bean the holder showed before.
        holder.et_num.removeTextChangedListener((TextWatcher) holder.et_num.getTag());
        // A missing amount or an amount of zero shows as an empty field.
        if (TextUtil.isNullOrEmply(newMaterialBean.product_num) || Double.parseDouble(newMaterialBean.product_num) == 0) {
            holder.et_num.setText("");
        } else {
            holder.et_num.setText("" + newMaterialBean.product_num);
        }
        SimpleTextWatcher editTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString().trim();
                LogUtil.w(" --poi:" + position + "  --s:" + s1);
                // Clearing the field empties product_num and returns early.
                if ("".equals(s1)) {
                    // Clearing the field stores an empty amount, which next bind shows as blank.
                    newMaterialBean.product_num = "";
                    return;
                }
                double v;
                try {
                    v = Double.parseDouble(s1);
                } catch (NumberFormatException e) {
                    // Input that cannot be parsed, such as "-" or ".", leaves product_num as it
                    // was.
                    return;
                }
                // Example: with cost_num "5" and "7" typed, product_num becomes "5.0", the text is
                // replaced with the cursor at the end, and the watcher is detached during setText
                // so the change does not fire it again.
                if (v > Double.parseDouble(newMaterialBean.cost_num)) {
                    double max = Double.parseDouble(newMaterialBean.cost_num);
                    newMaterialBean.product_num = max + "";
                    holder.et_num.removeTextChangedListener((TextWatcher) holder.et_num.getTag());
                    holder.et_num.setText(String.valueOf(newMaterialBean.product_num));
                    holder.et_num.setSelection(String.valueOf(newMaterialBean.product_num).length());
                    holder.et_num.addTextChangedListener((TextWatcher) holder.et_num.getTag());
                    return;
                }
                // Stored in double form, so typing "3" saves "3.0".
                newMaterialBean.product_num = "" + v;
            }
        };
        holder.et_num.addTextChangedListener(editTextWatcher);
        // The tag has to hold the current watcher, because both the cap logic above and the next
        // bind fetch it from here to detach it.
        holder.et_num.setTag(editTextWatcher);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    // Position is the one captured at bind time and is passed to the listener
                    // unchanged.
                    onDeleteListener.delete(position);
                }
            }
        });
        LogUtil.w(" --poi:" + position + "  --product_num:" + newMaterialBean.product_num);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_posi;
        private TextView tv_name;
        private TextView tv_no_receive_num;
        private TextView all;
        private TextView delete;
        private EditText et_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_posi = itemView.findViewById(R.id.tv_posi);
            tv_name = itemView.findViewById(R.id.tv_name);
            all = itemView.findViewById(R.id.all);
            delete = itemView.findViewById(R.id.delete);
            tv_no_receive_num = itemView.findViewById(R.id.tv_no_receive_num);
            et_num = itemView.findViewById(R.id.et_num);
        }
    }
}
