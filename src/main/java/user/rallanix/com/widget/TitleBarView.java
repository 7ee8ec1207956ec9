/*
 * Builds a title bar by inflating the title_bar_view layout into itself and keeping references to
 * its back icon, centre title, two text slots and two icon slots. Each constructor calls initView,
 * which reads the TitleBarView XML attributes into fields and then lets initSize apply them to the
 * child views. Every public setter relies on that inflation having run. After construction the
 * setters change the children's text, visibility, size, images, layout params and click listeners
 * directly; the attribute fields are read only by initSize.
 */
package user.rallanix.com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;

public class TitleBarView extends AutoRelativeLayout {
    private TextView mTitle;
    /**
     * mTv_right_left and mIv_right_left receive the values read for the left text and left icon,
     * and the setLeft methods drive them.
     */
    private TextView mTv_right_left;
    private TextView mTv_right;
    private ImageView mIv_right;
    private ImageView mIv_right_left;
    private ImageView mBack;
    private RelativeLayout mRelativeLayout;

    /**
     * A size of 0 means no size attribute was given, and initSize then falls back to a default.
     */
    private float mTitleSize;
    private int mTitleTextColor;
    private String mTitleText;
    private Drawable mTitleBackground;

    private float mRightSize;
    private int mRightTextColor;
    private String mRightText;
    private Drawable mRightBackground;

    private float mLeftSize;
    private int mLeftTextColor;
    private String mLeftText;
    private Drawable mLeftBackground;

    private Drawable mLeftIcon;
    private Drawable mRightIcon;

