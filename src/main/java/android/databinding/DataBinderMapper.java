package android.databinding;

import android.view.View;

import com.quavanor.mobile.agent.databinding.EsfFragmentMyBinding;
import com.prinonia.agent.xf.databinding.ActivityBindStoreBinding;
import com.prinonia.agent.xf.databinding.ActivityBusinessCardConfirmBinding;
import com.prinonia.agent.xf.databinding.ActivityNieghourhoodSortBinding;
import com.prinonia.agent.xf.databinding.ActivityPublishMediaBinding;
import com.prinonia.agent.xf.databinding.ActivityPublishMediaFinishBinding;
import com.prinonia.agent.xf.databinding.ActivityPublishMediaHomeBinding;
import com.prinonia.agent.xf.databinding.ActivityReForgetPwdBinding;
import com.prinonia.agent.xf.databinding.ActivityReLoginBinding;
import com.prinonia.agent.xf.databinding.ActivityShootingVideoBinding;
import com.prinonia.agent.xf.databinding.ActivityShopCustomerDetailBinding;
import com.prinonia.agent.xf.databinding.ActivityShopDataStatBinding;
import com.prinonia.agent.xf.databinding.ActivityShopNameSettingBinding;
import com.prinonia.agent.xf.databinding.ActivityShopQrCodeBinding;
import com.prinonia.agent.xf.databinding.ActivityShopThumbUpBinding;
import com.prinonia.agent.xf.databinding.ActivityShopTrueNameBinding;
import com.prinonia.agent.xf.databinding.ActivityUploadQrCodeBinding;
import com.prinonia.agent.xf.databinding.ActivityWelcomeBinding;
import com.prinonia.agent.xf.databinding.FragmentChooseHouseBinding;
import com.prinonia.agent.xf.databinding.FragmentPageForgetPwdBinding;
import com.prinonia.agent.xf.databinding.FragmentPageInputNewPwdBinding;
import com.prinonia.agent.xf.databinding.FragmentPageInputPwdBinding;
import com.prinonia.agent.xf.databinding.FragmentPageInputRealNameBinding;
import com.prinonia.agent.xf.databinding.FragmentPageLoginBinding;
import com.prinonia.agent.xf.databinding.FragmentPageRegisterBinding;
import com.prinonia.agent.xf.databinding.FragmentPageSetTagBinding;
import com.prinonia.agent.xf.databinding.FragmentPageUploadIconBinding;
import com.prinonia.agent.xf.databinding.FragmentPageVCodeLoginBinding;
import com.prinonia.agent.xf.databinding.FragmentRecommendHouseCaseBinding;
import com.prinonia.agent.xf.databinding.FragmentRelatedHouseBinding;
import com.prinonia.agent.xf.databinding.FragmentShareShopDialogBinding;
import com.prinonia.agent.xf.databinding.FragmentShareToWechatPyqDialogBinding;
import com.prinonia.agent.xf.databinding.ItemCellOrHouseListSimpleBinding;
import com.prinonia.agent.xf.databinding.ItemMyNewHouseListBinding;
import com.prinonia.agent.xf.databinding.ItemMySecondHandHouseListBinding;
import com.prinonia.agent.xf.databinding.ItemPictureGridBinding;
import com.prinonia.agent.xf.databinding.ItemRentHouseListBinding;
import com.prinonia.agent.xf.databinding.ItemSearchStoreListBinding;
import com.prinonia.agent.xf.databinding.ItemShootCourseBinding;
import com.prinonia.agent.xf.databinding.ItemShopCustomerDetailFootprintBinding;
import com.prinonia.agent.xf.databinding.ItemShopCustomerDetailHeaderBinding;
import com.prinonia.agent.xf.databinding.ItemShopDataStatBinding;
import com.prinonia.agent.xf.databinding.ItemShopMainBusinessCardBinding;
import com.prinonia.agent.xf.databinding.ItemShopMainEntranceBinding;
import com.prinonia.agent.xf.databinding.ItemShopMainMyHouseBinding;
import com.prinonia.agent.xf.databinding.ItemShopMainNieghourhoodSortBinding;
import com.prinonia.agent.xf.databinding.ItemShopMainShareBinding;
import com.prinonia.agent.xf.databinding.ItemShopMainWaitToActiveBinding;
import com.prinonia.agent.xf.databinding.ItemShopThumbUpBinding;
import com.prinonia.agent.xf.databinding.ItemVideoChooseEsfBinding;
import com.prinonia.agent.xf.databinding.ItemVideoChooseLoupanBinding;
import com.prinonia.agent.xf.databinding.ItemVideoGridBinding;
import com.prinonia.agent.xf.databinding.ItemViewDistrictsortBinding;
import com.prinonia.agent.xf.databinding.ItemViewNieghourhoodBinding;
import com.prinonia.agent.xf.databinding.LayoutViewpagerWelcomeContentBinding;
import com.prinonia.mobile.esfagent.databinding.ActivityChooseLayoutPicBinding;
import com.prinonia.mobile.esfagent.databinding.ActivityEnlargePicBinding;
import com.prinonia.mobile.esfagent.databinding.ActivityPictureEditBinding;
import com.prinonia.mobile.esfagent.databinding.ActivityPublishHouseBinding;
import com.prinonia.mobile.esfagent.databinding.ActivityPublishHouseIntroductionBinding;
import com.prinonia.mobile.esfagent.databinding.ActivitySimpleItemListBinding;
import com.prinonia.mobile.esfagent.databinding.ActivitySimpleSingleEditTextBinding;
import com.prinonia.mobile.esfagent.databinding.ActivityTestBinding;
import com.prinonia.mobile.esfagent.databinding.ActivityXjjTaskNotificationBinding;
import com.prinonia.mobile.esfagent.databinding.DialogWorkStationBinding;
import com.prinonia.mobile.esfagent.databinding.DuoduoItemMainListLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityAddOwnerContractBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityChooseCellBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCommentListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCommonHouseList3Binding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMainIntentionBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerInfoMoreInfoBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerProfileV2Binding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityEditCustomerInfoBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityEidtAgentCommentBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityExplainBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityFddCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityGetPotentialCustomerEffectBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityGuideAndReportListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseCheckRealStatusBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseConfigListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseDetailBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseOwnerEditBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseRelatedPersonListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishBaseInfoEditBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseDetailV2Binding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseSuccessV2Binding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseV3Binding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishRentalSuccessBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishVerifyInfoBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityQaAnswerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityQaHomeBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityQaQuestionDetailsActivityBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityRobCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityRobCustomerCardBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivitySearchCellBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivitySquareBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivitySquareDetailBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityTakeATripBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityTakeATripSuccessBinding;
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
import com.prinonia.mobile.esfagent.databinding.EsfDialogCallPhoneBinding;
import com.prinonia.mobile.esfagent.databinding.EsfDialogRobCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfDialogRobCustomerMainBinding;
import com.prinonia.mobile.esfagent.databinding.EsfDialogTipBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentGuideRankingBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentHosueMainBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentHouseListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentMainPageCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentMainPageHouseBinding;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentSquareBinding;
import com.prinonia.mobile.esfagent.databinding.EsfGuideHolderBinding;
import com.prinonia.mobile.esfagent.databinding.EsfGuideHouseItemV2ViewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfHorizontalRecyclerviewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfHouseDetailBenefitInfoBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemCellListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemCellListSimpleBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemChatMessageBottomBaseBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemFddCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemGuideRankingBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseAgentListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseConfigBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseListNormalBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseListPublicBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseOnsaleHistoryBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseRelatedPersonListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemQaAnswerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemQaOwnerAnswerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemQaQuestionAnsweredBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemQaQuestionBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemRobCustomerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemSquareBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemTakeATripBinding;
import com.prinonia.mobile.esfagent.databinding.EsfLayoutCustomerListSumHeadBinding;
import com.prinonia.mobile.esfagent.databinding.EsfLayoutEvaluateDetailBinding;
import com.prinonia.mobile.esfagent.databinding.EsfLayoutRefreshAndLoadmoreListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfNewHouseGuideRateViewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfOnlyTitleBinding;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectVideoPhotoViewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfQaItemAgentIconBinding;
import com.prinonia.mobile.esfagent.databinding.EsfQaItemBannerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfQaQuestionTitleBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailAgendBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailAgendItemBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailCommentItemBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailCommentItemNewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailCommentListItemNew2Binding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailCommentListItemNewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailDynamicItemBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailDynamicItemItemBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarDetailItemHeadBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRadarhouseDetailBinding;
import com.prinonia.mobile.esfagent.databinding.EsfRobCustomerProfileBaseInfoLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.EsfSelectListWithPriceEditBottomBinding;
import com.prinonia.mobile.esfagent.databinding.EsfSelectMultiListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfSelectMutilTagBinding;
import com.prinonia.mobile.esfagent.databinding.EsfTakeATripChooseDateBinding;
import com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyHouseBinding;
import com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyTakeATripBinding;
import com.prinonia.mobile.esfagent.databinding.EsfWorkStationItemHeadBinding;
import com.prinonia.mobile.esfagent.databinding.EsfWorkStationItemRecommendedTaskBinding;
import com.prinonia.mobile.esfagent.databinding.EsfWorkStationItemRecommendedTitleBinding;
import com.prinonia.mobile.esfagent.databinding.EsfWorkStationItemTriplookBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFirstStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFourthStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseSecondStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseThirdStepFragmentBinding;
import com.prinonia.mobile.esfagent.databinding.HouseListPublishHouseItemBinding;
import com.prinonia.mobile.esfagent.databinding.ItemHouseOwnerBinding;
import com.prinonia.mobile.esfagent.databinding.ItemHouseOwnerKaipanBinding;
import com.prinonia.mobile.esfagent.databinding.ItemRecordViewBinding;
import com.prinonia.mobile.esfagent.databinding.ItemRecordViewSingleLineBinding;
import com.prinonia.mobile.esfagent.databinding.ItemRobcardBinding;
import com.prinonia.mobile.esfagent.databinding.LayoutHomePageListTitleBinding;
import com.prinonia.mobile.esfagent.databinding.LayoutHomePageRentListTitleBinding;
import com.prinonia.mobile.esfagent.databinding.LayoutRentHeaderBinding;
import com.prinonia.mobile.esfagent.databinding.LayoutSingleRefreshListBinding;
import com.prinonia.mobile.esfagent.databinding.LayoutWidgetHomePageIconBinding;
import com.prinonia.mobile.esfagent.databinding.ViewDeatilModuleRecordBinding;
import com.prinonia.mobile.esfagent.databinding.ViewDetailModuleVerticalLinearBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseBasicNewBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseConfigBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseInfoBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseOwnerEditItemBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseOwnerInfoBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHousePhotoBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseRecordsBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseRelatedBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseRelatedItemBinding;
import com.prinonia.mobile.esfagent.databinding.ViewHouseVerifyBinding;
import com.prinonia.mobile.esfagent.databinding.ViewLinkmanNormalBinding;
import com.prinonia.mobile.esfagent.databinding.ViewListQaEmptyBinding;
import com.prinonia.mobile.esfagent.databinding.ViewSquareDetailTitleBinding;
import com.prinonia.mobile.esfagent.databinding.ViewZfHouseSimpleItemBinding;
import com.prinonia.mobile.esfagent.databinding.XjjFragmentMainBinding;
import com.prinonia.mobile.esfagent.databinding.XjjHomePageBannerBinding;
import com.prinonia.mobile.esfagent.databinding.XjjHomePageNewsBinding;
import com.prinonia.mobile.esfagent.databinding.XjjHomePageTaskBinding;
import com.prinonia.mobile.esfagent.databinding.XjjItemGoalTabBinding;
import com.prinonia.mobile.esfagent.databinding.XjjItemHomePageMessageNotificationBinding;
import com.prinonia.mobile.esfagent.databinding.XjjItemHomePageTaskBinding;
import com.prinonia.mobile.esfagent.databinding.XjjItemNotificationTaskBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityAddLandlordBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityCommonHouseListBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityCustomerddCancelPopularizingHouseBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityCustomerddListBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityCustomerddPopularizeHouseBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityEditHouseConfigBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityHomeBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityHouseDetailBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityHouseListBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityHouseSearchBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPopularizationAgreementBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPopularizationRulesBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPopularizeHouseBinding;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPublishHouseBinding;
import com.prinonia.mobile.esfagent.databinding.ZfCustomerProfileGuideItemLayoutBinding;
import com.prinonia.mobile.esfagent.databinding.ZfCustomerddCancelPopularizingHouseBottomBinding;
import com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding;
import com.prinonia.mobile.esfagent.databinding.ZfItemAddHouseAddressBinding;
import com.prinonia.mobile.esfagent.databinding.ZfItemAddHouseStructureBinding;
import com.prinonia.mobile.esfagent.databinding.ZfItemHouseListDateBinding;
import com.prinonia.mobile.esfagent.databinding.ZfItemHouseListNormalBinding;
import com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding;
import com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseTagsSelectViewBinding;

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
        case com.quavanor.mobile.agent.R.layout.activity_bind_store:
          return ActivityBindStoreBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_business_card_confirm:
          return ActivityBusinessCardConfirmBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_choose_layout_pic:
          return ActivityChooseLayoutPicBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_enlarge_pic:
          return ActivityEnlargePicBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_nieghourhood_sort:
          return ActivityNieghourhoodSortBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_picture_edit:
          return ActivityPictureEditBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_publish_house:
          return ActivityPublishHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_publish_house_introduction:
          return ActivityPublishHouseIntroductionBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_publish_media:
          return ActivityPublishMediaBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_publish_media_finish:
          return ActivityPublishMediaFinishBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_publish_media_home:
          return ActivityPublishMediaHomeBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_re_forget_pwd:
          return ActivityReForgetPwdBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_re_login:
          return ActivityReLoginBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_shooting_video:
          return ActivityShootingVideoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_shop_customer_detail:
          return ActivityShopCustomerDetailBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_shop_data_stat:
          return ActivityShopDataStatBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_shop_name_setting:
          return ActivityShopNameSettingBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_shop_qr_code:
          return ActivityShopQrCodeBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_shop_thumb_up:
          return ActivityShopThumbUpBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_my_second_hand_house:
          return com.prinonia.agent.xf.databinding.ActivityMySecondHandHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_input_v_code:
          return com.prinonia.agent.xf.databinding.FragmentPageInputVCodeBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_shoot_course:
          return com.prinonia.agent.xf.databinding.FragmentShootCourseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_shop_data_stat_item:
          return com.prinonia.agent.xf.databinding.FragmentShopDataStatItemBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_shop_main:
          return com.prinonia.agent.xf.databinding.FragmentShopMainBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_shop_true_name:
          return ActivityShopTrueNameBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_simple_item_list:
          return ActivitySimpleItemListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_simple_single_edit_text:
          return ActivitySimpleSingleEditTextBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_test:
          return ActivityTestBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_upload_qr_code:
          return ActivityUploadQrCodeBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_welcome:
          return ActivityWelcomeBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.activity_xjj_task_notification:
          return ActivityXjjTaskNotificationBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.dialog_work_station:
          return DialogWorkStationBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.duoduo_item_main_list_layout:
          return DuoduoItemMainListLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_add_owner_contract:
          return EsfActivityAddOwnerContractBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_choose_cell:
          return EsfActivityChooseCellBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_comment_list:
          return EsfActivityCommentListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_common_house_list3:
          return EsfActivityCommonHouseList3Binding.bind(view, bindingComponent);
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
        case com.quavanor.mobile.agent.R.layout.esf_activity_eidt_agent_comment:
          return EsfActivityEidtAgentCommentBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_explain:
          return EsfActivityExplainBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_fdd_customer:
          return EsfActivityFddCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_get_potential_customer_effect:
          return EsfActivityGetPotentialCustomerEffectBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_guide_and_report_list:
          return EsfActivityGuideAndReportListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_house_check_real_status:
          return EsfActivityHouseCheckRealStatusBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_house_config_list:
          return EsfActivityHouseConfigListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_house_detail:
          return EsfActivityHouseDetailBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_house_owner_edit:
          return EsfActivityHouseOwnerEditBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_house_related_person_list:
          return EsfActivityHouseRelatedPersonListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_publish_base_info_edit:
          return EsfActivityPublishBaseInfoEditBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_detail_v2:
          return EsfActivityPublishHouseDetailV2Binding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_success_v2:
          return EsfActivityPublishHouseSuccessV2Binding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_v3:
          return EsfActivityPublishHouseV3Binding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_publish_rental_success:
          return EsfActivityPublishRentalSuccessBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_publish_verify_info:
          return EsfActivityPublishVerifyInfoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_qa_answer:
          return EsfActivityQaAnswerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_qa_home:
          return EsfActivityQaHomeBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_qa_question_details_activity:
          return EsfActivityQaQuestionDetailsActivityBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_rob_customer:
          return EsfActivityRobCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_rob_customer_card:
          return EsfActivityRobCustomerCardBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_search_cell:
          return EsfActivitySearchCellBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_square:
          return EsfActivitySquareBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_square_detail:
          return EsfActivitySquareDetailBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_take_a_trip:
          return EsfActivityTakeATripBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_activity_take_a_trip_success:
          return EsfActivityTakeATripSuccessBinding.bind(view, bindingComponent);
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
        case com.quavanor.mobile.agent.R.layout.esf_dialog_call_phone:
          return EsfDialogCallPhoneBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_dialog_rob_customer:
          return EsfDialogRobCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_dialog_rob_customer_main:
          return EsfDialogRobCustomerMainBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_dialog_tip:
          return EsfDialogTipBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_customer:
          return EsfFragmentCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_guide_ranking:
          return EsfFragmentGuideRankingBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_hosue_main:
          return EsfFragmentHosueMainBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_house_list:
          return EsfFragmentHouseListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_customer:
          return EsfFragmentMainPageCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_house:
          return EsfFragmentMainPageHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_my:
          return EsfFragmentMyBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_fragment_square:
          return EsfFragmentSquareBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_guide_holder:
          return EsfGuideHolderBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_guide_house_item_v2_view:
          return EsfGuideHouseItemV2ViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_horizontal_recyclerview:
          return EsfHorizontalRecyclerviewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_house_detail_benefit_info:
          return EsfHouseDetailBenefitInfoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_cell_list:
          return EsfItemCellListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_cell_list_simple:
          return EsfItemCellListSimpleBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_chat_message_bottom_base:
          return EsfItemChatMessageBottomBaseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_customer:
          return EsfItemCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_fdd_customer:
          return EsfItemFddCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_guide_ranking:
          return EsfItemGuideRankingBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_agent_list:
          return EsfItemHouseAgentListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_config:
          return EsfItemHouseConfigBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_list_normal:
          return EsfItemHouseListNormalBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_list_public:
          return EsfItemHouseListPublicBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_onsale_history:
          return EsfItemHouseOnsaleHistoryBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_house_related_person_list:
          return EsfItemHouseRelatedPersonListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_qa_answer:
          return EsfItemQaAnswerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_qa_owner_answer:
          return EsfItemQaOwnerAnswerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_qa_question:
          return EsfItemQaQuestionBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_qa_question_answered:
          return EsfItemQaQuestionAnsweredBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_rob_customer:
          return EsfItemRobCustomerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_square:
          return EsfItemSquareBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_item_take_a_trip:
          return EsfItemTakeATripBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_layout_customer_list_sum_head:
          return EsfLayoutCustomerListSumHeadBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_layout_evaluate_detail:
          return EsfLayoutEvaluateDetailBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_layout_refresh_and_loadmore_list:
          return EsfLayoutRefreshAndLoadmoreListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_new_house_guide_rate_view:
          return EsfNewHouseGuideRateViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_only_title:
          return EsfOnlyTitleBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_publish_house_base_info:
          return EsfPublishHouseBaseInfoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_publish_house_input_text_view:
          return EsfPublishHouseInputTextViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_publish_house_owner_contact:
          return EsfPublishHouseOwnerContactBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_publish_house_select_photo_view:
          return EsfPublishHouseSelectPhotoViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_publish_house_select_video_photo_view:
          return EsfPublishHouseSelectVideoPhotoViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_publish_house_tags_select_view:
          return EsfPublishHouseTagsSelectViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_qa_item_agent_icon:
          return EsfQaItemAgentIconBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_qa_item_banner:
          return EsfQaItemBannerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_qa_question_title:
          return EsfQaQuestionTitleBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radar_detail_agend:
          return EsfRadarDetailAgendBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radar_detail_agend_item:
          return EsfRadarDetailAgendItemBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radar_detail_comment_item:
          return EsfRadarDetailCommentItemBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radar_detail_comment_item_new:
          return EsfRadarDetailCommentItemNewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radar_detail_comment_list_item_new:
          return EsfRadarDetailCommentListItemNewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radar_detail_comment_list_item_new2:
          return EsfRadarDetailCommentListItemNew2Binding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radar_detail_dynamic_item:
          return EsfRadarDetailDynamicItemBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radar_detail_dynamic_item_item:
          return EsfRadarDetailDynamicItemItemBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radar_detail_item_head:
          return EsfRadarDetailItemHeadBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_radarhouse_detail:
          return EsfRadarhouseDetailBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_rob_customer_profile_base_info_layout:
          return EsfRobCustomerProfileBaseInfoLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_select_list_with_price_edit_bottom:
          return EsfSelectListWithPriceEditBottomBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_select_multi_list:
          return EsfSelectMultiListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_select_mutil_tag:
          return EsfSelectMutilTagBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_take_a_trip_choose_date:
          return EsfTakeATripChooseDateBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_view_empty_new:
          return EsfViewEmptyNewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_view_list_empty_house:
          return EsfViewListEmptyHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_view_list_empty_take_a_trip:
          return EsfViewListEmptyTakeATripBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_work_station_item_head:
          return EsfWorkStationItemHeadBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_work_station_item_recommended_task:
          return EsfWorkStationItemRecommendedTaskBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_work_station_item_recommended_title:
          return EsfWorkStationItemRecommendedTitleBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.esf_work_station_item_triplook:
          return EsfWorkStationItemTriplookBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_choose_house:
          return FragmentChooseHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_forget_pwd:
          return FragmentPageForgetPwdBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_input_new_pwd:
          return FragmentPageInputNewPwdBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_input_pwd:
          return FragmentPageInputPwdBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_input_real_name:
          return FragmentPageInputRealNameBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_login:
          return FragmentPageLoginBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_register:
          return FragmentPageRegisterBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_set_tag:
          return FragmentPageSetTagBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_upload_icon:
          return FragmentPageUploadIconBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_page_v_code_login:
          return FragmentPageVCodeLoginBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_publish_house_first_step_fragment:
          return FragmentPublishHouseFirstStepFragmentBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_publish_house_fourth_step_fragment:
          return FragmentPublishHouseFourthStepFragmentBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_publish_house_second_step_fragment:
          return FragmentPublishHouseSecondStepFragmentBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_publish_house_third_step_fragment:
          return FragmentPublishHouseThirdStepFragmentBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_recommend_house_case:
          return FragmentRecommendHouseCaseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_related_house:
          return FragmentRelatedHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_share_shop_dialog:
          return FragmentShareShopDialogBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.fragment_share_to_wechat_pyq_dialog:
          return FragmentShareToWechatPyqDialogBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.house_list_publish_house_item:
          return HouseListPublishHouseItemBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_cell_or_house_list_simple:
          return ItemCellOrHouseListSimpleBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_house_owner:
          return ItemHouseOwnerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_house_owner_kaipan:
          return ItemHouseOwnerKaipanBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_my_new_house_list:
          return ItemMyNewHouseListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_my_second_hand_house_list:
          return ItemMySecondHandHouseListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_picture_grid:
          return ItemPictureGridBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_record_view:
          return ItemRecordViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_record_view_single_line:
          return ItemRecordViewSingleLineBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_rent_house_list:
          return ItemRentHouseListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_robcard:
          return ItemRobcardBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_search_store_list:
          return ItemSearchStoreListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shoot_course:
          return ItemShootCourseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_customer_detail_footprint:
          return ItemShopCustomerDetailFootprintBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_customer_detail_header:
          return ItemShopCustomerDetailHeaderBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_data_stat:
          return ItemShopDataStatBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_main_business_card:
          return ItemShopMainBusinessCardBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_main_entrance:
          return ItemShopMainEntranceBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_main_my_house:
          return ItemShopMainMyHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_main_nieghourhood_sort:
          return ItemShopMainNieghourhoodSortBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_main_share:
          return ItemShopMainShareBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_main_wait_to_active:
          return ItemShopMainWaitToActiveBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_shop_thumb_up:
          return ItemShopThumbUpBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_video_choose_esf:
          return ItemVideoChooseEsfBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_video_choose_loupan:
          return ItemVideoChooseLoupanBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_video_grid:
          return ItemVideoGridBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_view_districtsort:
          return ItemViewDistrictsortBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.item_view_nieghourhood:
          return ItemViewNieghourhoodBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.layout_home_page_list_title:
          return LayoutHomePageListTitleBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.layout_home_page_rent_list_title:
          return LayoutHomePageRentListTitleBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.layout_rent_header:
          return LayoutRentHeaderBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.layout_single_refresh_list:
          return LayoutSingleRefreshListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.layout_viewpager_welcome_content:
          return LayoutViewpagerWelcomeContentBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.layout_widget_home_page_icon:
          return LayoutWidgetHomePageIconBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_deatil_module_record:
          return ViewDeatilModuleRecordBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_detail_module_vertical_linear:
          return ViewDetailModuleVerticalLinearBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_basic_new:
          return ViewHouseBasicNewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_config:
          return ViewHouseConfigBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_info:
          return ViewHouseInfoBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_promotion:
          return com.prinonia.mobile.esfagent.databinding.ViewHousePromotionBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_house_single_text:
          return com.prinonia.mobile.esfagent.databinding.ViewHouseSingleTextBinding.bind(view, bindingComponent);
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
        case com.quavanor.mobile.agent.R.layout.view_linkman_normal:
          return ViewLinkmanNormalBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_list_qa_empty:
          return ViewListQaEmptyBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_square_detail_title:
          return ViewSquareDetailTitleBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.view_zf_house_simple_item:
          return ViewZfHouseSimpleItemBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.xjj_fragment_main:
          return XjjFragmentMainBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.xjj_home_page_banner:
          return XjjHomePageBannerBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.xjj_home_page_news:
          return XjjHomePageNewsBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.xjj_home_page_task:
          return XjjHomePageTaskBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.xjj_item_goal_tab:
          return XjjItemGoalTabBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.xjj_item_home_page_message_notification:
          return XjjItemHomePageMessageNotificationBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.xjj_item_home_page_task:
          return XjjItemHomePageTaskBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.xjj_item_notification_task:
          return XjjItemNotificationTaskBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_add_landlord:
          return ZfActivityAddLandlordBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_common_house_list:
          return ZfActivityCommonHouseListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_cancel_popularizing_house:
          return ZfActivityCustomerddCancelPopularizingHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_list:
          return ZfActivityCustomerddListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_popularize_house:
          return ZfActivityCustomerddPopularizeHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_edit_house_config:
          return ZfActivityEditHouseConfigBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_home:
          return ZfActivityHomeBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_house_detail:
          return ZfActivityHouseDetailBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_house_list:
          return ZfActivityHouseListBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_house_search:
          return ZfActivityHouseSearchBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_popularization_agreement:
          return ZfActivityPopularizationAgreementBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_popularization_rules:
          return ZfActivityPopularizationRulesBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_popularize_house:
          return ZfActivityPopularizeHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_activity_publish_house:
          return ZfActivityPublishHouseBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_customer_profile_guide_item_layout:
          return ZfCustomerProfileGuideItemLayoutBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_customerdd_cancel_popularizing_house_bottom:
          return ZfCustomerddCancelPopularizingHouseBottomBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_fragment_home:
          return ZfFragmentHomeBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_item_add_house_address:
          return ZfItemAddHouseAddressBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_item_add_house_structure:
          return ZfItemAddHouseStructureBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_item_house_list_date:
          return ZfItemHouseListDateBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_item_house_list_normal:
          return ZfItemHouseListNormalBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_popularize_house_input_text_view:
          return ZfPopularizeHouseInputTextViewBinding.bind(view, bindingComponent);
        case com.quavanor.mobile.agent.R.layout.zf_popularize_house_tags_select_view:
          return ZfPopularizeHouseTagsSelectViewBinding.bind(view, bindingComponent);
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
      case "layout/view_house_promotion_0":
        return com.quavanor.mobile.agent.R.layout.view_house_promotion;
      case "layout/view_house_single_text_0":
        return com.quavanor.mobile.agent.R.layout.view_house_single_text;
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
      case "layout/activity_bind_store_0":
        return com.quavanor.mobile.agent.R.layout.activity_bind_store;
      case "layout/activity_business_card_confirm_0":
        return com.quavanor.mobile.agent.R.layout.activity_business_card_confirm;
      case "layout/activity_choose_layout_pic_0":
        return com.quavanor.mobile.agent.R.layout.activity_choose_layout_pic;
      case "layout/activity_enlarge_pic_0":
        return com.quavanor.mobile.agent.R.layout.activity_enlarge_pic;
      case "layout/activity_nieghourhood_sort_0":
        return com.quavanor.mobile.agent.R.layout.activity_nieghourhood_sort;
      case "layout/activity_publish_house_0":
        return com.quavanor.mobile.agent.R.layout.activity_publish_house;
      case "layout/activity_publish_house_introduction_0":
        return com.quavanor.mobile.agent.R.layout.activity_publish_house_introduction;
      case "layout/activity_publish_media_0":
        return com.quavanor.mobile.agent.R.layout.activity_publish_media;
      case "layout/activity_publish_media_finish_0":
        return com.quavanor.mobile.agent.R.layout.activity_publish_media_finish;
      case "layout/activity_publish_media_home_0":
        return com.quavanor.mobile.agent.R.layout.activity_publish_media_home;
      case "layout/activity_re_forget_pwd_0":
        return com.quavanor.mobile.agent.R.layout.activity_re_forget_pwd;
      case "layout/activity_re_login_0":
        return com.quavanor.mobile.agent.R.layout.activity_re_login;
      case "layout/activity_shooting_video_0":
        return com.quavanor.mobile.agent.R.layout.activity_shooting_video;
      case "layout/activity_shop_customer_detail_0":
        return com.quavanor.mobile.agent.R.layout.activity_shop_customer_detail;
      case "layout/activity_shop_data_stat_0":
        return com.quavanor.mobile.agent.R.layout.activity_shop_data_stat;
      case "layout/activity_shop_name_setting_0":
        return com.quavanor.mobile.agent.R.layout.activity_shop_name_setting;
      case "layout/activity_shop_qr_code_0":
        return com.quavanor.mobile.agent.R.layout.activity_shop_qr_code;
      case "layout/activity_shop_thumb_up_0":
        return com.quavanor.mobile.agent.R.layout.activity_shop_thumb_up;
      case "layout/activity_my_second_hand_house_0":
        return com.quavanor.mobile.agent.R.layout.activity_my_second_hand_house;
      case "layout/fragment_page_input_v_code_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_input_v_code;
      case "layout/fragment_shoot_course_0":
        return com.quavanor.mobile.agent.R.layout.fragment_shoot_course;
      case "layout/fragment_shop_data_stat_item_0":
        return com.quavanor.mobile.agent.R.layout.fragment_shop_data_stat_item;
      case "layout/fragment_shop_main_0":
        return com.quavanor.mobile.agent.R.layout.fragment_shop_main;
      case "layout/activity_shop_true_name_0":
        return com.quavanor.mobile.agent.R.layout.activity_shop_true_name;
      case "layout/activity_simple_item_list_0":
        return com.quavanor.mobile.agent.R.layout.activity_simple_item_list;
      case "layout/activity_simple_single_edit_text_0":
        return com.quavanor.mobile.agent.R.layout.activity_simple_single_edit_text;
      case "layout/activity_test_0":
        return com.quavanor.mobile.agent.R.layout.activity_test;
      case "layout/activity_upload_qr_code_0":
        return com.quavanor.mobile.agent.R.layout.activity_upload_qr_code;
      case "layout/activity_welcome_0":
        return com.quavanor.mobile.agent.R.layout.activity_welcome;
      case "layout/activity_xjj_task_notification_0":
        return com.quavanor.mobile.agent.R.layout.activity_xjj_task_notification;
      case "layout/dialog_work_station_0":
        return com.quavanor.mobile.agent.R.layout.dialog_work_station;
      case "layout/duoduo_item_main_list_layout_0":
        return com.quavanor.mobile.agent.R.layout.duoduo_item_main_list_layout;
      case "layout/esf_activity_choose_cell_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_choose_cell;
      case "layout/esf_activity_comment_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_comment_list;
      case "layout/esf_activity_common_house_list3_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_common_house_list3;
      case "layout/esf_activity_eidt_agent_comment_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_eidt_agent_comment;
      case "layout/esf_activity_explain_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_explain;
      case "layout/esf_activity_house_config_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_house_config_list;
      case "layout/esf_activity_publish_base_info_edit_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_publish_base_info_edit;
      case "layout/esf_activity_publish_house_v3_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_publish_house_v3;
      case "layout/esf_activity_publish_rental_success_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_publish_rental_success;
      case "layout/esf_activity_publish_verify_info_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_publish_verify_info;
      case "layout/esf_activity_qa_answer_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_qa_answer;
      case "layout/esf_activity_qa_home_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_qa_home;
      case "layout/esf_activity_qa_question_details_activity_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_qa_question_details_activity;
      case "layout/esf_activity_rob_customer_card_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_rob_customer_card;
      case "layout/esf_activity_search_cell_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_search_cell;
      case "layout/esf_activity_square_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_square;
      case "layout/esf_activity_square_detail_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_square_detail;
      case "layout/esf_activity_take_a_trip_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_take_a_trip;
      case "layout/esf_activity_take_a_trip_success_0":
        return com.quavanor.mobile.agent.R.layout.esf_activity_take_a_trip_success;
      case "layout/esf_dialog_call_phone_0":
        return com.quavanor.mobile.agent.R.layout.esf_dialog_call_phone;
      case "layout/esf_dialog_rob_customer_main_0":
        return com.quavanor.mobile.agent.R.layout.esf_dialog_rob_customer_main;
      case "layout/esf_fragment_guide_ranking_0":
        return com.quavanor.mobile.agent.R.layout.esf_fragment_guide_ranking;
      case "layout/esf_fragment_hosue_main_0":
        return com.quavanor.mobile.agent.R.layout.esf_fragment_hosue_main;
      case "layout/esf_fragment_house_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_fragment_house_list;
      case "layout/esf_fragment_square_0":
        return com.quavanor.mobile.agent.R.layout.esf_fragment_square;
      case "layout/esf_guide_house_item_v2_view_0":
        return com.quavanor.mobile.agent.R.layout.esf_guide_house_item_v2_view;
      case "layout/esf_horizontal_recyclerview_0":
        return com.quavanor.mobile.agent.R.layout.esf_horizontal_recyclerview;
      case "layout/esf_house_detail_benefit_info_0":
        return com.quavanor.mobile.agent.R.layout.esf_house_detail_benefit_info;
      case "layout/esf_item_cell_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_cell_list;
      case "layout/esf_item_cell_list_simple_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_cell_list_simple;
      case "layout/esf_item_chat_message_bottom_base_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_chat_message_bottom_base;
      case "layout/esf_item_guide_ranking_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_guide_ranking;
      case "layout/esf_item_house_agent_list_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_house_agent_list;
      case "layout/esf_item_house_config_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_house_config;
      case "layout/esf_item_qa_answer_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_qa_answer;
      case "layout/esf_item_qa_owner_answer_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_qa_owner_answer;
      case "layout/esf_item_qa_question_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_qa_question;
      case "layout/esf_item_qa_question_answered_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_qa_question_answered;
      case "layout/esf_item_square_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_square;
      case "layout/esf_item_take_a_trip_0":
        return com.quavanor.mobile.agent.R.layout.esf_item_take_a_trip;
      case "layout/esf_only_title_0":
        return com.quavanor.mobile.agent.R.layout.esf_only_title;
      case "layout/esf_publish_house_base_info_0":
        return com.quavanor.mobile.agent.R.layout.esf_publish_house_base_info;
      case "layout/esf_publish_house_input_text_view_0":
        return com.quavanor.mobile.agent.R.layout.esf_publish_house_input_text_view;
      case "layout/esf_publish_house_owner_contact_0":
        return com.quavanor.mobile.agent.R.layout.esf_publish_house_owner_contact;
      case "layout/esf_publish_house_select_photo_view_0":
        return com.quavanor.mobile.agent.R.layout.esf_publish_house_select_photo_view;
      case "layout/esf_publish_house_select_video_photo_view_0":
        return com.quavanor.mobile.agent.R.layout.esf_publish_house_select_video_photo_view;
      case "layout/esf_publish_house_tags_select_view_0":
        return com.quavanor.mobile.agent.R.layout.esf_publish_house_tags_select_view;
      case "layout/esf_qa_item_agent_icon_0":
        return com.quavanor.mobile.agent.R.layout.esf_qa_item_agent_icon;
      case "layout/esf_qa_item_banner_0":
        return com.quavanor.mobile.agent.R.layout.esf_qa_item_banner;
      case "layout/esf_qa_question_title_0":
        return com.quavanor.mobile.agent.R.layout.esf_qa_question_title;
      case "layout/esf_radar_detail_agend_0":
        return com.quavanor.mobile.agent.R.layout.esf_radar_detail_agend;
      case "layout/esf_radar_detail_agend_item_0":
        return com.quavanor.mobile.agent.R.layout.esf_radar_detail_agend_item;
      case "layout/esf_radar_detail_comment_item_0":
        return com.quavanor.mobile.agent.R.layout.esf_radar_detail_comment_item;
      case "layout/esf_radar_detail_comment_item_new_0":
        return com.quavanor.mobile.agent.R.layout.esf_radar_detail_comment_item_new;
      case "layout/esf_radar_detail_comment_list_item_new_0":
        return com.quavanor.mobile.agent.R.layout.esf_radar_detail_comment_list_item_new;
      case "layout/esf_radar_detail_comment_list_item_new2_0":
        return com.quavanor.mobile.agent.R.layout.esf_radar_detail_comment_list_item_new2;
      case "layout/esf_radar_detail_dynamic_item_0":
        return com.quavanor.mobile.agent.R.layout.esf_radar_detail_dynamic_item;
      case "layout/esf_radar_detail_dynamic_item_item_0":
        return com.quavanor.mobile.agent.R.layout.esf_radar_detail_dynamic_item_item;
      case "layout/esf_radar_detail_item_head_0":
        return com.quavanor.mobile.agent.R.layout.esf_radar_detail_item_head;
      case "layout/esf_radarhouse_detail_0":
        return com.quavanor.mobile.agent.R.layout.esf_radarhouse_detail;
      case "layout/esf_rob_customer_profile_base_info_layout_0":
        return com.quavanor.mobile.agent.R.layout.esf_rob_customer_profile_base_info_layout;
      case "layout/esf_take_a_trip_choose_date_0":
        return com.quavanor.mobile.agent.R.layout.esf_take_a_trip_choose_date;
      case "layout/esf_view_empty_new_0":
        return com.quavanor.mobile.agent.R.layout.esf_view_empty_new;
      case "layout/esf_view_list_empty_house_0":
        return com.quavanor.mobile.agent.R.layout.esf_view_list_empty_house;
      case "layout/esf_view_list_empty_take_a_trip_0":
        return com.quavanor.mobile.agent.R.layout.esf_view_list_empty_take_a_trip;
      case "layout/esf_work_station_item_head_0":
        return com.quavanor.mobile.agent.R.layout.esf_work_station_item_head;
      case "layout/esf_work_station_item_recommended_task_0":
        return com.quavanor.mobile.agent.R.layout.esf_work_station_item_recommended_task;
      case "layout/esf_work_station_item_recommended_title_0":
        return com.quavanor.mobile.agent.R.layout.esf_work_station_item_recommended_title;
      case "layout/esf_work_station_item_triplook_0":
        return com.quavanor.mobile.agent.R.layout.esf_work_station_item_triplook;
      case "layout/fragment_choose_house_0":
        return com.quavanor.mobile.agent.R.layout.fragment_choose_house;
      case "layout/fragment_page_forget_pwd_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_forget_pwd;
      case "layout/fragment_page_input_new_pwd_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_input_new_pwd;
      case "layout/fragment_page_input_pwd_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_input_pwd;
      case "layout/fragment_page_input_real_name_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_input_real_name;
      case "layout/fragment_page_login_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_login;
      case "layout/fragment_page_register_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_register;
      case "layout/fragment_page_set_tag_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_set_tag;
      case "layout/fragment_page_upload_icon_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_upload_icon;
      case "layout/fragment_page_v_code_login_0":
        return com.quavanor.mobile.agent.R.layout.fragment_page_v_code_login;
      case "layout/fragment_publish_house_first_step_fragment_0":
        return com.quavanor.mobile.agent.R.layout.fragment_publish_house_first_step_fragment;
      case "layout/fragment_publish_house_fourth_step_fragment_0":
        return com.quavanor.mobile.agent.R.layout.fragment_publish_house_fourth_step_fragment;
      case "layout/fragment_publish_house_second_step_fragment_0":
        return com.quavanor.mobile.agent.R.layout.fragment_publish_house_second_step_fragment;
      case "layout/fragment_publish_house_third_step_fragment_0":
        return com.quavanor.mobile.agent.R.layout.fragment_publish_house_third_step_fragment;
      case "layout/fragment_recommend_house_case_0":
        return com.quavanor.mobile.agent.R.layout.fragment_recommend_house_case;
      case "layout/fragment_related_house_0":
        return com.quavanor.mobile.agent.R.layout.fragment_related_house;
      case "layout/fragment_share_shop_dialog_0":
        return com.quavanor.mobile.agent.R.layout.fragment_share_shop_dialog;
      case "layout/fragment_share_to_wechat_pyq_dialog_0":
        return com.quavanor.mobile.agent.R.layout.fragment_share_to_wechat_pyq_dialog;
      case "layout/house_list_publish_house_item_0":
        return com.quavanor.mobile.agent.R.layout.house_list_publish_house_item;
      case "layout/item_cell_or_house_list_simple_0":
        return com.quavanor.mobile.agent.R.layout.item_cell_or_house_list_simple;
      case "layout/item_house_owner_kaipan_0":
        return com.quavanor.mobile.agent.R.layout.item_house_owner_kaipan;
      case "layout/item_my_new_house_list_0":
        return com.quavanor.mobile.agent.R.layout.item_my_new_house_list;
      case "layout/item_my_second_hand_house_list_0":
        return com.quavanor.mobile.agent.R.layout.item_my_second_hand_house_list;
      case "layout/item_picture_grid_0":
        return com.quavanor.mobile.agent.R.layout.item_picture_grid;
      case "layout/item_rent_house_list_0":
        return com.quavanor.mobile.agent.R.layout.item_rent_house_list;
      case "layout/item_robcard_0":
        return com.quavanor.mobile.agent.R.layout.item_robcard;
      case "layout/item_search_store_list_0":
        return com.quavanor.mobile.agent.R.layout.item_search_store_list;
      case "layout/item_shoot_course_0":
        return com.quavanor.mobile.agent.R.layout.item_shoot_course;
      case "layout/item_shop_customer_detail_footprint_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_customer_detail_footprint;
      case "layout/item_shop_customer_detail_header_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_customer_detail_header;
      case "layout/item_shop_data_stat_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_data_stat;
      case "layout/item_shop_main_business_card_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_main_business_card;
      case "layout/item_shop_main_entrance_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_main_entrance;
      case "layout/item_shop_main_my_house_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_main_my_house;
      case "layout/item_shop_main_nieghourhood_sort_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_main_nieghourhood_sort;
      case "layout/item_shop_main_share_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_main_share;
      case "layout/item_shop_main_wait_to_active_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_main_wait_to_active;
      case "layout/item_shop_thumb_up_0":
        return com.quavanor.mobile.agent.R.layout.item_shop_thumb_up;
      case "layout/item_video_choose_esf_0":
        return com.quavanor.mobile.agent.R.layout.item_video_choose_esf;
      case "layout/item_video_choose_loupan_0":
        return com.quavanor.mobile.agent.R.layout.item_video_choose_loupan;
      case "layout/item_video_grid_0":
        return com.quavanor.mobile.agent.R.layout.item_video_grid;
      case "layout/item_view_districtsort_0":
        return com.quavanor.mobile.agent.R.layout.item_view_districtsort;
      case "layout/item_view_nieghourhood_0":
        return com.quavanor.mobile.agent.R.layout.item_view_nieghourhood;
      case "layout/layout_home_page_list_title_0":
        return com.quavanor.mobile.agent.R.layout.layout_home_page_list_title;
      case "layout/layout_home_page_rent_list_title_0":
        return com.quavanor.mobile.agent.R.layout.layout_home_page_rent_list_title;
      case "layout/layout_rent_header_0":
        return com.quavanor.mobile.agent.R.layout.layout_rent_header;
      case "layout/layout_single_refresh_list_0":
        return com.quavanor.mobile.agent.R.layout.layout_single_refresh_list;
      case "layout/layout_viewpager_welcome_content_0":
        return com.quavanor.mobile.agent.R.layout.layout_viewpager_welcome_content;
      case "layout/layout_widget_home_page_icon_0":
        return com.quavanor.mobile.agent.R.layout.layout_widget_home_page_icon;
      case "layout/view_deatil_module_record_0":
        return com.quavanor.mobile.agent.R.layout.view_deatil_module_record;
      case "layout/view_detail_module_vertical_linear_0":
        return com.quavanor.mobile.agent.R.layout.view_detail_module_vertical_linear;
      case "layout/view_house_basic_new_0":
        return com.quavanor.mobile.agent.R.layout.view_house_basic_new;
      case "layout/view_house_config_0":
        return com.quavanor.mobile.agent.R.layout.view_house_config;
      case "layout/view_linkman_normal_0":
        return com.quavanor.mobile.agent.R.layout.view_linkman_normal;
      case "layout/view_list_qa_empty_0":
        return com.quavanor.mobile.agent.R.layout.view_list_qa_empty;
      case "layout/view_square_detail_title_0":
        return com.quavanor.mobile.agent.R.layout.view_square_detail_title;
      case "layout/view_zf_house_simple_item_0":
        return com.quavanor.mobile.agent.R.layout.view_zf_house_simple_item;
      case "layout/xjj_fragment_main_0":
        return com.quavanor.mobile.agent.R.layout.xjj_fragment_main;
      case "layout/xjj_home_page_banner_0":
        return com.quavanor.mobile.agent.R.layout.xjj_home_page_banner;
      case "layout/xjj_home_page_news_0":
        return com.quavanor.mobile.agent.R.layout.xjj_home_page_news;
      case "layout/xjj_home_page_task_0":
        return com.quavanor.mobile.agent.R.layout.xjj_home_page_task;
      case "layout/xjj_item_goal_tab_0":
        return com.quavanor.mobile.agent.R.layout.xjj_item_goal_tab;
      case "layout/xjj_item_home_page_message_notification_0":
        return com.quavanor.mobile.agent.R.layout.xjj_item_home_page_message_notification;
      case "layout/xjj_item_home_page_task_0":
        return com.quavanor.mobile.agent.R.layout.xjj_item_home_page_task;
      case "layout/xjj_item_notification_task_0":
        return com.quavanor.mobile.agent.R.layout.xjj_item_notification_task;
      case "layout/zf_activity_add_landlord_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_add_landlord;
      case "layout/zf_activity_common_house_list_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_common_house_list;
      case "layout/zf_activity_customerdd_cancel_popularizing_house_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_cancel_popularizing_house;
      case "layout/zf_activity_customerdd_list_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_list;
      case "layout/zf_activity_customerdd_popularize_house_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_popularize_house;
      case "layout/zf_activity_edit_house_config_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_edit_house_config;
      case "layout/zf_activity_home_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_home;
      case "layout/zf_activity_house_detail_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_house_detail;
      case "layout/zf_activity_house_list_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_house_list;
      case "layout/zf_activity_house_search_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_house_search;
      case "layout/zf_activity_popularization_agreement_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_popularization_agreement;
      case "layout/zf_activity_popularization_rules_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_popularization_rules;
      case "layout/zf_activity_popularize_house_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_popularize_house;
      case "layout/zf_activity_publish_house_0":
        return com.quavanor.mobile.agent.R.layout.zf_activity_publish_house;
      case "layout/zf_customer_profile_guide_item_layout_0":
        return com.quavanor.mobile.agent.R.layout.zf_customer_profile_guide_item_layout;
      case "layout/zf_customerdd_cancel_popularizing_house_bottom_0":
        return com.quavanor.mobile.agent.R.layout.zf_customerdd_cancel_popularizing_house_bottom;
      case "layout/zf_fragment_home_0":
        return com.quavanor.mobile.agent.R.layout.zf_fragment_home;
      case "layout/zf_item_add_house_address_0":
        return com.quavanor.mobile.agent.R.layout.zf_item_add_house_address;
      case "layout/zf_item_add_house_structure_0":
        return com.quavanor.mobile.agent.R.layout.zf_item_add_house_structure;
      case "layout/zf_item_house_list_date_0":
        return com.quavanor.mobile.agent.R.layout.zf_item_house_list_date;
      case "layout/zf_item_house_list_normal_0":
        return com.quavanor.mobile.agent.R.layout.zf_item_house_list_normal;
      case "layout/zf_popularize_house_input_text_view_0":
        return com.quavanor.mobile.agent.R.layout.zf_popularize_house_input_text_view;
      case "layout/zf_popularize_house_tags_select_view_0":
        return com.quavanor.mobile.agent.R.layout.zf_popularize_house_tags_select_view;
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
