/*
 * Lays out one inflated cell per module in a fixed four-column grid, placing each cell by
 * translation inside a FrameLayout and setting its own height from the row count. The cell size
 * depends on the view's width, so init() defers setup with post(); until that task runs,
 * setItems() only stores the list and addItem() returns early, and the posted task then builds the
 * cells. Each rebuild replaces the cell list and the code-to-cell map that getItem(),
 * setMessageCount() and setVisibleFromIndex() read, and each cell's click reports its module to
 * the listener.
 */
package com.rallanix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.bean.Module;
import com.rallanix.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridLayout extends FrameLayout {
    private static final String TAG = "GridLayout";

    /**
     * Shared by every cell; its width is set to the cell size once the view has been measured.
     */
    private final FrameLayout.LayoutParams lpChildImage = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    private final FrameLayout.LayoutParams lpChildImageTitle = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    private int column = 4;
    private int itemSize;
    private boolean init;
    List<View> items;
    Map<String, View> itemMap;
    private List<Module> modules;
    private OnGirdItemClickListener onGirdItemClickListener;

    public void setOnGirdItemClickListener(OnGirdItemClickListener onGirdItemClickListener) {
        this.onGirdItemClickListener = onGirdItemClickListener;
    }

    public GridLayout(@NonNull Context context) {
        super(context);
        init(context);
    }


    public GridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Runs after layout so getWidth() is real; a 400px wide grid with four columns gives 100px
        // cells.
        post(() -> {
            itemSize = getWidth() / column;
            lpChildImage.width = itemSize;
            init = true;
            addItem();
        });
    }


    public void setItems(List<Module> modules) {
        this.modules = modules;
        addItem();
    }

    private void addItem() {
        if (!init || modules == null) {
            return;
        }

        // Each call rebuilds from scratch, so calling setItems() again drops the old cells along
        // with their badge and visibility state.
        removeAllViews();

        final int size = modules.size();
        items = new ArrayList<>();
        itemMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            Module module = modules.get(i);
            @SuppressLint("InflateParams") View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_gird, this, false);

            inflate.setOnClickListener((View v) -> {
                if (onGirdItemClickListener != null) {
                    onGirdItemClickListener.onGridItemClick(module);
                }
            });

            ((TextView) inflate.findViewById(R.id.title)).setText(module.getTitle());
            ((ImageView) inflate.findViewById(R.id.image)).setImageResource(module.getIcon());
            inflate.setLayoutParams(lpChildImage);
            // Cells are square: with 100px cells, item 5 goes to column 1, row 1, at (100, 100).
            inflate.setTranslationX(i % column * itemSize);
            inflate.setTranslationY((i / column) * itemSize);

            addView(inflate);
            items.add(inflate);
            // If two modules share a code, the map keeps the later cell while the list keeps both.
            itemMap.put(module.code, inflate);
        }

        // This rounds up: 5 items in 4 columns gives 2 rows. The height uses itemSize per row, as
        // the row spacing does, and getLayoutParams() needs the view to already sit in a parent.
        int line = size / column + (size % column == 0 ? 0 : 1);

        getLayoutParams().height = itemSize * line;
    }


    public View getItem(int index) {
        if (items == null) {
            LogUtil.f("\u83b7\u53d6item\u65f6\u51fa\u9519");
            return null;
        }
        // Returns null after logging when the grid is not built yet or the index falls outside the
        // cells.
        if (index < 0 || items.size() - 1 < index) {
            LogUtil.f("\u83b7\u53d6item\u65f6\u51fa\u9519");
            return null;
        }
        return items.get(index);
    }

    public View getItem(String code) {
        // Looks the code up in the map from the last rebuild, logging and returning null when
        // there is no entry.
        if (itemMap == null || itemMap.get(code) == null) {
            LogUtil.f("\u83b7\u53d6item\u65f6\u51fa\u9519");
            return null;
        }
        return itemMap.get(code);
    }

    public void setMessageCount(int index, int count) {
        final View item = getItem(index);
        if (item != null) {
            final TextView iv = item.findViewById(R.id.iv_count);
            // Shows the badge only for positive counts, capped as 99+ above 99; zero or a negative
            // count hides it.
            if (count > 0) {
                iv.setVisibility(VISIBLE);
                if (count > 99) {
                    iv.setText("99+");
                } else {
                    iv.setText("" + count);
                }
            } else {
                iv.setVisibility(GONE);
            }
        }

    }

    public List<Module> getItems() {
        return modules;
    }

    /**
     * Uses GONE, but the other cells keep their translated positions, so a hidden cell leaves a
     * gap.
     */
    public void setVisibleFromIndex(boolean visible, int index) {
        final View view = getItem(index);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnGirdItemClickListener {
        void onGridItemClick(Module module);
    }
}
