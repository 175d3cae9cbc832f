/*
 * Real-name verification screen: it shows an existing id card record or loads one, lets the user
 * set a front photo of the card, and submits the name and id number through SubmitIdcardTask.
 * initView either fills the form from an "idcard" extra or starts LoadIdcardTask. Pick and capture
 * results arrive in onActivityResult and go through startCrop. The crop result lands in photoFile,
 * which sets pictureSelected. onNextClick validates the fields in a fixed order before submitting,
 * and the load and submit methods each cancel their previous task before starting a new one.
 */
package com.quavanor.app.activity.my.bonus;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.fragment.LoadingFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.vo.CommissionVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.io.File;
import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 实名认证
 */
public class Act_authentication extends BaseActivity2 {

    /**
     * The codes pair up: a pick (1) leads to a crop answered as 4, and a capture (3) leads to a
     * crop answered as 2. onActivityResult tells the four steps apart only by these values.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_CROP_CAMERA_RESULT = 2;

    private static final int REQUEST_CAPTURE_IMAGE = 3;
    private static final int REQUEST_CROP_PICK_RESULT = 4;

    View loadingView;
    ImageView loadingImage;
    View loadFailedView;
    private View reloadButton;

    EditText nameEdit;
    EditText idNumberEdit;
    ImageView idPictureView;
    TextView errorMessageView;
    CommissionVo.Idcard idcard;

    /**
     * The path is fixed in the app's own pictures folder (set in initView), so every capture and
     * its crop overwrite the same file; it is deleted when the screen finishes. The camera and the
     * crop get it through the app's file provider.
     */
    File photoFile;
    Uri photoUri;
    Uri cropSourceUri;
    Uri croppedUri;

    LoadingFragment dialogFragment;
    /**
     * Turns true only after a crop result is decoded into idPictureView, and onNextClick refuses
     * to submit while it is false.
     */
    boolean pictureSelected = false;

    /**
     * Only the first extra param is used, stored as "idcard". With none, initView loads the record
     * instead. The screen is started for a result under reqCode.
     */
    public static void start(Activity activity, int reqCode, Serializable... params) {
        Intent intent = new Intent(activity, Act_authentication.class);
        if(params.length > 0) {
            intent.putExtra("idcard", params[0]);
        }
        activity.startActivityForResult(intent, reqCode);
    }

