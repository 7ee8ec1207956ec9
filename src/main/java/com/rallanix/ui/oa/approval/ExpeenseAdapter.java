/*
 * Shows a list of expense entries in a RecyclerView, one card per ExpenseBean. onCreateViewHolder
 * inflates item_expense_accout without attaching it to the parent, and ViewHolder caches its three
 * TextViews once. onBindViewHolder fills the amount, the category from remark, and a numbered
 * title. context and lists come from BaseRecyclerAdapter.
 */
package com.rallanix.ui.oa.approval;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.ExpenseBean;

import java.util.List;

public class ExpeenseAdapter extends BaseRecyclerAdapter<ExpenseBean, ExpeenseAdapter.ViewHolder> {


    public ExpeenseAdapter(Context context, List<ExpenseBean> lists) {
        super(context, lists);
    }

    public ExpeenseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expense_accout, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base binding runs before the row text is set.
        super.onBindViewHolder(holder, position);
        ExpenseBean data = lists.get(position);
        // A null entry returns early without setting any text.
        if (data == null || "".equals(data)) {
            return;
        }

        // A money_num of 120 shows as "报销金额:  120元".
        holder.tv_money.setText("报销金额:  " + data.money_num + "元");
        // The category label is filled from the bean's remark field.
        holder.tv_type.setText("报销类别:  " + data.remark);
        // The title number is 1-based: position 0 shows "报销明细(1)".
        holder.tv_title.setText("报销明细(" + (position + 1) + ")");
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_money;

        private TextView tv_type;

        private TextView tv_title;

        /**
         * The lookups happen once per holder, so binding only sets text on cached views.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

    }
}
