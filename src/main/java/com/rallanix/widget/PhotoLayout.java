/*
 * Shows a grid of photos, four per row: first the already uploaded attachments, loaded from their
 * URLs, then the newly picked items, loaded from their content URIs. Each cell is placed by
 * translation, and notifyDataChanged() rebuilds every cell from scratch, but it waits until the
 * posted init() has computed the cell size from the measured width. Tapping a photo opens the
 * image watcher over every photo, in the same attachment-then-item order. Unless onlyShow is set,
 * each cell gets a delete button that edits the matching list, rebuilds the grid and notifies
 * CallBack; the add button is a view supplied through setAddView().
 */
package com.rallanix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcherHelper;

import com.zhihu.matisse.internal.entity.Item;
import com.rallanix.R;
import com.rallanix.bean.Attach;
import com.rallanix.module.photo.ImageWatcherUtil;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个层叠的图片控件
 */
public class PhotoLayout extends FrameLayout {
    public static final int MAX_SIZE = 9;
    private static final String TAG = "PhotoLayout";
    /**
     * Shared by every cell; init() sets its width to the computed cell size.
     */
    private final FrameLayout.LayoutParams lpChildImage = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    private int column = 4;
    private int imageSize;
    private int space;
    private CallBack callBack;
    private ArrayList<Item> items = new ArrayList<>();
    /**
     * 之前已经存在的图片
     */
    private List<Attach> attaches = new ArrayList<>();
    private boolean init;
    private boolean onlyShow;
    /**
     * Maps each cell's overall position to its ImageView, so the image watcher gets the thumbnail
     * views by position.
     */
    private SparseArray<ImageView> photoImageViews = new SparseArray<>();
    private int maxSize = MAX_SIZE;
    private ImageWatcherHelper iwHelper;


    /**
     * 获取已有的图片
     */

    public List<Attach> getAttaches() {
        return attaches;
    }

    /**
     * 设置已有的图片
     */
    public void setAttaches(List<Attach> list) {
        // Appends rather than replaces, and a null or empty list changes nothing and skips the
        // rebuild.
        if (list == null || list.isEmpty()) {
            return;
        }
        attaches.addAll(list);
        notifyDataChanged();
    }

    /**
     * 判断是否是只显示类型的
     */

    public boolean isOnlyShow() {
        return onlyShow;
    }

    /**
     * 设置是否只显示，当为True的时候不能添加和删除
     */
    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
        notifyDataChanged();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setAddView(View v) {
        // Only wires the click to addPicture(); the view itself is not added to this layout here.
        v.setOnClickListener(v1 -> {
            if (callBack != null) {
                callBack.addPicture();
            }
        });
    }


    public PhotoLayout(Context context) {
        this(context, null);
    }

