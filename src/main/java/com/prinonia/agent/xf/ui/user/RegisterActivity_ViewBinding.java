/*
 * Assigns RegisterActivity's @BindView fields from a view tree and clears them on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup goes through
 * findRequiredViewAsType, which throws if the id is missing or the view has the wrong type, and
 * names the field in its message. unbind clears its target reference first, so calling it a second
 * time throws IllegalStateException.
 */
package com.prinonia.agent.xf.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and null afterwards marks the binding as cleared.
     */
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view covers the whole window, so the content layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // The message strings use the Java field names, for example etStoreCode for the
        // etInvitationCode id.
        target.btnGetAuchCode = Utils.findRequiredViewAsType(source, R.id.btn_register_get_auth_code, "field 'btnGetAuchCode'", Button.class);
        target.btnContrl = Utils.findRequiredViewAsType(source, R.id.btn_ps_contrl, "field 'btnContrl'", ImageView.class);
        target.etStoreCode = Utils.findRequiredViewAsType(source, R.id.etInvitationCode, "field 'etStoreCode'", EditText.class);
        target.identify = Utils.findRequiredViewAsType(source, R.id.identify, "field 'identify'", EditText.class);
        target.etCellphone = Utils.findRequiredViewAsType(source, R.id.etCellphone, "field 'etCellphone'", EditText.class);
        target.tv_apply_cooperation = Utils.findRequiredViewAsType(source, R.id.tv_apply_cooperation, "field 'tv_apply_cooperation'", TextView.class);
        target.regist_protocol = Utils.findRequiredViewAsType(source, R.id.regist_protocol, "field 'regist_protocol'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etAgentNum = Utils.findRequiredViewAsType(source, R.id.etAgentNum, "field 'etAgentNum'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.bandNow = Utils.findRequiredViewAsType(source, R.id.band_now, "field 'bandNow'", Button.class);
        target.bandLater = Utils.findRequiredViewAsType(source, R.id.band_later, "field 'bandLater'", TextView.class);
        target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null and must not be used.
        target.btnGetAuchCode = null;
        target.btnContrl = null;
        target.etStoreCode = null;
        target.identify = null;
        target.etCellphone = null;
        target.tv_apply_cooperation = null;
        target.regist_protocol = null;
        target.etName = null;
        target.etAgentNum = null;
        target.etPassword = null;
        target.bandNow = null;
        target.bandLater = null;
        target.tv_regist = null;
    }
}
