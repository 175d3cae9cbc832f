/*
 * Looks up the views of a user-profile screen in a view tree, stores them into fields of a
 * UserInfoActivity, and clears those fields again on unbind. One constructor searches the
 * activity's own window, and the other takes any root view; both run the same lookup sequence. The
 * activity reference is the binding's only state, so unbind must come after construction and can
 * run only once, because a second call throws. Every field set in the constructor is set back to
 * null in unbind, in the same order.
 */
package com.prinonia.agent.xf.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.DataPercentageView2;
import com.prinonia.agent.xf.ui.widget.TagsView;
import com.prinonia.agent.xf.ui.widget.componendview.MultiLabelsLinearLayout;

/**
 * Implements Butterknife's Unbinder, so a caller can keep the returned binding and release all the
 * looked-up views later with one unbind call.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until unbind, and
   * null afterwards marks the binding as cleared.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same field lookup can run against a tree other than the
   * activity's window.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    // Stored before the lookups so that unbind can reach the same activity. If a lookup throws,
    // the activity's fields stay only partly set.
    this.target = target;

    // These three use the untyped lookup, so any view class is accepted. The quoted string only
    // names the field in the exception raised when the id is absent under source.
    target.ll_info_true_name = Utils.findRequiredView(source, R.id.ll_info_true_name, "field 'll_info_true_name'");
    target.ll_info_service_villages = Utils.findRequiredView(source, R.id.ll_info_service_villages, "field 'll_info_service_villages'");
    target.ll_info_bind_store = Utils.findRequiredView(source, R.id.ll_info_bind_store, "field 'll_info_bind_store'");
    // From here on, each lookup also casts to the given class and fails with an exception naming
    // the field if the found view has another type, so layout and field types must agree.
    target.tv_photo_tip = Utils.findRequiredViewAsType(source, R.id.tv_photo_tip, "field 'tv_photo_tip'", TextView.class);
    target.iv_info_head_photo = Utils.findRequiredViewAsType(source, R.id.iv_info_head_photo, "field 'iv_info_head_photo'", CircleImageView.class);
    target.tv_certification_status = Utils.findRequiredViewAsType(source, R.id.tv_certification_status, "field 'tv_certification_status'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_user_name_arrow = Utils.findRequiredViewAsType(source, R.id.iv_user_name_arrow, "field 'iv_user_name_arrow'", ImageView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.tv_personality_labels = Utils.findRequiredViewAsType(source, R.id.tv_personality_labels, "field 'tv_personality_labels'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_service_date = Utils.findRequiredViewAsType(source, R.id.tv_service_date, "field 'tv_service_date'", TextView.class);
    target.tv_service_villages = Utils.findRequiredViewAsType(source, R.id.tv_service_villages, "field 'tv_service_villages'", TextView.class);
    target.tv_expert_village = Utils.findRequiredViewAsType(source, R.id.tv_expert_village, "field 'tv_expert_village'", TextView.class);
    target.ml_labels_view = Utils.findRequiredViewAsType(source, R.id.ml_labels_view, "field 'ml_labels_view'", MultiLabelsLinearLayout.class);
    target.ml_villages = Utils.findRequiredViewAsType(source, R.id.ml_villages, "field 'ml_villages'", MultiLabelsLinearLayout.class);
    target.select_tags_view = Utils.findRequiredViewAsType(source, R.id.select_tags_view, "field 'select_tags_view'", TagsView.class);
    target.villages_tags_view = Utils.findRequiredViewAsType(source, R.id.villages_tags_view, "field 'villages_tags_view'", TagsView.class);
    target.expert_village_tags_view = Utils.findRequiredViewAsType(source, R.id.expert_village_tags_view, "field 'expert_village_tags_view'", TagsView.class);
    target.ll_info_add_store = Utils.findRequiredViewAsType(source, R.id.ll_info_add_store, "field 'll_info_add_store'", LinearLayout.class);
    target.tv_add_store = Utils.findRequiredViewAsType(source, R.id.tv_add_store, "field 'tv_add_store'", TextView.class);
    target.tv_add_store_info = Utils.findRequiredViewAsType(source, R.id.tv_add_store_info, "field 'tv_add_store_info'", TextView.class);
    target.iv_add_store = Utils.findRequiredViewAsType(source, R.id.iv_add_store, "field 'iv_add_store'", ImageView.class);
    target.ll_info_gender = Utils.findRequiredViewAsType(source, R.id.ll_info_gender, "field 'll_info_gender'", LinearLayout.class);
    target.tv_user_gender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tv_user_gender'", TextView.class);
    target.tv_introduction_tip = Utils.findRequiredViewAsType(source, R.id.tv_introduction_tip, "field 'tv_introduction_tip'", TextView.class);
    // data_percent is typed DataPercentageView2, so the layout element with that id must be that
    // class or a subclass for the cast to pass.
    target.data_percent = Utils.findRequiredViewAsType(source, R.id.data_percent, "field 'data_percent'", DataPercentageView2.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_service_city = Utils.findRequiredViewAsType(source, R.id.tv_service_city, "field 'tv_service_city'", TextView.class);
    target.tv_business_card_confirm = Utils.findRequiredViewAsType(source, R.id.tv_business_card_confirm, "field 'tv_business_card_confirm'", TextView.class);
    target.tv_skilled_business = Utils.findRequiredViewAsType(source, R.id.tv_skilled_business, "field 'tv_skilled_business'", TextView.class);
    target.skilled_business_tags_view = Utils.findRequiredViewAsType(source, R.id.skilled_business_tags_view, "field 'skilled_business_tags_view'", TagsView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version; otherwise the
   * fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first, because the field is nulled next and the activity is still needed
    // to clear its views.
    UserInfoActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so after this call the binding holds no reference to the activity
    // either.
    this.target = null;

    // Nulling each field drops the activity's references into the view tree. Activity code that
    // reads these fields after unbind gets null.
    target.ll_info_true_name = null;
    target.ll_info_service_villages = null;
    target.ll_info_bind_store = null;
    target.tv_photo_tip = null;
    target.iv_info_head_photo = null;
    target.tv_certification_status = null;
    target.tv_user_name = null;
    target.iv_user_name_arrow = null;
    target.tv_birthday = null;
    target.tv_hometown = null;
    target.tv_personality_labels = null;
    target.tv_introduction = null;
    target.tv_service_date = null;
    target.tv_service_villages = null;
    target.tv_expert_village = null;
    target.ml_labels_view = null;
    target.ml_villages = null;
    target.select_tags_view = null;
    target.villages_tags_view = null;
    target.expert_village_tags_view = null;
    target.ll_info_add_store = null;
    target.tv_add_store = null;
    target.tv_add_store_info = null;
    target.iv_add_store = null;
    target.ll_info_gender = null;
    target.tv_user_gender = null;
    target.tv_introduction_tip = null;
    target.data_percent = null;
    target.tv_wechat = null;
    target.tv_service_city = null;
    target.tv_business_card_confirm = null;
    target.tv_skilled_business = null;
    target.skilled_business_tags_view = null;
  }
}
