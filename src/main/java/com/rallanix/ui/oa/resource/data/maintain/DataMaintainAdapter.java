/*
 * Shows a mixed list of catalog folders and files in one RecyclerView, picking a row layout for
 * each item from its runtime class. getItemViewType returns a layout resource, onCreateViewHolder
 * inflates that same value and picks the matching holder, and onBindViewHolder casts both the
 * holder and the item to fill the texts.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.DataCatalogBean;
import com.rallanix.bean.FileBean;

import java.util.List;

/**
 * Items are kept as Object so DataCatalogBean and FileBean rows can share one list; every item
 * that is not a DataCatalogBean is treated as a FileBean.
 */
public class DataMaintainAdapter extends BaseRecyclerAdapter<Object, RecyclerView.ViewHolder> {

    private static class CatalogHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView count;

        CatalogHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
        }
    }

    private static class FileHolder extends RecyclerView.ViewHolder {

        private final TextView visit_time;
        private final TextView visit_people_names;
        private final TextView busi_name_project;

        FileHolder(View itemView) {
            super(itemView);
            visit_time = itemView.findViewById(R.id.visit_time);
            visit_people_names = itemView.findViewById(R.id.visit_people_names);
            busi_name_project = itemView.findViewById(R.id.busi_name_project);
        }
    }

    public DataMaintainAdapter(Context context, List<Object> list) {
        super(context, list);

    }

    public DataMaintainAdapter(DataMaintainFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    DataMaintainFragment fragment;

    /**
     * The layout id doubles as the view type, so no separate type constants are needed; any item
     * that is not a DataCatalogBean, a null one included, gets the file layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (get(position) instanceof DataCatalogBean) {
            return R.layout.item_data_catalog_adapter;
        } else {
            return R.layout.item_data_file;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, viewGroup, false);
        // Must mirror getItemViewType: any layout other than the catalog one falls into the
        // FileHolder branch.
        if (viewType == R.layout.item_data_catalog_adapter) {
            return new CatalogHolder(view);
        } else {
            return new FileHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object object = get(position);
        if (holder instanceof CatalogHolder) {
            CatalogHolder catalogHolder = (CatalogHolder) holder;
            // The cast relies on getItemViewType having given this position the catalog layout,
            // which it does only for DataCatalogBean items.
            DataCatalogBean data = (DataCatalogBean) object;
            // Concatenating with "" turns both fields into text before setText.
            catalogHolder.name.setText("" + data.name);
            catalogHolder.count.setText("" + data.count);
        } else if (holder instanceof FileHolder) {
            FileHolder fileHolder = (FileHolder) holder;
            FileBean data = (FileBean) object;
            fileHolder.busi_name_project.setText(data.name);
            fileHolder.visit_people_names.setText(data.creator_name);
            // The visit_time view shows the file's state passed through
            // MapConstants.matchFileState, not a time.
            fileHolder.visit_time.setText(MapConstants.matchFileState(data.state));
        }
    }
}
