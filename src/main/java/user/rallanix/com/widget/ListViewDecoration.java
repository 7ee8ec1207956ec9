package user.rallanix.com.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import user.rallanix.com.R;

/**
 * One-pixel line between the rows of a list laid out in the given orientation.
 */
public class ListViewDecoration extends RecyclerViewDivider {
    public ListViewDecoration(Context context, int orientation) {
        super(context, orientation == LinearLayoutManager.VERTICAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL,
                1, ContextCompat.getColor(context, R.color.layout_item_bg));
    }
}
