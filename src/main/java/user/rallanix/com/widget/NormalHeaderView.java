/*
 * The pull-refresh library's base header view, unchanged, with the constructor that inflating from
 * XML needs.
 */
package user.rallanix.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ybao.pullrefreshview.layout.BaseHeaderView;

/**
 * Pull-to-refresh header of the lists.
 */
public class NormalHeaderView extends BaseHeaderView {
    public NormalHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
