/*
 * Binds IntroductionActivity's two @BindView fields to views in its layout and clears them again
 * on unbind. The single-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType looks each view up by id and casts it to the given type; the quoted field
 * name is what it reports if the lookup fails.
 */
package com.prinonia.agent.xf.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target, View source) {
    this.target = target;

    target.mIntroductionView = Utils.findRequiredViewAsType(source, R.id.edt_introduction, "field 'mIntroductionView'", EditText.class);
    target.mTextLengthView = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'mTextLengthView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionActivity target = this.target;
    // Unbinding is allowed only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroductionView = null;
    target.mTextLengthView = null;
  }
}
