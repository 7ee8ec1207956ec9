/*
 * Builds a dark, wrap-sized dropdown of text rows, each of which can carry an icon, and shows it
 * below an anchor view aligned near the window's right edge. The constructors set up the window
 * and record the listener and the item strings. setdrawableList optionally adds icon resources
 * along with their side and spacing. The first show() call runs drawPopWindow, which creates one
 * TextView and one separator per item from that stored state; later calls reuse the rows already
 * built. Clicking a row reports its text to the listener and then dismisses the window.
 */
package user.rallanix.com.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;

public class CommonBlackPopWindow   extends PopupWindow {
    /**
     * Gap that show() keeps between the popup's right edge and the window's right edge.
     */
    protected final int LIST_PADDING = 10;
    public  AutoLinearLayout mItemContainer;
    private View  mCommonView;
    /**
     * Holds one string per row. With the two-argument constructor it stays empty, so drawPopWindow
     * adds no rows.
     */
    private List<String> mContentList = new ArrayList<>();
    private List<Integer> mContenDrawabletList;
    private PopWindowItemClickListener mListener;
    /**
     * Selects the side that creatItem passes to setCompoundDrawables. Any value other than 1 to 4
     * attaches no icon.
     */
    private int direction = 1;//drawable 的位置
    private int drawablePadding = 5;//与TextView的距离
    /**
     * Set on the first drawPopWindow call so rows are added only once. Changes to the list or the
     * icons made after that do not show.
     */
    private boolean hasDraw = false;
    /**
     * Resource ids are matched to mContentList by index. When this list is non-empty it needs at
     * least as many entries as there are items, and an entry of 0 gives that row no icon.
     */
    private List<Integer> drawableResource;

    public CommonBlackPopWindow(Context context, PopWindowItemClickListener listener) {

        super(context);
        // Kept for drawPopWindow, which builds the rows later, outside the constructor.
        this.context = context;
        mListener = listener;

        //填充布局
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCommonView = mLayoutInflater.inflate(R.layout.popupwindow_title, null);

        //设置mCommonView为本PopupWindow的布局
      this.setContentView(mCommonView);

        //设置窗体宽高
        this.setWidth(LayoutParams.WRAP_CONTENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);

        //设置弹出窗体可点击
       this.setFocusable(true);

        //设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
       // 0xb0000000 is partly transparent black.
       this.setBackgroundDrawable(dw);

        //获取布局layout组建
        mItemContainer = (AutoLinearLayout) mCommonView.findViewById(R.id.ll_popblack_container);
        // Together with focusable and a background, this lets a touch outside the window dismiss
        // it.
        this.setOutsideTouchable(true);

    }

    public CommonBlackPopWindow(Context context, PopWindowItemClickListener listener, String... itemString) {

        this(context, listener);
        mContentList = new ArrayList<>();
        for (int i = 0; i < itemString.length; i++) {
            mContentList.add(itemString[i]);
        }

    }

    public CommonBlackPopWindow(Context context, PopWindowItemClickListener listener, List<String> itemString) {

        this(context, listener);
        // Stores the caller's list itself, so strings added to it before the first show() still
        // become rows.
        mContentList = itemString;
    }

    /**
     * Only records the settings. It needs to run before the first show(), because rows are built
     * once.
     */
    public void setdrawableList(List<Integer> drawableResource, int direction,
                                int drawablePadding) {
        // int direction 1 左，2、3 右，4 下
        this.drawableResource = drawableResource;
        this.direction = direction;
        this.drawablePadding = drawablePadding;

    }


    private Context context;

    /**
     * @param context
     * @param itemString
     * @param textPadding 响应view的所有边 边距
     */
    private void creatItem(Context context, String itemString, int textPadding) {

        // An id of 0 is the no-icon marker that the overload checks.
        creatItem(context, itemString, textPadding, 0);


    }

    private void creatItem(Context context, String itemString, int textPadding,
                           int drawableid) {

        final TextView textView = new TextView(context);
        textView.setText(itemString);
        textView.setGravity(Gravity.CENTER );
        textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        textView.setPadding(textPadding, textPadding, textPadding, textPadding);
        textView.setBackgroundColor(ContextCompat.getColor(context,R.color.blackLeft) );

        if (drawableid != 0) {
            Drawable drawable = Utils.getDrawable(context, drawableid);
            // Uses the drawable's minimum size; for example, a 48×48 icon gets bounds (0,0,48,48).
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());//必须设置，否则Drawable不会显示
            switch (direction) {
                case 1:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 2:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 3:
                    textView.setCompoundDrawables( null, null, drawable, null);
                    break;
                case 4:
                    textView.setCompoundDrawables( null, null, null, drawable);
                    break;
            }
            // The padding is set whenever an icon id was given, even if direction matched no case
            // and no icon was attached.
            textView.setCompoundDrawablePadding(drawablePadding);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {

                    // The position is always 0, so a listener has to tell rows apart by the text
                    // passed as the third argument.
                    mListener.OnPopClick(v, 0, ((TextView) v).getText().toString());
                }
                // Dismisses after every row click, whether or not a listener is set.
                dismiss();
            }
        });

        // -2 is WRAP_CONTENT for both width and height, so each row is sized to its text and
        // padding.
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(
                -2, -2);
        textView.setLayoutParams(params);


        View mline = new View(context);
        mline.setBackgroundResource(R.mipmap.mm_title_functionframe_line);
        // Separator of fixed 350 by 4 size, added after every row, the last one included.
        AutoLinearLayout.LayoutParams lineparames = new AutoLinearLayout.LayoutParams(350, 4);
        mline.setLayoutParams(lineparames);

        mItemContainer.addView(textView) ;
        mItemContainer.addView(mline);
    }

	/*
	 * 绘制PopupWindow
	 */

    public  void drawPopWindow() {

        if (!hasDraw) {
            hasDraw = true;
            // The same padding goes on all four sides of each row, read from dimension x15 in
            // pixels.
            int padding = context.getResources().getDimensionPixelSize(
                    R.dimen.x15);
            for (int i = 0; i < mContentList.size(); i++) {
                if (drawableResource != null && drawableResource.size() > 0) {
                    // Icon ids are taken by row index. For example, three items with the drawable
                    // list [a, 0, b] give icons on the first and third rows only.
                    creatItem(context, mContentList.get(i), padding, drawableResource.get(i));

                } else {
                    creatItem(context, mContentList.get(i), padding);
                }
            }
        }

    }

	/*
	 * 显示PopWindow
	 */

    private final int[] mLocation = new int[2];
    /**
     * Reused on each show(): mLocation holds the anchor's screen position and mRect holds its
     * bounds.
     */
    private Rect mRect = new Rect();

    private int popupGravity = Gravity.NO_GRAVITY;

    public void show( View view) {
        // Builds the rows on the first call only, and before the measurement below, so the
        // measured width includes them.
        drawPopWindow();

        view.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + view.getWidth(),
                mLocation[1] + view.getHeight());
        // NO_GRAVITY makes x and y screen offsets. getWidth() returns the WRAP_CONTENT value (-2)
        // passed to setWidth, so the content is measured to get its real width; its right edge sits
        // LIST_PADDING from the window's right edge. y is the anchor's bottom edge.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mCommonView.measure(unspecified, unspecified);
        // For example, a window width of 1080 and content 300 wide give x = 1080 − 10 − 300 = 770.
        // An anchor at screen y 100 with a height of 120 gives y = 220.
        showAtLocation(view, popupGravity, Utils.getWIndowWidth(context) - LIST_PADDING
                - mCommonView.getMeasuredWidth(), mRect.bottom);

    }
}
