// Stand-in for q.rorbin badgeview QBadgeView (not served): a number badge drawn over its target view (in the
// overlay of the target's parent), placed by gravity and offset inside the target's bounds.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * bindTarget puts the badge in the parent's overlay and places it again after each target layout;
 * place measures it unbounded and lets Gravity.apply fit it inside the target's bounds.
 */
public class QBadgeView extends TextView {
    private final GradientDrawable background = new GradientDrawable();
    private View target;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private int offsetX;

    public QBadgeView(Context context) {
        super(context);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        setTextSize(11);
        background.setCornerRadius(100 * pad);
        setBackground(background);
    }

    public void bindTarget(View target) {
        this.target = target;
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                place();
            }
        });
        place();
    }

    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        place();
    }

    /** Distance from the target's edge, in dp when isDpValue is true, else in px. */
    public void setGravityOffset(float offset, boolean isDpValue) {
        offsetX = (int) (isDpValue ? offset * getResources().getDisplayMetrics().density : offset);
        place();
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setBadgeTextColor(int color) {
        setTextColor(color);
    }

    public void setShowShadow(boolean showShadow) {
    }

    /**
     * Here 0 shows as "0"; the library hides the badge at 0 and shows a dot below 0.
     */
    public void setBadgeNumber(int number) {
        setText(String.valueOf(number));
        place();
    }

    public void hide(boolean hide) {
        setVisibility(hide ? GONE : VISIBLE);
    }

    private void place() {
        if (target == null) {
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        Rect bounds = new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        Rect out = new Rect();
        Gravity.apply(Gravity.getAbsoluteGravity(badgeGravity, target.getLayoutDirection()),
                getMeasuredWidth(), getMeasuredHeight(), bounds, offsetX, 0, out);
        layout(out.left, out.top, out.right, out.bottom);
    }
}
