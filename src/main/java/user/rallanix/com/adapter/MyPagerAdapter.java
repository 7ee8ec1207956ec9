/*
 * Pages over three fixed banner drawables. Each page is a new center-cropped ImageView, added to
 * the container in instantiateItem and removed in destroyItem.
 */
package user.rallanix.com.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import user.rallanix.com.R;

/**
 * Pages of the home banner, one picture each.
 */
public class MyPagerAdapter extends PagerAdapter {
    private final int[] images = {R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3};

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity is enough to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        container.addView(imageView);
        // The returned view is the key that the pager later passes to isViewFromObject and
        // destroyItem.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
