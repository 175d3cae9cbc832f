/*
 * Shows and edits an agent's profile. Setup draws a cached profile, then asks the presenter for a
 * fresh one, and both arrive in updateView. updateView stores the entity in the presenter and
 * fills every row. Row clicks open wheel dialogs or other activities. Dialog callbacks write the
 * chosen value into the presenter's current profile entity and submit it. Activity results come
 * back through onActivityResult, which routes on the REQUEST_ codes, updates the entity and
 * submits or uploads an image first. Name, avatar, store status and service date are read from the
 * presenter's sp preferences, and an asynchronous city check decides whether the service-villages
 * row is shown.
 */
package com.prinonia.agent.xf.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.image.util.ImageUtils;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.BitmapUtils;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.BusinessCardVo;
import com.prinonia.agent.xf.entity.pojo.my.ProvinceEntity;
import com.prinonia.agent.xf.entity.pojo.my.TagEntity;
import com.prinonia.agent.xf.entity.pojo.my.TagList;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.my.IMyInfoContract;
import com.prinonia.agent.xf.logic.my.MyInfoModel;
import com.prinonia.agent.xf.logic.my.MyInfoPresenter;
import com.prinonia.agent.xf.shop.activity.ShopTrueNameActivity;
import com.prinonia.agent.xf.store.view.activity.BusinessCardConfirmActivity;
import com.prinonia.agent.xf.store.view.activity.SelectedSkillTagActivity;
import com.prinonia.agent.xf.store.view.activity.UploadQRCodeActivity;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.bestvillage.BestVillageActivity;
import com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.DataPercentageView2;
import com.prinonia.agent.xf.ui.widget.TagsView;
import com.prinonia.agent.xf.ui.widget.componendview.MultiLabelsLinearLayout;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ChoosePhotoDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.CustomizeWheelSelectDialog;
import com.prinonia.agent.xf.ui.widget.dialog.HometownSelectDialog;
import com.prinonia.agent.xf.ui.widget.dialog.WheelSelectDateDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered with ARouter under this path, so it can be opened by path as well as through toHere.
 * The activity itself is the click listener, the photo-chooser listener, the avatar upload
 * callback and the city-support callback, so those results all arrive in methods of this class.
 */
@Route(path = "/xf/agent/myinfo")
public class UserInfoActivity extends FddBaseActivity<MyInfoPresenter, MyInfoModel> implements View.OnClickListener, IMyInfoContract.View, ChoosePhotoDialogFragment.OnDialogItemClickListener, BasePresenter.ImageUploadCallBack, PubBasePresenter.ICitySupportEsfCallBack {

    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/my/UserInfoActivity";
    private static final String TAG = "UserInfoActivity";
    /**
     * Extra key under which toHere stores the caller's origin code, for example FROM_PUSH_MESSAGE.
     */
    public static final String INTENT_KEY_FROM_WHERE = "intent_key_from_where";
    public static final int FROM_PUSH_MESSAGE = 1;

    public static final String INTENT_KEY_ID_CARD = "intent_key_id_card";

