/*
 * Shows and edits an agent's profile: avatar, real-name status, birthday, hometown, personality
 * tags, introduction, career start, service villages and store membership. On start it paints a
 * cached profile, then asks a presenter for a fresh one, while presenter callbacks fill shared
 * fields such as userProfile, selectedTags, allTags, provinceList and storeState. Each edit, from
 * a dialog or a child screen returned through onActivityResult, updates userProfile and the views,
 * then sends the whole profile through submitProfile. A successful put caches it. Avatar changes
 * run pick or capture, then crop, decode, save and upload.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanor.app.AppContext;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.my.Act_changeStore;
import com.quavanor.app.activity.my.Act_userImage;
import com.quavanor.app.activity.my.bonus.Act_authentication;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.OnlyOneStringResponseEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.activity.bestvillage.BestVillageActivity;
import com.quavanor.app.fddmvp.bean.CityEntity;
import com.quavanor.app.fddmvp.bean.IdCardEntity;
import com.quavanor.app.fddmvp.bean.ProvinceEntity;
import com.quavanor.app.fddmvp.bean.TagEntity;
import com.quavanor.app.fddmvp.bean.TagList;
import com.quavanor.app.fddmvp.bean.UserProfileEntity;
import com.quavanor.app.fddmvp.bean.VillageInfoEntity;
import com.quavanor.app.fddmvp.presenter.SaxParseCityListPresenter;
import com.quavanor.app.fddmvp.presenter.UploadPicturePresenter;
import com.quavanor.app.fddmvp.presenter.house.CitySupportBusinessPresenter;
import com.quavanor.app.fddmvp.presenter.my.UserProfilePresenter;
import com.quavanor.app.fddmvp.presenter.my.UserProfileSubmitPresenter;
import com.quavanor.app.fddmvp.request.UserProfileSubmitRequest;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.fddmvp.view.PutView;
import com.quavanor.app.fddmvp.view.QueryView;
import com.quavanor.app.fddmvp.view.UploadPictureView;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.fragment.ChoosePhotoDialogFragment;
import com.quavanor.app.fragment.dialog.HometownSelectDialog;
import com.quavanor.app.fragment.dialog.WheelSelectDateDialog;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.quavanor.app.ui.widget.TagsView;
import com.prinonia.agent.xf.ui.widget.componendview.MultiLabelsLinearLayout;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.BitmapUtils;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each presenter is constructed with this activity and calls back into the matching interface
 * methods below. The screen therefore acts as the view for several presenters at the same time.
 */
