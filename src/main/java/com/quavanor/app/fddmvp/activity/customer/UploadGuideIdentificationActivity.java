/*
 * Collects a time, up to three certificate photos and an optional remark for a guide record, then
 * submits them. A GuideIdentifyRequest is the shared state; it is taken from the launching intent
 * or built with defaults. Its certUrlList backs both the photo strip in ll_pictures and the add
 * button's visibility. Photos come from the camera through onActivityResult or from intents with
 * an image_list extra through onNewIntent, and are sent to UploadPicturePresenter; its success
 * callback appends the returned URLs to the list and to the strip. Submitting validates the form,
 * sends a CertificateEntity through UploadCertificatePresenter, and on success returns the remark
 * and URLs as the result and finishes.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.chat.photo.ImageBucketChooseActivity;
import com.quavanor.app.chat.photo.ImageItem;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.bean.CertificateEntity;
import com.quavanor.app.fddmvp.presenter.UploadPicturePresenter;
import com.quavanor.app.fddmvp.presenter.customer.UploadCertificatePresenter;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.view.PutView;
import com.quavanor.app.fddmvp.view.UploadPictureView;
import com.quavanor.app.fragment.ChoosePhotoDialogFragment;
import com.quavanor.app.fragment.dialog.GuideWheelSelectDateDialog;
import com.quavanor.app.ui.widget.RoundAngleImageView;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UploadGuideIdentificationActivity extends FddBaseActivity implements TextWatcher, PutView, UploadPictureView<String>, ChoosePhotoDialogFragment.OnDialogItemClickListener {

    @InjectView(R.id.sl_content)
    protected ScrollView sl_content;

    @InjectView(R.id.ll_content)
    protected LinearLayout ll_content;

    @InjectView(R.id.tv_customer_name)
    protected TextView tv_customer_name;

    @InjectView(R.id.tv_customer_mobile)
    protected TextView tv_customer_mobile;

    @InjectView(R.id.tv_record_property)
    protected TextView tv_record_property;

    @InjectView(R.id.ll_select_guide_time)
    protected LinearLayout ll_select_guide_time;

    @InjectView(R.id.tv_guide_time)
    protected TextView tv_guide_time;

    @InjectView(R.id.ll_pictures)
    protected LinearLayout ll_pictures;

    @InjectView(R.id.iv_add_picture)
    protected ImageView iv_add_picture;

    @InjectView(R.id.tv_upload_tip)
    protected TextView tv_upload_tip;

    @InjectView(R.id.edt_extra_info)
    protected EditText edt_extra_info;

    @InjectView(R.id.tv_extra_font_count)
    protected TextView tv_extra_font_count;

    @InjectView(R.id.btnSave)
    protected Button btn_Save;

    /**
     * Matched in onActivityResult to recognize a camera capture. launchCamera and onActivityResult
     * each build the same file path from IDENTIFY_IMAGE_NAME in the external storage root.
     */
    public  static final int	REQUEST_CAMERA = 2;

    public  static final String	IDENTIFY_IMAGE_NAME	= "identify.jpg";

    /**
     * Never null once preInit has run. certUrlList may still be null until the first upload
     * succeeds.
     */
    private GuideIdentifyRequest request;

    /**
     * Raw date string kept for submission, while tv_guide_time shows its display form; submit is
     * blocked while this is empty.
     */
    private String guideTime;

    public static final String EXTRA_GUIDE_REQUEST = "extra_guide_request";

    public static final String EXTRA_GUIDE_ID = "guide_id";

    /**
     * Stays 0 when the launching intent has no EXTRA_GUIDE_ID, as with start.
     */
    private long guideId;

    private ChoosePhotoDialogFragment photoDialog;

    private UploadPicturePresenter picturePresenter;

    private UploadCertificatePresenter certificatePresenter;

    /**
     * Opens the screen without a guide id, so guideId stays 0 and no result goes back to the
     * caller.
     */
    public static void start(Context context, GuideIdentifyRequest request){
        Intent intent = new Intent(context, UploadGuideIdentificationActivity.class);
        intent.putExtra(EXTRA_GUIDE_REQUEST, request);
        context.startActivity(intent);
    }

    /**
     * A requestCode of 0 falls back to a plain start, so no result is returned.
     */
    public static void startForResult(Activity context, GuideIdentifyRequest request, long guideId,
                                      int requestCode){
        Intent intent = new Intent(context, UploadGuideIdentificationActivity.class);
        intent.putExtra(EXTRA_GUIDE_REQUEST, request);
        intent.putExtra(EXTRA_GUIDE_ID, guideId);
        if (requestCode != 0) {
            context.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/certificateGuide";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_guide_identification;
    }

    private Activity getActivity(){
        return this;
    }

    @Override
    protected void preInit() {
        super.preInit();
        if (getIntent() != null){
            request = (GuideIdentifyRequest) getIntent().getSerializableExtra(EXTRA_GUIDE_REQUEST);
            guideId = getIntent().getLongExtra(EXTRA_GUIDE_ID, 0L);
        }

        if (request == null){
            request = new GuideIdentifyRequest();
            request.agentId = getAgentId();
            request.type = 0;
            request.guideType = 3;
            request.remark = "";
        }
    }

    @Override
    protected void initData() {
        // Both presenters take this activity as their view, so their results come back through the
        // callback methods at the end of the class.
        picturePresenter = new UploadPicturePresenter(this);
        certificatePresenter = new UploadCertificatePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("上传凭证确认带看");
        btn_Save.setText("提交");

        // The tip, remark and time keep their layout defaults when the request leaves them empty,
        // and guideTime is preset only from a non-empty request.guideTime.
        if (request != null) {
            tv_customer_name.setText(StringUtil.toDisplayString(request.custName));
            tv_customer_mobile.setText(StringUtil.toDisplayString(request.custMobile));

            if (!TextUtils.isEmpty(request.projectName)) {
                tv_record_property.setText("报备楼盘:   " + request.projectName);
            } else {
                tv_record_property.setText("报备楼盘:   ");
            }

            if (!TextUtils.isEmpty(request.uploadRule)) {
                tv_upload_tip.setText("* " + request.uploadRule);
            }

            if (!TextUtils.isEmpty(request.remark)) {
                edt_extra_info.setText(request.remark);
            }

            if (!TextUtils.isEmpty(request.guideTime)) {
                guideTime = request.guideTime;
                tv_guide_time.setText(request.guideTime);
            }

            // Shows any certificate URLs the request already carries, which also sets the add
            // button's visibility.
            addPictureViews(request.certUrlList);
        }

    }

    /**
     * Appends one thumbnail row per URL after the existing rows and leaves certUrlList untouched,
     * so callers must keep that list in step. Null or empty input returns before the add button is
     * updated.
     */
    private void addPictureViews(List<String> urls){
        if (urls == null || urls.isEmpty()) {
            return;
        }
        int size = urls.size();
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_add_picture, null);
            RoundAngleImageView picture = (RoundAngleImageView) view.findViewById(R.id.iv_picture);
            ImageView clear = (ImageView) view.findViewById(R.id.iv_clear);
            Glide.with(this).load(urls.get(i)).placeholder(R.drawable.noimages).into(picture);
            // The tag is the index this row will have once added, because it is read before
            // addView. With two rows present, the next row is tagged 2, and a click on its clear
            // icon passes 2 to removePicture.
            clear.setTag(ll_pictures.getChildCount());
            clear.setOnClickListener(clickListener);
            ll_pictures.addView(view);
        }
        updateAddButtonVisibility();
    }

    @Override
    protected void initListeners() {
        iv_add_picture.setOnClickListener(clickListener);
        ll_select_guide_time.setOnClickListener(clickListener);
        edt_extra_info.addTextChangedListener(this);
        btn_Save.setOnClickListener(clickListener);

        // keep the parent from intercepting touches while the text field is being touched
        edt_extra_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // Releasing on ACTION_UP lets the scroll view intercept touches again, and
                        // returning false leaves the touch to the EditText's own handling.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        // On every layout pass, a shrink of sl_content's bottom is treated as the keyboard
        // opening, and the content scrolls up by that shrink less 10dp. Any other pass clears
        // ll_content's padding and scrolls back to the top.
        sl_content.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isKeyboardShown(sl_content)) {
                            sl_content.smoothScrollBy(0, scrollOffset - DensityUtil.dip2px(getActivity(), 10f));
                        } else{
                            ll_content.setPadding(0, 0, 0, 0);
                            sl_content.smoothScrollTo(0, 0);
                        }
                    }
                });
    }

    /**
     * Written only by isKeyboardShown. lastLayoutBottom holds sl_content's bottom from the
     * previous layout pass, and scrollOffset holds the last shrink that was measured.
     */
    private int lastLayoutBottom = 0;
    private int scrollOffset = 0;

    /* true when the view's bottom moved up since the last layout; the shrink is kept in scrollOffset */
    private boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        rootView.getResources().getDisplayMetrics();

        boolean flag = false;
        int bottom = rootView.getBottom();
        // Example: a previous bottom of 1800 and a new bottom of 1100 give scrollOffset 700 and
        // true. The next pass at 1100 gives false, because the bottom did not shrink again.
        if(lastLayoutBottom > bottom){
            scrollOffset = Math.abs(bottom - lastLayoutBottom);
            flag = true;
        }

        lastLayoutBottom = bottom;

        return flag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the whole field each time, so pasted or deleted text is reflected too.
        updateTextCount(edt_extra_info.getText().length());
    }

    /**
     * Shows the count as count/200, with the count in a second colour once it passes 200. For
     * example, 201 characters shows 201 in that colour next to /200. The 200 matches the limit
     * checked in validateInput.
     */
    private void updateTextCount(int size){
        StringBuilder sb = new StringBuilder();
        if (size > 200) {
            sb.append("<font color='#f25824'>");
        } else {
            sb.append("<font color='#888888'>");
        }
        sb.append(size).append("</font>");
        sb.append("<font color='#888888'>").append("/200").append("</font>");
        tv_extra_font_count.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * One listener serves the add button, the time row, the save button and every clear icon, so
     * it dispatches on the clicked view's id. Clear icons carry their row index in the tag.
     */
    OnClickEventCompat clickListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            switch (v.getId()){
                case R.id.btnSave:
                    EventLog.trackEvent(UploadGuideIdentificationActivity.this, "上传凭证_提交");
                    FddEvent.onEvent("上传凭证_提交");
                    submit();
                    break;
                case R.id.iv_add_picture:
                    showPhotoChooser();
                    break;
                case R.id.ll_select_guide_time:
                    showDatePicker();
                    break;
                case R.id.iv_clear:
                    // The tag must be an Integer, set either by addPictureViews or by
                    // removePicture.
                    Integer position = (Integer) v.getTag();
                    removePicture(position);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The dialog is built once and reused, and isAdded keeps it from being shown twice while it is
     * already attached.
     */
    private void showPhotoChooser(){
        if (photoDialog == null) {
            photoDialog = new ChoosePhotoDialogFragment.Builder()
                    .setTake("拍照", 16, R.color.font_color_black)
                    .setGallery("相册选择", 16, R.color.font_color_black)
                    .setCancel("取消", 16, R.color.font_color_black)
                    .create();
            photoDialog.setOnDialogItemClickListener(this);
        }
        if (!photoDialog.isAdded()) {
            photoDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void onTakePhoto() {
        // The camera opens only after the permission is granted; a denial does nothing.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(android
                .Manifest.permission.CAMERA).build(), new AcpListener() {
            @Override
            public void onGranted() {
                launchCamera();
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    /**
     * The capture always goes to the same file, so each new photo overwrites the previous one. The
     * chooser dialog is dismissed only after the camera intent has been started.
     */
    private void launchCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 获取SD卡存储目录（路径并不唯一）
        File file = new File(Environment.getExternalStorageDirectory(), IDENTIFY_IMAGE_NAME);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtil.getUriForFile(getActivity(), file));
        startActivityForResult(intent, REQUEST_CAMERA);
        if (photoDialog != null && photoDialog.isVisible()){
            photoDialog.dismiss();
        }
    }

    /**
     * Returns 0 when there is no request or no URL list yet.
     */
    public int getCertificateCount(){
        return request != null && request.certUrlList != null?request.certUrlList.size():0;
    }

    @Override
    public void onGalleryPick() {
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(android
                .Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                openAlbum();
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    /**
     * Tells the album how many more photos fit under the limit of three; with one photo present,
     * it may add 2. No result is requested here. Intents carrying an image_list extra are turned
     * into uploads in onNewIntent.
     */
    protected void openAlbum() {
        Intent intent = new Intent(getActivity(), ImageBucketChooseActivity.class);
        intent.putExtra("can_add_image_size", 3 - getCertificateCount());
        intent.putExtra("extra_from_where", 1);
        startActivity(intent);
        if (photoDialog != null && photoDialog.isVisible()){
            photoDialog.dismiss();
        }
    }

    /**
     * Takes one path from the camera or several from onNewIntent and passes them to the presenter
     * in a single call.
     */
    private void uploadPictures(String... paths) {
        List<String> pictures = Arrays.asList(paths);
        picturePresenter.uploadPictures(pictures, 0, 0, 200);
    }

    /**
     * Each call builds a new dialog with no preselected date, and an invalid choice opens a fresh
     * picker. guideTime keeps the picker's raw string while the label shows the DateUtils display
     * form.
     */
    private void showDatePicker(){
        final GuideWheelSelectDateDialog dialog = new GuideWheelSelectDateDialog.Builder(this)
                .setTitle("选择带看时间")
                .setSelectedDate("")
                .setDateListener(new GuideWheelSelectDateDialog.ISelectDateListener() {
                    @Override
                    public void onDateSelected(String dateStr) {
                        String show = DateUtils.toDisplayTime(dateStr);
                        guideTime = dateStr;
                        tv_guide_time.setText(show);
                    }

                    @Override
                    public void onInvalidDate() {
                        showDatePicker();
                    }
                })
                .build();
        dialog.showDialog(getSupportFragmentManager(), "choose_date_alert");
    }

    /**
     * Removes the entry at position from certUrlList and from ll_pictures, each only if the index
     * is in range, then renumbers the rows that remain.
     */
    private void removePicture(int position){
        if (request.certUrlList != null && !request.certUrlList.isEmpty() && position < request.certUrlList.size()){
            request.certUrlList.remove(position);
        }

        if (position < ll_pictures.getChildCount()){
            ll_pictures.removeViewAt(position);
        }

        // Example: after removing index 0 of three rows, the two remaining rows are re-tagged 0
        // and 1. Without this, their old tags 1 and 2 would remove the wrong photo or fall out of
        // range.
        int count = ll_pictures.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                FrameLayout layout = (FrameLayout) ll_pictures.getChildAt(i);
                // Each row is cast to FrameLayout, and its child at index 1 receives the row's new
                // index as its tag.
                if(layout != null && layout.getChildAt(1) != null) {
                    layout.getChildAt(1).setTag(i);
                    layout.getChildAt(0).setOnClickListener(clickListener);
                }
            }

        }
        updateAddButtonVisibility();
    }

    /**
     * The remark is copied into request before any check, so it is kept even when validation
     * fails. guideTime comes from request.guideTime or from the date picker.
     */
    private boolean validateInput(){
        request.remark = edt_extra_info.getText().toString();
        // The checks run in order: time, then photos, then remark length. The first failure shows
        // its toast and returns, so only one message appears.
        if (TextUtils.isEmpty(guideTime)) {
            Toast.makeText(this, "请选择带看时间", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (request.certUrlList == null || request.certUrlList.isEmpty()){
            Toast.makeText(this, "请上传凭证照片", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (request.remark != null && request.remark.length() > 200) {
            Toast.makeText(this, "内容最多可输入200字符", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * After validation, the entity carries guideTime with the request's URLs and remark. The
     * loading indicator stays up until onPutSuccess or onError3 hides it.
     */
    private void submit(){
        if(!validateInput()){
            return;
        }
        CertificateEntity entity = new CertificateEntity();
        entity.setGuideId((int) guideId);
        entity.setGuideTime(guideTime);
        entity.setCertUrlList(request.certUrlList);
        entity.setRemark(request.remark);

        showLoading("");
        certificatePresenter.uploadCertificate(getAgentId(), guideId, entity);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the intent carries images, their thumbnail paths are uploaded. Any other new intent
        // re-runs the whole setup chain only when no request has been set up yet.
        List<ImageItem> list =  (ArrayList<ImageItem>) intent.getSerializableExtra("image_list");
        // Each selected item contributes its thumbnailPath. An empty or missing list falls through
        // to the setup branch.
        if (list != null && list.size() > 0){
            int size = list.size();
            String[] paths = new String[list.size()];
            for (int i = 0;i<size;i++) {
                ImageItem item = list.get(i);
                paths[i] = item.thumbnailPath;
            }
            uploadPictures(paths);
        } else if (request == null) {
            preInit();
            initData();
            initTitleView();
            initViews();
            initListeners();
        }
    }

    /**
     * The add button hides once three URLs are held; removing one shows it again. With no request
     * or no list yet, it stays visible.
     */
    private void updateAddButtonVisibility(){
        if (request == null || request.certUrlList == null || request.certUrlList.size() < 3) {
            iv_add_picture.setVisibility(View.VISIBLE);
        } else {
            iv_add_picture.setVisibility(View.GONE);
        }
    }

    /**
     * Only sets the result data, and the caller finishes afterwards. The URL list goes back as
     * imgData and the remark as remark.
     */
    private void returnResult(){
        Intent result = new Intent();
        result.putExtra("remark", request.remark);
        result.putExtra("imgData", (Serializable)request.certUrlList);
        setResult(Activity.RESULT_OK, result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera capture is handled. The path is rebuilt here the same way
        // launchCamera built it, so the two must stay in step.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    uploadPictures(new File(Environment.getExternalStorageDirectory() + "/" +
                            IDENTIFY_IMAGE_NAME).getAbsolutePath());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // Photo uploads show a fixed message, while submit calls the one-argument form with an
        // empty string.
        showLoading("正在上传图片");
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void onUploadSuccess(List<String> pictures) {
        // When no list exists yet, any rows in ll_pictures are cleared before the first URLs
        // arrive, keeping row indices aligned with list indices.
        if (request.certUrlList == null) {
            request.certUrlList = new ArrayList<>();
            ll_pictures.removeAllViews();
        }

        request.certUrlList.addAll(pictures);
        addPictureViews(pictures);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Shows the same fixed message whatever the error code or text.
        Toast.makeText(this, "头像上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading3() {
        hideLoading2();
    }

    @Override
    public void onPutSuccess(Object data, int totalCount, String message) {
        // Submission succeeded: this hides the indicator, sets the OK result with the remark and
        // URLs, and closes the screen.
        hideLoading2();
        returnResult();
        finish();
    }

    @Override
    public void onError3(int errorCode, String errorMessage) {
        // Submission failed: the indicator is hidden and the error message is shown, while the
        // form stays open for another attempt.
        hideLoading2();
        Toast.makeText(this, StringUtil.toDisplayString(errorMessage), Toast.LENGTH_SHORT).show();
    }
}
