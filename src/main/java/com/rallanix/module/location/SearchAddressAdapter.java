/*
 * Lists AMap PoiItem search results, reusing the choice-row layout with its radio icon hidden.
 * setPoiItems replaces the list and redraws all rows. Tapping a row passes its PoiItem to the
 * abstract onClick, which a subclass supplies to act on the choice.
 */
package com.rallanix.module.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.rallanix.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PoiItem> poiItems;


    public SearchAddressAdapter(@NonNull Context context) {
        mContext = context;
        this.poiItems = new ArrayList<>();
    }

    /**
     * Holds the given list by reference and redraws all rows.
     */
    public void setPoiItems(@NonNull List<PoiItem> poiItems) {
        this.poiItems = poiItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rk_dialog_item_choice_desc, parent, false);
        return new SearchAddressAdapter.DescViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DescViewHolder descViewHolder = (DescViewHolder) holder;
        final PoiItem poiBean = poiItems.get(position);
        descViewHolder.itemTitle.setText(poiBean.getTitle());
        // City, district and snippet are joined with no separator: "A", "B" and "C" show as "ABC".
        // A null part shows as the text "null".
        descViewHolder.itemDescription.setText(poiBean.getCityName() + poiBean.getAdName() + poiBean.getSnippet());
        // This list has no selection state, so the radio icon is hidden on every row.
        descViewHolder.itemImag.setVisibility(View.GONE);

        descViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the PoiItem captured for this row, not one looked up by position at click
                // time.
                SearchAddressAdapter.this.onClick(poiBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty or missing list gives zero rows.
        if (poiItems != null)
            return poiItems.size();
        else
            return 0;
    }

    protected abstract void onClick(PoiItem poiItem);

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
}
