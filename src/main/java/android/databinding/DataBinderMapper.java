package android.databinding;

import android.view.View;

import com.quavanor.mobile.agent.databinding.EsfFragmentMyBinding;
import com.prinonia.mobile.esfagent.databinding.ActivityPictureEditBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityAddOwnerContractBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMoreInfoBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerProfileV2Binding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityEditCustomerInfoBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityFddCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityGetPotentialCustomerEffectBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityGuideAndReportListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseCheckRealStatusBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseDetailBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseOwnerEditBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseRelatedPersonListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseDetailV2Binding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseSuccessV2Binding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityRobCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityTakePhotoStandardBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityUploadOwnerProxyBinding;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileBaseInfoLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileConnectBaseInfoHolderLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileContractItemLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileFollowItemLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileGuideItemLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileHistoryLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileLockTimeViewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileReportNewhouseItemLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileTitleLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfDialogRobCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfDialogTipBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentMainPageCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentMainPageHouseBinding;
import com.prinonia.mobile.esfagent.databinding.EsfGuideHolderBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemFddCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseListNormalBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseListPublicBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseOnsaleHistoryBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseRelatedPersonListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemRobCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfLayoutCustomerListSumHeadBinding;
import com.prinonia.mobile.esfagent.databinding.EsfLayoutEvaluateDetailBinding;
import com.prinonia.mobile.esfagent.databinding.EsfLayoutRefreshAndLoadmoreListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfNewHouseGuideRateViewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfSelectListWithPriceEditBottomBinding;
import com.prinonia.mobile.esfagent.databinding.EsfSelectMultiListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfSelectMutilTagBinding;
import com.prinonia.mobile.esfagent.databinding.ItemHouseOwnerBinding;
import com.prinonia.mobile.esfagent.databinding.ItemRecordViewBinding;
import com.prinonia.mobile.esfagent.databinding.ItemRecordViewSingleLineBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseInfoBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseOwnerEditItemBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseOwnerInfoBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHousePhotoBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseRecordsBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseRelatedBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseRelatedItemBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseVerifyBinding;

