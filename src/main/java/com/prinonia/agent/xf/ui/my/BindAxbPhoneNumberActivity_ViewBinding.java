/*
 * Connects the three annotated fields of BindAxbPhoneNumberActivity to their views by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws if a view is missing or has the wrong type. unbind may run
 * only once.
 */
package com.prinonia.agent.xf.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class BindAxbPhoneNumberActivity_ViewBinding implements Unbinder {
    private BindAxbPhoneNumberActivity target;

    @UiThread
    public BindAxbPhoneNumberActivity_ViewBinding(BindAxbPhoneNumberActivity target) {
        // Uses the decor view, so the activity's layout must be set before this constructor runs,
        // or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAxbPhoneNumberActivity_ViewBinding(BindAxbPhoneNumberActivity target, View source) {
        this.target = target;

        target.edt_axb_tel = Utils.findRequiredViewAsType(source, R.id.edt_axb_tel, "field 'edt_axb_tel'", EditText.class);
        target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAxbPhoneNumberActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so any later unbind is rejected.
        this.target = null;

        target.edt_axb_tel = null;
        target.iv_clear = null;
        target.btn_save = null;
    }
}
