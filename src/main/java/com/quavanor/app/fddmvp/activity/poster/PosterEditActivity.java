/*
 * Lets the user edit a poster for one project record and hands the edited record back to the
 * caller. The poster has a theme of at most 4 characters, a property summary, a selling-point text
 * and one or three photos. launchForResult passes the record and a template index, and preInit
 * reads them. loadData then draws the screen through refreshPosterView. Choosing a building
 * replaces the record and requests its detail; onDetailLoaded fills the record from that detail
 * and asks for a short link, and a result in showData2 stores the link and redraws. Tapping a
 * photo slot opens a dialog, which leads to the camera or gallery followed by a crop, or to a
 * project-photo picker. onActivityResult writes the outcome into the record field for the tapped
 * slot. Submit puts the record in the result intent and finishes.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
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

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.quavanor.app.activity.house.ACT_PosterSelectBuilding;
import com.quavanor.app.analytics.EventLog;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.bean.OnlyOneStringResponseEntity;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.presenter.poster.PropertyDetailPresenter;
import com.quavanor.app.fddmvp.presenter.poster.ShortLinkUrlPresenter;
import com.quavanor.app.fddmvp.view.CommitLoadView;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.fragment.ChoosePosterPropertyPhotoDialogFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PosterEditActivity extends FddBaseActivity implements
        View.OnClickListener, CommitLoadView<OnlyOneStringResponseEntity>,
        LoadView, ChoosePosterPropertyPhotoDialogFragment.OnDialogItemClickListener {

    /**
     * Extra keys shared with other screens. FROM_EXTRA_KEY is sent to the building selector with
     * value 1, and INFO_EXTRA_KEY is read from the property-info editor's result bundle.
     */
    public static final String FROM_EXTRA_KEY = "froe";
    public static final String INFO_EXTRA_KEY = "info";

    /**
     * These values are compared with PropertyInfo.type in refreshPropertyInfo. Type 0 gets the
     * opening-time label, type 3 gets no trailing semicolon, and any other type gets " content;".
     */
    public static final int PROPERTY_INFO_TYPE_OPENING = 0;
    public static final int PROPERTY_INFO_TYPE_1 = 1;
    public static final int PROPERTY_INFO_TYPE_2 = 2;
    public static final int PROPERTY_INFO_TYPE_3 = 3;

    /**
     * A templateIndex of 4 shows three photo slots instead of one. refreshPropertyInfo also
     * compares this value with PropertyInfo.type and formats that type like type 3.
     */
    public static final int TEMPLATE_THREE_PHOTOS = 4;

    /**
     * EXTRA_RECORD_PROJECT carries the record in three places: into this screen, back from the
     * building selector, and back to the caller on submit.
     */
    private static final String EXTRA_RECORD_PROJECT = "recordProjectDtoEntity";
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";

    private static final String EXTRA_SELECTED_PROPERTY_STRENGTH = "selectedPropertyStrength";
    private static final String EXTRA_PROPERTY_STRENGTH = "propertyStrength";
    /**
     * The strength editor returns its edited text under this key, and onActivityResult reads it
     * for REQUEST_CODE_EDIT_STRENGTH.
     */
    private static final String EXTRA_EDITED_PROPERTY_STRENGTH = "editedPropertyStrength";

    // Camera
    private static final int REQUEST_CODE_CAMERA = 20;
    // Gallery
    private static final int REQUEST_CODE_GALLERY = 21;
    // Property
    private static final int REQUEST_CODE_SELECT_PHOTO = 22;

    private static final int REQUEST_CODE_EXTRA = 23;
    /**
     * The request codes 17 to 24 are all distinct, which the switch in onActivityResult needs in
     * order to route each result.
     */
    private static final int REQUEST_CODE_CROP = 24;

    /**
     * openCamera tells the camera to write to this file in the external storage root, and the
     * camera branch of onActivityResult reads the same file back. Both must use this name.
     */
    private static final String CAPTURE_FILE_NAME = "property.jpg";

    /**
     * The photo picker returns its HouseDetailResponse.Photo under this key.
     */
    private static final String EXTRA_SELECTED_IMAGE = "selectedImage";

    private static final int REQUEST_CODE_SELECT_BUILDING = 17;
    private static final int REQUEST_CODE_EDIT_STRENGTH = 18;
    private static final int REQUEST_CODE_EDIT_PROPERTY_INFO = 19;

    private static final String LOG_TAG = PosterEditActivity.class.getSimpleName();

    /**
     * propertyDetailPresenter is created in initData and shortLinkUrlPresenter in preInit.
     * loadProjectDetail and onDetailLoaded call these fields, so they must exist first.
     */
    private PropertyDetailPresenter propertyDetailPresenter;
    private ShortLinkUrlPresenter shortLinkUrlPresenter;

    /**
     * Null when started through launch(). Submit, preview, the info and strength editors,
     * loadProjectDetail and refreshPosterView check for null; other uses assume a project is set.
     */
    private RecordProjectDtoEntity recordProject;
    /**
     * Defaults to 0 when the extra is missing. Only the value TEMPLATE_THREE_PHOTOS changes how
     * many slots appear and are loaded.
     */
    private int templateIndex;
    /**
     * Holds the contentList of the record's first feature when that feature's type is 0, and null
     * otherwise. It is rebuilt on every refresh and passed to the strength editor.
     */
    private ArrayList<String> sellingPoints;
    private ChoosePosterPropertyPhotoDialogFragment photoDialog;
    /**
     * Set from the camera or gallery result just before cropping. Once a crop is saved, photoPath
     * is overwritten with the saved file's path.
     */
    private Uri photoUri;
    private String photoPath;

    /**
     * Photo picked from the project's photos.
     */
    private HouseDetailResponse.Photo selectedPhoto;

    /**
     * Starts as the record's erQCodeLink and is replaced by the data of each non-null result in
     * showData2. On submit it is copied back into the record only when it is not empty.
     */
    private String qrCodeLink;

    /**
     * Sends no extras, so recordProject stays null and templateIndex is 0.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PosterEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Casts whatever arrives to HouseDetailResponse; any other type would throw a
     * ClassCastException.
     */
    @Override
    public void showData(Object object) {
        onDetailLoaded((HouseDetailResponse) object);
    }

    /**
     * The caller receives the edited record under EXTRA_RECORD_PROJECT with RESULT_OK only after
     * submit. Backing out returns no record.
     */
    public static void launchForResult(Activity activity, RecordProjectDtoEntity recordProject, int templateIndex, int requestCode) {
        Intent intent = new Intent(activity, PosterEditActivity.class);
        intent.putExtra(EXTRA_RECORD_PROJECT, recordProject);
        intent.putExtra(EXTRA_TEMPLATE_INDEX, templateIndex);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public String getPageUrl() {
        return "";
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_edit;
    }

    @Override
    protected void initData() {
        super.initData();
        propertyDetailPresenter = new PropertyDetailPresenter(this);
    }

    /**
     * A missing record extra leaves recordProject and qrCodeLink null; the template index is still
     * read, defaulting to 0.
     */
    @Override
    protected void preInit() {
        super.preInit();
        // init presenter
        shortLinkUrlPresenter = new ShortLinkUrlPresenter(this);
        if (null != getIntent()) {
            recordProject = (RecordProjectDtoEntity) getIntent().getSerializableExtra(EXTRA_RECORD_PROJECT);
            if (null != recordProject) {
                qrCodeLink = recordProject.erQCodeLink;
            }
            templateIndex = getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
        }
    }

    /**
     * The toolbar's left action behaves exactly like the back key.
     */
    @Override
    protected void onLeftClick(View view) {
        onBackPressed();
    }

    /**
     * When the theme field is being edited, the keyboard is hidden before the default back
     * handling runs. editingTheme itself is left as it is.
     */
    @Override
    public void onBackPressed() {
        if (editingTheme) {
            hideThemeInput();
        }
        super.onBackPressed();
    }

    /**
     * templateIndex must already be read when this runs. photoViews is filled in slot order, so an
     * index into the list equals selectedPhotoSlot. For one photo the other two frames are made
     * INVISIBLE, which keeps their layout space. Every slot starts unclickable until a photo has
     * loaded.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setTitle("编辑内容");
        setRightText("预览");
        setRightTextColor(Color.parseColor("#FFFF6340"));
        setRightVisible(true);
        if (templateIndex == TEMPLATE_THREE_PHOTOS) {
            photoViews.add(iv_project_image_1);
            photoViews.add(iv_project_image_2);
            photoViews.add(iv_project_image_3);
        } else {
            photoViews.add(iv_project_image_1);
            fl_image_two.setVisibility(View.INVISIBLE);
            fl_image_three.setVisibility(View.INVISIBLE);
        }
        for (ImageView photoView: photoViews) {
            photoView.setClickable(false);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        btn_reload.setOnClickListener(this);

        btn_select_property.setOnClickListener(this);

        rl_property_info.setOnClickListener(this);
        rl_property_strength.setOnClickListener(this);

        btn_submit.setOnClickListener(this);

        edt_poster_theme.setOnClickListener(this);

        iv_clear.setOnClickListener(this);

        // The theme is capped at 4 characters. Pasting "ABCDEF" shows a toast, sets the text to
        // "ABCD" and puts the cursor at 4. That setText runs this watcher again, but with length 4
        // nothing changes, so it does not loop. Length is counted in Java chars.
        edt_poster_theme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (editable.length() > 4) {
                        Toast.makeText(PosterEditActivity.this, "最多输入4个字符", Toast.LENGTH_SHORT).show();
                        edt_poster_theme.setText(editable.toString().substring(0, 4));
                        edt_poster_theme.setSelection(4);
                    }
                }
            }
        });
    }

    /**
     * Only draws from the record already held. Project detail is fetched only after a building is
     * chosen or on reload.
     */
    @Override
    protected void loadData() {
        super.loadData();
        refreshPosterView();
    }

    /**
     * showContent and showLoadFailed switch between the scrolling content and the failure panel
     * that holds the reload button.
     */
    private void showContent() {
        sl_content.setVisibility(View.VISIBLE);
        fl_loading_failed.setVisibility(View.GONE);
    }

    private void showLoadFailed() {
        sl_content.setVisibility(View.GONE);
        fl_loading_failed.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without a record. When one is set, the detail is requested for its projectId.
     */
    private void loadProjectDetail() {
        if (null != recordProject) {
            propertyDetailPresenter.loadPropertyDetail(recordProject.projectId);
        }
    }

    /**
     * Requires recordProject to be non-null. Only selected entries are joined. For example, type 0
     * "X", then type 1 "Y", then type 3 "Z" give label + "X; " + " Y;" + " Z". An empty result or
     * a null list shows the no-data placeholder.
     */
    private void refreshPropertyInfo() {
        if (null != recordProject.propertyInfos) {
            StringBuffer buffer = new StringBuffer();
            for (HouseDetailResponse.PropertyInfo propertyInfo: recordProject.propertyInfos) {
                if (propertyInfo.isSelect) {
                    if (propertyInfo.type == PROPERTY_INFO_TYPE_OPENING) {
                        buffer.append("开盘时间: " + propertyInfo.content + "; ");
                    } else if (propertyInfo.type == PROPERTY_INFO_TYPE_3) {
                        buffer.append(" " + propertyInfo.content);
                    } else if (propertyInfo.type == TEMPLATE_THREE_PHOTOS) {
                        buffer.append(" " + propertyInfo.content);
                    } else {
                        buffer.append(" " + propertyInfo.content + ";");
                    }
                }
            }
            tv_property_info.setText(TextUtils.isEmpty(buffer.toString()) ? "暂无数据" : buffer.toString());
        } else {
            tv_property_info.setText("暂无数据");
        }
    }

    /**
     * Drops focus and the keyboard but leaves editingTheme unchanged; stopEditTheme does the same
     * and also clears the flag.
     */
    private void hideThemeInput() {
        edt_poster_theme.setFocusable(false);
        edt_poster_theme.setFocusableInTouchMode(false);
        edt_poster_theme.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_poster_theme.getWindowToken(), 0);
    }

    /**
     * A null subject leaves the field empty. Setting the text runs the 4-char
     * watcher, so a longer subject is truncated here as well.
     */
    private void refreshPosterView() {
        // This runs both from loadData and from showData2, so a theme being typed loses focus
        // whenever a short link arrives.
        hideThemeInput();
        if (null != recordProject) {
            tv_property_name.setText("楼盘名称：" + recordProject.projectName);

            // setSelection uses the length left after the watcher has run, so the index stays
            // within the text.
            edt_poster_theme.setText(recordProject.subject);
            edt_poster_theme.setSelection(edt_poster_theme.getText().length());

            refreshPropertyInfo();

            if (!TextUtils.isEmpty(recordProject.feature)) {
                tv_property_strength.setText(recordProject.feature);
            } else {
                tv_property_strength.setText("暂无数据");
            }
            // Cleared first so that a later project whose first feature is not type 0 does not
            // keep the previous project's selling points.
            sellingPoints = null;
            List<HouseDetailResponse.Feature> features = recordProject.features;
            if (null != features && !features.isEmpty()) {
                // only the first feature is inspected for selling points
                Iterator<HouseDetailResponse.Feature> iterator = features.iterator();
                if (iterator.hasNext()) {
                    HouseDetailResponse.Feature feature = iterator.next();
                    if (feature.getType() == 0) {
                        sellingPoints = (ArrayList<String>) feature.contentList;
                    }
                }
            }
            // The photo section is hidden only when all three photo fields are empty. Slots two
            // and three are loaded only for the three-photo template.
            if (TextUtils.isEmpty(recordProject.photo) &&
                    TextUtils.isEmpty(recordProject.photo1) &&
                    TextUtils.isEmpty(recordProject.photo2)) {
                ll_pictures.setVisibility(View.GONE);
                view_line_center.setVisibility(View.GONE);
            } else {
                ll_pictures.setVisibility(View.VISIBLE);
                view_line_center.setVisibility(View.VISIBLE);
                loadPhoto(iv_project_image_1, recordProject.photo);
                if (templateIndex == TEMPLATE_THREE_PHOTOS) {
                    loadPhoto(iv_project_image_2, recordProject.photo1);
                    loadPhoto(iv_project_image_3, recordProject.photo2);
                }
            }
        }
    }

    /**
     * Each slot is unclickable while its load runs, and it stays that way if the load fails, since
     * only onResourceReady turns it back on. setOnClickListener also makes a view clickable, so
     * once any one photo finishes, all three slots accept taps.
     */
    private void loadPhoto(final ImageView imageView, String photoUrl) {
        Glide.with(this)
                .load(buildThumbUrl(photoUrl))
                .placeholder(R.drawable.noimages)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        imageView.setImageDrawable(drawable);
                        imageView.setClickable(false);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imageView.setImageDrawable(resource);
                        imageView.setClickable(true);
                        iv_project_image_1.setOnClickListener(PosterEditActivity.this);
                        iv_project_image_2.setOnClickListener(PosterEditActivity.this);
                        iv_project_image_3.setOnClickListener(PosterEditActivity.this);
                    }
                });
    }

    /**
     * width = (screen - 4 * 12dp) / 3. On a 1080px screen at density 3: (1080 - 144) / 3 = 312.
     * With a height of 200, "a/image/b.jpg" becomes "a/thumb/312M200/orig/b.jpg". A URL already
     * containing "orig" gets no "/orig" suffix. Only the "/image/" path segment is replaced. A
     * null or empty URL is returned unchanged.
     */
    public String buildThumbUrl(String originUrl) {
        int width = (ViewUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 12.0F) * 4) / 3;
        int height = getResources().getDimensionPixelSize(R.dimen.height_poster_photo);
        StringBuilder sb = new StringBuilder();
        sb.append("thumb/").append(width).append("M").append(height);
        if (!TextUtils.isEmpty(originUrl)) {
            // String.replace changes every occurrence of "/image/", and a URL without that segment
            // comes back unchanged. sb gains "/orig" only in the branch that uses it.
            originUrl = originUrl.replace("/image/", "/" + (originUrl.contains("orig") ? sb.toString() : sb.append("/orig").toString()) + "/");
        }
        return originUrl;
    }

    /**
     * Only RESULT_OK results are handled. A null data intent is accepted for the camera alone,
     * because that branch reads the fixed capture file instead. Any other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_CAMERA || data != null)) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_PHOTO:
                    handleSelectedImage(data);
                    break;
                case REQUEST_CODE_SELECT_BUILDING:
                    // The selector's record replaces the current one. If it is absent,
                    // recordProject becomes null and loadProjectDetail does nothing. The view is
                    // redrawn only after a short-link result reaches showData2.
                    recordProject = (RecordProjectDtoEntity) data.getSerializableExtra(EXTRA_RECORD_PROJECT);
                    loadProjectDetail();
                    break;
                case REQUEST_CODE_EDIT_STRENGTH:
                    String propertyStrength = data.getStringExtra(EXTRA_EDITED_PROPERTY_STRENGTH);
                    tv_property_strength.setText(propertyStrength);
                    // This branch assumes a record is set, since it writes the new text into
                    // recordProject.feature.
                    recordProject.feature = propertyStrength;
                    break;
                case REQUEST_CODE_EDIT_PROPERTY_INFO:
                    Bundle bundle = data.getExtras();
                    // get data via the key
                    if (bundle != null) {
                        // A null bundle keeps the old list, but the summary is redrawn either way.
                        recordProject.propertyInfos = (ArrayList<HouseDetailResponse.PropertyInfo>) bundle.getSerializable(INFO_EXTRA_KEY);
                    }
                    refreshPropertyInfo();
                    break;
                case REQUEST_CODE_CAMERA:
                    // Reads the file that openCamera asked the camera to write, then sends it to
                    // cropImage.
                    File tempFile = new File(Environment.getExternalStorageDirectory(), CAPTURE_FILE_NAME);
                    photoPath = tempFile.getPath();
                    Log.e(LOG_TAG, tempFile.getAbsolutePath());
                    photoUri = CommonUtil.getUriForFile(this, tempFile);
                    this.cropImage(photoUri);
                    break;
                case REQUEST_CODE_GALLERY:
                    // The gallery's content Uri is resolved to a file path, wrapped back into a
                    // Uri and passed to cropImage.
                    photoPath = CommonUtil.getFilePath(this, data.getData());
                    photoUri = CommonUtil.getUriForFile(this, new File(photoPath));
                    this.cropImage(photoUri);
                    break;
                case REQUEST_CODE_CROP:
                    saveCroppedBitmap(data);
                    break;
            }
        }
    }
    /**
     * The picked photo's thumbnail goes into the tapped slot's view. The record stores the
     * small-image URL unthumbnailed: slot 0 sets photo, 1 sets photo1 and 2 sets photo2.
     */
    private void handleSelectedImage(Intent data) {
        selectedPhoto = (HouseDetailResponse.Photo) data.getSerializableExtra(EXTRA_SELECTED_IMAGE);
        if (selectedPhoto != null) {
            Glide.with(this).load(buildThumbUrl(selectedPhoto.getSmallImgUrl())).placeholder(R.drawable.noimages).into(photoViews.get(selectedPhotoSlot));
            if (selectedPhotoSlot == 0) {
                recordProject.photo = selectedPhoto.getSmallImgUrl();
            } else if (selectedPhotoSlot == 1) {
                recordProject.photo1 = selectedPhoto.getSmallImgUrl();
            } else if (selectedPhotoSlot == 2) {
                recordProject.photo2 = selectedPhoto.getSmallImgUrl();
            }
        }
    }
    /**
     * Because cropImage asks for return-data, the cropped bitmap arrives in the "data" extra. It
     * is shown in the slot at once, but the record changes only after the storage permission is
     * granted and the file is saved. If the permission is denied, the record keeps its previous
     * photo.
     */
    private void saveCroppedBitmap(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            final Bitmap bitmap = (Bitmap) extras.getParcelable("data");
            photoViews.get(selectedPhotoSlot).setImageBitmap(bitmap);
            // generate bitmap and save to photo path
            String[] permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
            Acp.getInstance(this).request(new AcpOptions.Builder()
                            .setPermissions(permissions)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            final String fileName = "poster_" + System.currentTimeMillis() + "_crop";
                            // The save runs on the io scheduler, and the record is updated on the
                            // main thread afterwards. The emitted value is only a completion
                            // signal; photoPath carries the result.
                            Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                                photoPath = CommonUtil.saveBitmapForPath(PosterEditActivity.this, fileName, bitmap);
                                emitter.onNext(emitter);
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(o -> {
                                        // selectedPhotoSlot is read when the save completes, not
                                        // when the crop result arrived.
                                        if (selectedPhotoSlot == 0) {
                                            recordProject.photo = photoPath;
                                        } else if (selectedPhotoSlot == 1) {
                                            recordProject.photo1 = photoPath;
                                        } else if (selectedPhotoSlot == 2) {
                                            recordProject.photo2 = photoPath;
                                        }
                                    });
                        }
                        @Override
                        public void onDenied(List<String> permissions) {
                        }});
        }
    }

    /**
     * Asks the system crop action for a 4:3 selection scaled to 240x180 pixels, which is the same
     * ratio, and for the bitmap to come back in the result extras. Below API 20 the source Uri is
     * also given as the output target. The read grant lets the crop activity open the Uri.
     */
    public void cropImage(Uri sourceUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // aspectX aspectY its fixed proportion
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        // outputX, outputY are the output dimensions
        intent.putExtra("outputX", 240);
        intent.putExtra("outputY", 180);
        intent.putExtra("return-data", true);

        if (Build.VERSION.SDK_INT < 20) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, sourceUri);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        this.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * The camera opens only when the permission is granted; a denial leaves the screen unchanged.
     */
    protected void requestCameraPermission() {
        String[] permissions = new String[] {Manifest.permission.CAMERA};
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(permissions)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        openCamera();
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                    }});
    }

    /**
     * Uses the same CAPTURE_FILE_NAME file that the camera branch of onActivityResult reads, so
     * each capture overwrites the previous one.
     */
    private void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtil.getUriForFile(this, new File(Environment.getExternalStorageDirectory(), CAPTURE_FILE_NAME)));
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * The gallery opens only when the read permission is granted; a denial does nothing.
     */
    protected void requestGalleryPermission() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(permissions)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        openGallery();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    protected void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    public void onTakePhoto() {
        requestCameraPermission();
    }

    @Override
    public void onGalleryPick() {
        requestGalleryPermission();
    }

    /**
     * The picker receives the current record. Its result comes back under
     * REQUEST_CODE_SELECT_PHOTO and is handled by handleSelectedImage.
     */
    @Override
    public void onPropertyPick() {
        ChoosePosterPropertyPhotoActivity.start(this, recordProject, REQUEST_CODE_SELECT_PHOTO);
    }

    /**
     * The chosen record comes back under EXTRA_RECORD_PROJECT with REQUEST_CODE_SELECT_BUILDING.
     */
    private void openBuildingSelector() {
        EventLog.trackEvent(this, "编辑海报_选择楼盘");
        Intent intent = new Intent(this, ACT_PosterSelectBuilding.class);
        intent.putExtra(FROM_EXTRA_KEY, 1);
        startActivityForResult(intent, REQUEST_CODE_SELECT_BUILDING);
    }

    /**
     * A new dialog is built on each call. onClick has already set selectedPhotoSlot, and every
     * later result handler uses that slot.
     */
    private void showPhotoDialog() {
        EventLog.trackEvent(this, "编辑海报_更换图片");
        photoDialog = new ChoosePosterPropertyPhotoDialogFragment();
        photoDialog.setOnDialogItemClickListener(this);
        photoDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Does nothing unless both the record and its propertyInfos are set.
     */
    private void openPropertyInfoEditor() {
        EventLog.trackEvent(this, "编辑海报_楼盘信息");
        if (null != recordProject && recordProject.propertyInfos != null) {
            PosterEditPropertyInfoActivity.start(this, recordProject.propertyInfos, recordProject, templateIndex, REQUEST_CODE_EDIT_PROPERTY_INFO);
        }
    }

    private void openStrengthEditor() {
        EventLog.trackEvent(this, "编辑海报_楼盘卖点");
        if (null == recordProject) {
            return;
        }
        // Sends the label text exactly as shown, which is the no-data placeholder when the record
        // has no feature.
        String content = tv_property_strength.getText().toString();
        PropertyStrengthEditActivity.start(this, sellingPoints, content,
                recordProject, templateIndex, REQUEST_CODE_EDIT_STRENGTH);
    }

    /**
     * Set true by focusThemeInput and false only by stopEditTheme; onBackPressed reads it.
     */
    private boolean editingTheme = false;
    private void startEditTheme() {
        EventLog.trackEvent(this, "编辑海报_海报主题");
        //Enable the EditText
        focusThemeInput(edt_poster_theme);
        //To move cursor to the end of the line
        edt_poster_theme.setSelection(TextUtils.isEmpty(edt_poster_theme.getText()) ? 0 : edt_poster_theme.getText().length());
    }

    /**
     * The theme field is made focusable only while it is being edited, and the keyboard is shown
     * with SHOW_FORCED.
     */
    private void focusThemeInput(EditText editText) {
        editingTheme = true;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private void stopEditTheme() {
        editingTheme = false;
        edt_poster_theme.setFocusable(false);
        edt_poster_theme.setFocusableInTouchMode(false);
        edt_poster_theme.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_poster_theme.getWindowToken(), 0);
    }

    /**
     * An empty theme shows a toast and stays on the screen. Without a record nothing happens.
     * Otherwise the theme, the shown strength text and a non-empty qrCodeLink are written to the
     * record, and the record is returned.
     */
    private void submitPoster() {
        if (TextUtils.isEmpty(edt_poster_theme.getText())) {
            Toast.makeText(PosterEditActivity.this, "请输入海报主题", Toast.LENGTH_SHORT).show();
        } else if (null != recordProject) {
            recordProject.subject = edt_poster_theme.getText().toString();
            recordProject.feature = tv_property_strength.getText().toString();
            if (!TextUtils.isEmpty(qrCodeLink)) {
                recordProject.erQCodeLink = qrCodeLink;
            }
            Intent it = new Intent();
            it.putExtra(EXTRA_RECORD_PROJECT, recordProject);
            setResult(RESULT_OK, it);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitPoster();
                break;
            // Setting empty text triggers the watcher, but it does nothing for empty text. The
            // field is then focused and the keyboard opened.
            case R.id.iv_clear:
                //Clears the EditText
                edt_poster_theme.setText("");
                edt_poster_theme.requestFocus();
                focusThemeInput(edt_poster_theme);
                break;
            case R.id.btn_select_property:
                openBuildingSelector();
                break;
            // Each photo case stores its slot index before opening the dialog; handleSelectedImage
            // and saveCroppedBitmap later write to that slot.
            case R.id.iv_project_image_1:
                selectedPhotoSlot = 0;
                showPhotoDialog();
                break;
            case R.id.iv_project_image_2:
                selectedPhotoSlot = 1;
                showPhotoDialog();
                break;
            case R.id.iv_project_image_3:
                selectedPhotoSlot = 2;
                showPhotoDialog();
                break;
            case R.id.edt_poster_theme:
                startEditTheme();
                break;
            case R.id.rl_property_info:
                openPropertyInfoEditor();
                break;
            case R.id.rl_property_strength:
                openStrengthEditor();
                break;
            // Reload needs a network. Without one it only shows a toast, and with one it
            // re-requests the current record's detail.
            case R.id.btnReLoad:
                if (!AndroidUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, "暂无网络连接", Toast.LENGTH_SHORT).show();
                } else {
                    loadProjectDetail();
                }
                break;
        }
    }

    /**
     * Runs the same theme check as submit and writes the theme and strength text into the record.
     * It opens the preview without finishing this screen and without copying qrCodeLink.
     */
    @Override
    protected void onRightClick(View edit) {
        EventLog.trackEvent(this, "编辑海报_预览");
        if (TextUtils.isEmpty(edt_poster_theme.getText())) {
            Toast.makeText(PosterEditActivity.this, "请输入海报主题", Toast.LENGTH_SHORT).show();
        } else if (null != recordProject) {
            recordProject.subject = edt_poster_theme.getText().toString();
            recordProject.feature = tv_property_strength.getText().toString();
            PosterPreviewActivity.start(this, recordProject, templateIndex);
        }
    }

    /**
     * Holds one view for the single-photo template and three otherwise; the list index is the slot
     * number.
     */
    private List<ImageView> photoViews = new ArrayList<>();

    @InjectView(R.id.sl_content)
    protected ScrollView sl_content;
    @InjectView(R.id.loadFailed)
    protected FrameLayout fl_loading_failed;
    @InjectView(R.id.btnReLoad)
    protected LinearLayout btn_reload;

    @InjectView(R.id.tv_property_name)
    protected TextView tv_property_name;
    @InjectView(R.id.btn_select_property)
    protected Button btn_select_property;
    @InjectView(R.id.ll_pictures)
    protected LinearLayout ll_pictures;
    @InjectView(R.id.fl_image_two)
    protected FrameLayout fl_image_two;
    @InjectView(R.id.fl_image_three)
    protected FrameLayout fl_image_three;
    @InjectView(R.id.iv_project_image_1)
    protected ImageView iv_project_image_1;
    @InjectView(R.id.iv_project_image_2)
    protected ImageView iv_project_image_2;
    @InjectView(R.id.iv_project_image_3)
    protected ImageView iv_project_image_3;
    @InjectView(R.id.view_line_center)
    protected View view_line_center;
    @InjectView(R.id.edt_poster_theme)
    protected EditText edt_poster_theme;
    @InjectView(R.id.iv_clear)
    protected ImageView iv_clear;
    @InjectView(R.id.rl_property_info)
    protected RelativeLayout rl_property_info;
    @InjectView(R.id.tv_property_info)
    protected TextView tv_property_info;
    @InjectView(R.id.view_line_above_strength)
    protected View view_line_above_strength;
    @InjectView(R.id.rl_property_strength)
    protected RelativeLayout rl_property_strength;
    @InjectView(R.id.tv_property_strength)
    protected TextView tv_property_strength;
    @InjectView(R.id.btn_submit)
    protected Button btn_submit;

    /**
     * Always 0, 1 or 2. The click handlers set it, and the result handlers read it later.
     */
    private int selectedPhotoSlot = 0;

    @Override
    public void dismissLoading2() {
    }
    /**
     * Any error reported here shows the failure panel, whose reload button retries
     * loadProjectDetail.
     */
    @Override
    public void onError5(int code, String message) {
        showLoadFailed();
    }

    @Override
    public void setupSystemUi() {

    }

    /**
     * Requires a record. If property info fails with an IOException, the exception is logged and
     * the old list is kept. The theme is taken from the text field so typed text survives the
     * reload. The screen is not redrawn here; that happens when a non-null short link reaches
     * showData2.
     */
    public void onDetailLoaded(HouseDetailResponse houseDetail) {
        showContent();
        try {
            recordProject.propertyInfos = houseDetail.getPropertyInfoList(houseDetail, recordProject);
        } catch (IOException e) {
            LogUtils.d(LOG_TAG, Log.getStackTraceString(e));
        }
        recordProject.subject = edt_poster_theme.getText().toString();
        recordProject.features = houseDetail.getFeatures();
        recordProject.buildFeature();
        recordProject.photos = houseDetail.getPhotos();
        recordProject.buildPosterPhoto();
        recordProject.buildQrCodeLink(UserSpManager.getInstance(this).getQrCodeLinkParam());
        shortLinkUrlPresenter.shortenUrl(recordProject.erQCodeLink);
    }
    /**
     * A non-null result becomes qrCodeLink and triggers a full redraw. A null result changes
     * nothing.
     */
    @Override
    public void showData2(OnlyOneStringResponseEntity qrCode) {
        if (null != qrCode) {
            Log.e(LOG_TAG, qrCode.data);
            qrCodeLink = qrCode.data;
            refreshPosterView();
        }
    }
    /**
     * Errors here are ignored, so qrCodeLink keeps its previous value and the screen is not
     * redrawn.
     */
    @Override
    public void onError2(int code, String message) {
    }
}