    public TitleBarView(Context context) {
        super(context);
        initView(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        View inflate = View.inflate(getContext(), R.layout.title_bar_view, null);
        mBack = (ImageView) inflate.findViewById(R.id.back);
        mTv_right = (TextView) inflate.findViewById(R.id.tv_right);
        mTv_right_left = (TextView) inflate.findViewById(R.id.tv_right_left);
        mIv_right = (ImageView) inflate.findViewById(R.id.iv_right);
        mIv_right_left = (ImageView) inflate.findViewById(R.id.iv_right_left);
        mTitle = (TextView) inflate.findViewById(R.id.title);
        // mRelativeLayout is the inflated R.id.rl container; setBackgroundColor paints it instead
        // of this view.
        mRelativeLayout = (RelativeLayout) inflate.findViewById(R.id.rl);
        addView(inflate);
        // attrs is null when the one-argument constructor is used. Attributes below are read by
        // raw index, so each index must match the position of the matching entry in
        // R.styleable.TitleBarView.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        mTitleSize = a.getDimension(1, 0);//判断字体的大小如果为0则没有设置
        // The title color defaults to opaque black, while the two side texts default to gray.
        mTitleTextColor = a.getColor(3, 0XFF000000);//设置文字的颜色默认为黑色
        mTitleText = a.getString(0);//设置文字
        mTitleBackground = a.getDrawable(2);//设置文字的背景

        mRightSize = a.getDimension(11, 0);
        mRightTextColor = a.getColor(8, Color.GRAY);
        mRightText = a.getString(10);
        mRightBackground = a.getDrawable(9);

        mLeftSize = a.getDimension(7, 0);
        mLeftTextColor = a.getColor(4, Color.GRAY);
        mLeftText = a.getString(6);
        mLeftBackground = a.getDrawable(5);

        mLeftIcon = a.getDrawable(13);
        mRightIcon = a.getDrawable(12);
        LogPrint.w("mTitleSize:" + mTitleSize);

        a.recycle();//此方法执行后，a可能成为下一次调用obtainStyledAttributes的返回值，
        //当你用完TypedArray后，应该调用recycle()方法，以确保其他地方能够继续使用
        initSize();
    }

    /**
     * 根据读取的属性设置各控件
     */
    private void initSize() {
        /*获取文字的大小，并设置*/
        if (mTitleSize != 0) {
            // Attribute dimensions are already in pixels, hence COMPLEX_UNIT_PX. The fallback uses
            // one-argument setTextSize, which is in scaled pixels, so a missing attribute yields
            // 16sp rather than 16px.
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);//设置文字的大小
        } else {
            mTitle.setTextSize(16);
        }
        mTitle.setTextColor(mTitleTextColor);//设置文字的颜色
        // An empty or missing text attribute leaves whatever text the inflated layout defines.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitle.setText(mTitleText);//设置文字
        }
        // Backgrounds and icons are applied only when their attribute was set, so the layout's own
        // drawables otherwise stay.
        if (mTitleBackground != null) {
            Utils.setBackDrawable(mTitle, mTitleBackground);
        }
        /*获取文字的大小，并设置*/
        if (mRightSize != 0) {
            mTv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightSize);//设置文字的大小
        } else {
            mTv_right.setTextSize(16);
        }
        mTv_right.setTextColor(mRightTextColor);//设置文字的颜色
        if (!TextUtils.isEmpty(mRightText)) {
            mTv_right.setText(mRightText);//设置文字
        }
        if (mRightBackground != null) {
            Utils.setBackDrawable(mTv_right, mRightBackground);
        }
        /*获取文字的大小，并设置*/
        if (mLeftSize != 0) {
            mTv_right_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftSize);//设置文字的大小
        } else {
            mTv_right_left.setTextSize(16);
        }
        mTv_right_left.setTextColor(mLeftTextColor);//设置文字的颜色
        if (!TextUtils.isEmpty(mLeftText)) {
            mTv_right_left.setText(mLeftText);//设置文字
        }
        if (mLeftBackground != null) {
            Utils.setBackDrawable(mTv_right_left, mLeftBackground);
        }
        if (mLeftIcon != null) {
            mIv_right_left.setImageDrawable(mLeftIcon);
        }
        if (mRightIcon != null) {
            mIv_right.setImageDrawable(mRightIcon);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden to color the inflated inner container; this view's own background is left as
        // it is.
        mRelativeLayout.setBackgroundColor(color);
    }

    public void setOnBackListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so this cannot remove an earlier listener from the back
        // icon.
        if (onClickListener != null)
            mBack.setOnClickListener(onClickListener);
    }

    /**
     * 动态设置标题
     *
     * @param text
     */
    public void setTitle(String text) {
        // Null or empty text is ignored, so the title cannot be cleared through this method;
        // setRightTitle and setLeftTitle behave the same way.
        if (!TextUtils.isEmpty(text)) {
            mTitle.setText(text);
        }
    }

    /**
     * 动态设置右边文字标题
     *
     * @param text
     */
    public void setRightTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTv_right.setText(text);
        }
    }

    /**
     * 动态设置左边文字标题
     *
     * @param text
     */
    public void setLeftTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTv_right_left.setText(text);
        }
    }

    /**
     * 动态设置中间文字是否显示
     *
     * @param isShowTitle
     */
    public void setShowHideTitle(boolean isShowTitle) {
        if (isShowTitle) {
            mTitle.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the view's space in the layout, so neighbouring views do not shift
            // when it is hidden.
            mTitle.setVisibility(INVISIBLE);
        }
    }

    /**
     * 动态设置右边文字是否显示
     *
     * @param isShowRightTv
     */
    public void setShowHideTvRight(boolean isShowRightTv) {
        if (isShowRightTv) {
            mTv_right.setVisibility(VISIBLE);
        } else {
            mTv_right.setVisibility(INVISIBLE);
        }
    }

    /**
     * 得到右边文字
     */
    public String getRightText() {
        // The returned text has leading and trailing whitespace trimmed.
        return mTv_right.getText().toString().trim();
    }

    /**
     * 动态设置左边文字是否显示
     *
     * @param isShowLeftTv
     */
    public void setShowHideTvLeft(boolean isShowLeftTv) {
        if (isShowLeftTv) {
            mTv_right_left.setVisibility(VISIBLE);
        } else {
            mTv_right_left.setVisibility(INVISIBLE);
        }
    }

    /**
     * 动态设置右边图片是否显示
     *
     * @param isShowRightIv
     */
    public void setShowHideIvRight(boolean isShowRightIv) {
        if (isShowRightIv) {
            mIv_right.setVisibility(VISIBLE);
        } else {
            mIv_right.setVisibility(INVISIBLE);
        }
    }

    /**
     * 动态设置左边图片是否显示
     *
     * @param isShowLeftIv
     */
    public void setShowHideIvLeft(boolean isShowLeftIv) {
        if (isShowLeftIv) {
            mIv_right_left.setVisibility(VISIBLE);
        } else {
            mIv_right_left.setVisibility(INVISIBLE);
        }
    }

    public void setRightImageResource(int iconId) {
        mIv_right.setImageResource(iconId);
    }

    public void setLeftImageResource(int iconId) {
        mIv_right_left.setImageResource(iconId);
    }

    public void setTitleSize(float size) {
        // One-argument setTextSize takes scaled pixels, unlike the pixel values read from
        // attributes in initSize; the right and left size setters below behave the same way.
        mTitle.setTextSize(size);
    }

    public void setRightTitleSize(float size) {
        mTv_right.setTextSize(size);
    }

    public void setLeftTitleSize(float size) {
        mTv_right_left.setTextSize(size);
    }

    public void setRightIvSize(int width, int height, int left, int top, int right, int down) {
        // Replaces the icon's layout params with fresh ones that carry only this size and these
        // margins, so positioning rules given by the layout are not kept. Margins are passed as
        // left, top, right, bottom (down).
        AutoRelativeLayout.LayoutParams para = new LayoutParams(width, height);
        para.setMargins(left, top, right, down);
        mIv_right.setLayoutParams(para);
    }

    public void setLeftIvSize(int width, int height, int left, int top, int right, int down) {
        AutoRelativeLayout.LayoutParams para = new LayoutParams(width, height);
        para.setMargins(left, top, right, down);
        mIv_right_left.setLayoutParams(para);
    }

    public void setBackIvSize(int width, int height, int left, int top, int right, int down) {
        AutoRelativeLayout.LayoutParams para = new LayoutParams(width, height);
        para.setMargins(left, top, right, down);
        mBack.setLayoutParams(para);
    }

    /**
     * Each listener setter attaches to one child, not to this view, and skips null just as
     * setOnBackListener does.
     */
    public void setRightTextOnClickListener(OnClickListener onClickListener) {
        if (onClickListener != null)
            mTv_right.setOnClickListener(onClickListener);
    }

    public void setLeftTextOnClickListener(OnClickListener onClickListener) {
        if (onClickListener != null)
            mTv_right_left.setOnClickListener(onClickListener);
    }

    public void setLeftIconOnClickListener(OnClickListener onClickListener) {
        if (onClickListener != null)
            mIv_right_left.setOnClickListener(onClickListener);
    }

    /**
     * Attaches the listener to the right icon mIv_right; the right text is handled by
     * setRightTextOnClickListener.
     */
    public void setRightIconTextOnClickListener(OnClickListener onClickListener) {
        if (onClickListener != null)
            mIv_right.setOnClickListener(onClickListener);
    }
}
