/*
 * Lets the user edit the content of a poster for one building project: a theme of at most four
 * characters, a line of property info, a selling-point text and one or three photos. The
 * RecordProjectDtoEntity passed in is the shared state; every editor screen and picker is started
 * for a result, and onActivityResult writes what comes back into that entity and the views.
 * Choosing a different building asks the presenter for details, and loadSuccess(boolean) merges
 * them into the entity. It then asks for a short link, whose arrival in loadSuccess(Object, int)
 * refreshes the form. Submitting puts the entity in the result and finishes.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.logic.house.HouseModel;
import com.prinonia.agent.xf.logic.house.HousePresenter;
import com.prinonia.agent.xf.logic.house.IHouseContract;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.house.ACT_PosterSelectBuilding;
import com.prinonia.agent.xf.ui.widget.dialog.ChoosePosterPropertyPhotoDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view through the IHouseContract.View callbacks, as the click listener
 * for all its widgets, and as the listener for the photo source dialog.
 */
public class PosterEditActivity extends FddBaseActivity<HousePresenter, HouseModel> implements IHouseContract.View, View.OnClickListener, ChoosePosterPropertyPhotoDialogFragment.OnDialogItemClickListener {

    private static final String TAG = PosterEditActivity.class.getSimpleName();

    /**
     * Request codes for child screens; onActivityResult switches on them, so each value must stay
     * distinct.
     */
    private static final int CODE_POSTER_SELECT_BUILDING = 17;
    private static final int CODE_PROPERTY_STRENGTH = 18;
    private static final int CODE_PROPERTY_INFO = 19;

    /**
     * Request codes for the photo pipeline: camera or gallery, then crop, or a pick from the
     * project's own photos.
     */
    private static final int CODE_TAKE_PHOTO = 20;
    private static final int CODE_FROM_GALLERY = 21;
    private static final int CODE_CHOOSE_PROPERTY_PHOTO = 22;
    private static final int CODE_POSTER_EDIT = 23;
    private static final int CODE_CROP_PHOTO = 24;


    private static final String EXTRA_SELECTED_PROPERTY_STRENGTH = "selectedPropertyStrength";
    /**
     * Key under which the selling-point editor returns the edited text.
     */
    private static final String EXTRA_EDITED_PROPERTY_STRENGTH = "editedPropertyStrength";

    private static final String EXTRA_PROPERTY_STRENGTH = "propertyStrength";

    /**
     * Key under which the property info editor returns its serialized PropertyInfo list.
     */
    public static final String PROPERTY_INFO = "info";

    /**
     * Same key for the incoming entity, for the entity returned by submit and for the one sent
     * back by the building selector.
     */
    private static final String EXTRA_RECORD_PROJECT_DTO_ENTITY = "recordProjectDtoEntity";

    /**
     * Key under which the project photo chooser returns the chosen Photo.
     */
    private static final String EXTRA_SELECTED_IMAGE = "selectedImage";

    /**
     * Template index from the caller, stored in posterId.
     */
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";

    /**
     * File name in the external storage root. takePhoto and the CODE_TAKE_PHOTO branch each build
     * this path on their own, so the two must match.
     */
    private static final String DEFAULT_PHOTO_NAME = "property.jpg";
    /**
     * Type codes compared with PropertyInfo.type in updateInfos. AREAS_TYPE is also compared with
     * posterId to decide whether three photo slots are used. DISTRICT_TYPE and PRICE_TYPE get the
     * default formatting.
     */
    public static final int OPEN_TIME_TYPE = 0;
    public static final int DISTRICT_TYPE = 1;
    public static final int PRICE_TYPE = 2;
    public static final int ROOMS_TYPE = 3;
    public static final int AREAS_TYPE = 4;
    /**
     * Extra key sent to the building selector with the value 1.
     */
    public static final String EXTRA_FROM = "froe";

