/*
 * The pull-refresh library's base footer view, unchanged, with the constructor that inflating from
 * XML needs.
 */
package user.rallanix.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ybao.pullrefreshview.layout.BaseFooterView;

/**
 * Load-more footer of the lists.
 */
public class NormalFooterView extends BaseFooterView {
    public NormalFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
