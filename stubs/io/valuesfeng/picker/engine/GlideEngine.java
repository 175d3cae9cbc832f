// Stand-in for the io.valuesfeng.picker image picker (not served by any registry): only the members this
// project calls. It opens the system picker for images and reads back what was picked.
package io.valuesfeng.picker.engine;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads thumbnails with Glide. */
public class GlideEngine implements LoadEngine {
    @Override
    public void displayImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(path).centerCrop().into(imageView);
    }
}
