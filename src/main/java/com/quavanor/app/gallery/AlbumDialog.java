package com.quavanor.app.gallery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.fragment.DialogFragment;

import java.util.ArrayList;

/** Lists the gallery's albums (cover, name, count; the selected one marked); a tap picks one and closes. */
public class AlbumDialog extends DialogFragment {

    /** Told the album the user picked. */
    public interface Callback {
        void onAlbumSelected(PhotoItem album);
    }

    private ImageLoader imageLoader;
    private Callback callback;

    public static AlbumDialog newInstance(ArrayList<PhotoItem> albums) {
        AlbumDialog dialog = new AlbumDialog();
        Bundle args = new Bundle();
        args.putSerializable("albums", albums);
        dialog.setArguments(args);
        return dialog;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<PhotoItem> albums = (ArrayList<PhotoItem>) getArguments().getSerializable("albums");
        final Context context = getActivity();
        final int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<PhotoItem>(context, 0, albums) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView cover = new ImageView(context);
                row.addView(cover, new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(context);
                name.setPadding(size / 4, 0, 0, 0);
                PhotoItem album = getItem(position);
                name.setText(album.bucketName + " (" + album.count + ")" + (album.selected ? "  ✓" : ""));
                row.addView(name);
                if (album.path != null && imageLoader != null) {
                    imageLoader.displayImage(album, cover, null);
                }
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onAlbumSelected(albums.get(position));
                }
                dismiss();
            }
        });
        return new AlertDialog.Builder(context).setView(list).create();
    }
}
