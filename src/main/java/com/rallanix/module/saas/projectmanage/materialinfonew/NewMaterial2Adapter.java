/*
 * Binds the editable rows of a material request. Each ProjectDirectCostBean row shows its
 * position, its name with model and its available quantity. The EditText writes the requested
 * amount back into the bean's go_receiver_num, and the activity later reads go_receiver_num from
 * the same beans, so the bean list is the state shared between typing and submission. On each
 * bind, a TextWatcher kept in the EditText's tag is swapped, so a recycled row never writes into a
 * previous bean. Entered values are capped at product_num.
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
import com.rallanix.bean.ProjectDirectCostBean;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;

import java.util.List;

public class NewMaterial2Adapter extends BaseRecyclerAdapter<ProjectDirectCostBean, NewMaterial2Adapter.ViewHolder> {

    public NewMaterial2Adapter(Context context, List<ProjectDirectCostBean> lists) {
        super(context, lists);
    }

    public NewMaterial2Adapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_project_requisition_num, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int poi) {
        super.onBindViewHolder(viewHolder, poi);

        final ProjectDirectCostBean newMaterialBean = lists.get(poi);
        // The model is wrapped in parentheses and appended to the name, or nothing is appended
        // when TextUtil.isNullOrEmply flags it.
        String product_model = TextUtil.isNullOrEmply(newMaterialBean.product_model) ? "" : "(" + newMaterialBean.product_model + ")";
        // The position label is one-based: poi 0 shows "1", since the addition runs before the
        // string concatenation.
        viewHolder.tv_posi.setText(poi + 1 + "");
        viewHolder.tv_name.setText(newMaterialBean.product_name + product_model);
        viewHolder.tv_no_receive_num.setText("可申请数量:" + newMaterialBean.product_num);

        viewHolder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "all" fills the full available amount: product_num "12.5" sets go_receiver_num
                // to 12.5 and the field to "12.5"; that text change then passes through the
                // watcher, which stores the same value because it is not above the limit.
                newMaterialBean.go_receiver_num = Double.parseDouble(newMaterialBean.product_num);
                viewHolder.et_num.setText("" + newMaterialBean.go_receiver_num);
            }
        });

        // The holder may have been bound to another row before, so the watcher saved in the tag by
        // that bind is detached first; otherwise the setText below would fire it and overwrite the
        // earlier row's bean.
        viewHolder.et_num.removeTextChangedListener((TextWatcher) viewHolder.et_num.getTag());
        // A stored 0 means nothing entered, so the field is shown empty rather than as "0.0".
        if (newMaterialBean.go_receiver_num == 0) {
            viewHolder.et_num.setText("");
        } else {
            viewHolder.et_num.setText("" + newMaterialBean.go_receiver_num);
        }

        // Caps the entered quantity at the available amount
        TextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strNum = s.toString().trim();
                LogUtil.w(" --poi:" + poi + "  --s:" + strNum);

                // Clearing the field resets go_receiver_num to 0, meaning "not entered".
                if ("".equals(strNum)) {
                    newMaterialBean.go_receiver_num = 0;
                    return;
                }
                // Text that is not a number, such as a lone ".", also resets the quantity to 0,
                // which the activity treats as unfilled.
                double num;
                try {
                    num = Double.parseDouble(strNum);
                } catch (NumberFormatException e) {
                    newMaterialBean.go_receiver_num = 0;
                    return;
                }
                // Over the limit, e.g. product_num "10" and typed "15": the bean stores 10.0, the
                // field is rewritten to "10.0" and the cursor goes to index 4. The watcher in the
                // tag is detached around setText so the rewrite does not re-enter this method.
                if (num > Double.parseDouble(newMaterialBean.product_num)) {
                    double newNum = Double.parseDouble(newMaterialBean.product_num);
                    newMaterialBean.go_receiver_num = newNum;
                    viewHolder.et_num.removeTextChangedListener((TextWatcher) viewHolder.et_num.getTag());
                    viewHolder.et_num.setText(String.valueOf(newMaterialBean.go_receiver_num));
                    viewHolder.et_num.setSelection(String.valueOf(newMaterialBean.go_receiver_num).length());
                    viewHolder.et_num.addTextChangedListener((TextWatcher) viewHolder.et_num.getTag());
                } else {
                    newMaterialBean.go_receiver_num = num;
                }
            }
        };
        // The watcher is attached after the text is set, so binding itself does not trigger it;
        // the tag keeps it for removal on the next bind and during the over-limit rewrite.
        viewHolder.et_num.addTextChangedListener(textWatcher);
        viewHolder.et_num.setTag(textWatcher);

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item at the position captured when this row was bound, through the
                // base adapter's remove.
                remove(poi);
            }
        });
        LogUtil.w(" --poi:" + poi + "  --go_receiver_num:" + newMaterialBean.go_receiver_num);

    }


    /**
     * Holds the row views, looked up once per inflated item_project_requisition_num view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_posi, tv_name, all, delete;
        private TextView tv_no_receive_num;
        private EditText et_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_posi = (TextView) itemView.findViewById(R.id.tv_posi);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            all = (TextView) itemView.findViewById(R.id.all);
            delete = (TextView) itemView.findViewById(R.id.delete);
            tv_no_receive_num = (TextView) itemView.findViewById(R.id.tv_no_receive_num);
            et_num = (EditText) itemView.findViewById(R.id.et_num);
        }
    }
}
