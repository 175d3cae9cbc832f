/*
 * Drives the screen where an agent completes their shop profile: avatar, real-name status, career
 * start date, personal tags, introduction, service and expert villages, skilled business and a
 * WeChat QR card. Views show a cached UserProfileEntity at once, and the presenter then fetches a
 * fresh one, which comes back through updateView. Each row opens a picker or editor with its own
 * request code. onActivityResult writes the returned value into the presenter's current profile
 * entity, redraws that section and usually submits the profile again. The avatar goes camera or
 * gallery, then crop, then decode, copy and upload, then submitPortrait. commit only checks that
 * required fields are filled before finishing.
 */
package com.prinonia.agent.xf.shop.activity;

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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.util.ToastUtil;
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
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.TagEntity;
import com.prinonia.agent.xf.entity.pojo.my.TagList;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.my.IMyInfoContract;
import com.prinonia.agent.xf.logic.my.MyInfoModel;
import com.prinonia.agent.xf.logic.my.MyInfoPresenter;
import com.prinonia.agent.xf.store.view.activity.BusinessCardConfirmActivity;
import com.prinonia.agent.xf.store.view.activity.SelectedSkillTagActivity;
import com.prinonia.agent.xf.store.view.activity.UploadQRCodeActivity;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.bestvillage.BestVillageActivity;
import com.prinonia.agent.xf.ui.my.Act_userImage;
import com.prinonia.agent.xf.ui.my.IntroductionActivity;
import com.prinonia.agent.xf.ui.my.MyTagsActivity;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.TagsView;
import com.prinonia.agent.xf.ui.widget.componendview.MultiLabelsLinearLayout;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ChoosePhotoDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.WheelSelectDateDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 *完善店铺个人资料
 * */
public class ShopProfileActivity extends FddBaseActivity<MyInfoPresenter, MyInfoModel> implements View.OnClickListener, IMyInfoContract.View, ChoosePhotoDialogFragment.OnDialogItemClickListener, BasePresenter.ImageUploadCallBack, PubBasePresenter.ICitySupportEsfCallBack {
    private static final String TAG = ShopProfileActivity.class.getSimpleName();

    public static final int REQUEST_CODE_IDENTIFY = 2;

    public static final int FROM_PUSH_MESSAGE = 1;
    public static final String INTENT_KEY_FROM_WHERE = "intent_key_from_where";

    //返回值判断
    public final static int REQUEST_CODE_VIEW_LARGE_PHOTO = 1;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Each code
     * must stay unique among those that onActivityResult handles, or one result would be routed to
     * another section's branch.
     */
    public final static int REQUEST_STORE_CODE = 3;
    public static final int REQUEST_BIND_STORE = 10;

    //上传本地照片
    public static final int REQUEST_LOAD_IMAGE = 4;
    /**
     * The camera result does not carry the image; the branch for this code re-reads
     * IMAGE_FILE_NAME from external storage and sends it to the cropper, whose result returns
     * under REQUEST_CROP.
     */
    public static final int REQUEST_TAKE_PHOTO = 5;
    public static final int REQUEST_CROP = 6;

    public static final int REQUEST_TAGS = 7;
    public static final int REQUEST_VILLAGE = 8;

    public static final int REQUEST_INTRODUCTION = 9;

    public static final int REQUEST_WECHAT_QR_CODE = 17;
    public static final int REQUEST_BUSINESS_CARD = 18;

    public static final int REQUEST_HOLD_CELL=19;
    public static final int REQUEST_SKILL_TAG = 20;


