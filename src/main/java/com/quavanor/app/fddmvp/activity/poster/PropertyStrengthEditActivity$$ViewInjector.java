/*
 * Looks up each view field of the selling-point editing screen by resource id in the given source,
 * casts it to the field's declared type and assigns it on the target; reset clears the same fields
 * again.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class PropertyStrengthEditActivity$$ViewInjector<T extends PropertyStrengthEditActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws instead of returning null when the id is absent from the layout, and
    // the quoted field name goes into that error message.
    target.edt_poster_strength = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edt_poster_strength, "field 'edt_poster_strength'"), R.id.edt_poster_strength, "field 'edt_poster_strength'"));
    target.tv_length = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_length, "field 'tv_length'"), R.id.tv_length, "field 'tv_length'"));
    target.tv_label_property = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_label_property, "field 'tv_label_property'"), R.id.tv_label_property, "field 'tv_label_property'"));
    // No cast is needed here because the field is declared as a plain View.
    target.view_line = ((View)finder.findRequiredView(source, R.id.view_line, "field 'view_line'"));
    target.ll_property_strength = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_property_strength, "field 'll_property_strength'"), R.id.ll_property_strength, "field 'll_property_strength'"));
    target.btn_submit = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'"), R.id.btn_submit, "field 'btn_submit'"));
  }

  @Override
  public void reset(T target)
  {
    // Clearing every field drops the target's hold on the views once they are unbound, so the
    // fields must not be used after reset.
    target.edt_poster_strength = null;
    target.tv_length = null;
    target.tv_label_property = null;
    target.view_line = null;
    target.ll_property_strength = null;
    target.btn_submit = null;
  }
}
