// Stand-in for iielse ImageWatcher (not served): the full-screen view that shows one picture, with the loader and
// listener types the code implements.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A black frame holding one fit-center ImageView, with none of the zoom, drag or swiping between
 * pictures that the library's ImageWatcher has.
 */
public class ImageWatcher extends FrameLayout {
    final ImageView imageView;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);

        void onLoadStarted(Drawable placeholder);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state);
    }
}
