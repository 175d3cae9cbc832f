/*
 * Shows a list of albums in a RecyclerView. Each row has the album's first image as a cover,
 * loaded through FddMediaLoader, its name or a default string, its count in parentheses, and a
 * check mark when isSelected is set. addToList replaces the whole list and refreshes every row. A
 * click on a row sends its adapter position to OnAlbumItemClickListener, and the caller can turn
 * that into an Album with getAlbum.
 */
package com.quavanor.media_impl.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.media.loader.impl.FddMediaLoader;
import com.quavanor.media.model.Album;
import com.quavanor.media_impl.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class FddAlbumAdapter extends RecyclerView.Adapter<FddAlbumAdapter.AlbumHolder> {

    /**
     * Label for rows whose album is null or has no images.
     */
    private static final String UNKNOW_NAME = "unknown";

    private LayoutInflater layoutInflater;
    private List<Album> albumList;
    private Context context;

    private OnAlbumItemClickListener onAlbumItemClickListener;

    public void setOnAlbumItemClickListener(OnAlbumItemClickListener onAlbumItemClickListener) {
        this.onAlbumItemClickListener = onAlbumItemClickListener;
    }

    public FddAlbumAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        albumList = new ArrayList<>();
    }

    /**
     * Replaces the contents instead of appending to them. A null list is ignored and the current
     * albums stay shown.
     */
    public void addToList(List<Album> list) {
        if (list == null) {
            return;
        }
        albumList.clear();
        albumList.addAll(list);
        notifyDataSetChanged();
    }

    public Album getAlbum(int position) {
        return albumList.get(position);
    }

    /**
     * Returns the adapter's own list. Changing it does not notify the RecyclerView.
     */
    public List<Album> getAlbums() {
        return albumList;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(layoutInflater.inflate(R.layout.fdd_media_item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        Album album = albumList.get(position);
        // Only albums with at least one image get a cover, a count and a click listener.
        if (album != null && album.hasImages()) {
            FddMediaLoader.get().display(holder.iv, album.imageList.get(0).path);
            // A null or empty album name falls back to the default-name string resource.
            String albumName = TextUtils.isEmpty(album.name) ? context.getString(R.string.fdd_media_default_album_name) : album.name;
            holder.tvName.setText(albumName);
            holder.tvCount.setText("(" + album.count + ")");
            if (album.isSelected) {
                holder.ivChecked.setVisibility(View.VISIBLE);
            } else {
                holder.ivChecked.setVisibility(View.GONE);
            }
            // The position is read once at bind time and reported on every later click.
            final int pos = holder.getAdapterPosition();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The click goes to VdsAgent first and then to the listener.
                    VdsAgent.onClick(this, view);
                    onClickItem(pos);
                }
            });
        } else {
            holder.iv.setImageBitmap(null);
            holder.tvName.setText(UNKNOW_NAME);
            holder.tvCount.setText(null);
            holder.ivChecked.setVisibility(View.GONE);
            // Every view is reset and the listener removed because holders are recycled. Otherwise
            // a previous album's cover, check mark and click handler would stay on this row.
            holder.itemView.setOnClickListener(null);
        }
    }

    private void onClickItem(int position) {
        if (onAlbumItemClickListener != null) {
            onAlbumItemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Looks up the row's views once per inflated item, so binding does not search for them again.
     */
    static class AlbumHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tvName;
        private TextView tvCount;
        private ImageView ivChecked;

        AlbumHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            ivChecked = (ImageView) itemView.findViewById(R.id.iv_checked);
        }
    }

    /**
     * position is the adapter position, which is also an index into albumList, as getAlbum
     * expects.
     */
    public interface OnAlbumItemClickListener {
        void onItemClick(int position);
    }
}
