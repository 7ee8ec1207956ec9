/*
 * Shows an approval's attachments as read-only image thumbnails and opens a full-screen image
 * viewer when one is tapped. Each bind loads the attachment URL into the thumbnail and records
 * that view by its position. It also sets a tap handler that passes the recorded views, plus a URI
 * list built from all attachments, to the viewer helper.
 */
package com.rallanix.ui.oa.approval;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcherHelper;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.Attach;
import com.rallanix.module.photo.ImageWatcherUtil;
import com.rallanix.utils.GlideUtil;
import com.rallanix.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class AccessoryDetailAdapter extends BaseRecyclerAdapter<Attach, AccessoryDetailAdapter.ViewHolder> {
    private ImageWatcherHelper iwHelper;
    /**
     * Maps each adapter position to the thumbnail last bound there, giving the viewer a source
     * view for each index.
     */
    private SparseArray<ImageView> photoImageViews = new SparseArray<>();

    public AccessoryDetailAdapter(Context context) {
        super(context);
        // The context is cast to AppCompatActivity, so both constructors throw ClassCastException
        // for any other kind of context.
        iwHelper = ImageWatcherUtil.getImageWatcherHelper((AppCompatActivity) context);
    }

    public AccessoryDetailAdapter(Context context, List<Attach> lists) {
        super(context, lists);
        iwHelper = ImageWatcherUtil.getImageWatcherHelper((AppCompatActivity) context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Attach attach = lists.get(position);
        // The shared photo item layout has a delete button, which is hidden because attachments
        // cannot be removed here.
        holder.image_delete.setVisibility(View.GONE);
        GlideUtil.loadImage(attach.getUrl(), holder.image_picture, R.mipmap.user_head_default);
        photoImageViews.put(position, holder.image_picture);
        holder.image_picture.setOnClickListener(view -> {
            // getUris is rebuilt on every tap in list order, so URI index i lines up with position
            // i in photoImageViews.
            iwHelper.show(holder.image_picture, photoImageViews, getUris());
        });

    }

    private List<Uri> getUris() {
        List<Uri> uris = new ArrayList<>();
        // A null or empty list yields an empty URI list instead of failing.
        if (lists == null || lists.isEmpty()) return uris;
        for (Attach attach : lists) {
            uris.add(Uri.parse(attach.getUrl()));
        }
        return uris;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SquareImageView image_delete;
        private SquareImageView image_picture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_delete = (SquareImageView) itemView.findViewById(R.id.image_delete);
            image_picture = (SquareImageView) itemView.findViewById(R.id.image_picture);
        }
    }

}
