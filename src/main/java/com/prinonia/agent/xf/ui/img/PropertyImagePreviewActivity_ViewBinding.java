/*
 * Connects PropertyImagePreviewActivity's fourteen annotated fields, seven section containers and
 * seven grids, to their views by id. The constructors look each view up under a source view and
 * assign it to the target. unbind later clears the target reference and nulls every field again.
 * Each binding can be unbound only once.
 */
package com.prinonia.agent.xf.ui.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class PropertyImagePreviewActivity_ViewBinding implements Unbinder {
    private PropertyImagePreviewActivity target;

    @UiThread
    public PropertyImagePreviewActivity_ViewBinding(PropertyImagePreviewActivity target) {
        // Uses the window's decor view as the source, so ids are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyImagePreviewActivity_ViewBinding(PropertyImagePreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type, so the layout and the fields must stay in step.
        target.ll_image_effect = Utils.findRequiredViewAsType(source, R.id.ll_image_effect, "field 'll_image_effect'", LinearLayout.class);
        target.rcy_image_effect = Utils.findRequiredViewAsType(source, R.id.rcy_image_effect, "field 'rcy_image_effect'", RecyclerView.class);
        target.ll_image_scene = Utils.findRequiredViewAsType(source, R.id.ll_image_scene, "field 'll_image_scene'", LinearLayout.class);
        target.rcy_image_scene = Utils.findRequiredViewAsType(source, R.id.rcy_image_scene, "field 'rcy_image_scene'", RecyclerView.class);
        target.ll_image_huxing = Utils.findRequiredViewAsType(source, R.id.ll_image_huxing, "field 'll_image_huxing'", LinearLayout.class);
        target.rcy_image_huxing = Utils.findRequiredViewAsType(source, R.id.rcy_image_huxing, "field 'rcy_image_huxing'", RecyclerView.class);
        target.ll_image_plan = Utils.findRequiredViewAsType(source, R.id.ll_image_plan, "field 'll_image_plan'", LinearLayout.class);
        target.rcy_image_plan = Utils.findRequiredViewAsType(source, R.id.rcy_image_plan, "field 'rcy_image_plan'", RecyclerView.class);
        target.ll_image_support = Utils.findRequiredViewAsType(source, R.id.ll_image_support, "field 'll_image_support'", LinearLayout.class);
        target.rcy_image_support = Utils.findRequiredViewAsType(source, R.id.rcy_image_support, "field 'rcy_image_support'", RecyclerView.class);
        target.ll_image_sample = Utils.findRequiredViewAsType(source, R.id.ll_image_sample, "field 'll_image_sample'", LinearLayout.class);
        target.rcy_image_sample = Utils.findRequiredViewAsType(source, R.id.rcy_image_sample, "field 'rcy_image_sample'", RecyclerView.class);
        target.ll_image_sand = Utils.findRequiredViewAsType(source, R.id.ll_image_sand, "field 'll_image_sand'", LinearLayout.class);
        target.rcy_image_sand = Utils.findRequiredViewAsType(source, R.id.rcy_image_sand, "field 'rcy_image_sand'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyImagePreviewActivity target = this.target;
        // A second call fails here instead of silently nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding stops
        // holding the activity.
        this.target = null;

        // Every bound field is set to null so the activity no longer holds these views after
        // unbinding.
        target.ll_image_effect = null;
        target.rcy_image_effect = null;
        target.ll_image_scene = null;
        target.rcy_image_scene = null;
        target.ll_image_huxing = null;
        target.rcy_image_huxing = null;
        target.ll_image_plan = null;
        target.rcy_image_plan = null;
        target.ll_image_support = null;
        target.rcy_image_support = null;
        target.ll_image_sample = null;
        target.rcy_image_sample = null;
        target.ll_image_sand = null;
        target.rcy_image_sand = null;
    }
}
