package com.prinonia.agent.xf.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.TagsView;
import com.prinonia.agent.xf.ui.widget.componendview.MultiLabelsLinearLayout;

/** ButterKnife's binding of the shop profile's @BindView fields, as its annotation processor writes it. */
public class ShopProfileActivity_ViewBinding implements Unbinder {
  private ShopProfileActivity target;

  @UiThread
  public ShopProfileActivity_ViewBinding(ShopProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopProfileActivity_ViewBinding(ShopProfileActivity target, View source) {
    this.target = target;

    target.iv_info_head_photo = Utils.findRequiredViewAsType(source, R.id.iv_info_head_photo, "field 'iv_info_head_photo'", CircleImageView.class);
    target.iv_user_name_arrow = Utils.findRequiredViewAsType(source, R.id.iv_user_name_arrow, "field 'iv_user_name_arrow'", ImageView.class);
    target.tv_photo_tip = Utils.findRequiredViewAsType(source, R.id.tv_photo_tip, "field 'tv_photo_tip'", TextView.class);
    target.ll_info_avatar = Utils.findRequiredViewAsType(source, R.id.ll_info_avatar, "field 'll_info_avatar'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.ll_info_true_name = Utils.findRequiredViewAsType(source, R.id.ll_info_true_name, "field 'll_info_true_name'", LinearLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.tv_certification_status = Utils.findRequiredViewAsType(source, R.id.tv_certification_status, "field 'tv_certification_status'", TextView.class);
    target.tv_service_date = Utils.findRequiredViewAsType(source, R.id.tv_service_date, "field 'tv_service_date'", TextView.class);
    target.ll_info_service_date = Utils.findRequiredViewAsType(source, R.id.ll_info_service_date, "field 'll_info_service_date'", LinearLayout.class);
    target.ml_villages = Utils.findRequiredViewAsType(source, R.id.ml_villages, "field 'ml_villages'", MultiLabelsLinearLayout.class);
    target.tv_service_villages = Utils.findRequiredViewAsType(source, R.id.tv_service_villages, "field 'tv_service_villages'", TextView.class);
    target.villages_tags_view = Utils.findRequiredViewAsType(source, R.id.villages_tags_view, "field 'villages_tags_view'", TagsView.class);
    target.ll_info_service_villages = Utils.findRequiredViewAsType(source, R.id.ll_info_service_villages, "field 'll_info_service_villages'", LinearLayout.class);
    target.tv_personality_labels = Utils.findRequiredViewAsType(source, R.id.tv_personality_labels, "field 'tv_personality_labels'", TextView.class);
    target.select_tags_view = Utils.findRequiredViewAsType(source, R.id.select_tags_view, "field 'select_tags_view'", TagsView.class);
    target.ll_info_wechat = Utils.findRequiredViewAsType(source, R.id.ll_info_wechat, "field 'll_info_wechat'", LinearLayout.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.shop_profile_commit_TV = Utils.findRequiredViewAsType(source, R.id.shop_profile_commit_TV, "field 'shop_profile_commit_TV'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_introduction_tip = Utils.findRequiredViewAsType(source, R.id.tv_introduction_tip, "field 'tv_introduction_tip'", TextView.class);
    target.ll_info_introduction = Utils.findRequiredViewAsType(source, R.id.ll_info_introduction, "field 'll_info_introduction'", LinearLayout.class);
    target.skilled_business_tags_view = Utils.findRequiredViewAsType(source, R.id.skilled_business_tags_view, "field 'skilled_business_tags_view'", TagsView.class);
    target.tv_skilled_business = Utils.findRequiredViewAsType(source, R.id.tv_skilled_business, "field 'tv_skilled_business'", TextView.class);
    target.ll_info_skilled_business = Utils.findRequiredViewAsType(source, R.id.ll_info_skilled_business, "field 'll_info_skilled_business'", LinearLayout.class);
    target.ll_info_expert_village = Utils.findRequiredViewAsType(source, R.id.ll_info_expert_village, "field 'll_info_expert_village'", LinearLayout.class);
    target.expert_village_tags_view = Utils.findRequiredViewAsType(source, R.id.expert_village_tags_view, "field 'expert_village_tags_view'", TagsView.class);
    target.tv_expert_village = Utils.findRequiredViewAsType(source, R.id.tv_expert_village, "field 'tv_expert_village'", TextView.class);
    target.sl_view = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'sl_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_info_head_photo = null;
    target.iv_user_name_arrow = null;
    target.tv_photo_tip = null;
    target.ll_info_avatar = null;
    target.tv_user_name = null;
    target.ll_info_true_name = null;
    target.arrow = null;
    target.tv_certification_status = null;
    target.tv_service_date = null;
    target.ll_info_service_date = null;
    target.ml_villages = null;
    target.tv_service_villages = null;
    target.villages_tags_view = null;
    target.ll_info_service_villages = null;
    target.tv_personality_labels = null;
    target.select_tags_view = null;
    target.ll_info_wechat = null;
    target.tv_wechat = null;
    target.shop_profile_commit_TV = null;
    target.tv_introduction = null;
    target.tv_introduction_tip = null;
    target.ll_info_introduction = null;
    target.skilled_business_tags_view = null;
    target.tv_skilled_business = null;
    target.ll_info_skilled_business = null;
    target.ll_info_expert_village = null;
    target.expert_village_tags_view = null;
    target.tv_expert_village = null;
    target.sl_view = null;
  }
}
