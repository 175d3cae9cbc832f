/*
 * Lets the user write or edit a text review of a house and attach up to six pictures. The launch
 * extras choose submit or modify mode. They carry either a preselected house id and name or an
 * existing entity, whose values loadPropertyDialyEntity copies into houseId, houseName,
 * dialyContent, dialyId and attachs. Pictures come from the camera or a gallery picker once a
 * permission is granted; they are uploaded through the presenter and the returned URLs are
 * appended to attachs, from which the grid adapter is refilled. The right title button validates
 * the house and text, copies the fields into the presenter and calls submit or modify; presenter
 * callbacks show progress and toasts, and finish the screen on success.
 */
package com.prinonia.agent.xf.ui.im;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyEntity;
import com.prinonia.agent.xf.entity.pojo.im.PropertyDialyImageEntity;
import com.prinonia.agent.xf.logic.im.IPropertyDiaryContract;
import com.prinonia.agent.xf.logic.im.PropertyDialyModel;
import com.prinonia.agent.xf.logic.im.PropertyDialyPresenter;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.customer.adapter.UploadCertificateAdapter;
import com.prinonia.agent.xf.ui.house.ACT_PosterSelectBuilding;
import com.prinonia.agent.xf.ui.img.ImageBucketChooseActivity;
import com.prinonia.agent.xf.ui.widget.dialog.ChoosePhotoDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/xf/house/dialysubmit")
public class PropertyDialySubmitActivity extends FddBaseActivity<PropertyDialyPresenter, PropertyDialyModel>
        implements ChoosePhotoDialogFragment.OnDialogItemClickListener, View.OnClickListener, IPropertyDiaryContract.View, UploadCertificateAdapter.OnItemClickListener {


    /**
     * 跳转至Activity并获取结果的Requestcode，用以获取返回结果中的案场信息
     */
    public static final int REQUEST_SELECT_PROPERTY = 0x00;
    /**
     * Request code for the gallery picker; its result carries the chosen images under the
     * "image_list" extra.
     */
    public static final int REQUEST_SELECT_PICTURE = 0x01;
    public static final String PROPERTY_ID_NAME = "propertyId";
    public static final String PROPERTY_NAME_NAME = "propertyName";
    public static final String TYPE_NAME = "type";
    public static final String ENTITY_NAME = "propertyDialyEntity";
    /**
     * Extra key under which the REQUEST_SELECT_PROPERTY result holds a RecordProjectDtoEntity.
     */
    public static final String EXTRA_PROPERTY_DIALY = "property_dialy";
    /**
     * Camera output file at the external storage root; takePhoto writes it and onActivityResult
     * reads the same path back, so each new photo replaces the previous file.
     */
    public static final String IMAGE_FILE_NAME = "dialy_picture.jpg";
    public static final int REQUEST_TAKE_PHOTO = 0x02;
    public static final int TYPE_SUBMIT = 0;
    public static final int TYPE_MODIFY = 1;
    /**
     * Review being edited; null in submit mode, and then only houseName from the extras is shown.
     */
    private PropertyDialyEntity entity;
    /**
     * TYPE_SUBMIT or TYPE_MODIFY; decides whether onClickRight calls submitPropertyDialy or
     * modifyPropertyDialy.
     */
    private int type = TYPE_SUBMIT;
    private int houseId;
    private String houseName;
    private ChoosePhotoDialogFragment choosePhotoDialogFragment;
    /**
     * Ordered attachment list; every change to the picture grid goes through it, and the grid is
     * refilled from its URLs. In modify mode it starts as the entity's own list object.
     */
    private List<PropertyDialyImageEntity> attachs;
    private UploadCertificateAdapter adapter;
    private String dialyContent;
    /**
     * Picture cap, given to the adapter and used by captureGallery to work out how many more
     * images may be picked.
     */
    private int itemMax = 6;
    /**
     * Article id of the review being edited, 0 when submitting; it is stamped on each new
     * attachment and passed to the presenter.
     */
    private int dialyId = 0;

    /**
     * Opens the screen in submit mode, because TYPE_NAME is absent and defaults to 0, which is
     * TYPE_SUBMIT. The given house is preselected.
     */
    public static void toHere(Context context, int id, String name) {
        Intent intent = new Intent();
        intent.setClass(context, PropertyDialySubmitActivity.class);
        intent.putExtra(PropertyDialySubmitActivity.PROPERTY_ID_NAME, id);
        intent.putExtra(PropertyDialySubmitActivity.PROPERTY_NAME_NAME, name);
        VdsAgent.startActivity(context, intent);
    }

    /**
     * Opens the screen in modify mode with an existing review whose values prefill every field.
     */
    public static void toHere(Context context, PropertyDialyEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, PropertyDialySubmitActivity.class);
        intent.putExtra(PropertyDialySubmitActivity.TYPE_NAME, TYPE_MODIFY);
        intent.putExtra(PropertyDialySubmitActivity.ENTITY_NAME, entity);
        VdsAgent.startActivity(context, intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_submit_property_dialy;
    }

    @BindView(R.id.left)
    RelativeLayout rl_left;

    @BindView(R.id.rooftop_view)
    View roofView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.right)
    TextView right;

    @BindView(R.id.ll_select_property)
    LinearLayout ll_select_property;

    @BindView(R.id.tv_property_name)
    TextView tv_property_name;

    @BindView(R.id.edt_poster_strength)
    EditText edt_poster_strength;

    @BindView(R.id.tv_length)
    TextView tv_length;

    @BindView(R.id.rv_images)
    RecyclerView rv_images;

    @Override
    protected void initTitle() {
        super.initTitle();
        tvTitle.setText("发布楼盘点评");
        right.setText("发布");
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        if (this.getIntent() != null) {
            entity = (PropertyDialyEntity) getIntent().getSerializableExtra(ENTITY_NAME);
            // A missing type falls back to 0, which is TYPE_SUBMIT; a missing house id stays 0,
            // and onClickRight rejects that as "no house chosen".
            type = getIntent().getIntExtra(TYPE_NAME, 0);
            houseId = getIntent().getIntExtra(PROPERTY_ID_NAME, 0);
            houseName = getIntent().getStringExtra(PROPERTY_NAME_NAME);
        }
    }


    @Override
    protected void initViewValue() {
        super.initViewValue();
        attachs = new ArrayList<>();
        // The anonymous subclass only swaps in the item layout; everything else comes from
        // UploadCertificateAdapter.
        adapter = new UploadCertificateAdapter(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_dialy_picture;
            }
        };
        adapter.setType(0);
        adapter.setImgCount(itemMax);
        adapter.setData(getDialyPicList(attachs));
        adapter.setOnItemClickListener(this);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        rv_images.setItemAnimator(animator);
        // The pictures are laid out three to a row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_images.setLayoutManager(manager);
        rv_images.setAdapter(adapter);
        ll_select_property.setOnClickListener(this);
        edt_poster_strength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // dialyContent mirrors the edit text, and onClickRight validates this copy rather
                // than reading the view.
                dialyContent = s.toString();
                int len = s.length();
                // For example, 512 characters show "512/500" in red; the 500 limit matches the
                // check in onClickRight.
                tv_length.setText(len + "/500");
                if (len > 500) {
                    tv_length.setTextColor(ContextCompat.getColor(PropertyDialySubmitActivity.this, R.color.quavanor_red));
                } else {
                    tv_length.setTextColor(ContextCompat.getColor(PropertyDialySubmitActivity.this, R.color.color_BBBBBB));
                }
            }
        });
        // Runs after the watcher is attached, so the setText in loadPropertyDialyEntity also
        // passes through afterTextChanged.
        loadPropertyDialyEntity(entity);
    }

    /**
     * In modify mode copies the entity into the views and fields and refreshes the grid; otherwise
     * only shows the house name taken from the extras.
     */
    private void loadPropertyDialyEntity(PropertyDialyEntity entity) {
        if (entity != null) {
            edt_poster_strength.setText(entity.content);
            tv_property_name.setText(entity.houseName);
            // A null list is replaced on the entity itself, so later appends and removals have a
            // list to work on.
            if (entity.attachs == null) {
                entity.attachs = new ArrayList<>();
            }
            attachs = entity.attachs;
            houseId = entity.houseId;
            houseName = entity.houseName;
            dialyContent = entity.content;
            dialyId = (int)entity.articleId;
            adapter.setData(getDialyPicList(attachs));
            adapter.notifyDataSetChanged();
        } else {
            tv_property_name.setText(houseName);
        }
    }

    /**
     * Checks run in order: a house must be chosen, then the text must be non-empty and 20 to 500
     * characters long. For example, 19 characters is rejected, while 20 and 500 pass.
     */
    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        if (houseId <= 0) {
            toShowToast("请先选择要点评的楼盘");
            return;
        }
        if (TextUtils.isEmpty(dialyContent)) {
            toShowToast("点评文字不能为空");
            return;
        }
        if (dialyContent.length() < 20 || dialyContent.length() > 500) {
            toShowToast("点评内容需要大于20字并且小于500字");
            return;
        }
        // The presenter fields must be set first, because the submit and modify calls receive only
        // the attachment list.
        mPresenter.setAgentId(getAgentId());
        mPresenter.setHouseId(houseId);
        mPresenter.setDialyContent(dialyContent);
        mPresenter.setHouseName(houseName);
        mPresenter.setArticleId(dialyId);
        if (type == TYPE_SUBMIT) {
            mPresenter.submitPropertyDialy(attachs);
        } else {
            mPresenter.modifyPropertyDialy(attachs);
        }
    }
    /**
     * Builds the chooser dialog once and reuses it; the isAdded check keeps quick repeated taps
     * from showing it twice.
     */
    private void toUploadHeadPhoto() {
        if (choosePhotoDialogFragment == null) {
            choosePhotoDialogFragment = new ChoosePhotoDialogFragment.Builder()
                    .setBtnCamera("拍照", 16, R.color.font_color_black)
                    .setBtnGallery("相册选择", 16, R.color.font_color_black)
                    .setBtnCancel("取消", 16, R.color.font_color_black)
                    .create();
            choosePhotoDialogFragment.setOnDialogItemClickListener(this);
        }
        if (choosePhotoDialogFragment.isAdded()){
            return;
        }
        VdsAgent.showDialogFragment(choosePhotoDialogFragment, getSupportFragmentManager(), "dialog");
    }

    /**
     * Project picked last in the building picker; when it is null, updateDialyData clears the
     * house selection.
     */
    private RecordProjectDtoEntity mProjectDtoEntity;

    /**
     * Copies the picked project's name and id into the house fields, or resets them to empty and
     * 0, which makes onClickRight ask for a house again.
     */
    private void updateDialyData() {
        if (mProjectDtoEntity != null) {
            tv_property_name.setText(mProjectDtoEntity.projectName);
            houseName = mProjectDtoEntity.projectName;
            houseId = mProjectDtoEntity.projectId;
        } else {
            tv_property_name.setText("");
            houseName = "";
            houseId = 0;
        }
    }

    /**
     * Asks for camera permission and opens the camera only if it is granted; a denial does
     * nothing.
     */
    @Override
    public void onTake() {
        String[] statusNeed = new String[]{Manifest.permission.CAMERA};
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(statusNeed).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        takePhoto();
                    }

                    @Override
                    public void onDenied(List<String> list) {
                    }
                });
    }

    /**
     * Asks for storage read permission before opening the gallery picker; a denial does nothing.
     */
    @Override
    public void onGallery() {
        String[] statusNeed = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(statusNeed).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        captureGallery();
                    }

                    @Override
                    public void onDenied(List<String> list) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_PROPERTY:{
                if (data == null) {
                    return;
                }
                mProjectDtoEntity = (RecordProjectDtoEntity) data.getSerializableExtra(EXTRA_PROPERTY_DIALY);
                updateDialyData();
                break;
            }
            case REQUEST_SELECT_PICTURE: {
                if (data == null) {
                    return;
                }
                // Collects each picked image's source path; for example, three picked images give
                // a three-element array uploaded in one call.
                List<ImageItem> imageList = (ArrayList<ImageItem>)data.getSerializableExtra("image_list");
                if (imageList != null && imageList.size() > 0) {
                    int length = imageList.size();
                    String[] paths = new String[imageList.size()];
                    for (int i = 0; i < length; i++) {
                        paths[i] = imageList.get(i).sourcePath;
                    }
                    uploadGuideImage(paths);
                }
                break;
            }
            case REQUEST_TAKE_PHOTO: {
                // The photo is not read from the returned intent but from the file whose URI
                // takePhoto passed as EXTRA_OUTPUT.
                File file = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                uploadGuideImage(file.getAbsolutePath());
                break;
            }
            default:
                break;
        }

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_select_property:
                ACT_PosterSelectBuilding.toHere(this, 2, 0);
                break;
        }
    }


    @Override
    public String getCurrentPageURL() {
        return null;
    }

    /**
     * Action 1 removes the picture at position and refills the grid. Action 2 opens the photo
     * chooser only when position equals the current picture count, one past the last picture; for
     * example, with 4 pictures, only position 4 opens it.
     */
    @Override
    public void onItemClick(int position, int action) {
        int picCount = getDialyPicList(attachs) == null ? 0 : getDialyPicList(attachs).size();
        if (action == 1 && getDialyPicList(attachs).size() >= position) {
            attachs = reBuildDialyPicList(attachs, position);
            adapter.setData(getDialyPicList(attachs));
        }
        if (action == 2 && position == picCount) {
            toUploadHeadPhoto();
        }
    }

    @Override
    public void showLoadingPage() {
        this.toShowProgressMsg("努力加载中");
    }

    /**
     * The type parameter hides the field of the same name. Type 1 shows the "published" toast and
     * any other value shows "modified"; the screen closes either way.
     */
    @Override
    public void loadSuccess(Object result, int type) {
        if (type == 1) {
            toShowToast("发布成功");
        } else {
            toShowToast("修改成功");
        }
        finish();
    }

    @Override
    public void loadFailed(String msg, int type) {
        toShowToast(msg);
    }

    @Override
    public void loadFinish(int type) {
        // Closes the progress message opened in showLoadingPage.
        this.toCloseProgressMsg();
    }

    /**
     * Shows progress and uploads all paths in one call. On success the URLs are appended to
     * attachs and the grid is refreshed on the UI thread; on failure only the progress message is
     * closed and attachs is left unchanged.
     */
    private void uploadGuideImage(String... paths) {
        List<String> list = Arrays.asList(paths);
        toShowProgressMsg("努力加载中");
        mPresenter.imgUpload(list, 0, 0, 200, new BasePresenter.ImageUploadCallBack() {
            @Override
            public void uploadSucceed(final List<String> urls) {
                toCloseProgressMsg();
                // attachs is extended before the refresh is posted, so the runnable sees the new
                // pictures.
                setDialyPicList(urls, dialyId);
                runOnUiThreadSafety(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setData(getDialyPicList(attachs));
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void uploadFailed(String msg) {
                toCloseProgressMsg();
            }
        });
    }

    /**
     * Removes pos from the given list in place, then returns a new list renumbered from 0 with the
     * current dialyId. For example, serials 0,1,2 with pos 1 become two new entities with serials
     * 0,1. An out-of-range pos returns the input list unchanged.
     */
    private List<PropertyDialyImageEntity> reBuildDialyPicList(List<PropertyDialyImageEntity> list, int pos) {
        if (list == null) {
            list = new ArrayList<>();
        }
        List<PropertyDialyImageEntity> result = new ArrayList<>();
        if (pos >= list.size()) {
            return list;
        }
        list.remove(pos);
        for (int i = 0; i < list.size(); i++) {
            PropertyDialyImageEntity entity = new PropertyDialyImageEntity();
            entity.attachSn = i;
            entity.articleId = dialyId;
            entity.attachUrl = list.get(i).attachUrl;
            result.add(entity);
        }
        return result;
    }

    private void setDialyPicList(List<String> list, int dialyId) {
        if ((list == null || list.size() == 0)&& attachs == null) {
            attachs = new ArrayList<>();
        }
        if (attachs == null) {
            attachs = new ArrayList<>();
        }
        // New serials continue from the current size; for example, 2 existing pictures plus 3 URLs
        // get serials 2, 3 and 4.
        int sn = attachs.size();
        for (int i = 0; i < list.size(); i++) {
            PropertyDialyImageEntity entity = new PropertyDialyImageEntity();
            entity.attachSn = sn + i;
            entity.articleId = dialyId;
            entity.attachUrl = list.get(i);
            attachs.add(entity);
        }
    }

    /**
     * Never returns null; a null or empty input gives an empty list.
     */
    private List<String> getDialyPicList(List<PropertyDialyImageEntity> list) {
        List<String> picList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (PropertyDialyImageEntity entity : list) {
                picList.add(entity.attachUrl);
            }
        }
        return picList;
    }

    /**
     * Lets the picker choose only the remaining slots; for example, with 4 of 6 pictures attached
     * it may pick 2. The chooser dialog is dismissed after launch.
     */
    protected void captureGallery() {
        ImageBucketChooseActivity.toHere(PropertyDialySubmitActivity.this, 0,
                1, itemMax - getDialyPicList(attachs).size());
        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }

    /**
     * Starts the camera so that it writes to the fixed IMAGE_FILE_NAME file, then dismisses the
     * chooser dialog.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                CommonUtil.getImageUriFromFile(this, new File(Environment
                        .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }

}