    /**
     * Uri of the camera or gallery image handed to the crop screen.
     */
    private Uri imageUri;

    /**
     * First holds the camera or gallery file path. It is then replaced by the path of the saved
     * crop, written on an io thread and read on the main thread.
     */
    private String localFilePath;

    /**
     * The entity being edited. Most handlers use it without a null check, so they expect an entity
     * to have been passed in or picked.
     */
    private  RecordProjectDtoEntity mProjectDtoEntity;

    private HouseDetailResponse.Photo selectedPhoto;

    private ChoosePosterPropertyPhotoDialogFragment choosePhotoDialog;

    /**
     * Selling-point list from the first feature when its type is 0, otherwise null. It is reset on
     * every updateView and handed to the selling-point editor.
     */
    private ArrayList<String> strengthContents;

    /**
     * Template index. The value AREAS_TYPE (4) enables the second and third photo slots.
     */
    private int posterId;

    @BindView(R.id.ll_pictures)
    protected LinearLayout ll_pictures;

    @BindView(R.id.btnReLoad)
    protected LinearLayout btn_reload;

    @BindView(R.id.btn_select_property)
    protected Button btn_select_property;

    @BindView(R.id.view_line_center)
    protected View view_line_center;

    @BindView(R.id.rl_content)
    protected ScrollView sl_content;

    @BindView(R.id.fl_loading_failed)
    protected FrameLayout fl_loading_failed;

    @BindView(R.id.tv_property_name)
    protected TextView tv_property_name;

    @BindView(R.id.iv_project_image_1)
    protected ImageView iv_project_image_1;
    @BindView(R.id.iv_project_image_2)
    protected ImageView iv_project_image_2;
    @BindView(R.id.iv_project_image_3)
    protected ImageView iv_project_image_3;

    @BindView(R.id.edt_poster_theme)
    protected EditText edt_poster_theme;

    @BindView(R.id.fl_image_two)
    protected FrameLayout fl_image_two;

    @BindView(R.id.fl_image_three)
    protected FrameLayout fl_image_three;

    @BindView(R.id.tv_property_info)
    protected TextView tv_property_info;

    @BindView(R.id.tv_property_strength)
    protected TextView tv_property_strength;

    @BindView(R.id.btn_submit)
    protected Button btn_submit;

    @BindView(R.id.iv_clear)
    protected ImageView iv_clear;

    @BindView(R.id.rl_property_info)
    protected RelativeLayout rl_property_info;

    @BindView(R.id.view_line_above_strength)
    protected View view_line_above_strength;

    @BindView(R.id.rl_property_strength)
    protected RelativeLayout rl_property_strength;

    /**
     * Photo slots in order, indexed by currentImageIndex. It holds three views only when posterId
     * is AREAS_TYPE and one otherwise, so indexes 1 and 2 are valid only in that case.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Set by a photo tap before the dialog opens and read again when the chosen image comes back,
     * so the result lands in the tapped slot.
     */
    private int currentImageIndex = 0;
    /**
     * Set by showInputMethod. onBackPressed reads it to hide the keyboard before leaving.
     */
    private boolean isShowInputMethod = false;
    /**
     * Starts as the entity's QR link and is replaced by the short link from the presenter. submit
     * copies it back into the entity only when it is non-empty.
     */
    private String erQCodeLink;

