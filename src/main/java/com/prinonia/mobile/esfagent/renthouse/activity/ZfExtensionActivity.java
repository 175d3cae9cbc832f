/*
 * Lets an agent arrange a rental listing's photos, either to promote the listing or to edit the
 * photos from the detail page. It holds two image lists, firstData and secondData, which the
 * adapter shows as two sections. The public update methods each re-sort a list by cover flag and
 * image-type weight and mark a cover image before refreshing the adapter. The add buttons check
 * camera and storage permissions and open a picker capped at 50 images in total; onActivityResult
 * wraps each picked path in an ImageVo with its EXIF coordinates. commit enforces a six-image
 * minimum and passes both lists to presenter.save, and a success event on EventBus closes the
 * screen.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.router.RouterManager;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfPublishHouseUploadImageActivityNew;
import com.prinonia.mobile.esfagent.activity.PictureEditActivity;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.event.ZfPopularizeHouseSuccessEvent;
import com.prinonia.mobile.esfagent.mvp.picturelib.IPresenter;
import com.prinonia.mobile.esfagent.mvp.picturelib.ZfExtensionPresenter;
import com.prinonia.mobile.esfagent.publishhouse.adapter.ZfImageUploadAdapter;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 租房推广
 *
 */
public class ZfExtensionActivity extends BaseActivityWithTitle {

    /**
     * Intent extra keys: launch and launchFromDetail put ZF_HOUSE_VO and FROMDETIL, and initViews
     * reads them back.
     */
    public static final String ZF_HOUSE_VO = "zfHouseVo";
    public static final String FROMDETIL = "FROMDETAIL";
    /**
     * Both intent factories below write this extra as false.
     */
    public static final String EXTRA_ONLINE_HOUSE_PIC_CAN_DELETE = "extra_online_house_pic_can_delete";
    private TextView tvCommit;
    private RecyclerView recyclerView;
    /**
     * Request codes that route results: 2449 comes back from PictureEditActivity, 2448 from the
     * permission prompt, and 10001 or 10002 from the picker for the first or second section.
     */
    private static final int REQUEST_CODE_EDIT_PICTURE = 2449;
    private final int REQUEST_CODE_ASK_CAMERA_PERMISSIONS = 2448;
    private static final int TO_GET_PICTURE_FOR_DATA_1 = 10001;
    private static final int TO_GET_PICTURE_FOR_DATA_2 = 10002;
    private static final int TO_GET_PICTURE_SINGLE_FOR_1 = 10003;
    private ZfImageUploadAdapter mAdapter;
    /**
     * Set by a delete or by any successful picker or editor result; beforeFinish asks to save or
     * discard only while this is true.
     */
    public boolean isAlreadyEdit;
    ZfHouseVo mZfHouseVo;
    private boolean isFromDetail;
    public LoadingDataDialog loadingDialog;
    IPresenter presenter;
    public long houseId;
    int presenterType;
    /**
     * Image lists for the two adapter sections. Only the first section counts toward the six-image
     * minimum in commit, and second-section items get image type 1 when saved. The update methods
     * replace these references with the lists passed in.
     */
    List<ImageVo> firstData = new ArrayList<>();
    List<ImageVo> secondData = new ArrayList<>();

    /**
     * Records which add button opened the picker: 1 for the first section, 2 for the second.
     * selectImageFromCamera sends any value other than 1 to the second section.
     */
    private int type = 0;
    /**
     * Sort weights keyed by ImageVo image type. sortAll puts higher weights first, and a type
     * missing here reads as 0 from SparseIntArray.get, so it ties with type 12 at the end.
     */
    SparseIntArray imageTypeMapper = new SparseIntArray();

    {
        // image type -> sort weight
        imageTypeMapper.put(12, 0);
        imageTypeMapper.put(9, 2);
        imageTypeMapper.put(10, 3);
        imageTypeMapper.put(11, 4);
        imageTypeMapper.put(8, 5);
        imageTypeMapper.put(7, 6);
        imageTypeMapper.put(0, 7);
    }

