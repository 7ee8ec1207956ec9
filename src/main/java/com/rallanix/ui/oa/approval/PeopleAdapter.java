/*
 * Shows a list of name strings, each row holding the full name and its first character in a second
 * text view.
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

import java.util.List;

public class PeopleAdapter extends BaseRecyclerAdapter<String, PeopleAdapter.ViewHolder> {
    public PeopleAdapter(Context context, List<String> lists) {
        super(context, lists);
    }

    public PeopleAdapter(Context context) {
        super(context);
    }


    @Override
    public PeopleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // lists comes from the base adapter and holds one name per row.
        final String bean = lists.get(position);
        // Null or empty entries clear both fields and return early, so a recycled holder shows
        // nothing from before.
        if (bean == null || "".equals(bean)) {
            holder.tv_name.setText("");
            holder.tv_first.setText("");
            return;
        }
        // For "Wang" the row shows "Wang" and the badge shows "W".
        holder.tv_name.setText(bean);
        if (bean.length() > 0) {
            holder.tv_first.setText(bean.substring(0, 1));
        } else {
            holder.tv_first.setText("");
        }


    }

    /**
     * Caches the row's name view and its badge view, which uses the tv_pic id, so binding needs no
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_first;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_first = (TextView) itemView.findViewById(R.id.tv_pic);
        }
    }
}
