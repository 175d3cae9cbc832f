/*
 * Fills the six view fields of MyTagsFragment from an inflated layout and clears them again. The
 * constructor looks up each view by id and type, and fails naming the field if a view is missing
 * or has the wrong type. unbind sets every field back to null so the fragment does not keep the
 * views, and it throws if it is called a second time.
 */
package com.prinonia.agent.xf.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.TagsView;

public class MyTagsFragment_ViewBinding implements Unbinder {
    private MyTagsFragment target;

    @UiThread
    public MyTagsFragment_ViewBinding(MyTagsFragment target, View source) {
        this.target = target;

        target.tag_my_describe = Utils.findRequiredViewAsType(source, R.id.tag_my_describe, "field 'tag_my_describe'", TagsView.class);
        target.tag_customer_tags = Utils.findRequiredViewAsType(source, R.id.tag_customer_tags, "field 'tag_customer_tags'", TagsView.class);
        target.tag_special_service = Utils.findRequiredViewAsType(source, R.id.tag_special_service, "field 'tag_special_service'", TagsView.class);
        target.ll_add_tags = Utils.findRequiredViewAsType(source, R.id.ll_add_tags, "field 'll_add_tags'", LinearLayout.class);
        target.et_add_tags = Utils.findRequiredViewAsType(source, R.id.et_add_tags, "field 'et_add_tags'", EditText.class);
        target.tv_add_tags = Utils.findRequiredViewAsType(source, R.id.tv_add_tags, "field 'tv_add_tags'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTagsFragment target = this.target;
        // A second call finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tag_my_describe = null;
        target.tag_customer_tags = null;
        target.tag_special_service = null;
        target.ll_add_tags = null;
        target.et_add_tags = null;
        target.tv_add_tags = null;
    }
}