    private AsyncTaskBase loadIdcardTask = null;
    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_authentication;
    }

    @Override
    protected void initView() {
        idcard = (CommissionVo.Idcard) getIntent().getSerializableExtra("idcard");
        photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "authentication_pic" + ".jpg");
        // photoUri is derived from photoFile, so capture, crop and the delete in finish all name
        // the same file.
        photoUri = CommonUtil.getUriForFile(this, photoFile);
        super.initView();
        setTitle("实名认证");
        Analytics.onEvent(this, "成交奖_实名认证");
        setNextText("完成");
        showTitleRight(true);

        loadingView = findViewById(R.id.loading);
        loadingImage = (ImageView) findViewById(R.id.pbLoading);
        loadFailedView = findViewById(R.id.loadFailed);

        reloadButton = findViewById(R.id.btnReLoad);
        reloadButton.setOnTouchListener(new AuthenticationReloadTouchListener(this));

        errorMessageView = (TextView) findViewById(R.id.error_message);

        nameEdit = (EditText) findViewById(R.id.authentication_name);
        idNumberEdit = (EditText) findViewById(R.id.authentication_id);
        idPictureView = (ImageView) findViewById(R.id.authentication_id_picture);
        idPictureView.setOnClickListener(new AuthenticationPictureClickListener(this));

        // A passed-in record is shown at once; otherwise LoadIdcardTask fetches it.
        if(idcard != null) {
            fillIdcard();
        } else {
            loadIdcard();
        }
        // Marks the screen as viewed in user preferences on every open, whichever way the record
        // is obtained.
        UserSpManager.getInstance(getActivity()).setAuthenticationViewed(true);
    }

    public void fillIdcard() {
        // Status drives the form. 0 shows nothing from the record, and 3 shows the failure reason.
        // Any other value fills name, number and picture, and 1 or 2 additionally hide the footer
        // and disable all three inputs.
        if(idcard != null && idcard.idVerifyStatus != 0 && idcard.idVerifyStatus != 3) {
            errorMessageView.setVisibility(View.GONE);
            idNumberEdit.setText(idcard.idCard);
            nameEdit.setText(idcard.readName);
            Glide.with(getActivity()).load(idcard.cardUrl).into(idPictureView);
            if(idcard.idVerifyStatus == 1 || idcard.idVerifyStatus == 2) {
                footerView.setVisibility(View.GONE);
                idNumberEdit.setEnabled(false);
                nameEdit.setEnabled(false);
                idPictureView.setEnabled(false);
            }
        } else if(idcard.idVerifyStatus == 3){
            errorMessageView.setVisibility(View.VISIBLE);
            errorMessageView.setText("实名认证失败，原因：" + idcard.reason);
        }
    }

    @Override
    protected void onNextClick(View v) {
        super.onNextClick(v);
        String idNumber = idNumberEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        // Checks stop at the first failure, so only one toast appears. For example, a valid name
        // and number with no photo shows only the picture prompt.
        if(TextUtils.isEmpty(name)) {
            showToast("姓名不能为空！");
        } else if(TextUtils.isEmpty(idNumber)){
            showToast("身份证号不能为空");
        } else if(!isValidIdCard(idNumber)) {
            showToast("身份证号位数不符，请重新填写");
        } else if(!pictureSelected) {
            showToast("请选择身份证正面照！");
        } else {
            submitIdcard(name, idNumber);
        }
    }

    /**
     * 校验身份证号码
     */
    public boolean isValidIdCard(String idCard) {
        // Accepts exactly 15 digits, or 17 digits followed by a digit or an uppercase X. Seventeen
        // 1s followed by X passes; the same with a lowercase x, or sixteen digits, fails.
        Pattern pattern = Pattern.compile("^\\d{15}$|^\\d{17}(?:[0-9]|X)$");
        Matcher matcher = pattern.matcher(idCard);
        return matcher.matches();
    }

    @Override
    public void finish() {
        // beforeFinish runs before the activity actually finishes; the id picture is not kept.
        beforeFinish();
        photoFile.delete();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked gallery image is resolved to a file path through the MediaStore DATA column and
        // wrapped as a file Uri that becomes the crop source. The crop still writes into photoUri.
        if(requestCode == REQUEST_PICK_IMAGE){
            if(resultCode == Activity.RESULT_OK && data != null) {
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Uri selectedImage = data.getData();
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, "");
                // Reads only the first row, since the query targets the single Uri returned by the
                // picker.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String cursorString = cursor.getString(columnIndex);
                cursor.close();
                cropSourceUri = Uri.fromFile(new File(cursorString));
                startCrop(cropSourceUri, REQUEST_CROP_PICK_RESULT);
            }
        } else if(requestCode == REQUEST_CAPTURE_IMAGE){
            if(resultCode == Activity.RESULT_OK) {
                // The crop runs on photoUri; its result is later decoded from photoFile.
                startCrop(photoUri, REQUEST_CROP_CAMERA_RESULT);
            }
        } else if(requestCode == REQUEST_CROP_CAMERA_RESULT) {
            // Both crop results decode the same photoFile, because startCrop always sends output
            // there. A cancelled crop leaves pictureSelected and the previous preview unchanged.
            if(resultCode == Activity.RESULT_OK && data != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getPath());
                idPictureView.setImageBitmap(bitmap);
                // croppedUri always points at photoFile, where the crop writes.
                croppedUri = Uri.fromFile(photoFile);
                pictureSelected = true;
            }
        } else if(requestCode == REQUEST_CROP_PICK_RESULT) {
            // Same handling as the camera crop; only the request code differs.
            if(resultCode == Activity.RESULT_OK && data != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getPath());
                idPictureView.setImageBitmap(bitmap);
                croppedUri = Uri.fromFile(photoFile);
                pictureSelected = true;
            }
        }
    }

    /**
     * Shared by both flows: reqCode decides which branch of onActivityResult receives the crop
     * result.
     */
    public void startCrop(Uri uri, int reqCode) {
        // Aspect and output are both 274 x 169, so the result is exactly 274 x 169 px.
        // EXTRA_OUTPUT is photoUri, so a picked gallery image is not overwritten.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 274);
        intent.putExtra("aspectY", 169);
        intent.putExtra("outputX", 274);
        intent.putExtra("outputY", 169);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Read and write grant flags are added so the crop activity can use the Uris it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, reqCode);
    }

    /**
     * Cancels any running load through TaskUtils before starting a new LoadIdcardTask.
     */
    final void loadIdcard() {
        TaskUtils.cancelTask(loadIdcardTask);
        loadIdcardTask = new LoadIdcardTask(this, getActivity());
        loadIdcardTask.execute();
    }

    private AsyncTaskBase submitIdcardTask = null;
    /**
     * Uses the same cancel-then-start pattern as loadIdcard, but passes the application context
     * rather than the activity.
     */
    private void submitIdcard(String name, String idNumber) {
        TaskUtils.cancelTask(submitIdcardTask);
        submitIdcardTask = new SubmitIdcardTask(this, getApplicationContext(), name, idNumber);
        submitIdcardTask.execute();
    }
}
