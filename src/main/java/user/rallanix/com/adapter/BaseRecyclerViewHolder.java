/*
 * A holder whose constructor binds the annotated fields of a subclass to views inside the row
 * through ButterKnife.
 */
package user.rallanix.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