    /**
     * Builds an explicit intent carrying the origin code. For any non-null context the instanceof
     * test is true, so the launch goes through VdsAgent.startActivity rather than the plain
     * startActivity call.
     */
    public static void toHere(Context context, int fromWhere) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(INTENT_KEY_FROM_WHERE, fromWhere);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }
    @BindView(R.id.data_percent)
    protected DataPercentageView2 data_percent;
    @BindView(R.id.iv_info_head_photo)
    protected CircleImageView iv_info_head_photo;
    @BindView(R.id.iv_user_name_arrow)
    protected ImageView iv_user_name_arrow;
    @BindView(R.id.ll_info_true_name)
    protected View ll_info_true_name;
    @BindView(R.id.ll_info_gender)
    protected LinearLayout ll_info_gender;
    @BindView(R.id.tv_photo_tip)
    protected TextView tv_photo_tip;
    @BindView(R.id.tv_user_name)
    protected TextView tv_user_name;
    @BindView(R.id.tv_user_gender)
    protected TextView tv_user_gender;
    @BindView(R.id.tv_certification_status)
    protected TextView tv_certification_status;
    @BindView(R.id.tv_birthday)
    protected TextView tv_birthday;
    @BindView(R.id.tv_hometown)
    protected TextView tv_hometown;
    @BindView(R.id.select_tags_view)
    protected TagsView select_tags_view;
    @BindView(R.id.ml_labels_view)
    protected MultiLabelsLinearLayout ml_labels_view;
    @BindView(R.id.tv_introduction_tip)
    protected TextView tv_introduction_tip;
    @BindView(R.id.skilled_business_tags_view)
    protected TagsView skilled_business_tags_view;
    @BindView(R.id.tv_skilled_business)
    protected TextView tv_skilled_business;
    @BindView(R.id.tv_introduction)
    protected TextView tv_introduction;
    @BindView(R.id.tv_personality_labels)
    protected TextView tv_personality_labels;
    @BindView(R.id.tv_service_date)
    protected TextView tv_service_date;
    @BindView(R.id.villages_tags_view)
    protected TagsView villages_tags_view;
    @BindView(R.id.ml_villages)
    protected MultiLabelsLinearLayout ml_villages;
    @BindView(R.id.expert_village_tags_view)
    protected TagsView expert_village_tags_view;
    @BindView(R.id.tv_expert_village)
    protected TextView tv_expert_village;
    @BindView(R.id.ll_info_bind_store)
    protected View ll_info_bind_store;
    @BindView(R.id.ll_info_service_villages)
    protected View ll_info_service_villages;
    @BindView(R.id.tv_service_villages)
    protected TextView tv_service_villages;
    @BindView(R.id.tv_add_store)
    protected TextView tv_add_store;
    @BindView(R.id.tv_add_store_info)
    protected TextView tv_add_store_info;
    @BindView(R.id.ll_info_add_store)
    protected LinearLayout ll_info_add_store;
    @BindView(R.id.iv_add_store)
    protected ImageView iv_add_store;

    @BindView(R.id.tv_service_city)
    protected TextView tv_service_city;
    @BindView(R.id.tv_wechat)
    protected TextView tv_wechat;
    @BindView(R.id.tv_business_card_confirm)
    protected TextView tv_business_card_confirm;

    /**
     * Crop target file in the external storage root. startPhotoZoom passes it as EXTRA_OUTPUT, the
     * crop branch of onActivityResult reads it when the crop returns no data Uri, and Glide shows
     * it as the new avatar before the upload finishes.
     */
    private Uri cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_CROP_FILE_NAME));
    /**
     * Kept in a field so takePhoto and captureGallery can dismiss the chooser after they launch
     * the camera or gallery.
     */
    private ChoosePhotoDialogFragment choosePhotoDialogFragment;
    /**
     * The camera writes to this file in the external storage root, and the REQUEST_TAKE_PHOTO
     * branch reads it back from the same place, so both uses must keep the same name.
     */
    public static final String IMAGE_FILE_NAME = "info.jpg";
    public static final String IMAGE_CROP_FILE_NAME = "info_crop.jpg";
    /**
     * Request codes used with startActivityForResult or the launch helpers. onActivityResult tells
     * the results apart by these values, so each one, including REQUEST_VILLAGE below, must stay
     * distinct from the others.
     */
    public static final int REQUEST_CODE_VIEW_LARGE_PHOTO = 0x01;
    public static final int REQUEST_CODE_IDENTIFY = 0x02;
    public static final int REQUEST_STORE_CODE = 3;
    public static final int REQUEST_LOAD_IMAGE = 4;
    public static final int REQUEST_TAKE_PHOTO = 5;
    public static final int REQUEST_CROP = 6;
    public static final int REQUEST_TAGS = 7;
    public static final int REQUEST_INTRODUCTION = 9;
    public static final int REQUEST_BIND_STORE = 10;
    public static final int REQUEST_WECHAT_QR_CODE = 17;
    public static final int REQUEST_BUSINESS_CARD = 18;
    public static final int REQUEST_HOLD_CELL = 19;
    public static final int REQUEST_SKILL_TAG = 20;
    public static final int REQUEST_CODE_SELECT_CITY = 21;

    /**
     * States of the city second-hand-housing check. INIT means no check has run or the last one
     * failed, PRE means a query is in flight, and the last two are set by queryCityEsfResultSuc.
     */
    public static final int CITY_SUPPORT_ESF_INIT_VALUE = 0;
    public static final int CITY_SUPPORT_ESF_PRE_VALUE = 1;
    public static final int CITY_SUPPORT_ESF_VALUE = 2;
    public static final int CITY_NOT_SUPPORT_ESF_VALUE = 3;


    /**
     * Set to PRE by isCitySupportEsf and moved on by the presenter's success or failure callback.
     */
    private int currentRequestFlag = CITY_SUPPORT_ESF_INIT_VALUE;
    /**
     * Request code for the service-village picker opened by toSelectServiceVillages.
     */
    public static final int REQUEST_VILLAGE = 0x08;

    /**
     * Upload callback for the WeChat QR code. It stores the first returned relative path as
     * weChatCard on the presenter's entity and submits the profile. On failure it shows a toast
     * and closes the progress message opened in the REQUEST_WECHAT_QR_CODE branch.
     */
    private BasePresenter.ImageUploadCallBack weChatQRCodeUploadCallBack = new BasePresenter.ImageUploadCallBack() {
        @Override
        public void uploadSucceed(List<String> relativePath) {
            if (relativePath != null && !relativePath.isEmpty()) {
                mPresenter.getmCurrentUserProfileEntity().weChatCard = relativePath.get(0);
                mPresenter.submitUserProfileInfo();
            }
        }

        @Override
        public void uploadFailed(String errorMsg) {
            toShowToast("保存微信二维码失败");
            toCloseProgressMsg();
        }
    };

    /**
     * Upload callback for the business card image. It dereferences businessCard without a check,
     * which relies on uploadBusinessCard having created the card before the card screen was
     * launched. On failure it closes the progress message opened before the upload.
     */
    private BasePresenter.ImageUploadCallBack businessCardUploadCallBack = new BasePresenter.ImageUploadCallBack() {
        @Override
        public void uploadSucceed(List<String> relativePath) {
            if (relativePath != null && !relativePath.isEmpty()) {
                mPresenter.getmCurrentUserProfileEntity().businessCard.setCardUrl(relativePath.get(0));
                mPresenter.submitUserProfileInfo();
            }
        }

        @Override
        public void uploadFailed(String errorMsg) {
            toShowToast("保存名片失败");
            toCloseProgressMsg();
        }
    };

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/myInformation?agentId=" + getAgentId();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * Refreshes name and avatar from preferences each time the page returns to the front, so
     * values other screens saved while this one was hidden are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateNameAndImage();
    }

    /**
     * Sets up the presenter's sp before the view setup, since initViewValue and most update
     * methods read mPresenter.sp.
     */
    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        mPresenter.initSp();
    }

    /**
     * The "预览" (preview) button is shown only when a profile preview URL is stored, because
     * toPreview opens exactly that URL.
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("个人资料");
        setRightText("预览");
        ((TextView) right).setTextColor(getResources().getColor(R.color.quavanor_red));

        if (!TextUtils.isEmpty(UserSpManager.getInstance(this).getAgentProfilePreviewUrl())) {
            setRighShow(true);
        } else {
            setRighShow(false);
        }
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        EventLog.onEvent(getActivity(), "个人资料_预览");
        toPreview();
    }

    /**
     * Opens the stored preview URL in the JS-bridge web view with an empty title argument.
     */
    private void toPreview() {
        FddEvent.onEvent("预览");
        JsBridgeWebViewActivity.toHere(this, UserSpManager.getInstance(getActivity()).getAgentProfilePreviewUrl(), "", true);
    }

    /**
     * Shared end point for single-field edits. The caller must already have written the new value
     * into the presenter's current profile entity, since only the presenter's
     * submitUserProfileInfo is called here.
     */
    private void singleSubmitUserProfileInfo(String op) {
        mPresenter.submitUserProfileInfo();
    }

    /**
     * The city callback is registered before isCitySupportEsf starts the query, so the result can
     * reach this activity. A cached profile under "user_profile_info" plus the agent id (agent 42
     * gives "user_profile_info42") is drawn at once. getUserProfileInfo then fetches a fresh one,
     * which goes through updateView again.
     */
    @Override
    protected void initViewValue() {
        super.initViewValue();
        // Both label grids lay out three labels per row.
        ml_labels_view.setColumnCount(3);
        ml_villages.setColumnCount(3);

        mPresenter.initICitySupportEsfCallBack(this);
        //如果城市支持二手房
        isCitySupportEsf();

        mPresenter.parseProvinceList();
        Object object = CacheUtil.getRequestContent(getActivity(), "user_profile_info" + getAgentId());
        if (object != null) {
            updateView((UserProfileEntity) object);
        }
        mPresenter.getUserProfileInfo();
    }

    /**
     * Drops the presenter's reference to this activity as a city callback before the activity is
     * torn down.
     */
    @Override
    protected void onDestroy() {
        mPresenter.initICitySupportEsfCallBack(null);
        super.onDestroy();
    }

    /**
     * Loads the province list from the "province_list_" cache entry into the presenter. When
     * nothing is cached it starts the presenter's SAX parse instead.
     */
    private void parseProvinceList() {//取缓存
        mPresenter.setProvinceList((List<ProvinceEntity>) CacheUtil.getRequestContent(getActivity(), "province_list_"));
        if (mPresenter.getProvinceList() == null) {
            mPresenter.saxParseCityList();

        }
    }

    /**
     * 如果城市支持二手房，则显示精耕小区，否则不显示
     */
    private void isCitySupportEsf() {
        // Marks the check as pending before the query; the answer comes back through
        // queryCityEsfResultSuc or queryCityEsfResultFail.
        currentRequestFlag = CITY_SUPPORT_ESF_PRE_VALUE;
        // The check uses the store city id kept in preferences, so it has to run again after the
        // store binding changes.
        long storeCityId = UserSpManager.getInstance(this).getUserStoreCityId();

        mPresenter.isCitySupportEsf(storeCityId);
    }

    /**
     * Every row listed here goes to onClick. The add-store row is not in this list because
     * updateStore attaches its listener once the store status is known.
     */
    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        iv_info_head_photo.setOnClickListener(this);
        findViewById(R.id.ll_info_avatar).setOnClickListener(this);
        findViewById(R.id.ll_info_true_name).setOnClickListener(this);
        findViewById(R.id.ll_info_birthday).setOnClickListener(this);
        findViewById(R.id.ll_info_hometown).setOnClickListener(this);
        findViewById(R.id.ll_info_personality_labels).setOnClickListener(this);
        findViewById(R.id.ll_info_introduction).setOnClickListener(this);
        findViewById(R.id.ll_info_service_date).setOnClickListener(this);
        findViewById(R.id.ll_info_service_villages).setOnClickListener(this);
        findViewById(R.id.ll_info_bind_store).setOnClickListener(this);
        findViewById(R.id.select_tags_view).setOnClickListener(this);
        findViewById(R.id.villages_tags_view).setOnClickListener(this);
        findViewById(R.id.ll_info_wechat).setOnClickListener(this);
        findViewById(R.id.ll_info_business_card_confirm).setOnClickListener(this);
        findViewById(R.id.ll_info_skilled_business).setOnClickListener(this);
        findViewById(R.id.ll_info_service_city).setOnClickListener(this);
        findViewById(R.id.ll_info_expert_village).setOnClickListener(this);
    }

    @Override
    public String gettvUserName() {
        return tv_user_name.getText().toString();
    }

    /**
     * Called for both the cached and the fetched profile. The entity is stored in the presenter
     * first, so later edits made on this screen change this same object before it is submitted.
     */
    @Override
    public void updateView(UserProfileEntity entity) {
        mPresenter.setmCurrentUserProfileEntity(entity);

        data_percent.setPercent(entity.informationIntegrity);

        updateNameAndImage();
        updateCertification(entity.idCardDto);

        // An empty birth date shows nothing. Otherwise the YMD-formatted date is shown, or the raw
        // string when the formatter returns null.
        tv_birthday.setText(TextUtils.isEmpty(entity.dateOfBirth) ? "" : DateUtils.formatTimeYMD(entity.dateOfBirth) == null ? entity.dateOfBirth : DateUtils.formatTimeYMD(entity.dateOfBirth));
        tv_hometown.setText(TextUtils.isEmpty(entity.hometownCityName) ? "" : entity.hometownCityName);
        String text = TextUtils.isEmpty(entity.storeCityName) ? "" : entity.storeCityName;
        tv_service_city.setText(text);
        // A virtualType of 1 locks the service-city row. Any other value re-enables it, so a later
        // refresh can undo the lock.
        if (entity.virtualType == 1) {//虚拟店员
            findViewById(R.id.ll_info_service_city).setEnabled(false);//不让改
        } else {
            findViewById(R.id.ll_info_service_city).setEnabled(true);//让点击
        }
        // Only an "uploaded" marker is shown; the stored weChatCard value itself is never
        // displayed.
        tv_wechat.setText(TextUtils.isEmpty(entity.weChatCard) ? "" : "已上传");

        // A missing tag list becomes an empty array, so the presenter and any later submit hold an
        // array and updatePersonalities shows the fill-in hint.
        if (entity.tagList == null) {
            entity.tagList = new String[0];
        }
        mPresenter.setTagList(entity.tagList);
        mPresenter.setAllTagList(entity.allTagList);
        updatePersonalities(mPresenter.getTagList());

        if (TextUtils.isEmpty(entity.personalDeclaration)) {
            tv_introduction.setVisibility(View.GONE);
            tv_introduction_tip.setHint("给客户一个选择你的理由");
        } else {
            tv_introduction.setVisibility(View.VISIBLE);
            tv_introduction_tip.setHint("修改");
            tv_introduction.setText(entity.personalDeclaration);
        }

        // careerTime is written into preferences and then read back, so the shown service date
        // comes from sp. When it is empty, tv_service_date keeps whatever text it had.
        mPresenter.sp.setUserServiceDate(entity.careerTime);
        if (!TextUtils.isEmpty(mPresenter.sp.getUserServiceDate())) {
            tv_service_date.setText(DateUtils.formatTime3(mPresenter.sp.getUserServiceDate()));
        }

        // The service-village row merges villageList and xfVillageList, villageList first; two
        // plain villages and one xf village give three tags.
        List<VillageInfoEntity> villageInfoEntities = new ArrayList<>();
        mPresenter.setVillages(entity.villageList);//取出列表
        if (mPresenter.getVillages() != null && mPresenter.getVillages().length != 0) {
            villageInfoEntities.addAll(Arrays.asList(mPresenter.getVillages()));
        }

        mPresenter.setXfVillageList(entity.xfVillageList);//取出列表
        if (mPresenter.getXfVillageList() != null && mPresenter.getXfVillageList().length != 0) {
            villageInfoEntities.addAll(Arrays.asList(mPresenter.getXfVillageList()));
        }
        updateVillages(villageInfoEntities);
        updateStore();

        updateSkilledBusiness(mPresenter.getmCurrentUserProfileEntity().skillList);
        // holdCells feeds the separate expert-village row through the presenter's zj list.
        List<VillageInfoEntity> zjVillageInfoEntities = new ArrayList<>();
        mPresenter.setZjVillageList(entity.holdCells);//取出列表
        if (mPresenter.getZjVillageList() != null && mPresenter.getZjVillageList().length != 0) {
            zjVillageInfoEntities.addAll(Arrays.asList(mPresenter.getZjVillageList()));
        }
        updataHoldCell(zjVillageInfoEntities);

        // Status 0 or 3 shows "未认证", 1 shows "审核中" and 2 shows "已认证". A missing card or any other
        // status keeps the "未认证" default.
        String businessCardContent = "未认证";
        // 名片
        if (entity.businessCard != null) {
            switch (entity.businessCard.getIdVerifyStatus()) {
                case 0:
                    businessCardContent = "未认证";
                    break;
                case 1:
                    businessCardContent = "审核中";
                    break;
                case 2:
                    businessCardContent = "已认证";
                    break;
                case 3:
                    businessCardContent = "未认证";
                    break;
            }

        }
        tv_business_card_confirm.setHint(businessCardContent);
    }

    /**
     * Avatar URL and real name come from preferences, not from the entity. A name longer than six
     * characters is cut to six plus "...", so an eight-character name shows its first six
     * characters and "...", while a six-character name is shown whole. An empty name hides the
     * view.
     */
    private void updateNameAndImage() {

        mPresenter.setAvatarUrl(mPresenter.sp.getAvatarUrl());
        updateAvatar();

        String realName = mPresenter.sp.getRealName();
        if (TextUtils.isEmpty(realName)) {
            tv_user_name.setVisibility(View.GONE);
        } else {
            tv_user_name.setVisibility(View.VISIBLE);
            String showText = realName.length() > 6 ? realName.substring(0, 6) + "..." : realName;
            tv_user_name.setText(showText);
        }

    }

    /**
     * Renders the add-store row from the stored store status and attaches its click listener for
     * statuses 0 to 3. Any other status leaves the row's text and listener untouched.
     */
    @Override
    public void updateStore() {
        switch (mPresenter.sp.getStoreStatus()) {
            case 0:
                findViewById(R.id.ll_info_add_store).setOnClickListener(this);
                tv_add_store.setText("绑定门店");
                // A pending-review store number of -1 shows only "审核中"; any other value is
                // appended in brackets, so 1203 gives "审核中[1203]".
                if (mPresenter.sp.getStoreUnderReview() == -1) {
                    tv_add_store_info.setText("审核中");
                } else {
                    tv_add_store_info.setText("审核中[" + mPresenter.sp.getStoreUnderReview() + "]");
                }
                break;
            case 1:
                findViewById(R.id.ll_info_add_store).setOnClickListener(this);
                // Only a positive store number on a non-virtual store offers leaving; otherwise
                // the bind text shows and the info text is left as it was.
                if (mPresenter.sp.getStrore() > 0 && !mPresenter.sp.getVirtualStore()) {
                    tv_add_store.setText("离开门店");
                    tv_add_store_info.setText("[" + mPresenter.sp.getStrore() + "]");
                } else {
                    tv_add_store.setText("绑定门店");
                }
                break;
            case 2:
                findViewById(R.id.ll_info_add_store).setOnClickListener(this);
                tv_add_store.setText("绑定门店");
                tv_add_store_info.setText("");
                break;
            case 3:
                findViewById(R.id.ll_info_add_store).setOnClickListener(this);
                tv_add_store.setText("绑定门店");
                tv_add_store_info.setText("");
                break;
        }
    }

    /**
     * Loads the avatar only when a URL is set. The tip is made INVISIBLE rather than GONE, so it
     * keeps its layout space.
     */
    @Override
    public void updateAvatar() {
        if (!TextUtils.isEmpty(mPresenter.getAvatarUrl())) {
            ImageUtils.displayImage(mPresenter.getAvatarUrl(), iv_info_head_photo, getAppContext().getIconOptions);
            tv_photo_tip.setVisibility(View.INVISIBLE);
        } else {
            tv_photo_tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null id card leaves the row unchanged. Statuses 2 and 1 disable the name row and hide its
     * arrow. Statuses 0 and 3 keep it enabled so verification can be started again. Only statuses
     * 2 and 0 set a text color, so 1 and 3 keep the color last set. Any other status changes
     * nothing.
     */
    private void updateCertification(IdCardEntity entity) {

        if (entity != null) {
            if (entity.idVerifyStatus == 2) {//已认证
                tv_certification_status.setText("已实名认证");
                tv_certification_status.setTextColor(Color.parseColor("#999999"));
                ViewUtil.setBackgroundDrawable(tv_certification_status, ViewUtil.getBgDrawable(4, 1, "#1A999999", "#1A999999"));
                iv_user_name_arrow.setVisibility(View.INVISIBLE);
                ll_info_true_name.setEnabled(false);
                // Storing the verified real name in preferences lets updateNameAndImage, which
                // reads sp, show it.
                UserSpManager.getInstance(getActivity()).setRealName(entity.realName);
            } else if (entity.idVerifyStatus == 0) {//未认证
                tv_certification_status.setText("未实名认证");
                tv_certification_status.setTextColor(Color.parseColor("#586C94"));
                ViewUtil.setBackgroundDrawable(tv_certification_status, ViewUtil.getBgDrawable(4, 1, "#1A586C94", "#1A586C94"));
                iv_user_name_arrow.setVisibility(View.VISIBLE);
                ll_info_true_name.setEnabled(true);
            } else if (entity.idVerifyStatus == 1) {//审核中
                tv_certification_status.setText("审核中");
                ViewUtil.setBackgroundDrawable(tv_certification_status, ViewUtil.getBgDrawable(4, 1, "#f25824", "#f25824"));
                iv_user_name_arrow.setVisibility(View.INVISIBLE);
                ll_info_true_name.setEnabled(false);
            } else if (entity.idVerifyStatus == 3) {//审核失败
                tv_certification_status.setText("实名认证失败");
                ViewUtil.setBackgroundDrawable(tv_certification_status, ViewUtil.getBgDrawable(4, 1, "#ff6340", "#ff6340"));
                iv_user_name_arrow.setVisibility(View.INVISIBLE);
                ll_info_true_name.setEnabled(true);
            }
        }
    }

    /**
     * The hint text stays visible in both cases and only switches between "去填写" and "修改"; the tag
     * view is shown only when there is at least one tag.
     */
    private void updatePersonalities(String[] tagList) {
        if (tagList == null || tagList.length == 0) {
            select_tags_view.setVisibility(View.GONE);
            tv_personality_labels.setVisibility(View.VISIBLE);
            tv_personality_labels.setHint("去填写");
        } else {
            select_tags_view.setVisibility(View.VISIBLE);
            select_tags_view.setDatas(TagEntity.buildNoSelectDataWithType(tagList, -1), -1);
            tv_personality_labels.setVisibility(View.VISIBLE);
            tv_personality_labels.setHint("修改");
        }
    }

    /**
     * Takes the merged plain and xf village list built by updateView or by the REQUEST_VILLAGE
     * result. A null or empty list hides the tag view.
     */
    private void updateVillages(List<VillageInfoEntity> villages) {
        if (villages == null || villages.isEmpty()) {
            villages_tags_view.setVisibility(View.GONE);
            tv_service_villages.setVisibility(View.VISIBLE);
            tv_service_villages.setHint("提高匹配客户的精确度");
        } else {
            villages_tags_view.setVisibility(View.VISIBLE);
            villages_tags_view.setDatas(TagEntity.buildNoSelectDataWithType(getVillagesNames(villages), -1), -1);
            tv_service_villages.setVisibility(View.VISIBLE);
            tv_service_villages.setHint("修改");
        }
    }

    /**
     * Same pattern as updateVillages for the expert-village row, with "请选择" as the empty hint.
     */
    private void updataHoldCell(List<VillageInfoEntity> villages) {

        if (villages == null || villages.isEmpty()) {
            expert_village_tags_view.setVisibility(View.GONE);
            tv_expert_village.setVisibility(View.VISIBLE);
            tv_expert_village.setHint("请选择");
        } else {
            expert_village_tags_view.setVisibility(View.VISIBLE);
            expert_village_tags_view.setDatas(TagEntity.buildNoSelectDataWithType(getVillagesNames(villages), -1), -1);
            tv_expert_village.setVisibility(View.VISIBLE);
            tv_expert_village.setHint("修改");
        }

    }

    private void updateExpertVillages(List<VillageInfoEntity> villages) {

    }

    /**
     * Uses the same show or hide pattern for skills, taking the list from the entity's skillList.
     */
    private void updateSkilledBusiness(List<String> skilledBusinessList) {
        if (skilledBusinessList == null || skilledBusinessList.isEmpty()) {
            skilled_business_tags_view.setVisibility(View.GONE);
            tv_skilled_business.setVisibility(View.VISIBLE);
            tv_skilled_business.setHint("请选择");
        } else {
            skilled_business_tags_view.setVisibility(View.VISIBLE);
            skilled_business_tags_view.setDatas(TagEntity.buildNoSelectDataWithType(getSkillTagsArray(skilledBusinessList), -1), -1);
            tv_skilled_business.setVisibility(View.VISIBLE);
            tv_skilled_business.setHint("修改");
        }
    }

    /**
     * Copies the list into an array in the same order. A null list gives null and an empty list
     * gives a zero-length array.
     */
    private String[] getSkillTagsArray(List<String> skilledBusinessList) {
        if (skilledBusinessList == null) {
            return null;
        }
        String[] array = new String[skilledBusinessList.size()];
        for (int i = 0; i < skilledBusinessList.size(); i++) {
            array[i] = skilledBusinessList.get(i);
        }
        return array;
    }

    /**
     * A null or empty list gives null instead of an empty array. The callers here pass only
     * non-empty lists, so the null is never used.
     */
    private String[] getVillagesNames(List<VillageInfoEntity> villages) {
        if (villages == null || villages.size() == 0) {
            return null;
        } else {
            String[] names = new String[villages.size()];
            for (int i = 0; i < villages.size(); i++) {
                names[i] = villages.get(i).villageName;
            }
            return names;
        }
    }

    /**
     * Opens the full-size avatar screen. Because this is always a Context, the launch goes through
     * VdsAgent.startActivity. It logs the same event name as changing the avatar.
     */
    private void toViewLargePicture() {
        EventLog.onEvent(getActivity(), "个人资料_更换头像");

        Intent intent = new Intent(getActivity(), Act_userImage.class);
        if (!(this instanceof Context)) {
            startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) this, intent);
        }
    }

    /**
     * A new chooser is created on every tap and kept in the field. The local variable refers to
     * the same object. Picking camera or gallery calls back onTake or onGallery on this activity.
     */
    private void toUploadHeadPhoto() {//头像
        EventLog.onEvent(getActivity(), "个人资料_更换头像");

        choosePhotoDialogFragment = new ChoosePhotoDialogFragment();
        choosePhotoDialogFragment.setOnDialogItemClickListener(this);
        ChoosePhotoDialogFragment choosePhotoDialogFragment = this.choosePhotoDialogFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (!(choosePhotoDialogFragment instanceof DialogFragment)) {
            choosePhotoDialogFragment.show(supportFragmentManager, "dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) choosePhotoDialogFragment, supportFragmentManager, "dialog");
        }
    }

    /**
     * Passes the current id card and agent name from the presenter's entity, so a profile must
     * already have reached updateView.
     */
    private void toIdentify() {
        EventLog.onEvent(getActivity(), "个人资料_实名认证");
        ShopTrueNameActivity.launch(this, mPresenter.getmCurrentUserProfileEntity().idCardDto, mPresenter.getmCurrentUserProfileEntity().agentName);
    }

    /**
     * Type 0 edits the birth date and any other type edits the career start date. The starting
     * value comes from the entity's dateOfBirth for type 0, otherwise from the service date in
     * preferences.
     */
    private void toShowSelectDateDialog(final int type) {
        EventLog.onEvent(getActivity(), "个人资料_出生日期");
        WheelSelectDateDialog dateDialog = new WheelSelectDateDialog.Builder(this).setType(type)
                .setTitle(type == 0 ? "出生日期" : "入行时间").setTip(type == 0 ? "选择出生日期，系统会自动转换为年龄和星座" : "选择入行时间，系统会自动转换成您的从业年限").setCurrentDate(type == 0 ? mPresenter.getmCurrentUserProfileEntity().dateOfBirth : mPresenter.sp.getUserServiceDate())
                .setSelectDateListener(new WheelSelectDateDialog.ISelectDateListener() {
                    @Override
                    public void onSelectCompletedListener(String selectedDate) {
                        // A birth date only goes into the entity. A career date also goes into
                        // preferences, because updateView and the next dialog read the service
                        // date from sp.
                        if (type == 0) {// 出生日期
                            mPresenter.getmCurrentUserProfileEntity().dateOfBirth = selectedDate;
                            tv_birthday.setText(DateUtils.formatTimeYMD(selectedDate));
                            singleSubmitUserProfileInfo("dateOfBirth");
                        } else {// 入行时间
                            mPresenter.getmCurrentUserProfileEntity().careerTime = selectedDate;
                            tv_service_date.setText(DateUtils.formatTime3(selectedDate));
                            mPresenter.sp.setUserServiceDate(selectedDate);
                            singleSubmitUserProfileInfo("careerTime");
                        }
                    }

                    // When the dialog asks to be shown again, a new dialog of the same type is
                    // built, which again reads the current value.
                    @Override
                    public void onShowWheelSelectDateDialog() {
                        toShowSelectDateDialog(type);
                    }
                }).create();

        WheelSelectDateDialog wheelSelectDateDialog = dateDialog;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (!(wheelSelectDateDialog instanceof DialogFragment)) {
            wheelSelectDateDialog.show(supportFragmentManager, "choose_date_alert");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) wheelSelectDateDialog, supportFragmentManager, "choose_date_alert");
        }
    }

    /**
     * Needs the province list loaded into the presenter; until then it only shows a retry toast.
     */
    private void toShowSelectCityDialog() {
        EventLog.onEvent(getActivity(), "个人资料_家乡");
        if (mPresenter.getProvinceList() != null && !mPresenter.getProvinceList().isEmpty()) {
            CharSequence text = TextUtils.isEmpty(tv_hometown.getText()) ? "" : tv_hometown.getText();
            // A current hometown that is a municipality name is preselected as the province with
            // no city. Any other text, including an empty one, is preselected as a city.
            boolean isMunicipality = new ProvinceEntity().isMunicipality(text.toString());
            HometownSelectDialog dialog = new HometownSelectDialog.Builder(this).setProvinceList(mPresenter.getProvinceList()).setCurrentProvince(isMunicipality ? text.toString() : "").setCurrentCity(isMunicipality ? "" : text.toString()).setSelectHomeTownListener(new HometownSelectDialog.ISelectHomeTownListener() {
                @Override
                public void onSelectCompletedListener(ProvinceEntity province, CityEntity city) {
                    // For a municipality the province name is stored as hometownCityName,
                    // otherwise the city name, matching how the dialog preselects it next time.
                    if (province.isMunicipality(province.name)) {//如果是直辖市
                        tv_hometown.setText(province.name);
                        mPresenter.getmCurrentUserProfileEntity().hometownCityName = province.name;
                    } else {
                        tv_hometown.setText(city.name);
                        mPresenter.getmCurrentUserProfileEntity().hometownCityName = city.name;
                    }

                    singleSubmitUserProfileInfo("hometownCityName");
                }
            }).create();

            HometownSelectDialog hometownSelectDialog = dialog;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (!(hometownSelectDialog instanceof DialogFragment)) {
                hometownSelectDialog.show(supportFragmentManager, "choose_hometown_alert");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) hometownSelectDialog, supportFragmentManager, "choose_hometown_alert");
            }
        } else {
            Toast toast = Toast.makeText(this, "正在获取数据，请稍后重试", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    /**
     * The result returns under REQUEST_CODE_SELECT_CITY with cityId and cityName extras.
     */
    private void toSelectServiceCity() {
        ACT_SelectCityActivity.toHere(this, REQUEST_CODE_SELECT_CITY, TAG);
    }

    /**
     * The picker needs the full tag catalogue from the profile. Until a profile with a non-empty
     * allTagList has arrived, only a toast is shown.
     */
    private void toSelectPersonalityLabels() {
        EventLog.onEvent(getActivity(), "个人资料_个性标签");

        if (mPresenter.getAllTagList() != null && mPresenter.getAllTagList().length != 0) {
            MyTagsActivity.toHere(getActivity(), mPresenter.getAllTagList(), mPresenter.getTagList(), REQUEST_TAGS);
        } else {
            Toast toast = Toast.makeText(getActivity(), "正在拉取数据，请稍后再试", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    /**
     * Passes the current declaration so the editor starts from it; the text returns in the
     * "introduction" extra.
     */
    private void toMakeIntroduction() {
        IntroductionActivity.toHere(this, mPresenter.getmCurrentUserProfileEntity().personalDeclaration, REQUEST_INTRODUCTION);
    }

    /**
     * Copies both village arrays into new lists, and a missing entity or array gives an empty
     * list. The picker is opened with mode 0 and answers under REQUEST_VILLAGE.
     */
    private void toSelectServiceVillages() {
        EventLog.onEvent(getActivity(), "个人资料_精耕小区");

        ArrayList<VillageInfoEntity> tempList1 = new ArrayList<>();
        ArrayList<VillageInfoEntity> tempList2 = new ArrayList<>();

        if (mPresenter.getmCurrentUserProfileEntity() != null && mPresenter.getmCurrentUserProfileEntity().villageList != null) {
            if (mPresenter.getmCurrentUserProfileEntity().villageList.length > 0) {
                tempList1.addAll(Arrays.asList(mPresenter.getmCurrentUserProfileEntity().villageList));
            }

        }

        if (mPresenter.getmCurrentUserProfileEntity() != null && mPresenter.getmCurrentUserProfileEntity().xfVillageList != null) {
            if (mPresenter.getmCurrentUserProfileEntity().xfVillageList.length > 0) {
                tempList2.addAll(Arrays.asList(mPresenter.getmCurrentUserProfileEntity().xfVillageList));
            }

        }

        BestVillageActivity.toHere(this, tempList1, tempList2, REQUEST_VILLAGE, 0);
    }

    /**
     * The result arrives under REQUEST_BIND_STORE, which redraws the store row and runs the city
     * check again.
     */
    private void toBindStore() {
        EventLog.onEvent(getActivity(), "个人资料_修改门店");
        RegisterActivity.toHere(getActivity(), 1, 2, REQUEST_BIND_STORE);
    }

    /**
     * Builds a two-line message with the first line at 17sp and the rest at 12sp. The text
     * parameters are not used; the wording depends only on the stored store status and city sign.
     */
    private void showLeaveStoreTipDialog(String text, int storeSign) {
        Spannable span;
        // With a status above 0, a city sign of 2 or more warns that customers and listings are
        // cleared, and a lower sign warns that customers are cleared. Status 0 or below only says
        // the store can be bound again.
        if (mPresenter.sp.getStoreStatus() > 0) {
            StringBuilder sb = new StringBuilder("确认离开门店?");
            span = new SpannableStringBuilder(sb);
            if (mPresenter.sp.getStoreCitySign() >= 2) {
                sb.append("\n离开后您的客户和房源将全部清除，请慎重");
                span = new SpannableStringBuilder(sb);
                // The split point is the newline. For "确认离开门店?" it is 7, so the title span covers
                // 0 to 7 and the 12sp span runs from 7, the newline itself, to the end.
                int index = sb.indexOf("\n");

                span.setSpan(new AbsoluteSizeSpan(17, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(12, true), index, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                sb.append("\n离开后您的客户记录将全部被清除，请慎重");
                span = new SpannableStringBuilder(sb);
                int index = sb.indexOf("\n");

                span.setSpan(new AbsoluteSizeSpan(17, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(12, true), index, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            StringBuilder sb = new StringBuilder("确认离开门店?");
            sb.append("\n离开后可重新绑定");
            span = new SpannableStringBuilder(sb);
            int index = sb.indexOf("\n");
            span.setSpan(new AbsoluteSizeSpan(17, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(12, true), index, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Confirming asks the presenter to leave the store. The cancel handler does nothing beyond
        // click tracking. The dialog is shown with an empty tag.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(this)
                .setMessage(span)
                .setPositiveButton("确认", -2143975, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        mPresenter.leaveStore();
                    }
                })
                .setNegativeButton("取消", -8355712, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);

                    }
                })
                .create();
        AlertDialogFragment alertDialogFragment1 = alertDialogFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (!((Object) alertDialogFragment1 instanceof DialogFragment)) {
            alertDialogFragment1.show(supportFragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment1, supportFragmentManager, "");
        }
    }

    /**
     * The camera opens only when the permission is granted; a denial does nothing and shows no
     * message.
     */
    @Override
    public void onTake() {
        String[] permission = {Manifest.permission.CAMERA};
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(permission).build(), new AcpListener() {
            @Override
            public void onGranted() {
                takePhoto();
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    /**
     * The camera writes to the fixed IMAGE_FILE_NAME file through a URI from CommonUtil, and the
     * REQUEST_TAKE_PHOTO branch reads that same file. The chooser is dismissed only if it is still
     * visible.
     */
    private void takePhoto() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtil.getImageUriFromFile(this, new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        startActivityForResult(camera, REQUEST_TAKE_PHOTO);

        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }

    /**
     * The gallery opens only when read access to external storage is granted; a denial does
     * nothing.
     */
    @Override
    public void onGallery() {
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE};
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(permission).build(), new AcpListener() {
            @Override
            public void onGranted() {
                captureGallery();
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    /**
     * Asks any app that can supply an image. The result's data Uri is turned into a file path in
     * the REQUEST_LOAD_IMAGE branch.
     */
    protected void captureGallery() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT, null);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, REQUEST_LOAD_IMAGE);
        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }

    /**
     * Sends the image to the system crop action, whose result arrives under REQUEST_CROP.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data false asks the crop app to write to cropUri instead of putting a bitmap in
        // the result intent, which is why the crop branch decodes from a Uri.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // Lets the crop app read the input URI, which both callers build with
        // CommonUtil.getImageUriFromFile.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Routes each registered view id to its action. The tag views route to the same screens as
     * their rows, and the gender branch does nothing.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int vId = v.getId();
        if (vId == R.id.iv_info_head_photo) {
            toViewLargePicture();
        } else if (vId == R.id.ll_info_avatar) {
            toUploadHeadPhoto();
        } else if (vId == R.id.ll_info_true_name) {
            toIdentify();
        } else if (vId == R.id.ll_info_birthday) {
            FddEvent.onEvent("出生日期");
            toShowSelectDateDialog(0);
        } else if (vId == R.id.ll_info_hometown) {
            FddEvent.onEvent("家乡");
            toShowSelectCityDialog();
        } else if (vId == R.id.ll_info_personality_labels) {
            FddEvent.onEvent("个性标签");
            toSelectPersonalityLabels();
        } else if (vId == R.id.ll_info_introduction) {
            toMakeIntroduction();
        } else if (vId == R.id.ll_info_service_date) {
            toShowSelectDateDialog(1);
        } else if (vId == R.id.ll_info_service_villages) {
            FddEvent.onEvent("精耕小区");
            toSelectServiceVillages();
        } else if (vId == R.id.ll_info_bind_store) {
            toBindStore();
        } else if (vId == R.id.select_tags_view) {
            toSelectPersonalityLabels();
        } else if (vId == R.id.villages_tags_view) {
            toSelectServiceVillages();
        } else if (vId == R.id.ll_info_add_store) {
            //门店点击
            if (mPresenter.sp.getStoreStatus() == 2 || mPresenter.sp.getStoreStatus() == 3) {
                // Status 2 or 3 has no binding to leave, matching the bind text updateStore shows
                // for those statuses.
                toBindStore();
            } else {
                // A real store (non-zero number, not virtual) with status 0 or 1 gets the leave
                // prompt. Otherwise the bind screen opens; status 1 with store number 0, for
                // example, opens the bind screen.
                if (mPresenter.sp.getStrore() != 0 && !mPresenter.sp.getVirtualStore()) {//绑定门店 提示解绑
                    if (mPresenter.sp.getStoreStatus() == 1 || mPresenter.sp.getStoreStatus() == 0) {
                        showLeaveStoreTipDialog(mPresenter.sp.getStoreName(), mPresenter.sp.getStrore());
                    }
                } else {
                    toBindStore();
                }
            }
        } else if (vId == R.id.ll_info_gender) {
        } else if (vId == R.id.ll_info_wechat) {
            uploadWechatQRCode();
        } else if (vId == R.id.ll_info_business_card_confirm) {
            uploadBusinessCard();
        } else if (vId == R.id.ll_info_skilled_business) {
            toSelectSkilledBusiness();
        } else if (vId == R.id.ll_info_service_city) {
            toSelectServiceCity();
        } else if (vId == R.id.ll_info_expert_village) {
            toSelectExpertVillage();
        }
    }

    private Activity getActivity() {
        return this;
    }

    /**
     * Any result other than RESULT_OK returns early, so a cancelled screen leaves the profile and
     * views unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageIntent) {
        super.onActivityResult(requestCode, resultCode, imageIntent);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The gallery Uri is turned into a file path and rewrapped by CommonUtil before cropping.
        // A missing intent or data Uri stops here.
        if (requestCode == REQUEST_LOAD_IMAGE) {// 从相册获取图片
            if (imageIntent == null) {
                return;
            }
            if (imageIntent.getData() == null) {
                return;
            }
            String filePath = CommonUtil.getPath(getActivity(), imageIntent.getData());
            File filePhoto = new File(filePath);
            Uri imageUri = CommonUtil.getImageUriFromFile(getActivity(), filePhoto);
            startPhotoZoom(imageUri);
        } else if (requestCode == REQUEST_TAKE_PHOTO) {// 拍照
            File filePhoto = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
            Uri imageUri = CommonUtil.getImageUriFromFile(getActivity(), filePhoto);
            startPhotoZoom(imageUri);
        } else if (requestCode == REQUEST_CROP) {
            // An empty intent takes the place of a missing one, so the cropUri fallback below
            // still runs.
            if (imageIntent == null) {
                imageIntent = new Intent();
            }
            if (imageIntent != null) {
                // Some crop apps return no result intent or no data Uri and only write to the
                // EXTRA_OUTPUT target. In that case the fixed cropUri passed in startPhotoZoom is
                // read instead.
                Uri imgUri = imageIntent.getData();
                if (imgUri == null) {
                    imgUri = cropUri;
                }
                // A missing file leaves bitmap null and nothing is uploaded. The stream is closed
                // in finally on both paths.
                Bitmap bitmap = null;
                InputStream in = null;
                try {
                    in = getContentResolver().openInputStream(imgUri);
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The decoded bitmap is written again into app-private storage under the crop file
                // name, and that copy is uploaded. The view shows cropUri at once, and the upload
                // reports to this activity's uploadSucceed or uploadFailed.
                if (bitmap != null) {
                    // 保存到文件
                    File dstFile = new File(getFilesDir(), IMAGE_CROP_FILE_NAME);
                    BitmapUtils.writeImage(dstFile, bitmap);
                    ArrayList<String> upLoadImgs = new ArrayList<>();
                    upLoadImgs.add(dstFile.getAbsolutePath());
                    toShowProgressMsg("正在上传头像");
                    Glide.with(this).load(cropUri).placeholder(R.drawable.welcome).into(iv_info_head_photo);
                    mPresenter.imgUpload(upLoadImgs, 300, 300, 200, this);
                }
            }
        } else if (requestCode == REQUEST_CODE_IDENTIFY) {
            // With "update" set, the id card is rebuilt from the base64 string kept in preferences
            // and redrawn, then the profile is fetched again. Otherwise a non-empty "true_name" is
            // shown cut to six characters plus "..." when longer, stored as agentName and
            // submitted.
            boolean idCardUpdated = imageIntent.getBooleanExtra("update", false);
            if (idCardUpdated) {
                // 代表更新了idcard
                IdCardEntity idcardVo = (IdCardEntity) AppUtils.base64ToObject(UserSpManager.getInstance(getActivity()).getCeritIdcard());
                mPresenter.getmCurrentUserProfileEntity().idCardDto = idcardVo;
                updateCertification(idcardVo);
                mPresenter.getUserProfileInfo();
            } else {
                String trueName = imageIntent.getStringExtra("true_name");
                if (!TextUtils.isEmpty(trueName)) {
                    if (trueName.length() > 6) {
                        String name = trueName.substring(0, 6) + "...";
                        tv_user_name.setText(name);
                    } else {
                        tv_user_name.setText(trueName);
                    }
                    // update
                    mPresenter.getmCurrentUserProfileEntity().agentName = trueName;
                    showProgressMsg("正在上传真实姓名");
                    mPresenter.submitUserProfileInfo();
                }
            }
        } else if (requestCode == REQUEST_TAGS) {
            if (imageIntent == null) {
                return;
            }
            Bundle bundle = imageIntent.getExtras();
            // "allTags" arrives as an Object array and is copied into a TagList array;
            // Arrays.copyOf throws ArrayStoreException if any element is not a TagList.
            Object[] allTagListTemp = (Object[]) bundle.getSerializable("allTags");
            if (allTagListTemp == null) {
                mPresenter.setTagList(null);
            } else {
                mPresenter.setAllTagList(Arrays.copyOf(allTagListTemp, allTagListTemp.length, TagList[].class));
            }
            // The selected tags are always replaced from "selectTags". Both arrays are then
            // written back into the entity before the redraw and submit.
            mPresenter.setTagList(bundle.getStringArray("selectTags"));

            // 回传
            mPresenter.getmCurrentUserProfileEntity().allTagList = mPresenter.getAllTagList();
            mPresenter.getmCurrentUserProfileEntity().tagList = mPresenter.getTagList();

            updatePersonalities(mPresenter.getTagList());
            singleSubmitUserProfileInfo("tagList");
        } else if (requestCode == REQUEST_HOLD_CELL) {//"精耕小区"
            List<VillageInfoEntity> villageList;
            List<VillageInfoEntity> allList = new ArrayList<>();
            // Only the "villageInfoEntityList" extra counts. When it is present with a list, that
            // list replaces holdCells in the entity and in the presenter. When it is present but
            // null, the row is redrawn empty and the entity is left as it was.
            if (imageIntent.hasExtra("villageInfoEntityList")) {
                ArrayList<VillageInfoEntity> list = (ArrayList<VillageInfoEntity>) imageIntent.getSerializableExtra("villageInfoEntityList");
                if (list != null) {
                    VillageInfoEntity[] villageInfoEntities = list.toArray(new VillageInfoEntity[list.size()]);
                    mPresenter.getmCurrentUserProfileEntity().holdCells = villageInfoEntities;
                    mPresenter.setZjVillageList(villageInfoEntities);
                    villageList = list;
                    allList.addAll(villageList);
                }
                updataHoldCell(allList);
            }
        } else if (requestCode == REQUEST_VILLAGE) {
            if (imageIntent == null) {
                return;
            }
            List<VillageInfoEntity> villageList;
            List<VillageInfoEntity> xfVillageList;
            List<VillageInfoEntity> allList = new ArrayList<>();
            // Either extra is enough. Each list that is present replaces its own array in both the
            // entity and the presenter, and allList holds only the lists returned here, plain
            // villages first.
            if (imageIntent.hasExtra("villageInfoEntityList") || imageIntent.hasExtra("xfVillageInfoEntityList")) {
                ArrayList<VillageInfoEntity> list = (ArrayList<VillageInfoEntity>) imageIntent.getSerializableExtra("villageInfoEntityList");
                if (list != null) {
                    VillageInfoEntity[] villageInfoEntities = list.toArray(new VillageInfoEntity[list.size()]);
                    mPresenter.getmCurrentUserProfileEntity().villageList = villageInfoEntities;
                    mPresenter.setVillages(villageInfoEntities);
                    villageList = list;
                    allList.addAll(villageList);
                }
                ArrayList<VillageInfoEntity> xfList = (ArrayList<VillageInfoEntity>) imageIntent.getSerializableExtra("xfVillageInfoEntityList");
                if (xfList != null) {
                    VillageInfoEntity[] xfVillageInfoEntities = xfList.toArray(new VillageInfoEntity[xfList.size()]);
                    mPresenter.getmCurrentUserProfileEntity().xfVillageList = xfVillageInfoEntities;
                    mPresenter.setXfVillageList(xfVillageInfoEntities);
                    xfVillageList = xfList;
                    allList.addAll(xfVillageList);
                }

                updateVillages(allList);
            }
        } else if (requestCode == REQUEST_INTRODUCTION) {
            if (imageIntent == null) {
                return;
            }
            // An empty introduction is stored as is and puts back the placeholder hint, matching
            // updateView.
            if (imageIntent.hasExtra("introduction")) {//介绍
                String introduction = imageIntent.getStringExtra("introduction");
                mPresenter.getmCurrentUserProfileEntity().personalDeclaration = introduction;
                if (TextUtils.isEmpty(introduction)) {
                    tv_introduction.setVisibility(View.GONE);
                    tv_introduction_tip.setHint("给客户一个选择你的理由");
                } else {
                    tv_introduction.setVisibility(View.VISIBLE);
                    tv_introduction_tip.setHint("修改");
                    tv_introduction.setText(introduction);
                }
                singleSubmitUserProfileInfo("personality");
            }

        } else if (requestCode == REQUEST_BIND_STORE) {
            // The store row is read again from preferences, and the city check reruns because it
            // uses the stored store city id.
            updateStore();
            isCitySupportEsf();
        } else if (requestCode == REQUEST_WECHAT_QR_CODE) {

            if (imageIntent == null) {
                return;
            }
            // The QR code path is uploaded with the QR callback, which stores the returned path as
            // weChatCard and then submits.
            String weChatQRCodePath = imageIntent.getStringExtra("fdd_wechat_qr_code_path");
            if (!TextUtils.isEmpty(weChatQRCodePath)) {
                toShowProgressMsg("正在保存微信二维码名片");
                ArrayList<String> upLoadImgs = new ArrayList<>();
                upLoadImgs.add(weChatQRCodePath);
                mPresenter.imgUpload(upLoadImgs, 250, 250, 200, weChatQRCodeUploadCallBack);
            }
        } else if (requestCode == REQUEST_BUSINESS_CARD) {
            if (imageIntent == null) {
                return;
            }
            // Path and company together set the company and upload the card; the upload callback
            // sets the card URL and submits. Company alone is set and submitted directly. A path
            // without a company does nothing. businessCard is non-null here because
            // uploadBusinessCard created it before the launch.
            String businessCardPath = imageIntent.getStringExtra("fdd_business_card_path");
            String companyNameText = imageIntent.getStringExtra("company_name");
            if (!TextUtils.isEmpty(businessCardPath) && !TextUtils.isEmpty(companyNameText)) {
                toShowProgressMsg("正在保存名片");
                ArrayList<String> upLoadImgs = new ArrayList<>();
                upLoadImgs.add(businessCardPath);
                mPresenter.getmCurrentUserProfileEntity().businessCard.setCompanyName(companyNameText);
                mPresenter.imgUpload(upLoadImgs, 250, 120, 200, businessCardUploadCallBack);
            } else if (!TextUtils.isEmpty(companyNameText)) {
                toShowProgressMsg("正在保存名片");
                mPresenter.getmCurrentUserProfileEntity().businessCard.setCompanyName(companyNameText);
                mPresenter.submitUserProfileInfo();
            }
        } else if (requestCode == REQUEST_SKILL_TAG) {
            // No data is read from the skill screen; fetching the profile again redraws the skills
            // through updateView.
            mPresenter.getUserProfileInfo();
        } else if (requestCode == REQUEST_CODE_SELECT_CITY) {
            if (imageIntent == null) {
                return;
            }
            // A cityId of -1 means no city was picked. majorCity is an int, so the cast narrows
            // the long id.
            long cityId = imageIntent.getLongExtra("cityId", -1);
            String cityName = imageIntent.getStringExtra("cityName");
            if (cityId != -1) {
                tv_service_city.setText(cityName);
                mPresenter.getmCurrentUserProfileEntity().majorCity = (int) cityId;
                mPresenter.getmCurrentUserProfileEntity().majorCityName = cityName;
                mPresenter.submitUserProfileInfo();
            }
        }
    }

    /**
     * The current gender shows as "男" only for agentGender 1 and as "女" for any other value.
     * Picking "男" stores 1 and any other choice stores 2. The dialog uses the same fragment tag as
     * the date dialog.
     */
    public void showSelectGenderDialog() {
        List<String> gender = new ArrayList<>();
        gender.add("女");
        gender.add("男");
        String currentDate = mPresenter.getmCurrentUserProfileEntity().agentGender == 1 ? "男" : "女";
        CustomizeWheelSelectDialog dialog = new CustomizeWheelSelectDialog.Builder(this)
                .setTitle("选择性别").setTip("")
                .setCurrentDate(currentDate)
                .setFirstWheelViewData(gender)
                .setSelectDateListener(new CustomizeWheelSelectDialog.ISelectDateListener() {
                    @Override
                    public void onSelectCompletedListener(String selectedDate) {
                        if (selectedDate.equals("男")) {
                            mPresenter.getmCurrentUserProfileEntity().agentGender = 1;
                            tv_user_gender.setText("男");
                        } else {
                            mPresenter.getmCurrentUserProfileEntity().agentGender = 2;
                            tv_user_gender.setText("女");
                        }
                        singleSubmitUserProfileInfo("gender");
                    }

                    @Override
                    public void onShowWheelSelectDateDialog() {
                        showSelectGenderDialog();
                    }
                }).create();

        CustomizeWheelSelectDialog customizeWheelSelectDialog = dialog;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (!(customizeWheelSelectDialog instanceof DialogFragment)) {
            customizeWheelSelectDialog.show(supportFragmentManager, "choose_date_alert");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) customizeWheelSelectDialog, supportFragmentManager, "choose_date_alert");
        }
    }

    /**
     * Avatar upload result. The first relative path becomes the presenter's avatar URL and is sent
     * with submitPortrait, and an empty list changes nothing.
     */
    @Override
    public void uploadSucceed(List<String> relativePath) {
        if (relativePath != null && !relativePath.isEmpty()) {
            mPresenter.setAvatarUrl(relativePath.get(0));
            mPresenter.submitPortrait();
        }
    }

    /**
     * Shows a toast and closes the progress message opened in the crop branch.
     */
    @Override
    public void uploadFailed(String errorMsg) {
        toShowToast("头像上传失败");
        toCloseProgressMsg();
    }

    /**
     * Only the exact string "true" counts as supported. Null, empty or any other text such as
     * "TRUE" hides the service-villages row.
     */
    @Override
    public void queryCityEsfResultSuc(String result) {
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equals("true")) {
                currentRequestFlag = CITY_SUPPORT_ESF_VALUE;
            } else {
                currentRequestFlag = CITY_NOT_SUPPORT_ESF_VALUE;
            }
        } else {
            currentRequestFlag = CITY_NOT_SUPPORT_ESF_VALUE;
        }
        if (currentRequestFlag == CITY_SUPPORT_ESF_VALUE) {
            ll_info_service_villages.setVisibility(View.VISIBLE);
        } else {
            ll_info_service_villages.setVisibility(View.GONE);
        }
    }

    /**
     * A failed query resets the state to INIT and leaves the row's visibility as it was.
     */
    @Override
    public void queryCityEsfResultFail() {
        currentRequestFlag = CITY_SUPPORT_ESF_INIT_VALUE;
    }

    /**
     * Passes the current weChatCard so the upload screen can show it; a new path returns under
     * REQUEST_WECHAT_QR_CODE.
     */
    private void uploadWechatQRCode() {
        UploadQRCodeActivity.launch(this, mPresenter.getmCurrentUserProfileEntity().weChatCard, REQUEST_WECHAT_QR_CODE);
    }

    /**
     * Creates an unverified card, status 0, when none exists. The REQUEST_BUSINESS_CARD branch and
     * businessCardUploadCallBack both write into businessCard without a null check and depend on
     * this.
     */
    private void uploadBusinessCard() {
        if (mPresenter.getmCurrentUserProfileEntity().businessCard == null) {
            mPresenter.getmCurrentUserProfileEntity().businessCard = new BusinessCardVo();
            mPresenter.getmCurrentUserProfileEntity().businessCard.setIdVerifyStatus(0);
        }
        BusinessCardConfirmActivity.launch(this, mPresenter.getmCurrentUserProfileEntity().businessCard.getCardUrl(), mPresenter.getmCurrentUserProfileEntity().businessCard.getCompanyName(), mPresenter.getmCurrentUserProfileEntity().businessCard.getIdVerifyStatus(), REQUEST_BUSINESS_CARD);
    }

    /**
     * The skill screen's result only triggers a profile refetch in onActivityResult.
     */
    private void toSelectSkilledBusiness() {
        SelectedSkillTagActivity.launch(this, REQUEST_SKILL_TAG);
    }

    /**
     * Copies holdCells into a new list and opens the village picker in mode 1 with no second list.
     * It answers under REQUEST_HOLD_CELL and logs the same event name as the service-village
     * picker.
     */
    private void toSelectExpertVillage() {
        EventLog.onEvent(getActivity(), "个人资料_精耕小区");

        ArrayList<VillageInfoEntity> tempList = new ArrayList<>();

        if (mPresenter.getmCurrentUserProfileEntity() != null && mPresenter.getmCurrentUserProfileEntity().holdCells != null) {
            if (mPresenter.getmCurrentUserProfileEntity().holdCells.length > 0) {
                tempList.addAll(Arrays.asList(mPresenter.getmCurrentUserProfileEntity().holdCells));
            }

        }

        BestVillageActivity.toHere(this, tempList, null, REQUEST_HOLD_CELL, 1);
    }

}
