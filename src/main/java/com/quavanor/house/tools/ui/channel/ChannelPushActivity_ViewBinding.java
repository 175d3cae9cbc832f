/*
 * Connects ChannelPushActivity's layout to its fields and click handlers. It looks up the
 * select-all checkbox and attaches click listeners that call onPushAll, onToChannelMg and
 * onHousePush. It keeps each clicked view so unbind can later detach the listeners and clear the
 * references.
 */
package com.quavanor.house.tools.ui.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class ChannelPushActivity_ViewBinding implements Unbinder {
  private ChannelPushActivity target;

  private View view7f0c0103;

  private View view7f0c0256;

  private View view7f0c02a1;

  @UiThread
  public ChannelPushActivity_ViewBinding(ChannelPushActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelPushActivity_ViewBinding(final ChannelPushActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, so the layout must contain
    // every id bound here.
    target.tv_push_all = Utils.findRequiredViewAsType(source, R.id.tv_push_all, "field 'tv_push_all'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.li_push_all, "method 'onPushAll'");
    view7f0c0103 = view;
    // A debouncing listener ignores a second click arriving before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel_mg, "method 'onToChannelMg'");
    view7f0c0256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToChannelMg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_push, "method 'onHousePush'");
    view7f0c02a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHousePush();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelPushActivity target = this.target;
    // A second unbind call throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_push_all = null;

    // Removing the listeners stops the views from holding on to the activity after unbinding.
    view7f0c0103.setOnClickListener(null);
    view7f0c0103 = null;
    view7f0c0256.setOnClickListener(null);
    view7f0c0256 = null;
    view7f0c02a1.setOnClickListener(null);
    view7f0c02a1 = null;
  }
}
