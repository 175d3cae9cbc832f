/*
 * Links each view field of UploadGuideIdentificationActivity to its view in the layout, and clears
 * the links again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up every id in the given source view and fails if a required id is missing.
 * unbind clears the stored target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.prinonia.agent.xf.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class UploadGuideIdentificationActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private UploadGuideIdentificationActivity target;

    @UiThread
    public UploadGuideIdentificationActivity_ViewBinding(UploadGuideIdentificationActivity target) {
        // The decor view is the root that holds the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadGuideIdentificationActivity_ViewBinding(UploadGuideIdentificationActivity target, View source) {
        this.target = target;

        // mRooftopView is declared as a plain View, so no type cast is checked for it.
        target.mRooftopView = Utils.findRequiredView(source, R.id.rooftop_view, "field 'mRooftopView'");
        target.sl_content = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'sl_content'", ScrollView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.tv_customer_mobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tv_customer_mobile'", TextView.class);
        target.tv_record_property = Utils.findRequiredViewAsType(source, R.id.tv_record_property, "field 'tv_record_property'", TextView.class);
        target.ll_select_guide_time = Utils.findRequiredViewAsType(source, R.id.ll_select_guide_time, "field 'll_select_guide_time'", LinearLayout.class);
        target.tv_guide_time = Utils.findRequiredViewAsType(source, R.id.tv_guide_time, "field 'tv_guide_time'", TextView.class);
        target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
        target.tv_upload_tip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tv_upload_tip'", TextView.class);
        target.edt_extra_info = Utils.findRequiredViewAsType(source, R.id.edt_extra_info, "field 'edt_extra_info'", EditText.class);
        target.tv_extra_font_count = Utils.findRequiredViewAsType(source, R.id.tv_extra_font_count, "field 'tv_extra_font_count'", TextView.class);
        target.btn_Save = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btn_Save'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadGuideIdentificationActivity target = this.target;
        // Clearing the target before the fields makes any repeated unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.mRooftopView = null;
        target.sl_content = null;
        target.ll_content = null;
        target.tv_customer_name = null;
        target.tv_customer_mobile = null;
        target.tv_record_property = null;
        target.ll_select_guide_time = null;
        target.tv_guide_time = null;
        target.mRvImages = null;
        target.tv_upload_tip = null;
        target.edt_extra_info = null;
        target.tv_extra_font_count = null;
        target.btn_Save = null;

    }
}
