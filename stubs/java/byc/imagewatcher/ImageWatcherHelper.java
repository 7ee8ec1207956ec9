// Stand-in for iielse ImageWatcherHelper (not served): show() puts an ImageWatcher over the activity's content with
// the tapped picture loaded by the Loader (state 3); a tap on it or the back key closes it (state 4).
package byc.imagewatcher;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {
    private static final int STATE_ENTER_DISPLAYING = 3;
    private static final int STATE_EXIT_HIDING = 4;

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private int errorImageRes;
    private ImageWatcher.OnStateChangedListener listener;
    private ImageWatcher watcher;
    private int position;
    private Uri uri;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the tapped picture is loaded, and the rest of urlList is never shown; the library's
     * helper pages through all of them and animates the entry.
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        int index = imageGroup.indexOfValue(clicked);
        position = index < 0 ? 0 : imageGroup.keyAt(index);
        if (position >= urlList.size()) {
            return;
        }
        uri = urlList.get(position);
        hide();
        watcher = new ImageWatcher(activity);
        watcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(watcher,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ImageView image = watcher.imageView;
        loader.load(activity, uri, new ImageWatcher.LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                image.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                image.setImageResource(errorImageRes);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                image.setImageDrawable(placeholder);
            }
        });
        if (listener != null) {
            listener.onStateChanged(watcher, position, uri, STATE_ENTER_DISPLAYING);
        }
    }

    /**
     * Removes the view at once, with no exit animation; the listener only ever gets the final
     * states 3 and 4, never onStateChangeUpdate.
     */
    public boolean handleBackPressed() {
        if (watcher == null) {
            return false;
        }
        ImageWatcher closed = watcher;
        hide();
        if (listener != null) {
            listener.onStateChanged(closed, position, uri, STATE_EXIT_HIDING);
        }
        return true;
    }

    private void hide() {
        if (watcher != null) {
            ((ViewGroup) watcher.getParent()).removeView(watcher);
            watcher = null;
        }
    }
}
