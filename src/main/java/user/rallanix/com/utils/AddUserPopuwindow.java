/*
 * Shows a full-screen popup with three clickable rows (rl_scan, rl_add_user, rl_add_company) over
 * a background made from the host activity's window. The constructor inflates popup_add_user and
 * routes all three rows to the one click listener the caller passes in. It then sets the
 * background from blur(), which shrinks a capture of the window, passes it through FastBlur.doBlur
 * and caches the result in overlay. Releasing a touch below ll_top's top edge dismisses the popup.
 * destroy() drops the cached bitmaps, so a later blur() captures the window again.
 */
package user.rallanix.com.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import user.rallanix.com.R;

/**
 * 添加用户弹出框
 */

public class AddUserPopuwindow extends PopupWindow {

	RelativeLayout tvYingxiaoSmall;

	RelativeLayout tvYingxiaoIn;

	RelativeLayout tvYingxiaoLarge;

    LinearLayout llTop;

	private View mMenuView3;

	private Activity mContext;
	/**
	 * 模糊后的图像
	 */
	private Bitmap overlay = null;
	/**
	 * 原背景图像
	 */
	private Bitmap mBitmap = null;
	@SuppressWarnings("deprecation")
	public AddUserPopuwindow(Activity context, View.OnClickListener itemsOnClickThree) {
		super(context);
		mContext = context;
		LayoutInflater inflater3 = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// No parent is passed, so the layout root's own layout params are dropped and the window
		// size comes from setWidth and setHeight below.
		mMenuView3 = inflater3.inflate(R.layout.popup_add_user, null);

		tvYingxiaoSmall = (RelativeLayout) mMenuView3
				.findViewById(R.id.rl_scan);
		tvYingxiaoIn = (RelativeLayout) mMenuView3
				.findViewById(R.id.rl_add_user);
		tvYingxiaoLarge = (RelativeLayout) mMenuView3
				.findViewById(R.id.rl_add_company);
        llTop= (LinearLayout) mMenuView3.findViewById(R.id.ll_top);

		// 设置按钮监听
		tvYingxiaoSmall.setOnClickListener(itemsOnClickThree);
		tvYingxiaoIn.setOnClickListener(itemsOnClickThree);
		tvYingxiaoLarge.setOnClickListener(itemsOnClickThree);
		// 设置本PopupWindow的View
		this.setContentView(mMenuView3);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.FILL_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体的背景，模糊失败时使用半透明纯色
		try {
		// blur() runs on the calling thread while the popup is built and captures the activity as
		// it is drawn at that moment. Any exception it throws switches to the fallback colour
		// below.
		this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), blur()));

		} catch (Exception e) {
			// ARGB value with alpha 0xed over white, which gives a mostly opaque white sheet.
			ColorDrawable dw = new ColorDrawable(0xedffffff);
			this.setBackgroundDrawable(dw);

		}

		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView3.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

                // This is looked up on every touch and is the same view as llTop.
                int height = mMenuView3.findViewById(R.id.ll_top).getTop();
                int  y=(int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Only a release below that edge dismisses the popup. For example, with a top
                    // of 200, a release at y=350 closes it and one at y=150 does nothing.
                    if ( y>height) {

                        dismiss();

                    }

                }

				// Returning true for every action keeps the gesture coming to this listener, so
				// the ACTION_UP arrives here.
				return true;
			}
		});

	}

	/**
	 * 截取当前窗口并生成模糊后的背景图像
	 * 
	 */
	public Bitmap blur() {
		// Repeat calls return the cached bitmap and skip the capture until destroy() clears
		// overlay.
		if (overlay != null) {
			return overlay;
		}
		long startMs = System.currentTimeMillis();

		View view = mContext.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache(true);
		// mBitmap refers to the decor view's drawing cache itself, not to a copy of it.
		mBitmap = view.getDrawingCache();

		// For example, a 1080×1920 capture becomes a 135×240 overlay. The (int) cast truncates, so
		// a width of 1081 also gives 135.
		float scaleFactor = 8;// 图片缩放比例；
		float radius = 10;// 模糊程度

		int width = mBitmap.getWidth();
		int height = mBitmap.getHeight();

		overlay = Bitmap.createBitmap((int) (width / scaleFactor),
				(int) (height / scaleFactor), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(overlay);
		// Scaling the canvas by 1/8 lets drawBitmap at (0,0) paint the full-size capture into the
		// small bitmap, and FILTER_BITMAP_FLAG smooths that downscale.
		canvas.scale(1 / scaleFactor, 1 / scaleFactor);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(mBitmap, 0, 0, paint);

		// overlay is reassigned to whatever FastBlur.doBlur returns, and that bitmap is the one
		// cached and returned.
		overlay = FastBlur.doBlur(overlay, (int) radius, true);

		Log.i("lsj", "blur time is:" + (System.currentTimeMillis() - startMs));

		return overlay;
	}

	/** 
	 * 更新时，回收已经不用的Bitmap和系统已有的缓存
	 */  
	public void destroy(){  
	    // overlay is the popup's background drawable, so destroy() belongs after the popup no
	    // longer shows it.
	    if(overlay!=null){  
	        overlay.recycle();  
	        overlay = null;  
	        System.gc();  
	    }  
	    if(mBitmap!=null){  
	        // mBitmap is the decor view's drawing cache, so it is released by turning that cache
	        // off instead of being recycled.
	        mContext.getWindow().getDecorView().setDrawingCacheEnabled(false);
	        mBitmap = null;  
	        System.gc();  
	    }  
   }  

	/**
	 * Only delegates to PopupWindow and adds no behaviour.
	 */
	@Override
	public void setOnDismissListener(OnDismissListener onDismissListener) {
		super.setOnDismissListener(onDismissListener);
	}

}
