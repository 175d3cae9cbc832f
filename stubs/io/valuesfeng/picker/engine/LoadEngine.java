// Stand-in for the io.valuesfeng.picker image picker (not served by any registry): only the members this
// project calls. It opens the system picker for images and reads back what was picked.
package io.valuesfeng.picker.engine;

import android.widget.ImageView;

/** Loads a thumbnail of a picked image into a view. */
public interface LoadEngine {
    void displayImage(String path, ImageView imageView);
}
