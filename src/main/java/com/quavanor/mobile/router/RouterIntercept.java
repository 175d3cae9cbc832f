package com.quavanor.mobile.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The abstract class of Router interception.
 */
public abstract class RouterIntercept {

  private final String mPath;

  /**
   * The path is the lookup key in RouterManager. A fragment route needs the leading '#', e.g.
   * "#detail"; returning false from launch lets routing go on.
   */
  public RouterIntercept(String path) {
    mPath = path;
  }

  public String getPath() {
    return mPath;
  }

  /**
   * The abstract launch methods.
   *
   * @param context The context of intent.
   * @param uri The data that path.
   * @param args Extras of bundle.
   * @param options @see {@link Activity#startActivity(Intent, Bundle)}
   * @return <tt>true</tt> if the interception is complete; <tt>false</tt> otherwise.
   */
  public abstract boolean launch(Context context, @NonNull Uri uri, @Nullable Bundle args,
      @Nullable Bundle options);

}
