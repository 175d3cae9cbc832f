/*
 * Lets an agent confirm a guided viewing by picking a viewing time, attaching up to nine proof
 * photos and an optional note of at most 200 characters, then sending them through the presenter.
 * initExtra reads the launch request and initViewValue renders it. Photo urls collect in mUrlData,
 * which the grid adapter shows and which both deletions and upload callbacks change. Camera shots
 * come back through onActivityResult and gallery picks through onNewIntent, and both upload the
 * files and append the returned urls. When the certificate upload succeeds, the time, remark and
 * url list are put into the result before the activity finishes.
 */
package com.prinonia.agent.xf.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.entity.pojo.customer.CertificateEntity;
import com.prinonia.agent.xf.logic.customer.GuideModel;
import com.prinonia.agent.xf.logic.customer.GuidePresenter;
import com.prinonia.agent.xf.logic.customer.IGuideContract;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.customer.adapter.UploadCertificateAdapter;
import com.prinonia.agent.xf.ui.img.ImageBucketChooseActivity;
import com.prinonia.agent.xf.ui.widget.dialog.ChoosePhotoDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.GuideWheelSelectDateDialog;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 上传带看确认凭证
 */
public class UploadGuideIdentificationActivity extends FddBaseActivity<GuidePresenter, GuideModel> implements TextWatcher
        , ChoosePhotoDialogFragment.OnDialogItemClickListener, UploadCertificateAdapter.OnItemClickListener, IGuideContract.View {


    @BindView(R.id.rooftop_view)
    View mRooftopView;
    @BindView(R.id.sl_content)
    protected ScrollView sl_content;
    @BindView(R.id.ll_content)
    protected LinearLayout ll_content;
    @BindView(R.id.tv_customer_name)
    protected TextView tv_customer_name;
    @BindView(R.id.tv_customer_mobile)
    protected TextView tv_customer_mobile;
    @BindView(R.id.tv_record_property)
    protected TextView tv_record_property;
    @BindView(R.id.ll_select_guide_time)
    protected LinearLayout ll_select_guide_time;
    @BindView(R.id.tv_guide_time)
    protected TextView tv_guide_time;
    @BindView(R.id.rv_images)
    RecyclerView mRvImages;
    @BindView(R.id.tv_upload_tip)
    protected TextView tv_upload_tip;// 上传凭证提示
    @BindView(R.id.edt_extra_info)
    protected EditText edt_extra_info;// 补充信息
    @BindView(R.id.tv_extra_font_count)
    protected TextView tv_extra_font_count;// 字数提示
    @BindView(R.id.btnSave)
    protected Button btn_Save;// 提交


    /**
     * Request code that onActivityResult matches to read back the camera file.
     */
    public static final int REQUEST_TAKE_PHOTO = 2;
    /**
     * Bottom of the scroll view at the previous layout pass. It starts at 0, so the first pass can
     * never report a keyboard.
     */
    private int lastBottom = 0;
    /**
     * Written only when the scroll view's bottom shrinks, and used as the distance to scroll the
     * content up.
     */
    private int softKeyboardHeight = 0;
    /**
     * Never null once initExtra has run. validParams writes the current remark into it before each
     * submit.
     */
    private GuideIdentifyRequest guideIdentifyRequest;
    private ChoosePhotoDialogFragment choosePhotoDialogFragment;
    /**
     * The camera always writes to this one name in the external storage root, so each shot
     * replaces the last one, and onActivityResult rebuilds the same path.
     */
    public static final String IMAGE_FILE_NAME = "identify.jpg";
    /**
     * Holds the raw selected date string, not the formatted text on screen. If it is empty, submit
     * is blocked.
     */
    private String mSelectTime;
    private UploadCertificateAdapter mAdapter;
    /**
     * This single list instance is handed to the adapter, the certificate entity and the result
     * intent, so a change here shows up in all three.
     */
    private List<String> mUrlData = new ArrayList<>();

    // 来自入口标识
    public static final String EXTRA_GUIDE_REQUEST = "extra_guide_request";
    /**
     * Extra holding the guide id. If it is absent, mGuideId stays 0, and submit narrows it to int.
     */
    public static final String EXTRA_GUIDE_ID = "guide_id";
    private long mGuideId;


    /**
     * 启动入口
     */
    public static void toHere(Context context, GuideIdentifyRequest request) {
        // Starts without a guide id or request code, so mGuideId stays 0 and the caller gets no
        // result.
        Intent mIntent = new Intent(context, UploadGuideIdentificationActivity.class);
        mIntent.putExtra(EXTRA_GUIDE_REQUEST, request);
        context.startActivity(mIntent);
    }

    public static void toHere(Activity activity, GuideIdentifyRequest request, long guideId, int requestCode) {
        Intent mIntent = new Intent(activity, UploadGuideIdentificationActivity.class);
        mIntent.putExtra(EXTRA_GUIDE_REQUEST, request);
        mIntent.putExtra(EXTRA_GUIDE_ID, guideId);
        // A requestCode of 0 falls back to a plain start, so no result is returned.
        if (requestCode != 0) {
            activity.startActivityForResult(mIntent, requestCode);
        } else {
            activity.startActivity(mIntent);
        }
    }


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_upload_guide_identification;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        // Both extras are optional, and a missing request is replaced with defaults below.
        if (getIntent() != null) {
            guideIdentifyRequest = (GuideIdentifyRequest) getIntent().getSerializableExtra(EXTRA_GUIDE_REQUEST);
            mGuideId = getIntent().getLongExtra(EXTRA_GUIDE_ID, 0L);
        }
        // Fallback request: the agent id comes from the base class, type and guideType get fixed
        // values, and the remark is empty, so later code can read the fields without null checks.
        if (guideIdentifyRequest == null) {
            guideIdentifyRequest = new GuideIdentifyRequest();
            guideIdentifyRequest.agentId = getAgentId().intValue();
            guideIdentifyRequest.type = 0;
            guideIdentifyRequest.guideType = 3;
            guideIdentifyRequest.remark = "";
        }
    }



    @Override
    protected void initViewValue() {
        super.initViewValue();

        setTitle("上传凭证确认带看");
        mRooftopView.setVisibility(View.GONE);
        initSystemStatusBar(ContextCompat.getColor(this, R.color.xf_transparent_40));
        btn_Save.setText("提交");

        // initExtra leaves the request non-null, so this runs whenever initExtra ran first.
        if (guideIdentifyRequest != null) {
            tv_customer_name.setText(StringUtil.setEmptyNotNull(guideIdentifyRequest.custName));
            tv_customer_mobile.setText(StringUtil.setEmptyNotNull(guideIdentifyRequest.custMobile));

            // The property label is always shown, and the project name is appended only when one
            // exists.
            if (!TextUtils.isEmpty(guideIdentifyRequest.projectName))
                tv_record_property.setText("报备楼盘:   " + guideIdentifyRequest.projectName);
            else
                tv_record_property.setText("报备楼盘:   ");

            if (!TextUtils.isEmpty(guideIdentifyRequest.uploadRule))
                tv_upload_tip.setText("* " + guideIdentifyRequest.uploadRule);

            if (!TextUtils.isEmpty(guideIdentifyRequest.remark))
                edt_extra_info.setText(guideIdentifyRequest.remark);

            // A preset time is stored and shown unformatted, unlike a time picked in the dialog,
            // which is displayed through formatTimeToHour.
            if (!TextUtils.isEmpty(guideIdentifyRequest.guideTime)) {
                mSelectTime = guideIdentifyRequest.guideTime;
                tv_guide_time.setText(guideIdentifyRequest.guideTime);
            }

            // Replaces the list with the request's urls, so a second run of initViewValue through
            // onNewIntent does not add the same urls again.
            if (guideIdentifyRequest.certUrlList != null) {
                mUrlData.clear();
                mUrlData.addAll(guideIdentifyRequest.certUrlList);
            }

            // Four-column grid. The adapter's limit of 9 matches the 9 - size slot count passed to
            // the gallery picker.
            mRvImages.setLayoutManager(new GridLayoutManager(this, 4));
            mRvImages.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new UploadCertificateAdapter(this);
            mAdapter.setImgCount(9);
            mAdapter.setData(mUrlData);
            mRvImages.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(int currentIndex, int type) {
        int takePhotoIndex = mUrlData == null ? 0 : mUrlData.size();
        if (type == 1 && mUrlData.size() >= currentIndex) {
            //移除指定图片
            mUrlData.remove(currentIndex);
            mAdapter.setData(mUrlData);
        }

        if (type == 2 && currentIndex == takePhotoIndex) {
            //添加图片
            toUploadHeadPhoto();
        }
    }


    @Override
    protected void initViewEvent() {
        // One shared listener handles both clicks and tells them apart by view id.
        ll_select_guide_time.setOnClickListener(onClickListener); //选择带看时间
        edt_extra_info.addTextChangedListener(this); //补充信息监听
        btn_Save.setOnClickListener(onClickListener);

        //解决补充信息EditText与ScrollView滑动冲突
        edt_extra_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down, the parent ScrollView may not intercept, so the text box
                // scrolls its own content. ACTION_UP gives control back, and returning false lets
                // the EditText handle the event normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        //解决ScrollView自动往下滚动
        sl_content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // On each layout pass, if the scroll view shrank, the content scrolls down
                        // by the keyboard height less 10dp. Otherwise the padding is cleared and
                        // the view returns to the top. Example: a bottom going from 1800 to 1100
                        // gives 700, so it scrolls by 700 px minus 10dp.
                        if (isKeyboardShown(sl_content)) {
                            sl_content.smoothScrollBy(0, softKeyboardHeight - DensityUtil.dip2px(getActivity(), 10));

                        } else {
                            ll_content.setPadding(0, 0, 0, 0);
                            sl_content.smoothScrollTo(0, 0);
                        }
                    }
                });
    }

    /**
     * 判断键盘是否弹起
     */
    private boolean isKeyboardShown(View rootView) {
        // Returns true only when the view's bottom is lower than on the previous call, and records
        // that drop as the keyboard height. lastBottom is updated on every call, so each call
        // changes state, and an unchanged or growing bottom returns false.
        boolean isShow = false;
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int bottom = rootView.getBottom();

        if (lastBottom > bottom) {
            softKeyboardHeight = Math.abs(bottom - lastBottom);
            isShow = true;
        }

        lastBottom = bottom;
        return isShow;
    }


    /**
     * 补充信息内容变化监听
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit and recounts the whole current text, so pasted and deleted text
        // are both reflected.
        int len = VdsAgent.trackEditTextSilent(edt_extra_info).length();
        setLengthTextView(len);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 显示文字长度
     */
    private void setLengthTextView(int length) {
        // Example: 215 characters shows "215" in orange followed by a grey "/200", and exactly 200
        // stays grey. The limit is only displayed here; validParams is what rejects it.
        StringBuilder builder = new StringBuilder();
        if (length > 200) {
            builder.append("<font color='#f25824'>");
        } else {
            builder.append("<font color='#888888'>");
        }
        builder.append(length).append("</font>").append("<font color='#888888'>").append("/200").append("</font>");
        tv_extra_font_count.setText(Html.fromHtml(builder.toString()));
    }


    /**
     * 选择拍照或相册上传凭证
     */
    private void toUploadHeadPhoto() {
        // The chooser is built once and reused. The isAdded check stops a second show while it is
        // already attached.
        if (choosePhotoDialogFragment == null) {
            choosePhotoDialogFragment = new ChoosePhotoDialogFragment.Builder()
                    .setBtnCamera("拍照", 16, R.color.font_color_black)
                    .setBtnGallery("相册选择", 16, R.color.font_color_black)
                    .setBtnCancel("取消", 16, R.color.font_color_black)
                    .create();
            choosePhotoDialogFragment.setOnDialogItemClickListener(this);
        }

        if (!choosePhotoDialogFragment.isAdded()) {
            choosePhotoDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void onTake() {
        // 拍照 需要Camera权限
        String[] camera = {android.Manifest.permission.CAMERA};
        // If the camera permission is denied, nothing happens and the chooser stays open.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(camera).build(), new AcpListener() {
            @Override
            public void onGranted() {
                takePhoto();
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    private void takePhoto() {
        // EXTRA_OUTPUT makes the camera write to the file, so onActivityResult reads the image
        // from that path rather than from the result intent.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtil.getImageUriFromFile(this, imageFile));
        startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO);
        // The chooser is closed only after the camera has been launched.
        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }

    /**
     * Current image count, used to work out how many more images the gallery picker may return.
     */
    public int getSelectedImageSize() {
        return mUrlData.size();
    }

    @Override
    public void onGallery() {
        // 相册选择 需要读权限
        String[] camera = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // If read permission is denied, nothing happens and the chooser stays open.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(camera).build(), new AcpListener() {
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
     * 相册读取图片
     */
    protected void captureGallery() {
        // The last argument is the remaining slots: with 4 images already attached, the picker may
        // add 5.
        ImageBucketChooseActivity.toHere(getActivity(), 1, 0, 9 - getSelectedImageSize());
        if (choosePhotoDialogFragment != null && choosePhotoDialogFragment.isVisible()) {
            choosePhotoDialogFragment.dismiss();
        }
    }


    /**
     * 上传图片
     */
    private void uploadGuideImage(String... paths) {
        // On success the returned urls are appended in the callback, and the adapter is rebound on
        // the UI thread. On failure the server message is shown, or a default text when it is
        // empty.
        List<String> data = Arrays.asList(paths);
        mPresenter.imgUpload(data, 0, 0, 200, new BasePresenter.ImageUploadCallBack() {
            @Override
            public void uploadSucceed(List<String> data) {

                mUrlData.addAll(data);
                runOnUiThreadSafety(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(mUrlData);
                    }
                });
            }

            @Override
            public void uploadFailed(final String message) {
                runOnUiThreadSafety(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), TextUtils.isEmpty(message) ? "图片上传失败" : message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * 显示带看时间选择对话框
     */
    private void toShowSelectDateDialog() {
        // A new dialog is built each time, and onShowWheelSelectDateDialog reopens a fresh one by
        // calling this method again.
        GuideWheelSelectDateDialog dialog = new GuideWheelSelectDateDialog.Builder(this)
                .setTitle("选择带看时间")
                .setCurrentDate("")
                .setSelectDateListener(new GuideWheelSelectDateDialog.ISelectDateListener() {
                    @Override
                    public void onSelectCompletedListener(String selectDate) {
                        // The formatted time is shown, while the raw selection is kept for
                        // submission.
                        String time = DateUtils.formatTimeToHour(selectDate);
                        mSelectTime = selectDate;
                        tv_guide_time.setText(time);
                    }

                    @Override
                    public void onShowWheelSelectDateDialog() {
                        toShowSelectDateDialog();
                    }
                })
                .create();
        dialog.show(getSupportFragmentManager(), "choose_date_alert");
    }

    private boolean validParams() {
        // The remark is copied into the request before any check, so it is saved even when
        // validation fails. The checks run in order (time, images, length), and the first failure
        // shows its toast and stops.
        guideIdentifyRequest.remark = VdsAgent.trackEditTextSilent(edt_extra_info).toString();
        if (TextUtils.isEmpty(mSelectTime)) {
            Toast.makeText(this, "请选择带看时间", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mUrlData == null || mUrlData.isEmpty()) {
            Toast.makeText(this, "请上传凭证照片", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (guideIdentifyRequest.remark != null && guideIdentifyRequest.remark.length() > 200) {
            Toast.makeText(this, "内容最多可输入200字符", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void submit() {
        if (validParams()) {
            // The guide id is narrowed to int here but passed as long to the presenter. Success
            // comes back through uploadCertificateSuc.
            CertificateEntity entity = new CertificateEntity();
            entity.setGuideId((int) mGuideId);
            entity.setGuideTime(mSelectTime);
            entity.setCertUrlList(mUrlData);
            entity.setRemark(guideIdentifyRequest.remark);
            mPresenter.uploadCertificate(mGuideId, entity);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with a non-empty image_list uploads the source paths of the chosen images. Any
        // other intent reruns the whole init sequence; initExtra reads getIntent(), which is not
        // replaced here.
        ArrayList<ImageItem> list = (ArrayList<ImageItem>) intent.getSerializableExtra("image_list");
        if (null != list && list.size() > 0) {
            int count = list.size();
            String[] temp = new String[list.size()];
            for (int i = 0; i < count; i++) {
                temp[i] = list.get(i).sourcePath;
            }
            uploadGuideImage(temp);
        } else {
            initExtra();
            beforeInitView();
            initTitle();
            initViewValue();
            initViewEvent();
        }
    }

    private void toBack() {
        // Must run before finish so the caller receives the time, remark and image urls.
        Intent intent = new Intent();
        intent.putExtra("guideTime", mSelectTime);
        intent.putExtra("remark", guideIdentifyRequest.remark);
        intent.putExtra("imgData", (Serializable) mUrlData);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or any other non-OK result is ignored, so no upload starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // Rebuilds the same path that takePhoto gave the camera.
            String imagePath = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME).getAbsolutePath();
            uploadGuideImage(imagePath);
        }
    }


    OnClickEventCompat onClickListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            int res = v.getId();
            if (res == R.id.ll_select_guide_time) {
                toShowSelectDateDialog();
            }
            else if (res == R.id.btnSave) {
                // The submit tap is logged to both event trackers before validation, so taps that
                // fail validation are counted too.
                EventLog.onEvent(UploadGuideIdentificationActivity.this, "上传凭证_提交");
                FddEvent.onEvent("上传凭证_提交");
                submit();
            }
        }
    };

    /**
     * Left empty on purpose but still called by onNewIntent as part of the init sequence.
     */
    @Override
    protected void beforeInitView() {
    }

    /**
     * Contract callback that this screen does not use.
     */
    @Override
    public void getApplicationFormInfo(ApplicationFormEntity applicationFormEntity) {

    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/certificateGuide";
    }

    /**
     * Contract callback that this screen does not use.
     */
    @Override
    public void resendMessageSuc(String message) {

    }

    @Override
    public void uploadCertificateSuc() {
        toBack();
        finish();
    }


    /**
     * Lets the anonymous listeners refer to this activity.
     */
    private Activity getActivity() {
        return this;
    }
}
