package user.rallanix.com.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Divider of the given thickness and color; ORIENTATION_H draws a line under each row.
 */
public class MyItemDivider extends RecyclerViewDivider {
    public static final int ORIENTATION_H = LinearLayoutManager.HORIZONTAL;

    public MyItemDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor);
    }
}
