/*
 * Abstract RecyclerView adapter that shows Gson JsonObject rows, using one layout for every row.
 * Binding wires the row click to onItemClick, passes the row to the subclass's onBindViewHolder
 * hook, and registers SwipeLayout rows with mItemManger. The nested ViewHolder caches child views
 * by id and offers chainable setters for text, images, checks, hints, visibility and colours, some
 * reading straight from a JsonObject key.
 */
package com.rallanix.base;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.utils.GlideUtil;

import java.util.List;

public abstract class CommonRecyclerAdapter extends BaseRecyclerAdapter<JsonObject, CommonRecyclerAdapter.ViewHolder> implements SectionIndexer {
    /**
     * One layout resource for every row; viewType is ignored when inflating.
     */
    private int layoutId;
    public CommonRecyclerAdapter(Context context, List<JsonObject> list, @LayoutRes int id) {
        super(context, list);
        layoutId = id;
    }

    public CommonRecyclerAdapter(Context context, @LayoutRes int id) {
        super(context);
        layoutId = id;
    }


    @NonNull
    @Override
    public CommonRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so that RecyclerView can add the view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final JsonObject jsonObject = get(position);
        // The listener captures the position and row given at bind time, and reports them until
        // the row is bound again.
        holder.itemRoot.setOnClickListener(v -> onItemClick(position, jsonObject));

        // The subclass hook runs after the root click is wired.
        onBindViewHolder(holder, jsonObject, position);
        // Only SwipeLayout rows are registered with mItemManger for swipe state.
        if (holder.itemView instanceof SwipeLayout) {
            mItemManger.bindView(holder.itemView, position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Cache of child views by id, filled lazily by getView and getViews.
         */
        private final SparseArray<View> itemViews;
        private View itemRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            itemViews = new SparseArray<View>();
            // Swipe rows take clicks on the R.id.item_root child instead of the swipe container,
            // so swipe layouts must contain that id for the click listener set in
            // onBindViewHolder.
            if (itemView instanceof SwipeLayout) {
                itemRoot = itemView.findViewById(R.id.item_root);
            } else {
                itemRoot = itemView;
            }
        }

        public ViewHolder set(@IdRes int viewId, String key, JsonObject jsonObject) {
            String value = "";
            // A missing key, a null object or a JSON null all show an empty string; for
            // {"name":null} the view gets "". A nested object or array under key makes getAsString
            // throw.
            if (jsonObject != null) {
                JsonElement element = jsonObject.get(key);
                if (element != null) {
                    value = element.isJsonNull() ? "" : element.getAsString();
                }
            }
            return set(viewId, value);
        }

        public ViewHolder set(@IdRes int viewId, String value) {
            View view = getView(viewId);
            // TextView subclasses get the text, and an ImageView gets value loaded as an image
            // through GlideUtil. Other view types and missing ids are ignored.
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            } else if (view instanceof ImageView) {
                GlideUtil.loadImage(value, (ImageView) view);
            }
            return this;
        }

        public ViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener onClickListener) {
            // There is no null check here, so viewId must exist in the row layout; the same holds
            // for setClickable.
            getView(viewId).setOnClickListener(onClickListener);
            return this;
        }

        public ViewHolder setCheck(@IdRes int viewId, boolean value) {
            View view = getView(viewId);
            if (view instanceof CheckBox) {
                ((CheckBox) view).setChecked(value);
            }
            return this;
        }

        public ViewHolder setHint(@IdRes int viewId, String value) {
            View view = getView(viewId);
            if (view instanceof TextView) {
                ((TextView) view).setHint(value);
            }
            return this;
        }

        public ViewHolder setClickable(@IdRes int viewId, boolean clickable) {
            getView(viewId).setClickable(clickable);
            return this;
        }

        public ViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
            TextView view = getViews(viewId);
            if (view instanceof TextView) {
                view.setTextColor(color);
            }
            return this;
        }

        public ViewHolder setVisibility(@IdRes int viewId, int visiblity) {
            // visibility is passed straight through, so it should be View.VISIBLE, INVISIBLE or
            // GONE. Missing ids are skipped.
            View view = getView(viewId);
            if (view != null) {
                getView(viewId).setVisibility(visiblity);
            }
            return this;
        }

        public ViewHolder setVisibility(@IdRes int viewId, boolean visibility) {
            // false means GONE, which also frees the view's space, not INVISIBLE.
            View view = getView(viewId);
            if (view != null) {
                getView(viewId).setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(@IdRes int viewId) {
            // A missing id caches null, and because SparseArray.get then returns null again, the
            // lookup repeats on every call. The cast to T is unchecked, so asking for the wrong
            // type throws ClassCastException where the caller assigns the result.
            View view = itemViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                itemViews.put(viewId, view);
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getViews(@IdRes int viewId) {
            // Same cached lookup as getView.
            View view = itemViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                itemViews.put(viewId, view);
            }
            return (T) view;
        }

        public ViewHolder set(@IdRes int viewId, View.OnClickListener listener) {
            View view = getView(viewId);
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return  this;
        }

        public ViewHolder setBackground(@IdRes int viewId, @ColorRes int colorId) {
            View view = getView(viewId);
            if (view != null) {
                // colorId is a colour resource id, resolved through the view's Resources before it
                // is set.
                view.setBackgroundColor(view.getContext().getResources().getColor(colorId));
            }
            return  this;
        }
    }

    /**
     * Subclass binding hook, called on every bind with the row's JsonObject after the click
     * listener is in place.
     */
    public abstract void onBindViewHolder(ViewHolder holder, JsonObject jsonObject, int position);

    /**
     * Called when a row's itemRoot is clicked, with the position and row captured at bind time.
     */
    public abstract void onItemClick(int position, JsonObject jsonObject);
}
