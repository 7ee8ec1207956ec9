/*
 * Shows a single-choice list of Poi entries, each row with a title, an address and a radio icon.
 * The current choice is kept both in poiBean and in each Poi's selected flag, and setPoiBean keeps
 * the two in step. Loading a list selects its first entry. Tapping a row moves the selection, then
 * calls setMapPoiBean and onClick, which subclasses implement to update a map and react.
 */
package com.rallanix.module.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.bean.Poi;

import java.util.ArrayList;
import java.util.List;

public abstract class PoiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Poi> poiBeans;
    private Poi poiBean;

    public PoiListAdapter(@NonNull Context context) {
        mContext = context;
        this.poiBeans = new ArrayList<>();
    }

    /**
     * The list is held as passed, not copied. An empty list drops the current selection without
     * clearing the old entry's flag.
     */
    public void setPoiBeans(@NonNull List<Poi> poiBeans) {
        this.poiBeans = poiBeans;
        if (poiBeans.size() > 0) {
            setPoiBean(poiBeans.get(0));
        } else {
            poiBean = null;
        }
        notifyDataSetChanged();
    }

    public Poi getPoiBean() {
        return poiBean;
    }

    /**
     * Clears the previous entry's flag before marking the new one, so at most one Poi reached
     * through here is flagged. The argument must be non-null.
     */
    public void setPoiBean(Poi poiBean) {
        if (this.poiBean != null)
            this.poiBean.setSelected(false);
        this.poiBean = poiBean;
        this.poiBean.setSelected(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rk_dialog_item_choice_desc, parent, false);
        return new DescViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DescViewHolder descViewHolder = (DescViewHolder) holder;
        // This local shadows the field, so each row's click listener captures its own Poi rather
        // than the current selection.
        final Poi poiBean = poiBeans.get(position);
        descViewHolder.itemTitle.setText(poiBean.getTitleName());
        descViewHolder.itemDescription.setText(poiBean.getLocAddress());
        // Both branches set the image and the color filter, so a recycled row never keeps the tint
        // of a previously selected one.
        if (poiBean.isSelected()) {
            descViewHolder.itemImag.setImageResource(R.mipmap.rk_radio_checked);
            descViewHolder.itemImag.setColorFilter(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            descViewHolder.itemImag.setImageResource(R.mipmap.rk_radio_normal);
            descViewHolder.itemImag.setColorFilter(null);
        }
        descViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPoiBean(poiBean);
                setMapPoiBean(poiBean);
                PoiListAdapter.this.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (poiBeans != null)
            return poiBeans.size();
        else
            return 0;
    }

    /**
     * Caches the row's four views once per inflated row so binding does no lookups.
     */
    private static class DescViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private TextView itemTitle;
        private TextView itemDescription;
        private ImageView itemImag;

        @SuppressLint("CutPasteId")
        DescViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
            itemTitle = (TextView) view.findViewById(R.id.item_title);
            itemDescription = (TextView) view.findViewById(R.id.item_description);
            itemImag = (ImageView) view.findViewById(R.id.item_imag);
        }
    }

    public abstract void setMapPoiBean(Poi poiBean);

    protected abstract void onClick();
}
