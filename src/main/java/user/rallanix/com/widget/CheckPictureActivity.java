/*
 * Full-screen viewer that pages through image paths passed in the launching Intent and can delete
 * images from that list. getIntentData must run before initView, because the view setup builds the
 * adapter from picList and sizes the position label from it. The adapter holds the same list
 * object as the activity, so a removal in onClick reaches the pager once notifyDataSetChanged is
 * called. currentPosition is shared by the page-change callback and the delete handler, which
 * removes the item it points at.
 */
package user.rallanix.com.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import user.rallanix.com.R;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.Utils;

public class CheckPictureActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private ArrayList<String> picList;
    private ViewPager mPager;
    private ImageView iv_appexa_back, iv_title_delete;
    private MyPagerAdapter myPagerAdapter;
    private TextView tv_title_position;
    /**
     * Index of the page on screen. It is seeded from the Intent and then updated by
     * onPageSelected.
     */
    private int currentPosition;
    private boolean isShowDelete = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_picture_check);
        getIntentData();
        initView();
    }

    /**
     * Reads three extras: list (the paths), position (default 0) and isShowDelete (default true).
     * A missing list becomes an empty one, so size calls and the adapter see zero items instead of
     * null.
     */
    private void getIntentData() {
        picList = this.getIntent().getStringArrayListExtra("list");
        currentPosition = this.getIntent().getIntExtra("position", 0);
        isShowDelete = this.getIntent().getBooleanExtra("isShowDelete", true);
        if (picList == null) {
            picList = new ArrayList<>();
            L.i("上级数据为空");
        }
    }

    private void initView() {
        imageLoader = ImageLoader.getInstance();
        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        iv_title_delete = (ImageView) findViewById(R.id.iv_title_delete);
        tv_title_position = (TextView) findViewById(R.id.tv_title_position);
        iv_appexa_back.setOnClickListener(this);
        iv_title_delete.setOnClickListener(this);
        imageOptions = Utils.getDisplayOptions(R.mipmap.not_found);
        mPager = (ViewPager) findViewById(R.id.viewpager);
        myPagerAdapter = new CheckPictureActivity.MyPagerAdapter(picList);
        // Converts 15 dp to pixels; at density 2.0 the gap between pages is 30 px.
        mPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        mPager.setAdapter(myPagerAdapter);
        mPager.addOnPageChangeListener(this);
        mPager.setCurrentItem(currentPosition);

        // The int addition runs before string concatenation, so position 2 of 5 images shows 3/5.
        tv_title_position.setText(currentPosition + 1 + "/" + picList.size());

        if (isShowDelete) {
            iv_title_delete.setVisibility(View.VISIBLE);
        } else {
            iv_title_delete.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.iv_title_delete:
                // With no images there is nothing to remove, so the click is ignored.
                if (picList.isEmpty()) {
                    break;
                }
                // Removes the image on screen from the list that the adapter also holds.
                picList.remove(currentPosition);
                if (picList.size() != 0) {
                    tv_title_position.setText(currentPosition + 1 + "/" + picList.size());
                    // Without this refresh the pager would keep showing the removed image.
                    // getItemPosition explains how the pages are rebuilt.
                    myPagerAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("list", picList);
                    // Result code 40 and the remaining list are set on every deletion, so the
                    // caller gets the reduced list even if the user leaves later with the back
                    // button.
                    setResult(40, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("list", picList);
                    setResult(40, intent);
                    // Deleting the last image closes the viewer at once, with an empty list as the
                    // result.
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        tv_title_position.setText(currentPosition + 1 + "/" + picList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class MyPagerAdapter extends PagerAdapter {
        private ArrayList<String> datas;
        // 记录数据刷新时需要重建的子view数量
        private int mChildCount = 0;

        public MyPagerAdapter(ArrayList<String> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @SuppressWarnings("deprecation")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(CheckPictureActivity.this);
            view.enable();

            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String imagePath = datas.get(position);
            if (imagePath.contains("http:") || imagePath.contains("https://") || imagePath.contains("drawable://")) {
                imageLoader.displayImage(imagePath, view, imageOptions);
                L.i("imagePath : " + imagePath);
            } else {
                imageLoader.displayImage("file://" + imagePath, view, imageOptions);
                L.i("imagePath :   file://" + imagePath);
            }


            // The page view itself is returned as the key object, which is why isViewFromObject
            // compares by identity.
            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Records the new page count before the superclass refresh starts asking
            // getItemPosition about the existing pages.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        // 数据刷新后返回POSITION_NONE，让ViewPager重建页面
        @Override
        public int getItemPosition(Object object) {
            // Returns POSITION_NONE for up to mChildCount calls after a refresh. This makes the
            // pager destroy and re-create those pages so they show the new list contents. Once the
            // counter reaches zero, the default answer is returned again. With 4 images left, the
            // next 4 calls each yield POSITION_NONE.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

    }
}
