/*
 * Keeps one shared Toast and reuses it while callers pass the same Context, replacing it when the
 * Context changes.
 */
package com.norvedex.utils;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtil {
  private static Toast mToast = null;
  private static Context mContext = null;

  public static void showMessage(Context context, String content, int duration) {
    // Contexts are compared by reference; on a match the existing toast gets new text and
    // duration.
    if (mContext == context) {
      if (mToast != null) {
        mToast.setText(content);
        mToast.setDuration(duration);
      } else {
        mToast = Toast.makeText(mContext, content, duration);
      }
    } else {
      mContext = context;
      mToast = Toast.makeText(mContext, content, duration);
    }
    VdsAgent.showToast(mToast);
  }

  public static void cancel() {
    if (mToast != null) {
      mToast.cancel();
      mToast = null;
    }
  }

  /**
   * Drops both references without cancelling a toast that is showing.
   */
  public static void release() {
    mToast = null;
    mContext = null;
  }
}
