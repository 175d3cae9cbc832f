/*
 * Binds the four views of a HouseImgAdapter.Holder from its item view; each required lookup throws
 * if the layout lacks its id, naming the field. No listeners are attached, so unbind only nulls
 * the holder's fields and drops target, and a second unbind throws IllegalStateException.
 */
package com.quavanor.house.tools.ui.house.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class HouseImgAdapter$Holder_ViewBinding implements Unbinder {
  private HouseImgAdapter.Holder target;

  @UiThread
  public HouseImgAdapter$Holder_ViewBinding(HouseImgAdapter.Holder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPic'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.iv_picture_repeat = Utils.findRequiredViewAsType(source, R.id.iv_picture_repeat, "field 'iv_picture_repeat'", ImageView.class);
    target.tv_picture_repeat = Utils.findRequiredViewAsType(source, R.id.tv_picture_repeat, "field 'tv_picture_repeat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseImgAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.rlDelete = null;
    target.iv_picture_repeat = null;
    target.tv_picture_repeat = null;
  }
}