    /**
     * Starts without extras: the entity stays null, posterId is 0, and only one photo slot is
     * used.
     */
    public static void toHere(Context context){
        Intent intent = new Intent(context,PosterEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts for a result under requestCode; submit answers it with RESULT_OK and the edited
     * entity.
     */
    public static void toHere(Activity context, RecordProjectDtoEntity recordProjectDtoEntity, int templateIndex, int requestCode){
        Intent intent = new Intent(context,PosterEditActivity.class);
        intent.putExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY,recordProjectDtoEntity);
        intent.putExtra(EXTRA_TEMPLATE_INDEX,templateIndex);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void doJumpToPoster() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_poster_edit;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
    }

    @Override
    protected void initExtra() {
        // Without an entity, erQCodeLink stays null. A missing template index defaults to 0, which
        // gives the single-slot layout.
        super.initExtra();
        if (getIntent() != null){
            mProjectDtoEntity = (RecordProjectDtoEntity) getIntent().getSerializableExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY);
            erQCodeLink = mProjectDtoEntity != null ? mProjectDtoEntity.erQCodeLink : null;
            posterId = getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX,0);
        }
    }

    @Override
    protected void onClickLeft(View view) {
        onBackPressed();
    }

    /**
     * Hides the keyboard first, then finishes without setResult, so the caller receives
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (isShowInputMethod){
            hideInoutMethod();
        }
        super.onBackPressed();
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // The right title text opens the preview through onClickRight.
        setTitle("编辑内容");
        setRightText("预览");
        setRightTextColor(Color.parseColor("#FF212121"));
        setRighShow(true);
        // Relies on posterId having been read in initExtra. The unused frames are made INVISIBLE
        // instead of GONE, so the first image keeps its width.
        if (posterId == AREAS_TYPE){
            imageViews.add(iv_project_image_1);
            imageViews.add(iv_project_image_2);
            imageViews.add(iv_project_image_3);
        }else {
            imageViews.add(iv_project_image_1);
            fl_image_two.setVisibility(View.INVISIBLE);
            fl_image_three.setVisibility(View.INVISIBLE);
        }

        // Slots start unclickable; setImageView enables a slot only once its image has loaded.
        for (ImageView iv : imageViews) {
            iv.setClickable(false);
        }
    }



    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        btn_reload.setOnClickListener(this);
        btn_select_property.setOnClickListener(this);
        rl_property_info.setOnClickListener(this);
        rl_property_strength.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        edt_poster_theme.setOnClickListener(this);
        iv_clear.setOnClickListener(this);

        // 检测输入的主题字符长度
        edt_poster_theme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting "ABCDEF" shows the toast and leaves "ABCD" with the cursor at 4. setText
                // calls this watcher again, but at length 4 the check fails, so it does not loop.
                if (!TextUtils.isEmpty(s.toString()) && s.length() > 4) {
                    Toast.makeText(PosterEditActivity.this,"最多输入4个字符", Toast.LENGTH_SHORT).show();
                    edt_poster_theme.setText(s.toString().substring(0,4));
                    edt_poster_theme.setSelection(4);
                }
            }
        });
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Fills the form from the entity passed in, if there is one.
        updateView();
    }

    /**
     * Shows the form and hides the load-failed panel; showLoadingFailedView does the reverse.
     */
    private void showContentView() {
        sl_content.setVisibility(View.VISIBLE);
        fl_loading_failed.setVisibility(View.GONE);
    }

    private void showLoadingFailedView() {
        sl_content.setVisibility(View.GONE);
        fl_loading_failed.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without an entity. The presenter answers through loadSuccess(boolean).
     */
    private void fetchHouseDetail() {

        if (mProjectDtoEntity != null){
            mPresenter.setHouseId(mProjectDtoEntity.projectId);
            mPresenter.getPropertyDetail();
        }

    }


    /**
     * Joins the selected infos into one line. For example, selected OPEN_TIME "A", ROOMS "B" and
     * PRICE "C", in that order, give "开盘时间: A;  B C;". A null list or no selected items shows the
     * placeholder. The entity must be non-null.
     */
    private void updateInfos() {
        if (mProjectDtoEntity.propertyInfos != null){
            StringBuffer stringBuffer = new StringBuffer();
            for (HouseDetailResponse.PropertyInfo propertyInfo : mProjectDtoEntity.propertyInfos) {
                if (propertyInfo.isSelect){
                    if (propertyInfo.type == OPEN_TIME_TYPE){
                        stringBuffer.append("开盘时间: " +propertyInfo.content + "; ");
                    }else if (propertyInfo.type == ROOMS_TYPE){
                        stringBuffer.append(" " +propertyInfo.content);
                    }else if (propertyInfo.type == AREAS_TYPE){
                        stringBuffer.append(" " +propertyInfo.content);
                    }else {
                        stringBuffer.append(" " + propertyInfo.content + ";");
                    }
                }
            }
            tv_property_info.setText(TextUtils.isEmpty(stringBuffer.toString()) ? "暂无数据" : stringBuffer.toString());
        }else {

            tv_property_info.setText("暂无数据");
        }
    }

    /**
     * Taking focusability away stops a touch from focusing the field. showInputMethod gives it
     * back when the field is clicked.
     */
    private void hideInoutMethod(){
        //隐藏光标
        edt_poster_theme.setFocusable(false);
        edt_poster_theme.setFocusableInTouchMode(false);
        edt_poster_theme.clearFocus();
//      隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_poster_theme.getWindowToken(), 0);
    }

    private void updateView(){
        // Runs at start and again after the short link arrives, so it rebuilds every field from
        // the entity.
        hideInoutMethod();
        if (mProjectDtoEntity != null) {
            tv_property_name.setText("楼盘名称：" + mProjectDtoEntity.projectName);
            // setText runs the four-character watcher, so a longer stored subject is cut to four
            // characters here.
            edt_poster_theme.setText(mProjectDtoEntity.subject);
            // The length left after the 4-char watcher places the cursor, so it stays within the text.
            edt_poster_theme.setSelection(edt_poster_theme.getText().length());
            updateInfos();
            if (TextUtils.isEmpty(mProjectDtoEntity.feature)) {
                tv_property_strength.setText("暂无数据");
            } else {
                tv_property_strength.setText(mProjectDtoEntity.feature);
            }
            // Cleared first so a list from a previously chosen project is not kept when the new
            // one has none.
            strengthContents = null;
            List<HouseDetailResponse.Feature> features = mProjectDtoEntity.features;
            if (features != null && !features.isEmpty()) {
                // only the first feature is checked for selling points
                for (HouseDetailResponse.Feature feature : features) {
                    if (feature.getType() == 0) {
                        strengthContents = (ArrayList<String>) feature.contentList;
                    }
                    break;
                }
            }

            // Hides the photo row only when all three URLs are empty. Otherwise slot 1 loads, and
            // slots 2 and 3 load only for the three-photo template.
            if (TextUtils.isEmpty(mProjectDtoEntity.photo) && TextUtils.isEmpty(mProjectDtoEntity.photo1) && TextUtils.isEmpty(mProjectDtoEntity.photo2)) {
                ll_pictures.setVisibility(View.GONE);
                view_line_center.setVisibility(View.GONE);
            }else {
                ll_pictures.setVisibility(View.VISIBLE);
                view_line_center.setVisibility(View.VISIBLE);
                setImageView(iv_project_image_1,mProjectDtoEntity.photo);
                if (posterId == PosterEditActivity.AREAS_TYPE) {
                    setImageView(iv_project_image_2, mProjectDtoEntity.photo1);
                    setImageView(iv_project_image_3,mProjectDtoEntity.photo2);
                }
            }
        }
    }

    /**
     * Loads the thumbnail of url into imageView. While loading, the slot shows the placeholder and
     * cannot be clicked. Once ready, the slot becomes clickable and all three views get this
     * activity as their click listener, so taps open the photo dialog.
     */
    private void setImageView(final ImageView imageView,String url) {
        Glide.with(this).load(getHouseThumbImageUrl(url)).placeholder(R.drawable.noimages).into(new GlideDrawableImageViewTarget(imageView){
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                imageView.setImageDrawable(resource);
                imageView.setClickable(true);
                iv_project_image_1.setOnClickListener(PosterEditActivity.this);
                iv_project_image_2.setOnClickListener(PosterEditActivity.this);
                iv_project_image_3.setOnClickListener(PosterEditActivity.this);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
                imageView.setClickable(false);
            }
        });
    }

    /**
     * Builds a thumbnail URL sized for one of three photos sharing the screen width with four 12dp
     * gaps. Example: a 1080px screen at density 3 gives 12dp = 36px, so the width is (1080 - 4*36)
     * / 3 = 312. The segment is "thumb/312M<h>", with "/orig" added when the URL does not already
     * contain "orig". The "/image/" path segment is replaced by that segment. Null or empty input is
     * returned unchanged.
     */
    public String getHouseThumbImageUrl(String smallImageUrl) {
        int w_poster_corners = (ViewUtil.getScreenWidth(this) - 4 * DensityUtil.dip2px(this, 12.0F)) / 3;
        int h_poster = getResources().getDimensionPixelSize(R.dimen.height_poster_photo);
        String res = "";
        if (!TextUtils.isEmpty(smallImageUrl)) {
            res = "thumb/" + w_poster_corners + "M" + h_poster;
            res = !smallImageUrl.contains("orig") ? res + "/orig" : res;
            // Only URLs containing "/image/" change; any other non-empty URL comes back as it was.
            smallImageUrl = smallImageUrl.replace("/image/", "/" + res + "/");
        }
        return smallImageUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // the camera writes to the output file and returns no data
        if (requestCode == CODE_TAKE_PHOTO) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
        } else if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case CODE_POSTER_SELECT_BUILDING:
                // The new entity replaces the old one, but the form changes only after the
                // presenter load and the short link come back.
                mProjectDtoEntity = (RecordProjectDtoEntity) data.getSerializableExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY);
                fetchHouseDetail();
                break;
            case CODE_PROPERTY_STRENGTH:
                // The edited text goes both to the label and to the entity, so preview and submit
                // see it.
                String selectedStrengthContent = data.getStringExtra(EXTRA_EDITED_PROPERTY_STRENGTH);
                tv_property_strength.setText(selectedStrengthContent);
                mProjectDtoEntity.feature = selectedStrengthContent;
                break;
            case CODE_PROPERTY_INFO:
                Bundle infoBundle = data.getExtras();
                if (infoBundle != null){
                    // The whole list is replaced, then the info line is rebuilt even when no
                    // bundle came back.
                    mProjectDtoEntity.propertyInfos = (ArrayList<HouseDetailResponse.PropertyInfo>) infoBundle.getSerializable(PROPERTY_INFO);
                }
                updateInfos();
                break;

            case CODE_TAKE_PHOTO:
                // Rebuilds the same file path takePhoto gave the camera, then sends the picture to
                // crop.
                File file = new File(Environment.getExternalStorageDirectory(), DEFAULT_PHOTO_NAME);
                localFilePath = file.getPath();
                Log.e(TAG,file.getAbsolutePath());
                imageUri = CommonUtil.getImageUriFromFile(this, file);
                startPhotoZoom(imageUri);
                break;
            case CODE_FROM_GALLERY:
                // Turns the gallery content Uri into a file path and back into a Uri for the crop
                // screen.
                String path = CommonUtil.getPath(this, data.getData());
                localFilePath = path;
                File file1 = new File(path);
                imageUri = CommonUtil.getImageUriFromFile(this,file1);
                startPhotoZoom(imageUri);
                break;
            case CODE_CHOOSE_PROPERTY_PHOTO:
                setImageUrlFromPropertyPhotos(data);
                break;
            case CODE_CROP_PHOTO:
                setProjectImageUrlFromLocal(data);
                break;

        }
    }

    /**
     * Shows the chosen photo's thumbnail in the current slot. The raw small-image URL, not the
     * thumbnail URL, is stored in the matching photo field, so the thumbnail rewrite is applied
     * again whenever the URL is loaded. Indexes other than 0 to 2 change no field.
     */
    private void setImageUrlFromPropertyPhotos(Intent data) {
        selectedPhoto = (HouseDetailResponse.Photo) data.getSerializableExtra(EXTRA_SELECTED_IMAGE);
        if (selectedPhoto != null){
            Glide.with(this).load(getHouseThumbImageUrl(selectedPhoto.getSmallImgUrl())).placeholder(R.drawable.noimages).into(imageViews.get(currentImageIndex));
            if (currentImageIndex == 0){
                mProjectDtoEntity.photo = selectedPhoto.getSmallImgUrl();
            }else if (currentImageIndex == 1){
                mProjectDtoEntity.photo1 = selectedPhoto.getSmallImgUrl();
            }else if (currentImageIndex == 2){
                mProjectDtoEntity.photo2 = selectedPhoto.getSmallImgUrl();
            }
        }
    }

    /**
     * The crop screen returns the bitmap in the "data" extra because startPhotoZoom asks for
     * return-data. The bitmap is shown at once. After storage permission, it is saved on an io
     * thread and the saved path goes into the photo field on the main thread. If permission is
     * denied, the bitmap is shown but the field keeps its old value.
     */
    private void setProjectImageUrlFromLocal(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null){
            final Bitmap bitmap = extras.getParcelable("data");
            imageViews.get(currentImageIndex).setImageBitmap(bitmap);
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            Acp.getInstance(this).request(new AcpOptions.Builder()
                            .setPermissions(permissions).build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            // The millisecond timestamp gives each saved crop its own name.
                            final String path = "fdd_" + System.currentTimeMillis()+"_crop";
                            Observable.create(new ObservableOnSubscribe<Object>() {
                                @Override
                                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                                    localFilePath = CommonUtil.savePosterImage(PosterEditActivity.this,path,bitmap);
                                    // The emitted object is ignored; the emission only signals
                                    // that the save finished.
                                    e.onNext(e);
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    // currentImageIndex is read when the save completes, not when
                                    // the crop returned.
                                    if (currentImageIndex == 0){
                                        mProjectDtoEntity.photo = localFilePath;
                                    }else if (currentImageIndex == 1){
                                        mProjectDtoEntity.photo1 = localFilePath;
                                    }else if (currentImageIndex == 2){
                                        mProjectDtoEntity.photo2 = localFilePath;
                                    }
                                }
                            });

                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                        }
                    });
        }
    }

    /**
     * Asks the system crop screen for a 4:3 crop scaled to 240x180, with the bitmap returned in
     * the result extras.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 240);
        intent.putExtra("outputY", 180);
        intent.putExtra("return-data", true);

        // Below API 20 (KITKAT_WATCH), the crop screen is also given the source Uri as its output.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // face detection
        startActivityForResult(intent, CODE_CROP_PHOTO);
    }

    /**
     * Opens the camera only when permission is granted; a denial does nothing.
     */
    protected void checkCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(permissions).build(),
                new AcpListener() {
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
     * The camera writes to the fixed file, so its result has no data intent; onActivityResult
     * handles that case on its own.
     */
    private void takePhoto() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                CommonUtil.getImageUriFromFile(this, new File(Environment
                        .getExternalStorageDirectory(), DEFAULT_PHOTO_NAME)));
        startActivityForResult(intentFromCapture, CODE_TAKE_PHOTO);
    }

    /**
     * Opens the gallery only when read permission is granted; a denial does nothing.
     */
    protected void checkReadExternalStoragePermission() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(permissions).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        captureGallery();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    protected void captureGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        startActivityForResult(intent, CODE_FROM_GALLERY);
    }

    /**
     * Dialog callbacks pick the image source; the result goes to the slot chosen before the dialog
     * opened.
     */
    @Override
    public void onTake() {
        checkCameraPermission();
    }

    @Override
    public void onGallery() {
        checkReadExternalStoragePermission();
    }

    @Override
    public void onProperty() {
        // The chosen photo returns under CODE_CHOOSE_PROPERTY_PHOTO.
        ChoosePosterPropertyPhotoActivity.toHere(this,mProjectDtoEntity,CODE_CHOOSE_PROPERTY_PHOTO);
    }

    private void toChooseProperty() {
        EventLog.onEvent(this,"编辑海报_选择楼盘");

        Intent intent = new Intent(this, ACT_PosterSelectBuilding.class);
        // The selector sends a new entity back under CODE_POSTER_SELECT_BUILDING.
        intent.putExtra(EXTRA_FROM, 1);
        startActivityForResult(intent, CODE_POSTER_SELECT_BUILDING);
    }

    private void showChoosePhotoDialog() {
        EventLog.onEvent(this,"编辑海报_更换图片");
        // A new dialog is made on each tap, with this activity as its listener.
        choosePhotoDialog = new ChoosePosterPropertyPhotoDialogFragment();
        choosePhotoDialog.setOnDialogItemClickListener(this);
        choosePhotoDialog.show(getSupportFragmentManager(), "dialog");
    }


    private void toEditPropertyInfo() {
        EventLog.onEvent(this,"编辑海报_楼盘信息");

        // Does nothing while propertyInfos is null; the list comes with the entity or from
        // loadSuccess.
        if (mProjectDtoEntity.propertyInfos != null){
            PosterEditPropertyInfoActivity.toHere(this,mProjectDtoEntity.propertyInfos,mProjectDtoEntity,posterId,CODE_PROPERTY_INFO);
        }
    }

    private void toEditPropertyStrength() {
        EventLog.onEvent(this,"编辑海报_楼盘卖点");

        // The label text is sent as it stands, so it may be the placeholder.
        String selectedStrengthContent = tv_property_strength.getText().toString();
        PropertyStrengthEditActivity.toHere(this,strengthContents,selectedStrengthContent,mProjectDtoEntity,posterId,CODE_PROPERTY_STRENGTH);
    }

    private void editPosterTheme() {
        EventLog.onEvent(this,"编辑海报_海报主题");
         showInputMethod(edt_poster_theme);
        // Moves the cursor to the end of the current text; for empty text that is 0.
        edt_poster_theme.setSelection(TextUtils.isEmpty(edt_poster_theme.getText().toString()) ? 0 :edt_poster_theme.getText().toString().length());
    }

    /**
     * Gives back the focusability removed by hideInoutMethod, then forces the soft keyboard open.
     */
    private void showInputMethod(EditText editText) {
        isShowInputMethod = true;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private void hideInputMethod(){
        isShowInputMethod = false;
        //隐藏光标
        edt_poster_theme.setFocusable(false);
        edt_poster_theme.setFocusableInTouchMode(false);
        edt_poster_theme.clearFocus();
//      隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_poster_theme.getWindowToken(), 0);
    }

    /**
     * Requires a non-empty theme. It copies the theme and the label text into the entity; when no
     * selling point was set, that text is the placeholder. The short link replaces the entity's
     * link only when present. The entity then goes back to the caller as RESULT_OK.
     */
    private void submit() {

        if (TextUtils.isEmpty(edt_poster_theme.getText().toString())) {
            Toast.makeText(this, "请输入海报主题", Toast.LENGTH_SHORT).show();
            return;
        }
        mProjectDtoEntity.subject = edt_poster_theme.getText().toString();
        mProjectDtoEntity.feature = tv_property_strength.getText().toString();
        if (!TextUtils.isEmpty(erQCodeLink)){
            mProjectDtoEntity.erQCodeLink = erQCodeLink;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY,mProjectDtoEntity);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reloads only when the network is reachable; otherwise it shows a toast.
        if (id == R.id.btnReLoad) {
            if (!AndroidUtils.isNetworkValid(this)) {
                Toast.makeText(this, "暂无网络连接", Toast.LENGTH_SHORT).show();
            } else {
                fetchHouseDetail();
            }
        } else if (id == R.id.btn_select_property) {
            toChooseProperty();
        } else if (id == R.id.iv_project_image_1) {
            // The slot index is set before the dialog opens, so the chosen image comes back to
            // this slot.
            currentImageIndex = 0;
            showChoosePhotoDialog();
        } else if (id == R.id.iv_project_image_2) {
            currentImageIndex = 1;
            showChoosePhotoDialog();
        } else if (id == R.id.iv_project_image_3) {
            currentImageIndex = 2;
            showChoosePhotoDialog();
        } else if (id == R.id.rl_property_info) {
            toEditPropertyInfo();
        } else if (id == R.id.rl_property_strength) {
            toEditPropertyStrength();
        } else if (id == R.id.btn_submit) {
            submit();
        } else if (id == R.id.edt_poster_theme) {
            editPosterTheme();
        } else if (id == R.id.iv_clear) {
            // Clears the theme and reopens the keyboard on the field.
            edt_poster_theme.setText("");
            edt_poster_theme.requestFocus();
            showInputMethod(edt_poster_theme);
        }
    }

    /**
     * Same check and copying as submit, but it opens the preview without finishing and without
     * copying the short link.
     */
    @Override
    protected void onClickRight(View view) {
         EventLog.onEvent(PosterEditActivity.this,"编辑海报_预览");

        if (TextUtils.isEmpty(edt_poster_theme.getText().toString())) {
            Toast.makeText(this, "请输入海报主题", Toast.LENGTH_SHORT).show();
            return;
        }
        mProjectDtoEntity.subject = edt_poster_theme.getText().toString();
        mProjectDtoEntity.feature = tv_property_strength.getText().toString();
        PosterPreviewActivity.toHere(this,mProjectDtoEntity,posterId);
    }



    /**
     * On success, rebuilds the entity from the presenter's detailResponse: info list, current
     * theme text, features, photos and the QR link built from the stored H5 prefix. If the info
     * list throws IOException, the error is logged and the old list stays. The form is refreshed
     * only when the short link request answers in loadSuccess(Object, int).
     */
    @Override
    public void loadSuccess(boolean isSuccess) {
        if (isSuccess) {
            showContentView();
            try {
                mProjectDtoEntity.propertyInfos = mPresenter.getPropertyInfoList(mPresenter.detailResponse,mProjectDtoEntity);
            } catch (IOException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
            mProjectDtoEntity.subject = edt_poster_theme.getText().toString();
            mProjectDtoEntity.features = mPresenter.detailResponse.getFeatures();
            mProjectDtoEntity.buildFeature();
            mProjectDtoEntity.photos = mPresenter.detailResponse.getPhotos();
            mProjectDtoEntity.buildPosterPhoto();
            mProjectDtoEntity.buildQrCodeLink(UserSpManager.getInstance(this).getPropertyH5Prefix());
            mPresenter.getShortLinkUrl(mProjectDtoEntity.erQCodeLink);

        } else {
            showLoadingFailedView();
        }
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // Null data leaves the link and the form as they were. Non-null data is cast to String and
        // taken as the short link.
        if (data != null) {
            erQCodeLink = (String) data;
            Log.e(TAG,erQCodeLink);
            updateView();
        }
    }

    @Override
    public void loadFailure(int statusCode, String msg, int requestCode) {

    }

    @Override
    public void loadFinish(int requestCode) {

    }

    @Override
    public void setCareIcon() {

    }

    @Override
    public void shareData(boolean isOpenPosterCreateShare, List<ShareContentResponse> beans) {

    }

    /**
     * Returns an empty page URL.
     */
    @Override
    public String getCurrentPageURL() {
        return "";
    }

}