    /**
     * File Uri on the root of external storage that the crop activity writes into. It is also the
     * fallback source when the crop result has no data Uri, and the source of the instant avatar
     * preview. It can refer to IMAGE_CROP_FILE_NAME, declared below, because static constants are
     * set before any instance field initializer runs.
     */
    private Uri cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_CROP_FILE_NAME));
    //本地照片
    public static final String IMAGE_FILE_NAME = "info.jpg";
    public static final String IMAGE_CROP_FILE_NAME = "info_crop.jpg";

    /**
     * Kept in a field so takePhoto and captureGallery can dismiss the chooser once they have
     * launched their intent; it stays null until the avatar row is tapped.
     */
    private ChoosePhotoDialogFragment choosePhotoDialogFragment;
    public static final String INTENT_KEY_ID_CARD = "intent_key_id_card";
    @BindView(R.id.iv_info_head_photo)
    CircleImageView iv_info_head_photo;
    @BindView(R.id.iv_user_name_arrow)
    ImageView iv_user_name_arrow;
    @BindView(R.id.tv_photo_tip)
    TextView tv_photo_tip;
    @BindView(R.id.ll_info_avatar)
    LinearLayout ll_info_avatar;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.ll_info_true_name)
    LinearLayout ll_info_true_name;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.tv_certification_status)
    TextView tv_certification_status;
    @BindView(R.id.tv_service_date)
    TextView tv_service_date;
    @BindView(R.id.ll_info_service_date)
    LinearLayout ll_info_service_date;
    @BindView(R.id.ml_villages)
    MultiLabelsLinearLayout ml_villages;
    @BindView(R.id.tv_service_villages)
    TextView tv_service_villages;
    @BindView(R.id.villages_tags_view)
    TagsView villages_tags_view;
    @BindView(R.id.ll_info_service_villages)
    LinearLayout ll_info_service_villages;
    @BindView(R.id.tv_personality_labels)
    TextView tv_personality_labels;
    @BindView(R.id.select_tags_view)
    TagsView select_tags_view;
    @BindView(R.id.ll_info_wechat)
    LinearLayout ll_info_wechat;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.shop_profile_commit_TV)
    TextView shop_profile_commit_TV;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_introduction_tip)
    TextView tv_introduction_tip;
    @BindView(R.id.ll_info_introduction)
    LinearLayout ll_info_introduction;

    @BindView(R.id.skilled_business_tags_view)
    TagsView skilled_business_tags_view;

    @BindView(R.id.tv_skilled_business)
    TextView tv_skilled_business;

    @BindView(R.id.ll_info_skilled_business)
    LinearLayout ll_info_skilled_business;
    @BindView(R.id.ll_info_expert_village)
    LinearLayout ll_info_expert_village;
    @BindView(R.id.expert_village_tags_view)
    TagsView expert_village_tags_view;
    @BindView(R.id.tv_expert_village)
    TextView tv_expert_village;

    @BindView(R.id.sl_view)
    ScrollView sl_view;


    /**
     * Starts the screen with no extras; everything it shows comes from the cache, the presenter
     * and the stored user preferences.
     */
    public static void toHere(Context context) {
        Intent intent = new Intent(context, ShopProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentPageURL() {
        // Page identifier built from a fixed app scheme plus the current agentId as a query
        // parameter, so each agent gives a different value.
        return "app://agent.a.xf/myInformation?agentId=" + getAgentId();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_shop_profile;
    }

    /**
     * Re-reads name and avatar from the stored preferences every time the screen comes back to the
     * front, so changes made in other screens, such as the large avatar screen, appear without a
     * new fetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateNameAndImage();
    }

    /**
     * The presenter's preference holder (mPresenter.sp) is read by updateView, updateNameAndImage,
     * the date dialog and the store dialog, so it is created here, before any view values are
     * filled.
     */
    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        mPresenter.initSp();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("完善资料");
        // The right title button is hidden, so onClickRight and the preview page only run if
        // something else shows the button again.
        setRighShow(false);
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        EventLog.onEvent(getActivity(), "个人资料_预览");
        toPreview();

    }

    private void toPreview() {
        FddEvent.onEvent("预览");
        JsBridgeWebViewActivity.toHere(ShopProfileActivity.this, UserSpManager.getInstance(getActivity()).getAgentProfilePreviewUrl(), "", true);
    }

    /**
     * The tag argument is not used; every call sends the whole current profile entity through the
     * presenter, whichever field changed.
     */
    private void singleSubmitUserProfileInfo(String tag) {
        mPresenter.submitUserProfileInfo();
    }

    /**
     * Order matters: the city-support callback is registered before the query that reports to it,
     * and the cached profile (keyed by "user_profile_info" plus the agent id) is drawn first so
     * the screen is filled offline. getUserProfileInfo then refreshes it, and its result passes
     * through updateView a second time.
     */
    @Override
    protected void initViewValue() {
        super.initViewValue();
        ml_villages.setColumnCount(3);
        mPresenter.initICitySupportEsfCallBack(this);
        isCitySupportEsf();
        mPresenter.parseProvinceList();
        UserProfileEntity userProfileEntity = (UserProfileEntity) CacheUtil.getRequestContent(getActivity(), "user_profile_info" + getAgentId());
        if (userProfileEntity != null) {
            updateView(userProfileEntity);
        }
        mPresenter.getUserProfileInfo();
    }

    /**
     * Unregisters the city-support callback before the activity is torn down, so a late query
     * result is not delivered to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        mPresenter.initICitySupportEsfCallBack(null);
        super.onDestroy();

    }


    /**
     * Marks the query as pending (CITY_SUPPORT_ESF_PRE_VALUE) and asks the presenter about the
     * store's city; the answer arrives asynchronously in queryCityEsfResultSuc or
     * queryCityEsfResultFail, which overwrite the flag.
     */
    private void isCitySupportEsf() {
        currentRequestFlag = 1; //1是正在查询
        long cityId= UserSpManager.getInstance(this).getUserStoreCityId();

        mPresenter.isCitySupportEsf(cityId);
    }


    /**
     * Only these thirteen views get this activity as click listener here; the other ids tested in
     * onClick react only if a listener is set on them elsewhere.
     */
    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        iv_info_head_photo.setOnClickListener(this);
        findViewById(R.id.ll_info_avatar).setOnClickListener(this);
        findViewById(R.id.ll_info_true_name).setOnClickListener(this);
        findViewById(R.id.ll_info_personality_labels).setOnClickListener(this);
        findViewById(R.id.ll_info_introduction).setOnClickListener(this);
        findViewById(R.id.ll_info_service_date).setOnClickListener(this);
        findViewById(R.id.ll_info_service_villages).setOnClickListener(this);
        findViewById(R.id.select_tags_view).setOnClickListener(this);
        findViewById(R.id.villages_tags_view).setOnClickListener(this);
        findViewById(R.id.ll_info_wechat).setOnClickListener(this);
        findViewById(R.id.ll_info_skilled_business).setOnClickListener(this);
        findViewById(R.id.ll_info_expert_village).setOnClickListener(this);
        findViewById(R.id.shop_profile_commit_TV).setOnClickListener(this);


    }

    @Override
    public String gettvUserName() {
        return tv_user_name.getText().toString();
    }

    @Override
    public void updateView(UserProfileEntity profileEntity) {

        // The entity is handed to the presenter first, because the helpers below and later clicks
        // read fields back through getmCurrentUserProfileEntity.
        mPresenter.setmCurrentUserProfileEntity(profileEntity);
        //更新姓名和头像
        updateNameAndImage();

        updateCertification(profileEntity.idCardDto);
        // Only whether a WeChat card URL exists is shown, never the URL itself: any non-empty
        // value reads as uploaded.
        tv_wechat.setText(TextUtils.isEmpty(profileEntity.weChatCard) ? "" : "已上传");
        //个人标签
        if (profileEntity.tagList == null) {
            // A null tag list becomes an empty array, so the presenter, the tag picker and
            // commit's length check all see zero tags instead of null.
            profileEntity.tagList = new String[0];
        }
        mPresenter.setTagList(profileEntity.tagList);
        mPresenter.setAllTagList(profileEntity.allTagList);
        updatePersonalities(mPresenter.getTagList());

        if (TextUtils.isEmpty(profileEntity.personalDeclaration)) {
            tv_introduction.setVisibility(View.GONE);
            tv_introduction_tip.setHint("给客户一个选择你的理由");
        } else {
            tv_introduction.setVisibility(View.VISIBLE);
            tv_introduction_tip.setHint("修改");
            tv_introduction.setText(profileEntity.personalDeclaration);
        }

        //入行时间
        mPresenter.sp.setUserServiceDate(profileEntity.careerTime);
        // The career date is stored in preferences and then read back, so the view shows exactly
        // what the date dialog will later start from.
        if (!TextUtils.isEmpty(mPresenter.sp.getUserServiceDate())) {
            tv_service_date.setText(DateUtils.formatTime3(mPresenter.sp.getUserServiceDate()));
        }

        // Main villages and the second village list are merged into one list because both appear
        // in the same tag view; either array may be null or empty and is then skipped.
        List<VillageInfoEntity> villageInfoEntitys = new ArrayList<>();

        //主营小区
        mPresenter.setVillages(profileEntity.villageList);
        if (mPresenter.getVillages() != null && mPresenter.getVillages().length != 0) {
            villageInfoEntitys.addAll(Arrays.asList(mPresenter.getVillages()));
        }
        mPresenter.setXfVillageList(profileEntity.xfVillageList);
        if (mPresenter.getXfVillageList() != null && mPresenter.getXfVillageList().length != 0) {
            villageInfoEntitys.addAll(Arrays.asList(mPresenter.getXfVillageList()));
        }
        updateVillages(villageInfoEntitys);


        //店铺
        updateStore();

        //擅长业务
        updateSkilledBusiness(mPresenter.getmCurrentUserProfileEntity().skillList);


        //专精小区
        List<VillageInfoEntity> zjVillageList = new ArrayList<>();
        // Expert villages come from holdCells and are kept apart from the service villages, with
        // their own tag view.
        mPresenter.setZjVillageList(profileEntity.holdCells);
        if (mPresenter.getZjVillageList() != null && mPresenter.getZjVillageList().length != 0) {
            zjVillageList.addAll(Arrays.asList(mPresenter.getZjVillageList()));
        }
        updataHoldCell(zjVillageList);



    }


    private void updateNameAndImage() {
        //头像
        mPresenter.setAvatarUrl(mPresenter.sp.getAvatarUrl());
        updateAvatar();
        //真实姓名
        String userName = mPresenter.sp.getRealName();
        if (TextUtils.isEmpty(userName)) {
            tv_user_name.setVisibility(View.GONE);
        } else {
            tv_user_name.setVisibility(View.VISIBLE);
            // Names longer than six characters are cut: an eight-character name shows its first
            // six characters followed by "...".
            if (userName.length() > 6) {
                userName = userName.substring(0, 6) + "...";
            }
            tv_user_name.setText(userName);
        }
    }

    /**
     * 未上传头像显示个文案
     */
    @Override
    public void updateAvatar() {
        // The tip is made INVISIBLE rather than GONE when an avatar exists, so the row keeps its
        // layout size whichever state it is in.
        if (!TextUtils.isEmpty(mPresenter.getAvatarUrl())) {
            ImageUtils.displayImage(mPresenter.getAvatarUrl(), iv_info_head_photo, getAppContext().getIconOptions);
            tv_photo_tip.setVisibility(View.INVISIBLE);
        } else {
            tv_photo_tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新认证状态 ： 0，未认证 1：待审核 2：成功 3：失败
     *
     * @param idCardEntity
     */
    private void updateCertification(IdCardEntity idCardEntity) {
        if (idCardEntity == null) {
            return;
        }
        if (idCardEntity.idVerifyStatus == 2) {
            tv_certification_status.setText("已实名认证");
            tv_certification_status.setTextColor(Color.parseColor("#999999"));
            ViewUtil.setBackgroundDrawable(tv_certification_status, ViewUtil.getBgDrawable(4, 1, "#1A999999",
                    "#1A999999"));
            iv_user_name_arrow.setVisibility(View.INVISIBLE);
            ll_info_true_name.setEnabled(false);
            UserSpManager.getInstance(getActivity()).setRealName(idCardEntity.realName);
        } else if (idCardEntity.idVerifyStatus == 0) {
            tv_certification_status.setText("未实名认证");
            tv_certification_status.setTextColor(Color.parseColor("#586C94"));
            ViewUtil.setBackgroundDrawable(tv_certification_status, ViewUtil.getBgDrawable(4, 1, "#1A586C94",
                    "#1A586C94"));
            iv_user_name_arrow.setVisibility(View.VISIBLE);
            ll_info_true_name.setEnabled(true);
        } else if (idCardEntity.idVerifyStatus == 1) {
            tv_certification_status.setText("审核中");
            ViewUtil.setBackgroundDrawable(tv_certification_status, ViewUtil.getBgDrawable(4, 1, "#f25824",
                    "#f25824"));
            iv_user_name_arrow.setVisibility(View.INVISIBLE);
            ll_info_true_name.setEnabled(false);
        } else if (idCardEntity.idVerifyStatus == 3) {
            tv_certification_status.setText("实名认证失败");
            ViewUtil.setBackgroundDrawable(tv_certification_status, ViewUtil.getBgDrawable(4, 1, "#ff6340",
                    "#ff6340"));
            iv_user_name_arrow.setVisibility(View.INVISIBLE);
            ll_info_true_name.setEnabled(true);
        }

    }

    /**
     * With no tags the tag view is removed and the label asks to fill in; otherwise the tags are
     * drawn with type -1 and the label offers to edit. The label itself stays visible in both
     * cases.
     */
    private void updatePersonalities(String[] datas) {
        if (datas == null || datas.length == 0) {
            select_tags_view.setVisibility(View.GONE);
            tv_personality_labels.setVisibility(View.VISIBLE);
            tv_personality_labels.setHint("去填写");
        } else {
            select_tags_view.setVisibility(View.VISIBLE);
            select_tags_view.setDatas(TagEntity.buildNoSelectDataWithType(datas, -1), -1);
            tv_personality_labels.setVisibility(View.VISIBLE);
            tv_personality_labels.setHint("修改");
        }
    }

    /**
     * 更新主营小区
     *
     * @param villageInfoEntities
     */
    private void updateVillages(List<VillageInfoEntity> villageInfoEntities) {
        if (villageInfoEntities == null || villageInfoEntities.isEmpty()) {
            villages_tags_view.setVisibility(View.GONE);
            tv_service_villages.setVisibility(View.VISIBLE);
            tv_service_villages.setHint("提高匹配客户的精确度");
        } else {
            villages_tags_view.setVisibility(View.VISIBLE);
            String[] arrayVillages = getVillagesNames(villageInfoEntities);
            villages_tags_view.setDatas(TagEntity.buildNoSelectDataWithType(arrayVillages, -1), -1);
            tv_service_villages.setVisibility(View.VISIBLE);
            tv_service_villages.setHint("修改");
        }


    }

    /**
     * 更新专精小区
     *
     * @param villageInfoEntities
     */
    private void updataHoldCell(List<VillageInfoEntity> villageInfoEntities) {

        if (villageInfoEntities == null || villageInfoEntities.isEmpty()) {
            expert_village_tags_view.setVisibility(View.GONE);
            tv_expert_village.setVisibility(View.VISIBLE);
            tv_expert_village.setHint("请选择");
        } else {
            expert_village_tags_view.setVisibility(View.VISIBLE);
            String[] arrayVillages = getVillagesNames(villageInfoEntities);
            expert_village_tags_view.setDatas(TagEntity.buildNoSelectDataWithType(arrayVillages, -1), -1);
            tv_expert_village.setVisibility(View.VISIBLE);
            tv_expert_village.setHint("修改");
        }

    }


    /**
     * Returns null for a null or empty list, but both callers only call it after checking the list
     * is non-empty, so the tag views always receive a full array of names in list order.
     */
    private String[] getVillagesNames(List<VillageInfoEntity> villageInfoEntitys) {
        if (villageInfoEntitys == null || villageInfoEntitys.size() == 0) {
            return null;
        }
        String[] names = new String[villageInfoEntitys.size()];
        for (int i = 0; i < villageInfoEntitys.size(); i++) {
            names[i] = villageInfoEntitys.get(i).villageName;
        }
        return names;
    }

    /**
     * Logs the same event name as toUploadHeadPhoto, so the two avatar actions cannot be told
     * apart in the event log.
     */
    private void toViewLargePicture() {
        EventLog.onEvent(getActivity(), "个人资料_更换头像");
        Intent intent = new Intent(getActivity(), Act_userImage.class);
        startActivity(intent);
    }

    /**
     * The chooser reports back through onTake and onGallery, which this activity implements as the
     * dialog's item listener.
     */
    private void toUploadHeadPhoto() {
        EventLog.onEvent(getActivity(), "个人资料_更换头像");
        choosePhotoDialogFragment = new ChoosePhotoDialogFragment();
        choosePhotoDialogFragment.setOnDialogItemClickListener(this);
        choosePhotoDialogFragment.show(getSupportFragmentManager(), "dialog");
    }


    /**
     * Reads the id card and agent name from the current profile entity, so it relies on a profile
     * having been set by updateView before the row is tapped.
     */
    private void toIdentify() {
        EventLog.onEvent(getActivity(), "个人资料_实名认证");
        ShopTrueNameActivity.launch(this, mPresenter.getmCurrentUserProfileEntity().idCardDto, mPresenter.getmCurrentUserProfileEntity().agentName);
    }

    /**
     * Opens on the stored career date. On a pick the date is written to the entity, the label, and
     * preferences, then the profile is submitted. The re-show callback builds a new dialog by
     * calling this method again.
     */
    private void toShowSelectDateDialog() {
        EventLog.onEvent(getActivity(), "个人资料_出生日期");
        WheelSelectDateDialog wheelSelectDateDialog = new WheelSelectDateDialog.Builder(this).setType(1).setTitle("入行时间").setTip("选择入行时间，系统会自动转换成您的从业年限")
                .setCurrentDate(mPresenter.sp.getUserServiceDate())
                .setSelectDateListener(new WheelSelectDateDialog.ISelectDateListener() {
                    @Override
                    public void onSelectCompletedListener(String saveDate) {
                        mPresenter.getmCurrentUserProfileEntity().careerTime = saveDate;
                        tv_service_date.setText(DateUtils.formatTime3(saveDate));
                        mPresenter.sp.setUserServiceDate(saveDate);
                        singleSubmitUserProfileInfo("careerTime");

                    }

                    @Override
                    public void onShowWheelSelectDateDialog() {
                        toShowSelectDateDialog();
                    }

                }).create();
        wheelSelectDateDialog.show(getSupportFragmentManager(), "choose_date_alert");
    }


    private void toSelectPersonalityLabels() {
        EventLog.onEvent(getActivity(), "个人资料_个性标签");
        // The full tag catalogue arrives with the profile, so until a profile has been loaded the
        // picker cannot be filled and a wait message is shown instead.
        if (mPresenter.getAllTagList() == null || mPresenter.getAllTagList().length == 0) {
            Toast.makeText(getActivity(), "正在拉取数据，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            MyTagsActivity.toHere(getActivity(), mPresenter.getAllTagList(), mPresenter.getTagList(), REQUEST_TAGS);
        }
    }

    private void toMakeIntroduction() {
        IntroductionActivity.toHere(ShopProfileActivity.this, mPresenter.getmCurrentUserProfileEntity().personalDeclaration, REQUEST_INTRODUCTION);
    }

    /**
     * Copies both village arrays into ArrayLists for the picker as the current selection; null or
     * empty arrays give empty lists. Mode 0 here and 1 in toSelectExpertVillage make the same
     * picker serve both rows.
     */
    private void toSelectServiceVillages() {
        EventLog.onEvent(getActivity(), "个人资料_精耕小区");
        ArrayList<VillageInfoEntity> selectedVillages = new ArrayList<>();
        ArrayList<VillageInfoEntity> selectedXfVillages = new ArrayList<>();
        if (mPresenter.getmCurrentUserProfileEntity() != null && mPresenter.getmCurrentUserProfileEntity().villageList != null && mPresenter.getmCurrentUserProfileEntity().villageList.length > 0) {
            selectedVillages.addAll(Arrays.asList(mPresenter.getmCurrentUserProfileEntity().villageList));
        }
        if (mPresenter.getmCurrentUserProfileEntity() != null && mPresenter.getmCurrentUserProfileEntity().xfVillageList != null && mPresenter.getmCurrentUserProfileEntity().xfVillageList.length > 0) {
            selectedXfVillages.addAll(Arrays.asList(mPresenter.getmCurrentUserProfileEntity().xfVillageList));
        }
        BestVillageActivity.toHere(this, selectedVillages, selectedXfVillages, REQUEST_VILLAGE, 0);
    }

    private void toBindStore() {
        EventLog.onEvent(getActivity(), "个人资料_修改门店");
        RegisterActivity.toHere(getActivity(), 1, 2, REQUEST_BIND_STORE);
    }

    /**
     * Picks the second line of the confirmation from store status and city sign. The first line is
     * drawn at 17dp and the rest at 12dp, split at the newline: "确认离开门店?" is seven characters, so
     * start is 7, giving span 0–7 at 17dp and 7–end at 12dp. Only the positive button acts, by
     * asking the presenter to leave the store.
     */
    private void showLeaveStoreTipDialog(String msgTitle, int storeId) {
        SpannableStringBuilder spannable;
        if (mPresenter.sp.getStoreStatus() > 0) {
            StringBuilder sb = new StringBuilder("确认离开门店?");

            if (mPresenter.sp.getStoreCitySign() >= 2) {
                sb.append("\n离开后您的客户和房源将全部清除，请慎重");
                spannable = new SpannableStringBuilder(sb);
                int start = sb.indexOf("\n");
                spannable.setSpan(new AbsoluteSizeSpan(17, true), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(12, true), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                sb.append("\n离开后您的客户记录将全部被清除，请慎重");
                spannable = new SpannableStringBuilder(sb);
                int start = sb.indexOf("\n");
                spannable.setSpan(new AbsoluteSizeSpan(17, true), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(12, true), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            StringBuilder sb = new StringBuilder("确认离开门店?");
            sb.append("\n离开后可重新绑定");
            spannable = new SpannableStringBuilder(sb);
            int start = sb.indexOf("\n");
            spannable.setSpan(new AbsoluteSizeSpan(17, true), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(12, true), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        AlertDialogFragment dialog = new AlertDialogFragment.Builder(this).setMessage(spannable)
                .setPositiveButton("确认", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.leaveStore();

                    }
                }).setNegativeButton("取消", 0xff808080, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).create();
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * The camera is launched only after the permission library reports CAMERA granted; on denial
     * nothing happens and the chooser stays open.
     */
    @Override
    public void onTake() {
        String[] gantedPermissions = new String[]{Manifest.permission.CAMERA};

        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(gantedPermissions).build(), new AcpListener() {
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
     * The camera is told to write into IMAGE_FILE_NAME on external storage via a Uri from
     * CommonUtil; the REQUEST_TAKE_PHOTO branch reads the same path, so both must keep using this
     * name.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtil.getImageUriFromFile(this, file));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }

    @Override
    public void onGallery() {
        // Same permission gate as onTake, here for reading external storage before opening the
        // gallery.
        String[] gantedPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(gantedPermissions).build(), new AcpListener() {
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
     * Any image MIME type is accepted; the picked item comes back as a content Uri in the
     * REQUEST_LOAD_IMAGE branch.
     */
    protected void captureGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_LOAD_IMAGE);
        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }

    /**
     * Asks a crop activity for a square 1:1 crop scaled to 300×300 JPEG, written into cropUri
     * rather than returned in the intent (return-data false), with read access granted to the
     * source Uri. The result arrives under REQUEST_CROP.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectY", 1);
        intent.putExtra("aspectX", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("output", cropUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_info_head_photo) {
            toViewLargePicture();
        } else if (id == R.id.ll_info_avatar) {
            toUploadHeadPhoto();
        } else if (id == R.id.ll_info_true_name) {
            toIdentify();
        } else if (id == R.id.ll_info_personality_labels) {
            FddEvent.onEvent("个性标签");
            toSelectPersonalityLabels();
        } else if (id == R.id.ll_info_introduction) {
            toMakeIntroduction();
        } else if (id == R.id.ll_info_service_date) {
            toShowSelectDateDialog();
        } else if (id == R.id.ll_info_service_villages) {
            toSelectServiceVillages();
        } else if (id == R.id.ll_info_bind_store) {
            toBindStore();
        } else if (id == R.id.select_tags_view) {
            toSelectPersonalityLabels();
        } else if (id == R.id.villages_tags_view) {
            toSelectServiceVillages();
        } else if (id == R.id.ll_info_add_store) {
            // Store status 2 or 3 leads to binding a store again, while 0 or 1 asks for
            // confirmation before leaving the current store; any other status does nothing.
            if (mPresenter.sp.getStoreStatus() == 2 || mPresenter.sp.getStoreStatus() == 3) {
                toBindStore();
            } else if (mPresenter.sp.getStoreStatus() == 1 || mPresenter.sp.getStoreStatus() == 0) {
                showLeaveStoreTipDialog(mPresenter.sp.getStoreName(), mPresenter.sp.getStrore());
            }
        } else if (id == R.id.ll_info_gender) {
            // 不处理
        } else if (id == R.id.ll_info_wechat) {
            uploadWechatQRCode();
        } else if (id == R.id.ll_info_business_card_confirm) {
            uploadBusinessCard();
        } else if (id == R.id.ll_info_skilled_business) {
            toSelectSkilledBusiness();
        } else if (id == R.id.ll_info_expert_village) {
            toSelectExpertVillage();
        } else if (id == R.id.shop_profile_commit_TV) {
            commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, returns here, leaving the
        // profile and views as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_LOAD_IMAGE && data != null) {
            if (data.getData() == null) {
                return;
            }
            // The gallery Uri is turned into a file path and back into a Uri through CommonUtil,
            // so the cropper always receives the same kind of Uri as on the camera path.
            String imagePath = CommonUtil.getPath(getActivity(), data.getData());

            File file = new File(imagePath);

            startPhotoZoom(CommonUtil.getImageUriFromFile(getActivity(), file));

        }else if (requestCode == REQUEST_TAKE_PHOTO) {
            File file = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
            startPhotoZoom(CommonUtil.getImageUriFromFile(getActivity(), file));
        } else if (requestCode == REQUEST_CROP) {
            {
                // Some croppers put the result Uri in the intent and some only write to the
                // requested output, so cropUri is used when none comes back.
                Uri resultUri = data != null ? data.getData() : null;
                if (resultUri == null) {
                    resultUri = cropUri;
                }
                Bitmap photo = null;
                InputStream in = null;
                // Decoding failures leave photo null, and then nothing is uploaded; the stream is
                // closed in finally whether or not decoding worked.
                try {
                    in = getContentResolver().openInputStream(resultUri);
                    photo = BitmapFactory.decodeStream(in);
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
                if (photo != null) {
                    // The decoded bitmap is rewritten into the app's private files directory, and
                    // that copy is what gets uploaded; the preview meanwhile loads the external
                    // cropUri file with a placeholder, before the upload finishes.
                    File writeCropFile = new File(getFilesDir(), IMAGE_CROP_FILE_NAME);
                    BitmapUtils.writeImage(writeCropFile, photo);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(writeCropFile.getAbsolutePath());
                    toShowProgressMsg("正在上传头像");
                    Glide.with(this).load(cropUri).placeholder(R.drawable.welcome).into(iv_info_head_photo);
                    // This activity is the upload callback, so the result lands in uploadSucceed
                    // or uploadFailed below.
                    mPresenter.imgUpload(list, 300, 300, 200, this);
                }
            }


        } else if (requestCode == REQUEST_CODE_IDENTIFY) {
            // An "update" flag means verification data changed: the id card is read back from
            // preferences as a Base64-encoded object, shown, and the full profile is fetched
            // again. Otherwise only a returned true name is shortened like in updateNameAndImage
            // and submitted.
            if (data.getBooleanExtra("update", false)) {
                //更新
                IdCardEntity idCardEntity = (IdCardEntity) AppUtils.base64ToObject(UserSpManager
                        .getInstance(getActivity()).getCeritIdcard());
                mPresenter.getmCurrentUserProfileEntity().idCardDto = idCardEntity;
                updateCertification(idCardEntity);
                mPresenter.getUserProfileInfo();
            } else {
                String trueName = data.getStringExtra("true_name");
                if (!TextUtils.isEmpty(trueName)) {
                    if (trueName.length() > 6) {
                        String shortName = trueName.substring(0, 6) + "...";
                        tv_user_name.setText(shortName);
                    } else {
                        tv_user_name.setText(trueName);
                    }
                    mPresenter.getmCurrentUserProfileEntity().agentName = trueName;
                    showProgressMsg("正在上传真实姓名");
                    mPresenter.submitUserProfileInfo();
                }
            }
        } else if (requestCode == REQUEST_TAGS) {
            if (data == null) {
                return;
            }
            // The full tag catalogue comes back as an Object array and is copied into a TagList
            // array of the same length; the selected tags always come from "selectTags", and both
            // are written into the entity before the redraw and submit.
            Bundle tagResultBundle = data.getExtras();
            Object[] allTags = (Object[]) tagResultBundle.getSerializable("allTags");
            if (allTags == null) {
                mPresenter.setTagList(null);
            } else {
                mPresenter.setAllTagList(Arrays.copyOf(allTags, allTags.length, TagList[].class));

            }

            mPresenter.setTagList(tagResultBundle.getStringArray("selectTags"));

            mPresenter.getmCurrentUserProfileEntity().allTagList = mPresenter.getAllTagList();
            mPresenter.getmCurrentUserProfileEntity().tagList = mPresenter.getTagList();
            updatePersonalities(mPresenter.getTagList());
            singleSubmitUserProfileInfo("tagList");
        } else if (requestCode == REQUEST_HOLD_CELL) {//专精小区
            // Only runs when the picker returned an expert-village list; a null list under that
            // key clears the row, while the stored holdCells stays as it was.
            List<VillageInfoEntity> list = new ArrayList<>();
            if (data.hasExtra("villageInfoEntityList")) {
                ArrayList<VillageInfoEntity> villages = (ArrayList<VillageInfoEntity>) data.getSerializableExtra("villageInfoEntityList");
                if (villages != null) {
                    VillageInfoEntity[] villageInfoEntitys = villages.toArray(new VillageInfoEntity[villages.size()]);
                    mPresenter.getmCurrentUserProfileEntity().holdCells = villageInfoEntitys;
                    mPresenter.setZjVillageList(villageInfoEntitys);
                    list.addAll(villages);
                }
                //更新专精小区控件
                updataHoldCell(list);
            }
        } else if (requestCode == REQUEST_VILLAGE) {//主营小区
            if (data == null) {
                return;
            }
            // Each of the two village lists replaces its array only when present, and the tag view
            // is rebuilt from just the lists that came back, in order main then second list.
            if (data.hasExtra("villageInfoEntityList") || data.hasExtra("xfVillageInfoEntityList")) {
                List<VillageInfoEntity> list = new ArrayList<>();
                ArrayList<VillageInfoEntity> villages = (ArrayList<VillageInfoEntity>) data.getSerializableExtra("villageInfoEntityList");
                if (villages != null) {
                    VillageInfoEntity[] villageInfoEntitys = villages.toArray(new VillageInfoEntity[villages.size()]);
                    mPresenter.getmCurrentUserProfileEntity().villageList = villageInfoEntitys;
                    mPresenter.setVillages(villageInfoEntitys);
                    list.addAll(villages);
                }
                ArrayList<VillageInfoEntity> xfVillages = (ArrayList<VillageInfoEntity>) data.getSerializableExtra("xfVillageInfoEntityList");
                if (xfVillages != null) {
                    VillageInfoEntity[] xfVillageInfoEntitys = xfVillages.toArray(new VillageInfoEntity[xfVillages.size()]);
                    mPresenter.getmCurrentUserProfileEntity().xfVillageList = xfVillageInfoEntitys;
                    mPresenter.setXfVillageList(xfVillageInfoEntitys);
                    list.addAll(xfVillages);
                }
                updateVillages(list);
            }
        } else if (requestCode == REQUEST_INTRODUCTION) {
            if (data == null) {
                return;
            }
            // Handled like the introduction part of updateView; an empty text hides the
            // introduction and restores the prompt hint before submitting.
            if (data.hasExtra("introduction")) {
                String introduction = data.getStringExtra("introduction");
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
            // A store change can change the store's city, so the city-support query runs again and
            // may show or hide the service-villages row.
            updateStore();
            isCitySupportEsf();
        } else if (requestCode == REQUEST_WECHAT_QR_CODE) {
            if (data == null) {
                return;
            }
            // The QR image is cropped by the other screen; here it is uploaded at 250×250 and the
            // URL is saved through weChatQRCodeUploadCallBack.
            String croppedPath = data.getStringExtra("fdd_wechat_qr_code_path");
            if (!TextUtils.isEmpty(croppedPath)) {
                toShowProgressMsg("正在保存微信二维码名片");
                ArrayList<String> list = new ArrayList<>();
                list.add(croppedPath);
                mPresenter.imgUpload(list, 250, 250, 200, weChatQRCodeUploadCallBack);
            }
        } else if (requestCode == REQUEST_BUSINESS_CARD) {
            if (data == null) {
                return;
            }
            String croppedPath = data.getStringExtra("fdd_business_card_path");
            String companyName = data.getStringExtra("company_name");
            // With both an image path and a company name, the image is uploaded at 250×120 and
            // saved in the callback; with only a company name the profile is submitted at once;
            // with no company name nothing is saved.
            if (!TextUtils.isEmpty(croppedPath) && !TextUtils.isEmpty(companyName)) {
                toShowProgressMsg("正在保存名片");
                ArrayList<String> list = new ArrayList<>();
                list.add(croppedPath);

                mPresenter.getmCurrentUserProfileEntity().companyName = companyName;
                mPresenter.imgUpload(list, 250, 120, 200, businessCardUploadCallBack);

            } else if (!TextUtils.isEmpty(companyName)) {
                toShowProgressMsg("正在保存名片");
                mPresenter.getmCurrentUserProfileEntity().companyName = companyName;
                mPresenter.submitUserProfileInfo();
            }
        } else if (requestCode == REQUEST_SKILL_TAG) {//技能标签
            // Skill tags are not read from the result intent; the whole profile is fetched again
            // and updateView redraws them.
            mPresenter.getUserProfileInfo();
        }
    }

    /**
     * Avatar upload result: the first returned URL becomes the avatar and is sent on with
     * submitPortrait; a null or empty list is ignored.
     */
    @Override
    public void uploadSucceed(List<String> result) {
        if (result == null || result.isEmpty()) {
            return;
        }

        String url = result.get(0);
        mPresenter.setAvatarUrl(url);
        mPresenter.submitPortrait();

    }

    @Override
    public void uploadFailed(String message) {
        // Closes the "正在上传头像" progress opened before the upload started.
        toShowToast("头像上传失败");
        toCloseProgressMsg();
    }

    /**
     * Separate upload callback so a QR upload result is not handled as an avatar: the first URL
     * becomes weChatCard and the whole profile is submitted.
     */
    private BasePresenter.ImageUploadCallBack weChatQRCodeUploadCallBack = new BasePresenter.ImageUploadCallBack() {
        @Override
        public void uploadSucceed(List<String> result) {
            if (result == null || result.isEmpty()) {
                return;
            }

            String url = result.get(0);
            mPresenter.getmCurrentUserProfileEntity().weChatCard = url;
            mPresenter.submitUserProfileInfo();
        }

        @Override
        public void uploadFailed(String message) {
            toShowToast("保存微信二维码失败");
            toCloseProgressMsg();
        }
    };

    /**
     * Upload callback for the business card image; the company name was already put into the
     * entity before the upload, so one submit saves both. businessCard must be non-null here.
     */
    private BasePresenter.ImageUploadCallBack businessCardUploadCallBack = new BasePresenter.ImageUploadCallBack() {
        @Override
        public void uploadSucceed(List<String> result) {
            if (result == null || result.isEmpty()) {
                return;
            }

            String url = result.get(0);
            mPresenter.getmCurrentUserProfileEntity().businessCard.setCardUrl(url);
            mPresenter.submitUserProfileInfo();
        }

        @Override
        public void uploadFailed(String message) {
            toShowToast("保存名片失败");
            toCloseProgressMsg();
        }
    };

    /**
     * Holds the city-support query state: 0 before any query or after a failure, 1 while a query
     * is pending, 2 when supported and 3 when not.
     */
    private int currentRequestFlag = CITY_SUPPORT_ESF_INIT_VALUE;

    public static final int CITY_SUPPORT_ESF_INIT_VALUE = 0;
    public static final int CITY_SUPPORT_ESF_PRE_VALUE = 1;

    public static final int CITY_SUPPORT_ESF_VALUE = 2;
    public static final int CITY_NOT_SUPPORT_ESF_VALUE = 3;

    @Override
    public void queryCityEsfResultSuc(String obj) {


        // Only the exact string "true" counts as supported; null, empty or any other text sets the
        // not-supported state, and the service-villages row is shown only for the supported state.
        if (obj == null || TextUtils.isEmpty(obj)) {
            currentRequestFlag = CITY_NOT_SUPPORT_ESF_VALUE;
        } else {
            if (obj.equals("true")) {
                currentRequestFlag = CITY_SUPPORT_ESF_VALUE;
            } else {
                currentRequestFlag = CITY_NOT_SUPPORT_ESF_VALUE;
            }
        }

        if (currentRequestFlag == CITY_SUPPORT_ESF_VALUE) {
            ll_info_service_villages.setVisibility(View.VISIBLE);
        } else {
            ll_info_service_villages.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryCityEsfResultFail() {
        // A failed query resets the state to its initial value but leaves the service-villages
        // row's visibility as it was.
        currentRequestFlag = CITY_SUPPORT_ESF_INIT_VALUE;
    }

    private void uploadWechatQRCode() {
        // Passes the current WeChat card URL so the editor can show it; the result returns under
        // REQUEST_WECHAT_QR_CODE.
        UploadQRCodeActivity.launch(ShopProfileActivity.this, mPresenter.getmCurrentUserProfileEntity().weChatCard, REQUEST_WECHAT_QR_CODE);
    }

    private void uploadBusinessCard() {
        // Reads the card URL, company name and verification status from businessCard, so the
        // entity must have a non-null businessCard before this row is used.
        BusinessCardConfirmActivity.launch(ShopProfileActivity.this, mPresenter.getmCurrentUserProfileEntity().businessCard.getCardUrl(), mPresenter.getmCurrentUserProfileEntity().businessCard.getCompanyName(), mPresenter.getmCurrentUserProfileEntity().businessCard.getIdVerifyStatus(), REQUEST_BUSINESS_CARD);
    }


    private void toSelectSkilledBusiness() {
        // Starts the skill picker with no current selection; its result only triggers a profile
        // refetch in onActivityResult.
        SelectedSkillTagActivity.launch(this, REQUEST_SKILL_TAG);
    }

    /**
     * 选择专精小区
     */
    private void toSelectExpertVillage() {
        EventLog.onEvent(getActivity(), "个人资料_精耕小区");
        ArrayList<VillageInfoEntity> selectedVillages = new ArrayList<>();
        // Only holdCells is passed as the selection, with no second list, and mode 1 tells the
        // shared picker to act as the expert-village chooser.
        if (mPresenter.getmCurrentUserProfileEntity() != null && mPresenter.getmCurrentUserProfileEntity().holdCells != null && mPresenter.getmCurrentUserProfileEntity().holdCells.length > 0) {
            selectedVillages.addAll(Arrays.asList(mPresenter.getmCurrentUserProfileEntity().holdCells));
        }
        BestVillageActivity.toHere(this, selectedVillages, null, REQUEST_HOLD_CELL, 1);
    }

    /**
     * 更新擅长业务
     */
    private void updateSkilledBusiness(List<String> datas) {
        // skillList is a List here while the other tag fields are arrays, so it is converted with
        // getSkillTagsArray before being drawn.
        if (datas == null || datas.isEmpty()) {
            skilled_business_tags_view.setVisibility(View.GONE);
            tv_skilled_business.setVisibility(View.VISIBLE);
            tv_skilled_business.setHint("请选择");
        } else {
            skilled_business_tags_view.setVisibility(View.VISIBLE);
            String[] arrayVillages = getSkillTagsArray(datas);
            skilled_business_tags_view.setDatas(TagEntity.buildNoSelectDataWithType(arrayVillages, -1),
                    -1);
            tv_skilled_business.setVisibility(View.VISIBLE);
            tv_skilled_business.setHint("修改");
        }


    }

    /**
     * Copies the list into an array of the same size in order; null gives null and an empty list a
     * zero-length array.
     */
    private String[] getSkillTagsArray(List<String> skillTags) {
        if (skillTags == null) {
            return null;
        }
        String[] array = new String[skillTags.size()];
        for (int i = 0; i < skillTags.size(); i++) {
            array[i] = skillTags.get(i);
        }
        return array;
    }

    static String GROWINGIONAME = "com/prinonia/agent/xf/shop/activity/ShopProfileActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; before this call they are all null.
        ButterKnife.bind(this);
    }

    private void commit() {
        // Checks the required fields in a fixed order and stops at the first missing one with a
        // toast. The villages check passes when either village list has an entry. When all pass
        // the screen just closes, since each field was already submitted when it was edited.
        if (TextUtils.isEmpty(mPresenter.getmCurrentUserProfileEntity().portrait)) {
            ToastUtil.showMsg("头像未上传");
            return;
        }
        if (TextUtils.isEmpty(mPresenter.getmCurrentUserProfileEntity().agentName)) {
            ToastUtil.showMsg("真实姓名未上传");
            return;
        }
        //职能信息
        if (TextUtils.isEmpty(mPresenter.getmCurrentUserProfileEntity().careerTime)) {
            ToastUtil.showMsg("从业年限未选择");
            return;
        }
        if (mPresenter.getmCurrentUserProfileEntity().skillList == null || mPresenter.getmCurrentUserProfileEntity().skillList.size() == 0) {
            ToastUtil.showMsg("擅长业务未选择");
            return;
        }
        if (mPresenter.getmCurrentUserProfileEntity().villageList == null || mPresenter.getmCurrentUserProfileEntity().villageList.length == 0) {
            if (mPresenter.getmCurrentUserProfileEntity().xfVillageList == null || mPresenter.getmCurrentUserProfileEntity().xfVillageList.length == 0) {
                ToastUtil.showMsg("主营小区未选择");
                return;
            }
        }
        //个人资料提交
        if (TextUtils.isEmpty(mPresenter.getmCurrentUserProfileEntity().personalDeclaration)) {
            ToastUtil.showMsg("个人介绍未填写");
            return;
        }
        if (mPresenter.getmCurrentUserProfileEntity().skillList == null || mPresenter.getmCurrentUserProfileEntity().skillList.size() == 0) {
            ToastUtil.showMsg("擅长业务未选择");
            return;
        }
        if (mPresenter.getmCurrentUserProfileEntity().tagList == null || mPresenter.getmCurrentUserProfileEntity().tagList.length == 0) {
            ToastUtil.showMsg("个性标签未选择");
            return;
        }

        finish();
    }

    /**
     * Returns this activity for the helpers that need an Activity or Context, such as event
     * logging, toasts and screen launches.
     */
    private Activity getActivity() {
        return this;
    }

    @Override
    public void updateStore() {
    }
}
