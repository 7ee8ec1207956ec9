// Stand-in for the xrecyclerview ArrowRefreshHeader (not served): only the type is used (XRecyclerView shows none).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.widget.LinearLayout;

public class ArrowRefreshHeader extends LinearLayout {
    public ArrowRefreshHeader(Context context) {
        super(context);
    }
}
