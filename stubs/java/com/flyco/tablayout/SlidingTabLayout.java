// Stand-in for FlycoTabLayout SlidingTabLayout (served only for AndroidX): one tab per page of the ViewPager,
// titled by the adapter's page titles; a tap selects the page and the page in view marks its tab as selected.
// Each tab carries a MsgView for showMsg.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

/**
 * No indicator is drawn and no title colour changes on selection, unlike the library; the selected
 * tab is only marked with setSelected.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private float textSize = 14;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Title text size in sp. */
    public void setTextsize(float textSize) {
        this.textSize = textSize;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setViewPager(final ViewPager viewPager) {
        tabs.removeAllViews();
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(viewPager.getAdapter().getPageTitle(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
        // Each call adds another listener, whereas the library's tab layout removes its previous
        // one first.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
    }

    public TextView getTitleView(int position) {
        return (TextView) ((FrameLayout) tabs.getChildAt(position)).getChildAt(0);
    }

    public MsgView getMsgView(int position) {
        return (MsgView) ((FrameLayout) tabs.getChildAt(position)).getChildAt(1);
    }

    /** Shows the tab's MsgView with num, or as a dot when num is not positive. */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        // Counts are shown in full here; the library's tab shows 99+ for larger counts and sizes
        // the dot and badge itself.
        msg.setText(num > 0 ? String.valueOf(num) : "");
        msg.setVisibility(VISIBLE);
    }
}
