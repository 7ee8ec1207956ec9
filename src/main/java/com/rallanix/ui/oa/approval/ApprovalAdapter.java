/*
 * Binds an editable list of expense rows, each with an amount field and a type remark field, and
 * writes every edit straight back into that row's ExpenseAccountBean. Each bind swaps in fresh
 * text watchers tied to the row's bean. It shows the add control only on the last row and the
 * remove control on every row but the first. After amount edits and removals it calls the owning
 * CreateApprovalActivity's changeTotalMoney so the total stays in step.
 */
package com.rallanix.ui.oa.approval;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.ExpenseAccountBean;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.widget.PriceEditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ApprovalAdapter extends BaseRecyclerAdapter<ExpenseAccountBean,ApprovalAdapter.ViewHolder> {
    /**
     * Set only by the single-argument constructor, which requires the context to be a
     * CreateApprovalActivity; the watchers and the remove handler call it.
     */
    private CreateApprovalActivity approvalActivity;

    public ApprovalAdapter(Context context, List<ExpenseAccountBean> lists) {
        super(context, lists);
    }

    public ApprovalAdapter(Context context) {
        super(context);
        approvalActivity= (CreateApprovalActivity) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_approval_expense2, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // A recycled holder still carries the watchers of the row it showed before. Removing them
        // through the tag before setText stops the new text from being written into the old row's
        // bean.
        holder.et_money.removeTextChangedListener((TextWatcher) holder.et_money.getTag());
        holder.et_type.removeTextChangedListener((TextWatcher) holder.et_type.getTag());
        final ExpenseAccountBean expenseAccountBean = lists.get(position);
        if(position==0){
            // INVISIBLE keeps the icon's space, so the first row lines up with the others while
            // having no remove control.
            holder.tv_subtract.setVisibility(View.INVISIBLE);
        }else{
            holder.tv_subtract.setVisibility(View.VISIBLE);
        }
        if(position==(lists.size()-1)){
            holder.tv_add.setVisibility(View.VISIBLE);
        }else{
            holder.tv_add.setVisibility(View.GONE);
        }
        holder.et_money.setOpen(true);
        holder.et_money.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        holder.et_money.setMaxNumber(1000000L);
        holder.et_money.setMaxMessage("超过了最大输入限制");
        holder.et_money.setScale(2);
        // A zero amount is shown as empty text rather than "0.0".
        holder.et_money.setText(expenseAccountBean.money_num==0?"":expenseAccountBean.money_num + "");
        holder.et_type.setText(expenseAccountBean.remark);
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds a blank row with a zero amount and an empty remark.
                add(new ExpenseAccountBean(0,""));
            }
        });
        holder.tv_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove(position);
                // Recomputes the total right after the removal so the dropped row is no longer
                // counted.
                approvalActivity.changeTotalMoney();
            }
        });
        TextWatcher mTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after onTextChanged has stored the new amount, so the total uses the
                // updated value.
                approvalActivity.changeTotalMoney();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                // Empty or unparsable text stores 0, so the total treats the row as having no
                // amount.
                if("".equals(str)){
                    expenseAccountBean.money_num =0;
                    return;
                }
                double oldNum;
                try {
                    oldNum = Double.parseDouble(str);
                } catch (NumberFormatException e) {
                    expenseAccountBean.money_num =0;
                    return;
                }
                // Rounds to two decimals; Locale.US forces a '.' separator so that
                // Double.parseDouble can read the result back. For example, "3.456" formats to
                // "3.46" and stores 3.46, while "0.5" formats to ".50", which parses to 0.5.
                String newNum = new DecimalFormat( "#.00", new DecimalFormatSymbols(Locale.US) ).format(oldNum);
                expenseAccountBean.money_num=Double.parseDouble(newNum);
            }
        };
        //费用类型
        TextWatcher mTextWatcher2 = new SimpleTextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                // Stores the trimmed remark on every keystroke. This watcher has no
                // afterTextChanged, so remark edits do not recompute the total.
                expenseAccountBean.remark=str;

            }
        };
        // The watchers are attached only after the setText calls above, so filling the fields does
        // not fire them. The tag keeps each watcher so it can be removed at the next bind.
        holder.et_money.addTextChangedListener(mTextWatcher);
        holder.et_money.setTag(mTextWatcher);

        holder.et_type.addTextChangedListener(mTextWatcher2);
        holder.et_type.setTag(mTextWatcher2);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout tv_add;
        private ImageView tv_subtract;
        private PriceEditText et_money;
        private EditText et_type;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_add = (LinearLayout) itemView.findViewById(R.id.tv_add);
            tv_subtract = (ImageView) itemView.findViewById(R.id.tv_subtract);
            et_money = (PriceEditText) itemView.findViewById(R.id.et_money);
            et_type = (EditText) itemView.findViewById(R.id.et_type);
        }
    }

}
