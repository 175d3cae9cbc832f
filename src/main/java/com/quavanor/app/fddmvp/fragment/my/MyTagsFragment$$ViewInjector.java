/*
 * Binds the three tag groups and the custom-tag input row of the tags fragment to its fields, and
 * clears them on reset. Each view is required and cast to the field's type.
 */
package com.quavanor.app.fddmvp.fragment.my;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class MyTagsFragment$$ViewInjector<T extends com.quavanor.app.fddmvp.fragment.my.MyTagsFragment> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a mismatched view type makes the ButterKnife lookup fail, and the error names
   * the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tag_my_describe = finder.castView(finder.findRequiredView(source, R.id.tag_my_describe, "field 'tag_my_describe'"), R.id.tag_my_describe, "field 'tag_my_describe'");
    target.tag_customer_tags = finder.castView(finder.findRequiredView(source, R.id.tag_customer_tags, "field 'tag_customer_tags'"), R.id.tag_customer_tags, "field 'tag_customer_tags'");
    target.tag_special_service = finder.castView(finder.findRequiredView(source, R.id.tag_special_service, "field 'tag_special_service'"), R.id.tag_special_service, "field 'tag_special_service'");
    target.ll_add_tags = finder.castView(finder.findRequiredView(source, R.id.ll_add_tags, "field 'll_add_tags'"), R.id.ll_add_tags, "field 'll_add_tags'");
    target.et_add_tags = finder.castView(finder.findRequiredView(source, R.id.et_add_tags, "field 'et_add_tags'"), R.id.et_add_tags, "field 'et_add_tags'");
    target.tv_add_tags = finder.castView(finder.findRequiredView(source, R.id.tv_add_tags, "field 'tv_add_tags'"), R.id.tv_add_tags, "field 'tv_add_tags'");
  }

  @Override public void reset(T target) {
    target.tag_my_describe = null;
    target.tag_customer_tags = null;
    target.tag_special_service = null;
    target.ll_add_tags = null;
    target.et_add_tags = null;
    target.tv_add_tags = null;
  }
}