public class UserInfoActivity extends FddBaseActivity implements
        View.OnClickListener, ListLoadView<ProvinceEntity>, LoadView,
        PutView<Boolean>, QueryView, UploadPictureView<String>,
        ChoosePhotoDialogFragment.OnDialogItemClickListener {

    private static final String TAG = UserInfoActivity.class.getSimpleName();

    public static final String KEY_FROM_WHERE = "intent_key_from_where";
    public static final String KEY_ID_CARD = "intent_key_id_card";

    public static final int SOURCE_DEFAULT = 1;//普通来源
    /**
     * 拍照保存的文件名
     */
    public static final String AVATAR_FILE_NAME = "info.jpg";
    /**
     * The same file name serves two places: the crop target on external storage (cropOutputUri)
     * and the copy saved under getFilesDir before upload.
     */
    public static final String AVATAR_CROP_FILE_NAME = "info_crop.jpg";
    /**
     * Working copy of the profile. initData starts it as an empty entity so edit handlers can
     * write into it before any load finishes. showProfile then replaces it with the cached or
     * freshly loaded one.
     */
    private UserProfileEntity userProfile;
    private String avatarUrl;

    private UserSpManager userSpManager;

    private ChoosePhotoDialogFragment choosePhotoDialog;
    private CitySupportBusinessPresenter cityPresenter;
    private UserProfilePresenter userProfilePresenter;
    private UserProfileSubmitPresenter profileSubmitPresenter;
    private UploadPicturePresenter uploadPicturePresenter;
    private SaxParseCityListPresenter cityListPresenter;

    /**
     * Tag state is kept apart from userProfile. submitProfile joins selectedTags into the request,
     * and MyTagsActivity needs allTags as its choice list. Both come from the profile and are
     * replaced by the tags screen's result.
     */
    private String[] selectedTags;
    private TagList[] allTags;
    private VillageInfoEntity[] serviceVillages;

    /**
     * Filled from the cache or from the city-list presenter through showList. The hometown picker
     * refuses to open while this list is null or empty.
     */
    private List<ProvinceEntity> provinceList;

    /**
     * 头像 ImageView 以及提示 TextView
     */
    @InjectView(R.id.tv_photo_tip)
    protected TextView tv_photo_tip;
    @InjectView(R.id.iv_info_head_photo)
    protected CircleImageView iv_info_head_photo;

    /**
     * 实名认证 TextView & ImageView
     */
    @InjectView(R.id.ll_info_true_name)
    protected View ll_info_true_name;
    @InjectView(R.id.tv_certification_status)
    protected TextView tv_certification_status;
    @InjectView(R.id.iv_user_name_arrow)
    protected ImageView iv_user_name_arrow;
    /**
     * 业务相关的布局，包括姓名，生日，籍贯等
     */
    @InjectView(R.id.select_tags_view)
    protected TagsView select_tags_view;
    @InjectView(R.id.ml_labels_view)
    protected MultiLabelsLinearLayout ml_labels_view;
    @InjectView(R.id.tv_personality_labels)
    protected TextView tv_personality_labels;
    @InjectView(R.id.tv_user_name)
    protected TextView tv_user_name;
    @InjectView(R.id.tv_birthday)
    protected TextView tv_birthday;
    @InjectView(R.id.tv_hometown)
    protected TextView tv_hometown;
    @InjectView(R.id.tv_introduction)
    protected TextView tv_introduction;
    @InjectView(R.id.tv_service_date)
    protected TextView tv_service_date;
    @InjectView(R.id.tv_service_villages)
    protected TextView tv_service_villages;
    /**
     * 精耕小区
     */
    @InjectView(R.id.ll_info_service_villages)
    protected View ll_info_service_villages;
    @InjectView(R.id.ml_villages)
    protected MultiLabelsLinearLayout ml_villages;
    @InjectView(R.id.view_top_line_villages)
    protected View view_top_line_villages;
    @InjectView(R.id.villages_tags_view)
    protected TagsView villages_tags_view;
    /**
     * 门店相关
     */
    @InjectView(R.id.ll_info_update_store)
    protected View ll_info_update_store;
    @InjectView(R.id.tv_store_info)
    protected TextView tv_store_info;
    @InjectView(R.id.ll_info_bind_store)
    protected View ll_info_bind_store;
    @InjectView(R.id.ll_info_add_store)
    protected LinearLayout ll_info_add_store;
    @InjectView(R.id.tv_add_store)
    protected TextView tv_add_store;
    @InjectView(R.id.tv_add_store_info)
    protected TextView tv_add_store_info;
    @InjectView(R.id.iv_add_store)
    protected ImageView iv_add_store;
    /**
     * 裁减后用来显示的临时图片
     */
    private Uri cropOutputUri = Uri.fromFile(new File(
            Environment.getExternalStorageDirectory(), AVATAR_CROP_FILE_NAME));
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must
     * stay distinct from each other, or one screen's result would be handled as another's.
     */
    public static final int REQUEST_PICK_PHOTO_FLAG = 0x01;
    public static final int REQUEST_ID_CARD = 0x02;
    public static final int REQUEST_STORE_CHANGED = 3;
    public static final int REQUEST_PICK_GALLERY = 4;
    public static final int REQUEST_CAPTURE_CAMERA = 5;
    public static final int REQUEST_CROP_IMAGE = 6;
    public static final int REQUEST_PERSONALITY_TAGS = 7;//选择个性标签
    public static final int REQUEST_SERVICE_VILLAGES = 8;
    public static final int REQUEST_INTRODUCTION = 9;
    public static final int REQUEST_STORE_BIND = 10;
    /**
     * 门店状态
     */
    private int storeState = 0;
    public static final int STORE_STATE_NONE = 0;//门店状态未知，需重新请求
    public static final int STORE_STATE_LEAVE = 1;//正在请求门店状态
    public static final int STORE_STATE_JOINED = 2;
    public static final int STORE_STATE_BINDED = 3;

    @Override
    public void showData(Object o) {
        onProfileLoaded((UserProfileEntity) o);
    }

    @Override
    public void showQueryResult(Object o) {
        handleStoreCheck((OnlyOneStringResponseEntity) o);
    }

    /**
     * Starts this screen and records the caller's source under KEY_FROM_WHERE, for example
     * SOURCE_DEFAULT.
     */
    public static void launch(final Context context, int fromWhere) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(KEY_FROM_WHERE, fromWhere);
        context.startActivity(intent);
    }

    private Activity getActivity() {
        return this;
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/myInformation?agentId=" + getAgentId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_user_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        // Presenters are created here because initViews and initListeners call them. userProfile
        // gets an empty entity so pickers and submits have an object before the cached or loaded
        // profile arrives.
        userSpManager = UserSpManager.getInstance(AppContext.getInstance());

        userProfile = new UserProfileEntity();
        cityPresenter = new CitySupportBusinessPresenter(this);
        userProfilePresenter = new UserProfilePresenter(this);
        profileSubmitPresenter = new UserProfileSubmitPresenter(this);
        uploadPicturePresenter = new UploadPicturePresenter(this);
        cityListPresenter = new SaxParseCityListPresenter(this);
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        setTitle("个人资料");

        //显示预览入口
        setRightText("预览");
        ((TextView) rightView).setTextColor(getResources().getColor(R.color.quavanor_red));
        // The preview entry is shown only when UserSpManager holds a preview URL, since
        // openPreview opens that URL.
        if (!TextUtils.isEmpty(UserSpManager.getInstance(this).getPreviewUrl())) {
            setRightVisible(true);
        } else {
            setRightVisible(false);
        }
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        EventLog.trackEvent(getActivity(), "个人资料_预览");
        openPreview();
    }

    private void openPreview() {
        FddEvent.onEvent("预览");
        WebViewActivity.start(this, UserSpManager.getInstance(getActivity()).getPreviewUrl(), "", true);
    }

    /**
     * 提交修改
     *
     * @param profileField 修改的字段名
     */
    private void submitProfile(String profileField) {
        // Builds the request from userProfile plus values held elsewhere: the name from
        // tv_user_name, store ID and name from UserSpManager, tags from selectedTags and career
        // time from UserSpManager. The whole profile is sent every time, not only the field that
        // changed.
        if (userProfile != null) {
            userProfile.agentId = getAgentId();
            userProfile.agentName = tv_user_name.getText().toString();
            userProfile.storeId = userSpManager.getStoreId();
            userProfile.storeName = userSpManager.getStoreName();
            final UserProfileSubmitRequest request = new UserProfileSubmitRequest();
            request.agentId = getAgentId();
            // agentGender 2 maps to FEMALE; every other value maps to MALE.
            if (userProfile != null && userProfile.agentGender == 2) {
                request.gender = "FEMALE";
            } else {
                request.gender = "MALE";
            }
            request.trueName = userProfile.agentName;
            request.dateOfBirth = userProfile.dateOfBirth;
            request.hometownCityName = userProfile.hometownCityName;
            request.tagList = joinSelectedTags();
            request.personality = userProfile.personalDeclaration;
            request.villageList = userProfile.villageList;
            request.careerTime = userSpManager.getCareerTime();
            profileSubmitPresenter.submitUserProfile(request);
        }
    }

    /**
     * Joins the selected tags with commas. A null or empty array gives "", so the request always
     * carries a non-null string.
     */
    private String joinSelectedTags() {
        String tagListStr = "";
        if (selectedTags != null && selectedTags.length != 0) {
            StringBuffer strs = new StringBuffer();
            for (String tag : selectedTags) {
                strs.append(tag + ",");
            }
            // Removes the trailing comma left by the loop. For example {"a","b"} builds "a,b," and
            // becomes "a,b".
            tagListStr = strs.substring(0, strs.length() - 1);
        }
        return tagListStr;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both label layouts are set to three columns before any data is shown in them.
        ml_labels_view.setColumnCount(3);
        ml_villages.setColumnCount(3);
        // The store check and province loading start before the profile so their results are ready
        // when the user taps. The cached profile, keyed by "user_profile_info" plus the agent ID,
        // is shown at once, then replaced when the fresh load arrives through showData.
        loadStoreState();
        loadProvinceList();

        final UserProfileEntity userProfile = (UserProfileEntity) CacheUtil
                .readObject(getActivity(), "user_profile_info" + getAgentId());

        if (userProfile != null) {
            showProfile(userProfile);
        }
        userProfilePresenter.loadUserProfile(getAgentId());
    }

    private void loadProvinceList() {
        provinceList = (List<ProvinceEntity>) CacheUtil.readObject(getActivity(),
                "province_list_");
        // The city list is parsed only when the cache is empty. showList later caches the parsed
        // list under the same key, so later starts skip parsing.
        if (provinceList == null) {
            cityListPresenter.parseCityList();
        }
    }

    private void loadStoreState() {//检测用户门店业务情况
        // Marks the check as in progress so handleChangeStore tells the user to wait instead of
        // acting on a stale state.
        storeState = STORE_STATE_LEAVE;
        long cityId = UserSpManager.getInstance(this).getCityId();
        cityPresenter.loadCitySupportBusiness(cityId);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        iv_info_head_photo.setOnClickListener(this);
        // The add-store row is not wired here. refreshStoreViews sets or removes its listener
        // according to the store status.
        findViewById(R.id.ll_info_avatar).setOnClickListener(this);
        findViewById(R.id.ll_info_true_name).setOnClickListener(this);
        findViewById(R.id.ll_info_birthday).setOnClickListener(this);
        findViewById(R.id.ll_info_hometown).setOnClickListener(this);
        findViewById(R.id.ll_info_personality_labels).setOnClickListener(this);
        findViewById(R.id.ll_info_introduction).setOnClickListener(this);
        findViewById(R.id.ll_info_service_date).setOnClickListener(this);
        findViewById(R.id.ll_info_service_villages).setOnClickListener(this);
        findViewById(R.id.ll_info_update_store).setOnClickListener(this);
        findViewById(R.id.ll_info_bind_store).setOnClickListener(this);
        findViewById(R.id.select_tags_view).setOnClickListener(this);
        findViewById(R.id.villages_tags_view).setOnClickListener(this);
    }

    private void showProfile(UserProfileEntity userProfile) {
        // Replaces the working profile and fills every section from it. It is called for both the
        // cached and the freshly loaded profile, so it may run twice on start.
        this.userProfile = userProfile;

        refreshUserInfo();//显示头像和姓名
        showCertificationStatus(userProfile.idCardDto);

        // An empty birthday shows "". When DateUtils.formatBirthday returns null, the raw stored
        // string is shown instead of a blank.
        tv_birthday.setText(TextUtils.isEmpty(userProfile.dateOfBirth) ? ""
                : DateUtils.formatBirthday(userProfile.dateOfBirth) == null ? userProfile.dateOfBirth
                : DateUtils.formatBirthday(userProfile.dateOfBirth));
        tv_hometown
                .setText(TextUtils.isEmpty(userProfile.hometownCityName) ? ""
                        : userProfile.hometownCityName);
        // A null tag list becomes an empty array. selectedTags is then never null after a load,
        // and showPersonalityTags shows the placeholder text.
        if (userProfile.tagList == null) {
            userProfile.tagList = new String[]{};
        }
        selectedTags = userProfile.tagList;
        allTags = userProfile.allTagList;
        showPersonalityTags(selectedTags);
        tv_introduction.setText(userProfile.personalDeclaration);
        // Career time is written to UserSpManager and read back from there, because submitProfile
        // takes career time from UserSpManager and not from userProfile.
        userSpManager.setCareerTime(userProfile.careerTime);
        if (!TextUtils.isEmpty(userSpManager.getCareerTime()))
            tv_service_date.setText(DateUtils.formatCareerTime(userSpManager
                    .getCareerTime()));
        serviceVillages = userProfile.villageList;
        // A null or empty village array becomes an empty list, which makes showServiceVillages
        // show the placeholder text.
        showServiceVillages(serviceVillages == null || serviceVillages.length == 0 ? new ArrayList<VillageInfoEntity>()
                : Arrays.asList(serviceVillages));
        refreshStoreViews();
    }

    //刷新头像和姓名
    private void refreshUserInfo() {
        loadHeadPhoto(userSpManager.getAvatarUrl());
        // The name view is hidden entirely when UserSpManager has no name, rather than showing an
        // empty row.
        if (TextUtils.isEmpty(userSpManager.getUserName())) {
            tv_user_name.setVisibility(View.GONE);
        } else {
            tv_user_name.setVisibility(View.VISIBLE);
            tv_user_name.setText(userSpManager.getUserName());
        }
    }

    //设置门店系列views
    private void refreshStoreViews() {
        // Switches on UserSpManager's stored store status, not on storeState. Status 0 removes the
        // row's listener, shows the pending text and hides the arrow. Status 1 offers leaving the
        // store, and 2 and 3 offer joining one. Any other value leaves the row unchanged.
        switch (userSpManager.getStoreStatus()) {
            case 0:
                findViewById(R.id.ll_info_add_store).setOnClickListener(null);
                tv_add_store.setText("加入门店");
                tv_add_store_info.setText("审核中");
                iv_add_store.setVisibility(View.GONE);
                break;
            case 1:
                findViewById(R.id.ll_info_add_store).setOnClickListener(this);
                tv_add_store.setText("离开门店");
                tv_add_store_info.setText("");
                iv_add_store.setVisibility(View.VISIBLE);
                break;
            case 2:
                findViewById(R.id.ll_info_add_store).setOnClickListener(this);
                tv_add_store.setText("加入门店");
                tv_add_store_info.setText("");
                iv_add_store.setVisibility(View.VISIBLE);
                break;
            case 3:
                findViewById(R.id.ll_info_add_store).setOnClickListener(this);
                tv_add_store.setText("加入门店");
                tv_add_store_info.setText("");
                iv_add_store.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void loadHeadPhoto(String headPhotoUrl) {
        // An empty URL keeps whatever image is already shown and reveals the tip text; a URL hides
        // the tip.
        if (!TextUtils.isEmpty(headPhotoUrl)) {
            ImageUtils.displayImage(headPhotoUrl, iv_info_head_photo, getAppContext().headImageOptions);
            tv_photo_tip.setVisibility(View.INVISIBLE);
        } else {
            tv_photo_tip.setVisibility(View.VISIBLE);
        }
    }

    private void showCertificationStatus(IdCardEntity idCardEntity) {
        // Status 2 marks the agent verified, locks the row and saves the real name. Status 0
        // enables the row with its arrow. Status 1 locks the row, and 3 enables it with the arrow
        // hidden. A null entity or any other status leaves the views as they were.
        if (idCardEntity != null) {
            if (idCardEntity.idVerifyStatus == 2) {//审核成功
                tv_certification_status.setText("已实名认证");
                ViewUtil.setBackground(tv_certification_status, ViewUtil.createRoundDrawable(4, 1, "#4990E2", "#4990E2"));
                iv_user_name_arrow.setVisibility(View.INVISIBLE);
                ll_info_true_name.setEnabled(false);
                UserSpManager.getInstance(getActivity()).setRealName(idCardEntity.realName);
            } else if (idCardEntity.idVerifyStatus == 0) {//未提交
                tv_certification_status.setText("未实名认证");
                ViewUtil.setBackground(tv_certification_status, ViewUtil.createRoundDrawable(4, 1, "#f25824", "#f25824"));
                iv_user_name_arrow.setVisibility(View.VISIBLE);
                ll_info_true_name.setEnabled(true);
            } else if (idCardEntity.idVerifyStatus == 1) {//提交成功，等待审核
                tv_certification_status.setText("审核中");
                ViewUtil.setBackground(tv_certification_status, ViewUtil.createRoundDrawable(4, 1, "#f25824", "#f25824"));
                iv_user_name_arrow.setVisibility(View.INVISIBLE);
                ll_info_true_name.setEnabled(false);
            } else if (idCardEntity.idVerifyStatus == 3) {//实名认证失败
                tv_certification_status.setText("实名认证失败");
                ViewUtil.setBackground(tv_certification_status, ViewUtil.createRoundDrawable(4, 1, "#ff6340", "#ff6340"));
                iv_user_name_arrow.setVisibility(View.INVISIBLE);
                ll_info_true_name.setEnabled(true);
            }
        }
    }

    /**
     * 使用TAGS控件显示标签
     */
    private void showPersonalityTags(String[] tags) {
        // Either the tag view or the placeholder text is visible, never both. An empty array
        // counts as no tags.
        if (tags == null || tags.length == 0) {
            select_tags_view.setVisibility(View.GONE);
            tv_personality_labels.setVisibility(View.VISIBLE);
        } else {
            select_tags_view.setVisibility(View.VISIBLE);
            select_tags_view.setDatas(TagEntity.buildNoSelectDataWithType(tags, -1), -1);
            tv_personality_labels.setVisibility(View.GONE);
        }
    }

    private void showServiceVillages(List<VillageInfoEntity> villageInfos) {
        if (villageInfos == null || villageInfos.isEmpty()) {
            villages_tags_view.setVisibility(View.GONE);
            tv_service_villages.setVisibility(View.VISIBLE);
        } else {
            villages_tags_view.setVisibility(View.VISIBLE);
            villages_tags_view.setDatas(TagEntity
                    .buildNoSelectDataWithType(getVillageNames(villageInfos),
                            -1), -1);
            tv_service_villages.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for a null or empty list. showServiceVillages calls this only with a non-empty
     * list, so the tag view always gets an array.
     */
    private String[] getVillageNames(List<VillageInfoEntity> villageList) {
        String[] villageNames = null;
        if (villageList != null && villageList.size() != 0) {
            villageNames = new String[villageList.size()];
            for (int i = 0; i < villageList.size(); i++)
                villageNames[i] = villageList.get(i).villageName;
        }
        return villageNames;
    }

    private void openUserImage() {
        EventLog.trackEvent(getActivity(), "个人资料_更换头像");
        Intent intent = new Intent(getActivity(), Act_userImage.class);
        startActivity(intent);
    }

    private void showAvatarChooser() {
        EventLog.trackEvent(getActivity(), "个人资料_更换头像");
        // The dialog is kept in a field so launchCamera and pickImageFromGallery can dismiss it
        // after starting their own screens.
        choosePhotoDialog = new ChoosePhotoDialogFragment();
        choosePhotoDialog.setOnDialogItemClickListener(this);
        choosePhotoDialog.show(getSupportFragmentManager(), "dialog");
    }

    private void openCertification() {
        EventLog.trackEvent(getActivity(), "个人资料_实名认证");
        // The screen fetches the identity record itself; it reads another record type than idCardDto.
        Act_authentication.start(getActivity(), REQUEST_ID_CARD);
    }

    /**
     * 0、出生日期 1、入行时间
     *
     * @param type
     */
    private void showDatePicker(final int type) {
        // The type selects the title, tip text, default date and where the result goes: 0 for
        // birthday from userProfile, anything else for career time from UserSpManager.
        EventLog.trackEvent(getActivity(), "个人资料_出生日期");
        new WheelSelectDateDialog.Builder(this)
                .setType(type)
                .setTitle(type == 0 ? "出生日期" : "入行时间")
                .setTip(type == 0 ? "选择出生日期，系统会自动转换为年龄和星座" : "选择入行时间，系统会自动转换成您的从业年限")
                .setDefaultDate(type == 0 ? userProfile.dateOfBirth : userSpManager.getCareerTime())
                .setListener(new WheelSelectDateDialog.ISelectDateListener() {

                    @Override
                    public void onSelected(String selectedDate) {
                        // The birthday branch updates only userProfile. The career branch also
                        // writes UserSpManager, because submitProfile reads career time from
                        // there.
                        if (type == 0) {
                            userProfile.dateOfBirth = selectedDate;
                            tv_birthday.setText(DateUtils
                                    .formatBirthday(selectedDate));
                            submitProfile("dateOfBirth");
                        } else {
                            userProfile.careerTime = selectedDate;
                            tv_service_date.setText(DateUtils.formatCareerTime(selectedDate));
                            userSpManager.setCareerTime(selectedDate);
                            submitProfile("careerTime");
                        }
                    }

                    @Override
                    public void onError() {
                        // On error the same kind of picker is opened again, so the user stays in
                        // date selection.
                        showDatePicker(type);
                    }

                }).create().show(getSupportFragmentManager(), "choose_date_alert");
    }

    private void showHometownPicker() {
        EventLog.trackEvent(getActivity(), "个人资料_家乡");
        // The picker needs the province list. Until showList or the cache supplies it, only a
        // toast appears.
        if (provinceList == null || provinceList.isEmpty()) {
            Toast.makeText(this, "正在获取数据，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        final String hometown = TextUtils.isEmpty(tv_hometown.getText()) ? ""
                : tv_hometown.getText().toString();

        // The empty ProvinceEntity is used only to call isMunicipality on the current text. A
        // municipality name preselects the province, and any other text preselects a city.
        final ProvinceEntity municipalityCitys = new ProvinceEntity();
        final boolean isMunicipality = municipalityCitys
                .isMunicipality(hometown);

        new HometownSelectDialog.Builder(this)
                .setProvinces(provinceList).setSelectedProvince(isMunicipality ? hometown : "")
                .setSelectedCity(isMunicipality ? "" : hometown)
                .setListener(new HometownSelectDialog.ISelectHomeTownListener() {

                    @Override
                    public void onSelected(ProvinceEntity province, CityEntity city) {
                        // For a municipality the province name is stored as the hometown;
                        // otherwise the city name is. Either way the same field is submitted.
                        if (province.isMunicipality(province.name)) {
                            tv_hometown.setText(province.name);
                            userProfile.hometownCityName = province.name;
                        } else {
                            tv_hometown.setText(city.name);
                            userProfile.hometownCityName = city.name;
                        }
                        submitProfile("hometownCityName");
                    }
                }).build().show(getSupportFragmentManager(), "choose_hometown_alert");
    }

    private void openPersonalityTags() {
        EventLog.trackEvent(getActivity(), "个人资料_个性标签");
        // allTags comes only from the profile load or the tags screen's result. Before either
        // arrives, tapping shows a toast instead of opening an empty chooser.
        if (allTags == null || allTags.length == 0) {
            Toast.makeText(getActivity(), "正在拉取数据，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        MyTagsActivity.start(getActivity(), allTags, selectedTags, REQUEST_PERSONALITY_TAGS);
    }

    private void openIntroduction() {
        IntroductionActivity.start(this, userProfile.personalDeclaration, REQUEST_INTRODUCTION);
    }

    private void openServiceVillages() {
        EventLog.trackEvent(getActivity(), "个人资料_精耕小区");
        final ArrayList<VillageInfoEntity> villages = new ArrayList<>();
        // Copies the current villages into a list for the chooser. When there are none, the list
        // is empty rather than null.
        if (userProfile != null && userProfile.villageList != null && userProfile.villageList.length > 0) {
            villages.addAll(Arrays.asList(userProfile.villageList));
        }
        BestVillageActivity.startForResult(this, villages, REQUEST_SERVICE_VILLAGES);
    }

    private void handleChangeStore() {
        EventLog.trackEvent(getActivity(), "个人资料_修改门店");
        // Branches on storeState. While the check runs it asks the user to wait, JOINED shows a
        // warning first, and BINDED opens the change-store screen directly. NONE, left after an
        // error, reruns the check.
        if (storeState == STORE_STATE_LEAVE) {
            Toast.makeText(this, "正在请求数据，请稍后点击", Toast.LENGTH_SHORT).show();
        } else if (storeState == STORE_STATE_JOINED) {
            showChangeStoreWarning();
        } else if (storeState == STORE_STATE_BINDED) {
            startActivityForResult(new Intent(getActivity(), Act_changeStore.class), REQUEST_STORE_CHANGED);
        } else {
            loadStoreState();
        }
    }

    private void openBindStore() {
        EventLog.trackEvent(getActivity(), "个人资料_修改门店");
        RegisterActivity.startForResult(getActivity(), 1, REQUEST_STORE_BIND);
    }

    private void showChangeStoreWarning() {
        new AlertDialogFragment.Builder(this)
                .setMessage("您发布的二手房源和接待的二手房客户将自动取消，请谨慎修改门店")
                .setPositiveButton("继续修改", 0xffdf4919, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),
                                Act_changeStore.class);
                        startActivityForResult(intent, REQUEST_STORE_CHANGED);
                    }
                }).setNegativeButton("取消", 0xff808080, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                }).create().show(getSupportFragmentManager(), "");
    }

    private void showLeaveStoreDialog(String storeName, final int oldCityCode) {
        StringBuilder msg = new StringBuilder("确认离开门店:" + storeName + "?");
        // The warning about cleared listings and clients is added only when UserSpManager's store
        // status is 2 or higher.
        if (userSpManager.getStoreStatus() >= 2)
            msg.append("\n离开后您的房源和私客将全部清除");
        new AlertDialogFragment.Builder(this).setMessage(msg.toString())
                .setPositiveButton("是", 0xffdf4919, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        leaveStore();
                    }
                }).setNegativeButton("否", 0xff808080, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                }).create().show(getSupportFragmentManager(), "");
    }

    private void leaveStore() {
        // Sends a delete request for the agent's store. On a body, onBody resets the stored store
        // fields and repaints the store row, so the row switches to the join option.
        NetJson.getInstance(getActivity()).delete(
                "/agents/users/stores/", "", new I_OnAttachJson() {

                    @Override
                    public void showLoading(boolean isShow) {
                        UserInfoActivity.this.hideLoading();
                    }

                    @Override
                    public void onStart() {
                        UserInfoActivity.this.showLoading("正在绑定门店码");
                    }

                    @Override
                    public void onBody(String body) {
                        Toast.makeText(
                                UserInfoActivity.this,
                                "您已离开门店" + UserSpManager.getInstance(UserInfoActivity.this).getStoreName(),
                                Toast.LENGTH_SHORT).show();
                        // Status 3 makes refreshStoreViews show the join option. Store name, ID
                        // and address are cleared to match.
                        UserSpManager.getInstance(UserInfoActivity.this).setStoreStatus(3);
                        UserSpManager.getInstance(UserInfoActivity.this).setStoreName("");
                        UserSpManager.getInstance(UserInfoActivity.this).setStoreId(0);
                        UserSpManager.getInstance(UserInfoActivity.this).setCityId(121);
                        UserSpManager.getInstance(UserInfoActivity.this).setStoreAddress("");
                        refreshStoreViews();
                    }

                    @Override
                    public boolean handleError(int http_code, String code) {
                        return false;
                    }
                }, true);
    }

    @Override
    public void onTakePhoto() {
        // Opens the camera only after CAMERA permission is granted. A denial does nothing, and the
        // choose-photo dialog stays open.
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(permissions).build(), new AcpListener() {

            @Override
            public void onGranted() {
                launchCamera();
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    private void launchCamera() {
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to info.jpg on external storage through CommonUtil.getUriForFile.
        // onActivityResult reads the same path for REQUEST_CAPTURE_CAMERA.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                CommonUtil.getUriForFile(this, new File(
                        Environment.getExternalStorageDirectory(),
                        AVATAR_FILE_NAME)));
        startActivityForResult(cameraIntent, REQUEST_CAPTURE_CAMERA);
        if (choosePhotoDialog != null && choosePhotoDialog.isVisible())
            choosePhotoDialog.dismiss();
    }

    @Override
    public void onGalleryPick() {
        // The gallery is opened only after READ_EXTERNAL_STORAGE is granted; a denial does
        // nothing.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(permissions).build(), new AcpListener() {

            @Override
            public void onGranted() {
                pickImageFromGallery();
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    protected void pickImageFromGallery() {
        // ACTION_GET_CONTENT limited to images. The chosen URI comes back under
        // REQUEST_PICK_GALLERY.
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_PICK_GALLERY);
        if (choosePhotoDialog != null && choosePhotoDialog.isVisible())
            choosePhotoDialog.dismiss();
    }

    /**
     * 裁剪图片
     *
     * @param sourchUri
     */
    public void cropImage(Uri sourchUri) {
        // Asks a crop activity for a square 1:1 crop scaled to 300 by 300. With return-data false
        // the image is written to cropOutputUri instead of being returned inside the result
        // intent. Read permission is granted so the crop activity can open the source URI.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourchUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("aspectX", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches every row registered in initListeners, and the add-store row when
        // refreshStoreViews wires it. The tag and village views open the same screens as their
        // rows, without the extra event call.
        switch (v.getId()) {
            case R.id.ll_info_avatar:
                showAvatarChooser();
                break;
            case R.id.iv_info_head_photo:
                openUserImage();
                break;
            case R.id.ll_info_true_name:
                openCertification();
                break;
            case R.id.ll_info_birthday:
                FddEvent.onEvent("出生日期");
                showDatePicker(0);
                break;
            case R.id.ll_info_hometown:
                FddEvent.onEvent("家乡");
                showHometownPicker();
                break;
            case R.id.ll_info_personality_labels:
                FddEvent.onEvent("个性标签");
                openPersonalityTags();
                break;
            case R.id.select_tags_view:
                openPersonalityTags();
                break;
            case R.id.ll_info_introduction:
                openIntroduction();
                break;
            case R.id.ll_info_service_date:
                showDatePicker(1);
                break;
            case R.id.ll_info_service_villages:
                FddEvent.onEvent("精耕小区");
                openServiceVillages();
                break;
            case R.id.villages_tags_view:
                openServiceVillages();
                break;
            case R.id.ll_info_update_store:
                handleChangeStore();
                break;
            case R.id.ll_info_bind_store:
                openBindStore();
                break;
            case R.id.ll_info_add_store:
                // Statuses 2 and 3 open the bind-store flow, and 1 asks to leave the current
                // store. Status 0 does nothing here, and refreshStoreViews removes the listener
                // for it anyway.
                if (userSpManager.getStoreStatus() == 2
                        || userSpManager.getStoreStatus() == 3) {
                    openBindStore();
                } else if (userSpManager.getStoreStatus() == 1) {
                    showLeaveStoreDialog(userSpManager.getStoreName(),
                            userSpManager.getStoreId());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_GALLERY && data != null) {
                if (data.getData() != null) {
                    // The picked content URI is resolved to a file path and wrapped again through
                    // CommonUtil.getUriForFile before cropping.
                    String path = CommonUtil.getFilePath(getActivity(), data.getData());
                    File profileImg = new File(path);
                    cropImage(CommonUtil.getUriForFile(getActivity(), profileImg));
                }
            } else if (requestCode == REQUEST_CAPTURE_CAMERA) {
                File file = new File(Environment.getExternalStorageDirectory(),
                        AVATAR_FILE_NAME);
                // Reads back the file the camera was told to write in launchCamera and sends it to
                // crop.
                cropImage(CommonUtil.getUriForFile(getActivity(), file));
            } else if (requestCode == REQUEST_CROP_IMAGE) {
                if (data == null) {
                    data = new Intent();
                }
                if (data != null) {
                    // Some crop activities return the output URI in data, others no data or no
                    // result intent and only write to EXTRA_OUTPUT, so cropOutputUri is the
                    // fallback.
                    Uri sourceUri = data.getData();
                    if (sourceUri == null)
                        sourceUri = cropOutputUri;

                    Bitmap bitmap = null;
                    // If the stream cannot be opened or decoded, bitmap stays null and no upload
                    // happens.
                    try (InputStream in = getContentResolver().openInputStream(sourceUri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        // The cropped bitmap is copied into app-private storage, and that one file
                        // path is the list handed to the upload presenter.
                        final File cropFile = new File(getFilesDir(), AVATAR_CROP_FILE_NAME);
                        BitmapUtils.saveBitmap(cropFile, bitmap);
                        ArrayList<String> imgPaths = new ArrayList<String>();
                        imgPaths.add(cropFile.getAbsolutePath());
                        uploadPicturePresenter.uploadPictures(imgPaths, 300, 300, 200);
                    }
                }
            } else if (requestCode == REQUEST_ID_CARD) {
                // The ID-card result is read from UserSpManager as a Base64-serialized object, not
                // from the returned intent. It is then shown and kept in userProfile.
                String idCardStr = UserSpManager.getInstance(getActivity()).getIdCardInfo();
                IdCardEntity idCard =
                        (IdCardEntity) AppUtils.deserializeFromBase64(idCardStr);
                userProfile.idCardDto = idCard;
                showCertificationStatus(idCard);
            } else if (requestCode == REQUEST_PERSONALITY_TAGS) {//处理个性标签
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    // The serialized tag array may come back as Object[]. Arrays.copyOf with
                    // TagList[].class rebuilds a typed array, and a null value clears allTags.
                    final Object[] allTagList = (Object[]) bundle.getSerializable("allTags");
                    if (allTagList == null) {
                        this.allTags = null;
                    } else {
                        this.allTags = Arrays.copyOf(allTagList, allTagList.length, TagList[].class);
                    }
                    this.selectedTags = bundle.getStringArray("selectTags");
                    userProfile.allTagList = allTags;
                    userProfile.tagList = selectedTags;
                    showPersonalityTags(selectedTags);
                    submitProfile("tagList");
                }
            } else if (requestCode == REQUEST_SERVICE_VILLAGES) {//设置服务的小区
                if (data != null && data.hasExtra("villageInfoEntityList")) {
                    @SuppressWarnings("unchecked") final ArrayList<VillageInfoEntity> villages = (ArrayList) data.getSerializableExtra("villageInfoEntityList");
                    // The returned list is turned into the array form that both userProfile and
                    // serviceVillages use, then shown and submitted.
                    VillageInfoEntity[] villageInfoEntities = villages.toArray(new VillageInfoEntity[villages.size()]);
                    userProfile.villageList = villageInfoEntities;
                    serviceVillages = villageInfoEntities;
                    showServiceVillages(villages);
                    submitProfile("villageList");
                }
            } else if (requestCode == REQUEST_INTRODUCTION) {
                if (data != null && data.hasExtra("introduction")) {
                    final String intro = data.getStringExtra("introduction");
                    userProfile.personalDeclaration = intro;
                    tv_introduction.setText(intro);
                    submitProfile("personality");
                }
            } else if (requestCode == REQUEST_STORE_BIND) {//绑定门店
                // After binding, the store row is repainted from UserSpManager and the
                // store-business check runs again.
                refreshStoreViews();
                loadStoreState();
            }
        }
    }

    @Override
    public void showList(List<ProvinceEntity> provinceEntities) {
        // Logs the list size, with 0 for null, then keeps and caches the list so the next start
        // skips parsing.
        Log.e(TAG, provinceEntities == null ? 0 + "" : provinceEntities.size() + "");
        this.provinceList = provinceEntities;
        CacheUtil.saveObject(getActivity(), "province_list_",
                provinceEntities);
    }

    public void onListLoadFailed() {

    }

    /**
     * A null profile is ignored. Otherwise the profile is shown, and the same entity is cached for
     * the next start.
     */
    public void onProfileLoaded(UserProfileEntity userProfileEntity) {
        if (userProfileEntity != null) {
            showProfile(userProfileEntity);
            CacheUtil.saveObject(
                    getActivity(),
                    "user_profile_info" + getAgentId(),
                    userProfileEntity);
        }
    }

    @Override
    public void onError5(int code, String errorMsg) {

    }

    @Override
    public void dismissLoading2() {

    }

    /**
     * After a successful put, the working userProfile is cached, so the next start shows the edits
     * before the server reply.
     */
    public void onPutSuccess(Boolean result, int code, String errorMsg) {
        CacheUtil.saveObject(getApplicationContext(), "user_profile_info" + getAgentId(),
                userProfile);
    }

    @Override
    public void onError3(int code, String errorMsg) {

    }

    @Override
    public void hideLoading3() {

    }

    /**
     * 门店信息回调
     *
     * @param storeInfo
     */
    public void handleStoreCheck(OnlyOneStringResponseEntity storeInfo) {
        // A null response or empty data gives BINDED, and "true" gives JOINED. Any other string
        // also gives BINDED.
        if (storeInfo == null || TextUtils.isEmpty(storeInfo.data)) {
            storeState = STORE_STATE_BINDED;
        } else {
            if (storeInfo.data.equals("true")) {
                storeState = STORE_STATE_JOINED;
            } else {
                storeState = STORE_STATE_BINDED;
            }
        }
        // The service-village row and its divider are shown only when the check reports JOINED.
        if (storeState == STORE_STATE_JOINED) {
            view_top_line_villages.setVisibility(View.VISIBLE);
            ll_info_service_villages.setVisibility(View.VISIBLE);
        } else {
            view_top_line_villages.setVisibility(View.GONE);
            ll_info_service_villages.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError4(int code, String errorMsg) {
        // Resets the state so the next store tap in handleChangeStore reruns the check instead of
        // waiting forever.
        storeState = STORE_STATE_NONE;
    }

    @Override
    public void hideLoading4() {
    }

    /////////////////////UploadPictureView<String>

    @Override
    public void showLoading() {
        // While the upload runs, the avatar previews the image at cropOutputUri, with the welcome
        // drawable as placeholder.
        Glide.with(this).load(cropOutputUri).placeholder(R.drawable.welcome).into(iv_info_head_photo);
        this.showLoading("正在上传头像");
    }

    @Override
    public void hideLoading() {
        this.hideLoading2();
    }

    @Override
    public void onUploadSuccess(List<String> resultList) {
        // Only the first returned URL is used. It is saved in UserSpManager and displayed, and
        // loadHeadPhoto also hides the tip.
        if (resultList != null && !resultList.isEmpty()) {
            this.avatarUrl = resultList.get(0);
            final String avatarPath = avatarUrl;
            UserSpManager.getInstance(getActivity()).setAvatarUploaded(true);
            UserSpManager.getInstance(getActivity()).setAvatarUrl(avatarPath);
            ImageUtils.displayImage(this.avatarUrl, iv_info_head_photo, getAppContext().headImageOptions);
            loadHeadPhoto(avatarPath);
            Toast.makeText(this, "头像上传成功", Toast.LENGTH_SHORT).show();
            uploadPicturePresenter.handleUploadError(getAgentId(),
                    this.avatarUrl);
        }
    }

    @Override
    public void onError(int code, String error) {
        // Failure only shows a toast. The preview loaded in showLoading stays in the avatar view.
        Toast.makeText(this, "头像上传失败", Toast.LENGTH_SHORT).show();
    }
}