/**
 * Maps in three directions: layout resource id to binding instance, view tag to layout resource
 * id, and binding id to property name. Every lookup answers a miss with null or 0 instead of
 * throwing, so each caller must check the result.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Builds the binding object for a single inflated root view. The result is null for any layout
   * id without a case below, so a layout missing from this switch fails at the call site instead
   * of here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants, so they come from the app's own R class even
    // where the binding class lives in another package. Two layouts sharing an id would stop this
    // switch from compiling. The binding name follows the layout name: esf_dialog_tip binds
    // through EsfDialogTipBinding. The class each case uses is chosen by the imports above, which
    // draw from two packages. A same-named class in both packages would therefore need a qualified
    // name here.
    switch(layoutId) {
        case com.quavanor.mobile.agent.R.layout.activity_picture_edit:
          return ActivityPictureEditBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_add_owner_contract:
          return EsfActivityAddOwnerContractBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_customer:
          return EsfActivityCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_customer_info_main_intention:
          return EsfActivityCustomerInfoMainIntentionBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_customer_info_more_info:
          return EsfActivityCustomerInfoMoreInfoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_customer_profile_v2:
          return EsfActivityCustomerProfileV2Binding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_edit_customer_info:
          return EsfActivityEditCustomerInfoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_fdd_customer:
          return EsfActivityFddCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_get_potential_customer_effect:
          return EsfActivityGetPotentialCustomerEffectBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_guide_and_report_list:
          return EsfActivityGuideAndReportListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_house_check_real_status:
          return EsfActivityHouseCheckRealStatusBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_house_detail:
          return EsfActivityHouseDetailBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_house_owner_edit:
          return EsfActivityHouseOwnerEditBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_house_related_person_list:
          return EsfActivityHouseRelatedPersonListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_detail_v2:
          return EsfActivityPublishHouseDetailV2Binding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_success_v2:
          return EsfActivityPublishHouseSuccessV2Binding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_rob_customer:
          return EsfActivityRobCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_take_photo_standard:
          return EsfActivityTakePhotoStandardBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_upload_owner_proxy:
          return EsfActivityUploadOwnerProxyBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_customer_profile_base_info_layout:
          return EsfCustomerProfileBaseInfoLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_customer_profile_connect_base_info_holder_layout:
          return EsfCustomerProfileConnectBaseInfoHolderLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_customer_profile_contract_item_layout:
          return EsfCustomerProfileContractItemLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_customer_profile_follow_item_layout:
          return EsfCustomerProfileFollowItemLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_customer_profile_guide_item_layout:
          return EsfCustomerProfileGuideItemLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_customer_profile_history_layout:
          return EsfCustomerProfileHistoryLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_customer_profile_lock_time_view:
          return EsfCustomerProfileLockTimeViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_customer_profile_report_newhouse_item_layout:
          return EsfCustomerProfileReportNewhouseItemLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_customer_profile_title_layout:
          return EsfCustomerProfileTitleLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_dialog_rob_customer:
          return EsfDialogRobCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_dialog_tip:
          return EsfDialogTipBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_customer:
          return EsfFragmentCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_customer:
          return EsfFragmentMainPageCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_house:
          return EsfFragmentMainPageHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_my:
          return EsfFragmentMyBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_guide_holder:
          return EsfGuideHolderBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_customer:
          return EsfItemCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_fdd_customer:
          return EsfItemFddCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_list_normal:
          return EsfItemHouseListNormalBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_list_public:
          return EsfItemHouseListPublicBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_onsale_history:
          return EsfItemHouseOnsaleHistoryBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_related_person_list:
          return EsfItemHouseRelatedPersonListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_rob_customer:
          return EsfItemRobCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_layout_customer_list_sum_head:
          return EsfLayoutCustomerListSumHeadBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_layout_evaluate_detail:
          return EsfLayoutEvaluateDetailBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_layout_refresh_and_loadmore_list:
          return EsfLayoutRefreshAndLoadmoreListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_new_house_guide_rate_view:
          return EsfNewHouseGuideRateViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_select_list_with_price_edit_bottom:
          return EsfSelectListWithPriceEditBottomBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_select_multi_list:
          return EsfSelectMultiListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_select_mutil_tag:
          return EsfSelectMutilTagBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_house_owner:
          return ItemHouseOwnerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_record_view:
          return ItemRecordViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_record_view_single_line:
          return ItemRecordViewSingleLineBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_info:
          return ViewHouseInfoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_owner_edit_item:
          return ViewHouseOwnerEditItemBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_owner_info:
          return ViewHouseOwnerInfoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_photo:
          return ViewHousePhotoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_records:
          return ViewHouseRecordsBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_related:
          return ViewHouseRelatedBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_related_item:
          return ViewHouseRelatedItemBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_verify:
          return ViewHouseVerifyBinding.bind(view, bindingComponent);
    }
    // Reached for any id with no case above, including 0, which getLayoutId returns for an unknown
    // tag. Callers get null and no exception.
    return null;
  }
  /**
   * The overload for layouts whose root is several views. It always returns null, so no layout is
   * bound from an array of roots. A multi-root layout would need its own case here as well as one
   * in the single-view switch.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  /**
   * Turns a view tag into the layout id it names, so the binding can be found from an inflated
   * view. The tag must match a case exactly. "layout/esf_dialog_tip_0" gives
   * R.layout.esf_dialog_tip, while "layout/esf_dialog_tip" or "Layout/esf_dialog_tip_0" falls
   * through to 0. A layout added to getDataBinder needs its tag added here, and a tag added here
   * needs its case there. Otherwise a tag resolves to an id that then binds to null.
   */
  int getLayoutId(String tag) {
    // Checked first because a switch on a null String throws NullPointerException. A view with no
    // tag thus yields 0 like any unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so the order of these cases has no
    // effect on the result. Keep each tag listed once, because a repeated label does not compile.
    switch(tag) {
      case "layout/esf_fragment_main_page_customer_0":
        return com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_customer;
      case "layout/esf_dialog_rob_customer_0":
        return com.quavanor.mobile.agent.R.layout.esf_dialog_rob_customer;
      case "layout/view_house_info_0":
        return com.quavanor.mobile.agent.R.layout.view_house_info;
      case "layout/esf_dialog_tip_0":
        return com.quavanor.mobile.agent.R.layout.esf_dialog_tip;
      case "layout/esf_activity_fdd_customer_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_fdd_customer;
      case "layout/esf_guide_holder_0":
        return com.quavanor.mobile.agent.R.layout.esf_guide_holder;
      case "layout/esf_item_customer_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_customer;
      case "layout/esf_activity_customer_info_more_info_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_customer_info_more_info;
      case "layout/esf_customer_profile_lock_time_view_0":
        return com.quavanor.mobile.agent.R.layout.esf_customer_profile_lock_time_view;
      case "layout/esf_select_list_with_price_edit_bottom_0":
        return com.quavanor.mobile.agent.R.layout.esf_select_list_with_price_edit_bottom;
      case "layout/esf_activity_publish_house_success_v2_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_success_v2;
      case "layout/esf_layout_evaluate_detail_0":
        return com.quavanor.mobile.agent.R.layout.esf_layout_evaluate_detail;
      case "layout/esf_activity_publish_house_detail_v2_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_detail_v2;
      case "layout/esf_layout_refresh_and_loadmore_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_layout_refresh_and_loadmore_list;
      case "layout/esf_item_rob_customer_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_rob_customer;
      case "layout/esf_customer_profile_base_info_layout_0":
        return com.quavanor.mobile.agent.R.layout.esf_customer_profile_base_info_layout;
      case "layout/esf_activity_house_detail_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_house_detail;
      case "layout/esf_customer_profile_report_newhouse_item_layout_0":
        return com.quavanor.mobile.agent.R.layout.esf_customer_profile_report_newhouse_item_layout;
      case "layout/view_house_verify_0":
        return com.quavanor.mobile.agent.R.layout.view_house_verify;
      case "layout/esf_activity_add_owner_contract_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_add_owner_contract;
      case "layout/esf_item_house_onsale_history_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_house_onsale_history;
      case "layout/esf_activity_get_potential_customer_effect_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_get_potential_customer_effect;
      case "layout/esf_activity_customer_profile_v2_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_customer_profile_v2;
      case "layout/view_house_related_item_0":
        return com.quavanor.mobile.agent.R.layout.view_house_related_item;
      case "layout/esf_select_mutil_tag_0":
        return com.quavanor.mobile.agent.R.layout.esf_select_mutil_tag;
      case "layout/esf_activity_customer_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_customer;
      case "layout/view_house_related_0":
        return com.quavanor.mobile.agent.R.layout.view_house_related;
      case "layout/esf_activity_guide_and_report_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_guide_and_report_list;
      case "layout/esf_item_fdd_customer_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_fdd_customer;
      case "layout/esf_fragment_main_page_house_0":
        return com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_house;
      case "layout/item_record_view_single_line_0":
        return com.quavanor.mobile.agent.R.layout.item_record_view_single_line;
      case "layout/esf_customer_profile_guide_item_layout_0":
        return com.quavanor.mobile.agent.R.layout.esf_customer_profile_guide_item_layout;
      case "layout/view_house_owner_edit_item_0":
        return com.quavanor.mobile.agent.R.layout.view_house_owner_edit_item;
      case "layout/esf_activity_house_related_person_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_house_related_person_list;
      case "layout/esf_new_house_guide_rate_view_0":
        return com.quavanor.mobile.agent.R.layout.esf_new_house_guide_rate_view;
      case "layout/esf_activity_customer_info_main_intention_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_customer_info_main_intention;
      case "layout/item_record_view_0":
        return com.quavanor.mobile.agent.R.layout.item_record_view;
      case "layout/esf_customer_profile_follow_item_layout_0":
        return com.quavanor.mobile.agent.R.layout.esf_customer_profile_follow_item_layout;
      case "layout/item_house_owner_0":
        return com.quavanor.mobile.agent.R.layout.item_house_owner;
      case "layout/esf_fragment_my_0":
        return com.quavanor.mobile.agent.R.layout.esf_fragment_my;
      case "layout/esf_customer_profile_title_layout_0":
        return com.quavanor.mobile.agent.R.layout.esf_customer_profile_title_layout;
      case "layout/view_house_records_0":
        return com.quavanor.mobile.agent.R.layout.view_house_records;
      case "layout/esf_customer_profile_history_layout_0":
        return com.quavanor.mobile.agent.R.layout.esf_customer_profile_history_layout;
      case "layout/esf_activity_take_photo_standard_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_take_photo_standard;
      case "layout/esf_customer_profile_connect_base_info_holder_layout_0":
        return com.quavanor.mobile.agent.R.layout.esf_customer_profile_connect_base_info_holder_layout;
      case "layout/view_house_photo_0":
        return com.quavanor.mobile.agent.R.layout.view_house_photo;
      case "layout/esf_fragment_customer_0":
        return com.quavanor.mobile.agent.R.layout.esf_fragment_customer;
      case "layout/esf_item_house_related_person_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_house_related_person_list;
      case "layout/esf_activity_edit_customer_info_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_edit_customer_info;
      case "layout/esf_item_house_list_public_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_house_list_public;
      case "layout/esf_activity_house_check_real_status_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_house_check_real_status;
      case "layout/esf_activity_rob_customer_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_rob_customer;
      case "layout/esf_select_multi_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_select_multi_list;
      case "layout/esf_item_house_list_normal_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_house_list_normal;
      case "layout/esf_customer_profile_contract_item_layout_0":
        return com.quavanor.mobile.agent.R.layout.esf_customer_profile_contract_item_layout;
      case "layout/esf_activity_upload_owner_proxy_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_upload_owner_proxy;
      case "layout/esf_activity_house_owner_edit_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_house_owner_edit;
      case "layout/activity_picture_edit_0":
        return com.quavanor.mobile.agent.R.layout.activity_picture_edit;
      case "layout/esf_layout_customer_list_sum_head_0":
        return com.quavanor.mobile.agent.R.layout.esf_layout_customer_list_sum_head;
      case "layout/view_house_owner_info_0":
        return com.quavanor.mobile.agent.R.layout.view_house_owner_info;
    }
    // 0 is never a valid Android resource id, so it can serve as the "not found" value without
    // clashing with a real layout.
    return 0;
  }
  /**
   * Returns the property name for a binding id, or null when the id is out of range. The id is
   * used directly as an index, so convertBrIdToString(0) gives "_all" and convertBrIdToString(1)
   * gives "actionBarVisiable".
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed. A negative id or one equal to sKeys.length would otherwise throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Valid ids are 0 through sKeys.length - 1.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Kept in a nested class so the name table is created only when convertBrIdToString first runs,
   * not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * A name's position in this array is its id, so the order is part of the contract. Inserting
     * or removing a name shifts the id of every name after it, and each must still match the id
     * the bindings use for that property. "_all" sits at index 0. The rest are in ASCII order, so
     * upper case sorts before lower case: "mChanQuanNianXian" comes before "mainIntention". Names
     * differing only slightly, such as "keySate" and "keyState", or "propertyYear" and
     * "proprityYear", are separate entries with separate ids. Merging them would shift all later
     * indices. The array is not final and its elements can be reassigned, so any write changes
     * what every later lookup returns.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"actionBarVisiable"
      ,"actionImageResId"
      ,"actionImageVisible"
      ,"activity"
      ,"addClick"
      ,"addOwnerContractListener"
      ,"addOwnerContractVM"
      ,"address"
      ,"allFloor"
      ,"allPoints"
      ,"allTagList"
      ,"area"
      ,"brId"
      ,"buildingId"
      ,"buildingNo"
      ,"buildingYear"
      ,"buyerPrice"
      ,"buyerPurpose"
      ,"buyerTime"
      ,"buyerTimeClick"
      ,"callClickLinsterner"
      ,"callIconVisible"
      ,"canPost"
      ,"cellId"
      ,"changePriceClickListerner"
      ,"checkRealDetailInfoData"
      ,"checkRealDetailInfoVisible"
      ,"checkRealLogListener"
      ,"checkRealStatus"
      ,"checkedSexId"
      ,"commitBtnEnable"
      ,"commitCheckRealListener"
      ,"company"
      ,"companyId"
      ,"contactName"
      ,"contactPhone"
      ,"content"
      ,"countText"
      ,"countTextVisible"
      ,"creatingNewOne"
      ,"customer"
      ,"customerBaseInfoVM"
      ,"customerContactVM"
      ,"customerCount"
      ,"customerFollowRecordVM"
      ,"customerGuideVM"
      ,"customerId"
      ,"customerNewHouseReportVM"
      ,"customerTitleVM"
      ,"customerVo"
      ,"customers"
      ,"data"
      ,"decoration"
      ,"delegateAdapter"
      ,"des"
      ,"describe"
      ,"description"
      ,"dialog"
      ,"direction"
      ,"directions"
      ,"dynamic"
      ,"dynamicTitle"
      ,"editHouseTypeImage"
      ,"editImageClickListerner"
      ,"editInfoButtonVisible"
      ,"editRoomImage"
      ,"elevator"
      ,"emptyString"
      ,"entrustTime"
      ,"entrustTimeClick"
      ,"entrustVerifyPic"
      ,"esfRefreshListVm"
      ,"extraInfoIsClose"
      ,"extraInfoSwitchVisible"
      ,"familyRegister"
      ,"femaleSelect"
      ,"firstPay"
      ,"floor"
      ,"floors"
      ,"followClickLinsterner"
      ,"formatHeading"
      ,"getCustomerVo"
      ,"guideHouse"
      ,"guideHouseCount"
      ,"hasElevator"
      ,"hasHeating"
      ,"hasLoan"
      ,"hasLoanListerner"
      ,"hasParkingLot"
      ,"hasTenant"
      ,"haveData"
      ,"heading"
      ,"house"
      ,"houseCount"
      ,"houseDes"
      ,"houseDescribe"
      ,"houseId"
      ,"houseImage"
      ,"houseLocale"
      ,"houseName"
      ,"housePic"
      ,"houseStatus"
      ,"houseTagsEmpty"
      ,"houseType"
      ,"houseTypeImageNum"
      ,"houseTypeListeners"
      ,"houseTypes"
      ,"houseVo"
      ,"image"
      ,"imageStateString"
      ,"imageStatedrawable"
      ,"imageUrl"
      ,"images"
      ,"infoSource"
      ,"integral"
      ,"intentCells"
      ,"intention"
      ,"intentionAreaString"
      ,"intentionCell"
      ,"intentionForNewHouse"
      ,"intentionForOwnedHouse"
      ,"intentionForRent"
      ,"intentionTitle"
      ,"isEdit"
      ,"isHaveLoan"
      ,"isMortgageListerner"
      ,"isMortgaged"
      ,"isOnFdd"
      ,"isOnlyHouse"
      ,"isSouth"
      ,"item"
      ,"itemClickListerner"
      ,"itemViewModel"
      ,"items"
      ,"keySate"
      ,"keyState"
      ,"layoutAction"
      ,"layoutId"
      ,"layoutManager"
      ,"leftTabVisible"
      ,"level"
      ,"levelName"
      ,"linkman"
      ,"linkmanPhone"
      ,"linkmanSex"
      ,"list"
      ,"listener"
      ,"listeners"
      ,"mChanQuanNianXian"
      ,"mChanZhen"
      ,"mChaoXiang"
      ,"mFangWuLeiXing"
      ,"mFangWuYongTu"
      ,"mHuXing"
      ,"mJianZaoNianDai"
      ,"mZhuangXiuQingKuang"
      ,"mainIntention"
      ,"maleSelect"
      ,"maxArea"
      ,"maxPrice"
      ,"minArea"
      ,"minPrice"
      ,"minRoomImageNum"
      ,"mobile"
      ,"modifyTimeText"
      ,"moreInfo"
      ,"mortgage"
      ,"myClickListener"
      ,"myVM"
      ,"name"
      ,"needHouseType"
      ,"needPoints"
      ,"noDataImageId"
      ,"nodes"
      ,"note"
      ,"onCallClicklisterner"
      ,"onClickListener"
      ,"onFloor"
      ,"onLoadMoreListener"
      ,"onRefreshListener"
      ,"onSaleClick"
      ,"onSaleState"
      ,"onSaleVo"
      ,"onTabSelectedListener"
      ,"owner"
      ,"ownerId"
      ,"ownerInfo"
      ,"owners"
      ,"paymentRequire"
      ,"paymentRequireClick"
      ,"paymentType"
      ,"personalInfoClick"
      ,"personalInfoVo"
      ,"phone"
      ,"phoneNum"
      ,"phoneString"
      ,"phoneTitle"
      ,"positionType"
      ,"price"
      ,"propertyType"
      ,"propertyYear"
      ,"propertyYears"
      ,"proprityYear"
      ,"purpose"
      ,"rank"
      ,"rating"
      ,"records"
      ,"refreshing"
      ,"rejectResul"
      ,"related"
      ,"remark"
      ,"rightClickListerner"
      ,"rightShow"
      ,"roomId"
      ,"roomImageNum"
      ,"roomNo"
      ,"saleState"
      ,"sellTime"
      ,"sellVo"
      ,"shi"
      ,"showVerifyButton"
      ,"source"
      ,"spTagList"
      ,"specialTagList"
      ,"status"
      ,"storeId"
      ,"structure"
      ,"structures"
      ,"tabText1"
      ,"tabText2"
      ,"tabText3"
      ,"tag"
      ,"tagList"
      ,"tagViewVisible"
      ,"tags"
      ,"time"
      ,"ting"
      ,"title"
      ,"type"
      ,"typeName"
      ,"url"
      ,"usage"
      ,"verifyClickLinsterner"
      ,"verifyResult"
      ,"verifyState"
      ,"viewModel"
      ,"viewModelList"
      ,"visible"
      ,"visitStete"
      ,"visitTime"
      ,"vocation"
      ,"wei"
      ,"withPicClick"
      ,"withPicVo"};
  }
}