    public PhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PhotoLayout);
        // Attribute index 2 of the PhotoLayout styleable sets the limit, defaulting to MAX_SIZE.
        maxSize = typedArray.getInteger(2, MAX_SIZE);
        typedArray.recycle();
        // The context is cast, so this view must be created with an AppCompatActivity context.
        iwHelper = ImageWatcherUtil.getImageWatcherHelper((AppCompatActivity) context);
        // Deferred until after layout, since init() needs getWidth().
        post(() -> {
            init(attrs);
        });
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    private void init(AttributeSet attrs) {
        space = 0;

        // With space 0, a 420px width and 10px padding on each side give (420 - 20) / 4 = 100px
        // cells.
        imageSize = (getWidth() - getPaddingLeft() - getPaddingRight() - space * (column - 1)) / 4;

        LogUtil.d(TAG, "init: imageSize " + imageSize);


        lpChildImage.width = imageSize;

        init = true;
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        if (!init) {
            return;
        }

        // Everything is rebuilt on each call, so the view map is cleared along with the children.
        photoImageViews.clear();
        removeAllViews();

        final List<Attach> attaches = this.attaches;
        int item1Size = attaches.size();
        final List<Item> items = this.items;
        int item2Size = items.size();
        int itemSize = item1Size + item2Size;
        int cellSize = itemSize;

        if (!onlyShow && itemSize < maxSize) { //还可以选择更多图片
            cellSize++;
        }

        int lineSize = cellSize / 4;
        int mod = cellSize % 4;


        for (int i = 0; i < item1Size; i++) {
            final Attach attach = attaches.get(i);

            @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.item_photo, this, false);
            view.setLayoutParams(lpChildImage);
            final ImageView iv = view.findViewById(R.id.image_picture);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadImage(attach.getUrl(), iv);
            iv.setOnClickListener(v -> {
                iwHelper.show(iv, photoImageViews, getUris());
            });
            // Cells are square: position 5 lands in column 1, row 1.
            view.setTranslationX(i % 4 * (imageSize + space));
            view.setTranslationY((i / 4) * (imageSize + space));
            addView(view);
            photoImageViews.put(i, iv);

            ImageView deleteIv = view.findViewById(R.id.image_delete);
            if (!onlyShow) { //不是只显示
                deleteIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                deleteIv.setImageResource(R.mipmap.ic_delete_image);
                final int index = i;
                // Removes the attachment at this cell's index, rebuilds, and reports the same
                // index, which for attachments equals the overall position.
                deleteIv.setOnClickListener(v -> {
                    attaches.remove(index);
                    photoImageViews.remove(index);
                    notifyDataChanged();
                    if (callBack != null) {
                        callBack.onDelete(index);
                    }
                });
            } else {
                deleteIv.setVisibility(INVISIBLE);
            }
        }


        for (int i = item1Size; i < itemSize; i++) { //从已经选择的图片起点开始
            // index points into items, while position also counts the attachments: with 3
            // attachments, item 0 is at position 3.
            final int index = i - item1Size;
            final int position = i;
            final Item item = items.get(index);

            @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.item_photo, this, false);
            view.setLayoutParams(lpChildImage);
            final ImageView iv = view.findViewById(R.id.image_picture);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadImage(item.getContentUri(), iv);
            iv.setOnClickListener(v -> {
                iwHelper.show(iv, photoImageViews, getUris());
            });
            view.setTranslationX(i % 4 * (imageSize + space));
            view.setTranslationY((i / 4) * (imageSize + space));
            addView(view);
            photoImageViews.put(i, iv);


            ImageView deleteIv = view.findViewById(R.id.image_delete);
            // Items without a content URI get no delete button.
            if (onlyShow || item.getContentUri() == null) {
                deleteIv.setVisibility(INVISIBLE);
            } else {
                deleteIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                deleteIv.setImageResource(R.mipmap.ic_delete_image);
                // Reports the overall position to onDelete(), not the index within items.
                deleteIv.setOnClickListener(v -> {
                    items.remove(index);
                    photoImageViews.remove(position);
                    notifyDataChanged();
                    if (callBack != null) {
                        callBack.onDelete(position);
                    }
                });
            }
        }

    }

    /**
     * Builds the URI list in the same attachment-then-item order as the cells, parsing attachment
     * URLs and taking each item's uri field.
     */
    private List<Uri> getUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        if (attaches != null && !attaches.isEmpty()) {
            for (Attach attach : attaches) {
                uris.add(Uri.parse(attach.getUrl()));
            }
        }

        if (items != null && !items.isEmpty()) {
            for (Item item : items) {
                uris.add(item.uri);
            }
        }
        return uris;
    }

    /**
     * 可以选择图片的个数
     */
    public int getCanSelectCount() {
        // Subtracts only the attachments: with a limit of 9 and 3 attachments it returns 6,
        // whatever items are held.
        int count = maxSize - attaches.size();
        return count;
    }

    public void setItems(ArrayList<Item> items) {
        // Keeps the caller's list itself, so later deletes here change that list too.
        this.items = items;
        notifyDataChanged();
    }

    public ArrayList<Item> getItems() {
        return items;
    }


    public boolean handleBackPressed() {
        // Delegates to the image watcher and returns whatever it reports about handling the back
        // press.
        return iwHelper.handleBackPressed();
    }

    public int getphotoImageViews() {

        if (photoImageViews != null) {
            // Returns how many photo views the last rebuild registered.
            return photoImageViews.size();
        }
        return -1;
    }

    public interface CallBack {
        void onDelete(int index);

        void addPicture();
    }
}
