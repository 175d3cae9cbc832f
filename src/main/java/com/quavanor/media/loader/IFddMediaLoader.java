/*
 * Swappable backend contract for loading an image URI string into an ImageView.
 */
package com.quavanor.media.loader;

import android.support.annotation.NonNull;
import android.widget.ImageView;

public interface IFddMediaLoader {

    void display(@NonNull ImageView imageView, @NonNull String uri);

}
