package com.rallanix.ui.oa.statistics.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Written from its view binding, the only code that names it: the views the binding fills and the
 * click handler it calls. Nothing opens this screen.
 */
public class DepartmentAttendanceFragment {
    TextView tvOne;
    TextView tvTwo;
    LinearLayout llFilter;

    public void onViewClicked(View view) {
    }
}