    /**
     * Builds an intent for EsfPublishHouseUploadImageActivityNew, not for this class, with
     * presenterType 0 and the delete flag off.
     */
    public static Intent createEditIntent(Context context, long houseId) {
        Intent intent = new Intent(context, EsfPublishHouseUploadImageActivityNew.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("presenterType", 0);
        intent.putExtra(ZfExtensionActivity.EXTRA_ONLINE_HOUSE_PIC_CAN_DELETE, false);

        return intent;
    }

    /**
     * Same as createEditIntent except that presenterType is 1.
     */
    public static Intent createCheckRealIntent(Context context, long houseId) {
        Intent intent = new Intent(context, EsfPublishHouseUploadImageActivityNew.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("presenterType", 1);
        intent.putExtra(ZfExtensionActivity.EXTRA_ONLINE_HOUSE_PIC_CAN_DELETE, false);

        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_extension_rental;
    }

    @Override
    public void afterViews() {

    }

    /**
     * The house and the from-detail flag are read before ZfExtensionPresenter is built, because
     * the presenter takes both. The adapter must exist before updateFirstAndSecondData runs, since
     * that method calls mAdapter.update; the empty lists are shown before presenter.onStart runs.
     */
    @Override
    public void initViews() {
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHousePopularize_Picture");
        // Paired with unregister in onDestroy, so the success event can close this screen only
        // while it is alive.
        EventBus.getDefault().register(this);
        mZfHouseVo = (ZfHouseVo) getActivity().getIntent().getSerializableExtra(ZF_HOUSE_VO);
        isFromDetail = getActivity().getIntent().getBooleanExtra(FROMDETIL, false);
        RouterManager.process(getIntent(), this);
        super.initViews();
        loadingDialog = new LoadingDataDialog(this, "正在加载..");
        presenter = new ZfExtensionPresenter(this, mZfHouseVo, isFromDetail);

        recyclerView = (RecyclerView) findViewById(R.id.rv_picture_content);
        tvCommit = (TextView) findViewById(R.id.esf_tv_commit);
        // From the detail page the button saves; otherwise it reads as a next step and a promotion
        // title is shown.
        if (isFromDetail) {
            setTitleText("房源图片修改");
            tvCommit.setText("保存");
        } else {
            setTitleText("推广到房多多平台");
            tvCommit.setText("下一步");
        }
        // Three columns laid out vertically (orientation 1).
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ZfImageUploadAdapter(getActivity(), isFromDetail);
        mAdapter.setCallback(new ZfImageUploadAdapter.Callback() {
            @Override
            public void firstAddClick(View view) {
                type = 1;
                pickPics();
            }

            @Override
            public void secondAddClick(View view) {
                type = 2;
                pickPics();
            }

            @Override
            public void imageClick(View view, int index) {
                // The index is passed along with firstData, so it is a position in the first
                // section; the edited list comes back under REQUEST_CODE_EDIT_PICTURE.
                startActivityForResult(PictureEditActivity.createIntent(getActivity(), firstData, index), REQUEST_CODE_EDIT_PICTURE);
            }

            @Override
            public void deleteClick(View view) {
                isAlreadyEdit = true;
                // A delete may remove the cover, so the new first item of the first section is
                // flagged as cover. No re-sort happens here.
                if (mAdapter.getFirstData().size() > 0) {
                    mAdapter.getFirstData().get(0).setIndexPage(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                commit();
            }
        });
        recyclerView.setAdapter(mAdapter);
        updateFirstAndSecondData(firstData, secondData);
        presenter.onStart();
    }

    @Override
    protected void onTitleLeftLayoutClick(View view) {
        beforeFinish();
    }

    @Override
    public void onBackPressed() {
        beforeFinish();
    }

    /**
     * With no edits the screen finishes at once. With edits the dialog either hands off to
     * presenter.notSave or runs commit; commit's checks may stop the save with a toast, but the
     * dialog still closes.
     */
    private void beforeFinish() {
        if (isAlreadyEdit) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitle("编辑的内容没有保存，是否放弃更改？");
            dialog.hideContentView();
            dialog.setLeftBtn("放弃更改", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    presenter.notSave();
                }
            }).setRightBtn("保存照片", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    commit();
                    dialog.dismiss();
                }
            })
                    .show();
        } else {
            finish();
        }
    }

    /**
     * Replaces both lists, sorts them and flags the first item of the first list as cover before
     * handing both to the adapter. Example: if no item is flagged, a type-0 image (weight 7) sorts
     * ahead of a type-9 image (weight 2) and becomes the cover.
     */
    public void updateFirstAndSecondData(List<ImageVo> firstData, List<ImageVo> secondData) {
        this.firstData = firstData;
        this.secondData = secondData;
        sortAll(this.firstData);
        sortAll(this.secondData);
        if (this.firstData != null && this.firstData.size() > 0) {
            this.firstData.get(0).setIndexPage(true);
        }
        mAdapter.update(this.firstData, this.secondData);
    }

    public void updateFirstData(List<ImageVo> firstData) {
        this.firstData = firstData;
        sortAll(this.firstData);
        if (this.firstData != null && this.firstData.size() > 0) {
            this.firstData.get(0).setIndexPage(true);
        }
        mAdapter.updateFirst(this.firstData);
    }

    /**
     * Unlike the first section, the second list gets no cover flag.
     */
    public void updateSecondData(List<ImageVo> secondData) {
        this.secondData = secondData;
        sortAll(this.secondData);
        mAdapter.updateSecond(this.secondData);
    }

    /**
     * A null list is left as it is. A cover-flagged item goes first, and the rest follow by
     * descending weight from imageTypeMapper. For example, types 7, 12 and 9 sort as 7 (6), 9 (2),
     * 12 (0). Equal weights compare as 0, and Collections.sort is stable, so those items keep
     * their current order.
     */
    public void sortAll(List<ImageVo> list) {
        if (list == null) {
            return;
        }

        Collections.sort(list, new Comparator<ImageVo>() {
            @Override
            public int compare(ImageVo lhs, ImageVo rhs) {
                if (lhs.isIndexPage()) {
                    return -1;
                }
                if (rhs.isIndexPage()) {
                    return 1;
                }
                int l = imageTypeMapper.get(lhs.getImageType());
                int r = imageTypeMapper.get(rhs.getImageType());
                return l == r ? 0 : l > r ? -1 : 1;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> mImagePaths = null;
        // A cancelled picker or editor, or a null intent, changes nothing and leaves isAlreadyEdit
        // as it was.
        if (RESULT_OK == resultCode && data != null) {
            isAlreadyEdit = true;
            if (requestCode == REQUEST_CODE_EDIT_PICTURE) {
                // The editor returns the whole first-section list, and that list replaces the
                // current one.
                final List<ImageVo> vos = (List<ImageVo>) data.getSerializableExtra("housePictureList");
                updateFirstData(vos);
            } else {
                mImagePaths = PicturePickerUtils.obtainResult(getContentResolver(), data);
                if (CollectionUtils.isEmpty(mImagePaths)) {
                    // An empty pick returns here, so super.onActivityResult is not reached for it.
                    return;
                }
                switch (requestCode) {
                    // Each picked path becomes a new ImageVo carrying any EXIF coordinates and is
                    // appended to the first section, which is then re-sorted once.
                    case TO_GET_PICTURE_FOR_DATA_1:
                        // 处理第一部分数据
                        for (String path : mImagePaths) {
                            ImageVo imageVo = new ImageVo();
                            imageVo.setUri(path);
                            getLocationInfo(imageVo);
                            firstData.add(imageVo);
                        }
                        updateFirstData(firstData);
                        break;
                    case TO_GET_PICTURE_FOR_DATA_2:
                        // 处理第二部分数据
                        for (String path : mImagePaths) {
                            ImageVo imageVo = new ImageVo();
                            imageVo.setUri(path);
                            getLocationInfo(imageVo);
                            secondData.add(imageVo);
                            updateSecondData(secondData);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The picker opens directly only when all three permissions are held; read permission is
     * checked only from API 16 up and counts as granted below that. Otherwise the permissions are
     * requested and onRequestPermissionsResult continues the flow.
     */
    void pickPics() {
        int status_camera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int status_read = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) : PackageManager.PERMISSION_GRANTED;
        int status_write = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (status_camera == PackageManager.PERMISSION_GRANTED && status_write == PackageManager.PERMISSION_GRANTED && status_read == PackageManager.PERMISSION_GRANTED) {
            selectImageFromCamera();
        } else {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this.getActivity(), permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_CAMERA_PERMISSIONS);
        }
    }


    private void selectImageFromCamera() {
        // The remaining room under a 50-image cap shared by both sections. With 10 first-section
        // and 5 second-section images, the picker allows 45.
        int num = 50 - mAdapter.getFirstData().size() - mAdapter.getSecondData().size();
        if (type == 1) {
            Picker.from(getActivity())
                    .count(num)
                    .enableCamera(true)
                    .setEngine(new GlideEngine())
                    .forResult(TO_GET_PICTURE_FOR_DATA_1);
        } else {
            Picker.from(getActivity())
                    .count(num)
                    .enableCamera(true)
                    .setEngine(new GlideEngine())
                    .forResult(TO_GET_PICTURE_FOR_DATA_2);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker opens as soon as any one requested permission comes back granted; if none was
        // granted, nothing happens. Other request codes go to the superclass.
        if (requestCode == REQUEST_CODE_ASK_CAMERA_PERMISSIONS) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    selectImageFromCamera();
                    return;
                }
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Outside detail mode the first section needs at least six images (the toast asks for six
     * interior pictures). In detail mode the same limit applies only when the house's sale status
     * is 1. A failed check shows a toast and saves nothing.
     */
    private void commit() {
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHousePopularize_Next");
        if (!isFromDetail && mAdapter.getFirstData().size() < 6) {
            showToast("至少上传6张室内图");
            return;
        } else if (mZfHouseVo != null && mZfHouseVo.getSaleStatus() != null && mZfHouseVo.getSaleStatus() == 1 && mAdapter.getFirstData().size() < 6) {
            showToast("室内图少于6张不可推广");
            return;
        }
        // Both sections are joined into one list, first section then second. The type change below
        // acts on the same ImageVo objects this list holds, so the saved list carries type 1 on
        // every second-section image.
        List<ImageVo> imageVoList = new ArrayList<>();
        imageVoList.addAll(mAdapter.getFirstData());
        imageVoList.addAll(mAdapter.getSecondData());
        for (ImageVo item : mAdapter.getSecondData()) {
            item.setImageType(1);
        }
        presenter.save(imageVoList);
    }

    /**
     * Reads the picture's EXIF tags from its path and derives latitude from the GPS tags when the
     * value and its reference are both present; longitude is handled the same way. Any read or
     * parse error is logged, and the ImageVo keeps whatever fields were already set.
     */
    private void getLocationInfo(ImageVo imageVo) {
        try {
            ExifInterface exif = new ExifInterface(imageVo.getUri());
            String datetime = exif.getAttribute(ExifInterface.TAG_DATETIME);
            String Make = exif.getAttribute(ExifInterface.TAG_MAKE);
            String Model = exif.getAttribute(ExifInterface.TAG_MODEL);
            String GPS_Latitude_Ref = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String GPS_Longitude_Ref = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            String GPS_Latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String GPS_Longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            AgentLog.e("mingyu", datetime + "--" + Make + "--" + Model + "--" +
                    GPS_Latitude_Ref + "--"
                    + GPS_Longitude_Ref + "--" + GPS_Latitude + "--"
                    + GPS_Longitude);
            if ((GPS_Latitude != null) && (GPS_Latitude_Ref != null)) {
                imageVo.setLat(convertRationalLatLonToFloat(GPS_Latitude, GPS_Latitude_Ref));
            }

            if ((GPS_Longitude != null)
                    && (GPS_Longitude_Ref != null)) {
                imageVo.setLng(convertRationalLatLonToFloat(GPS_Longitude, GPS_Longitude_Ref));
            }
            if (GPS_Longitude != null) {
                imageVo.setLng(Double.valueOf(GPS_Longitude));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "error",e);
        }
    }

    /**
     * Converts an EXIF rational triple to decimal degrees. For example, "31/1,12/1,3000/100" gives
     * 31 + 12/60 + 30/3600 ≈ 31.2083, which is negated for ref S or W. A string without three
     * comma parts, each with a slash, throws, and getLocationInfo catches that.
     */
    private static float convertRationalLatLonToFloat(String rationalString, String ref) {
        String[] parts = rationalString.split(",");
        String[] pair;
        pair = parts[0].split("/");
        double degrees = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

        pair = parts[1].split("/");
        double minutes = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());
        pair = parts[2].split("/");
        double seconds = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

        double result = degrees + (minutes / 60) + (seconds / 3600);
        if ((ref.equals("S") || ref.equals("W"))) {
            return (float) (-result);
        }
        return (float) result;
    }


    /**
     * The adapter exists only after initViews, so an earlier call is ignored.
     */
    public void setOnlineHousePicCanDelete(boolean onlineHousePicCanDelete) {
        if(mAdapter != null) {
            mAdapter.setOnlineHousePicCanDelete(onlineHousePicCanDelete);
        }
    }


    /**
     * Opens this screen in promotion mode. A context that is not an Activity gets
     * FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from outside an activity.
     */
    public static void launch(Context context, ZfHouseVo zfHouseVo){
        Intent intent = new Intent(context, ZfExtensionActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ZfExtensionActivity.FROMDETIL, false);
        intent.putExtra(ZfExtensionActivity.ZF_HOUSE_VO, zfHouseVo);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same as launch but sets the from-detail flag, which gives the save-mode title and button.
     */
    public static void launchFromDetail(Context context, ZfHouseVo zfHouseVo){
        Intent intent = new Intent(context, ZfExtensionActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ZfExtensionActivity.FROMDETIL, true);
        intent.putExtra(ZfExtensionActivity.ZF_HOUSE_VO, zfHouseVo);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes the screen once the house has been promoted, unless it is already finishing.
     */
    @Subscribe
    public void onHousePopularizeSuccessfully(ZfPopularizeHouseSuccessEvent event){
        if(!isFinishing()){
            finish();
        }
    }
}
