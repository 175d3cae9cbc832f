/*
 * Collects a real name, an ID number and a cropped ID photo, uploads the photo, then sends all
 * three to MyPresenter for real-name checking. The screen opens with an optional IdCardEntity
 * extra. initExtras reads it, initViews binds the views and builds the presenter, and updateView
 * shapes the form by the entity's idVerifyStatus; afterViews may reload that record from the
 * server when the launch flag fromWhere is 1. A photo comes from the gallery or the camera, passes
 * through the system crop, and is saved to an internal file whose path the upload task reads. Once
 * the upload yields an address, the presenter submits the form, and loadSuccess shows a dialog
 * that returns RESULT_OK, posts IdentifySuccessEvent and finishes.
 */
package com.prinonia.agent.xf.ui.my;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.manager.uploadfile.UploadFileManager;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.BitmapUtils;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.logic.my.IMyContract;
import com.prinonia.agent.xf.logic.my.MyModel;
import com.prinonia.agent.xf.logic.my.MyPresenter;
import com.prinonia.agent.xf.login.eventbus.IdentifySuccessEvent;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.widget.dialog.ChoosePhotoDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ShowTipDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/xf/authentication")
public class Act_authentication extends BaseActivity implements View.OnClickListener, IMyContract.View {

    private static final String TAG = "Act_authentication";
    private static final String IMAGE_FEIL_NAME = "authentication_pic.jpg";
    private static final String IMAGE_CROP_FILE_NAME = "authentication_crop_pic.jpg";
    /**
     * Sent as the last argument of postIdCard with every submission.
     */
    private static final String REASON = "实名认证";
    /**
     * Request codes that onActivityResult branches on; both picture sources are cropped under
     * IMAGE_CUT.
     */
    private static final int PIC_GET = 1;
    private static final int IMAGE_CUT = 2;
    private static final int PHOTO_GET = 3;
    private static final int PHOTO_CUT = 4;
    // The camera and crop files lie in the app's own pictures folder (set in initViews) and are
    // deleted when the screen finishes.
    private Uri cropUri;
    ChoosePhotoDialogFragment choosePhotoDialog;
    EditText authenticationName;
    EditText authenticationId;
    ImageView authenticationIdPicture;
    Button btn_commit;
    LinearLayout ll_error_tip;
    TextView errorMessageTig;
    /**
     * Becomes true only after a cropped bitmap has been decoded and saved; clickCommitBtn refuses
     * to submit until then.
     */
    boolean isChoosePhoto = false;
    /**
     * Path of the saved crop in the app's internal files folder; the upload reads this file, and
     * finish does not delete it.
     */
    private String idCardImagePath;
    /**
     * Kept as a field because the clickable span passes it to callWithName when it is tapped, long
     * after updateView returns.
     */
    private String mobile;
    /**
     * Set from the launch extra or from queryMyInfoResult; loadSuccess changes its status before
     * caching it.
     */
    private IdCardEntity mIdcard;
    private MyModel mModel;
    private MyPresenter mPresenter;
    /**
     * Read from the extra intent_key_from_where; the value 1 makes afterViews reload the user's
     * record.
     */
    private int fromWhere = 0;

    /**
     * Starts the screen for a result, which becomes RESULT_OK only when the success dialog's
     * button is pressed; only the first param is used, as the idcard extra.
     */
    public static void toHere(Activity activity, int requestCode, Serializable... params) {
        Intent i = new Intent(activity, Act_authentication.class);
        if (params.length > 0) {
            i.putExtra("idcard", params[0]);
        }
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Same launch without a result; the first param, if any, becomes the idcard extra, and the
     * start goes through VdsAgent.startActivity.
     */
    public static void toHereNoCallBack(Context context, Serializable... params) {
        Intent i = new Intent(context, Act_authentication.class);
        if (params.length > 0) {
            i.putExtra("idcard", params[0]);
        }
        if (context instanceof Context) {
            VdsAgent.startActivity(context, i);
        } else {
            context.startActivity(i);
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/authentication?agentId=" + getAgentId();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_authentication;
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        // A missing extra leaves mIdcard null, so initViews skips updateView and the form starts
        // editable.
        mIdcard = (IdCardEntity) getIntent().getSerializableExtra("idcard");
        fromWhere = getIntent().getIntExtra("intent_key_from_where", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // cropUri must be set before any crop starts, since startPhotoZoom passes it as the crop's
        // output and grants access to it.
        cropUri = CommonUtil.getImageUriFromFile(this, new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_CROP_FILE_NAME));
        setTitle("实名认证");
        EventLog.onEvent(this, "成交奖_实名认证");
        ll_error_tip = (LinearLayout) findViewById(R.id.ll_error_tip);
        errorMessageTig = (TextView) findViewById(R.id.error_message);
        authenticationName = (EditText) findViewById(R.id.authentication_name);
        authenticationId = (EditText) findViewById(R.id.authentication_id);
        authenticationIdPicture = (ImageView) findViewById(R.id.authentication_id_picture);
        authenticationIdPicture.setOnClickListener(this);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(this);
        if (mIdcard != null) {
            updateView();
        }
        // fetchUserInfo and commitIDCard both call mPresenter, so it must be attached before
        // either runs.
        mPresenter = new MyPresenter();
        mModel = new MyModel();
        mPresenter.attachVM(this, mModel);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        if (fromWhere == 1) {
            fetchUserInfo();
        }
    }

    private void fetchUserInfo() {
        String url = "/agents/" + getAgentId() + "/myinfo";
        // The reply arrives in queryMyInfoResult.
        mPresenter.getMyInfo();
    }

    /**
     * Statuses 0 and 3 leave the fields untouched and editable, and 3 also shows the rejection
     * text. Every other status fills the name, ID and picture from the record and hides the tip; 1
     * and 2 also lock all three inputs and hide the base class's right view. Status 0 leaves the
     * tip's visibility as the layout set it.
     */
    public void updateView() {
        if (mIdcard != null) {
            if (mIdcard.idVerifyStatus == 0 || mIdcard.idVerifyStatus == 3) {
                if (mIdcard.idVerifyStatus == 3) {
                    ll_error_tip.setVisibility(View.VISIBLE);
                    // With an empty reason the tip is shown but its text is left unchanged.
                    if (!TextUtils.isEmpty(mIdcard.reason)) {
                        // The broker's phone is preferred; otherwise the service number with
                        // extension 6 is used. The comma stays in mobile, which is what gets
                        // dialed, and is shown as 转 in the text.
                        if (!TextUtils.isEmpty(mIdcard.brokerPhone)) {
                            mobile = mIdcard.brokerPhone;
                        } else {
                            mobile = getResources().getString(R.string.call_common_service_manager_phone) + ",6";
                        }
                        //审核不通过的拨打电话
                        String[] splits = mIdcard.reason.split(mobile.replace(",", "转"));
                        // Worked example of the split above: for mobile "A,6" and reason "X A转6
                        // Y", splits are "X " and " Y". The text becomes 审核不通过：X , then the
                        // clickable A转6, then Y. If the reason lacks the phone text, splits holds
                        // the whole reason and the phone is appended after it. The length checks
                        // cover splits with fewer parts.
                        StringBuffer stringBuffer = new StringBuffer();
                        if (splits.length > 0) {
                            stringBuffer.append("审核不通过：" + splits[0]);
                        }
                        errorMessageTig.setText(stringBuffer.toString());
                        SpannableString spannableString = new SpannableString(mobile.replace(",", "转"));
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.color_52A1B2));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                EventLog.onEvent(getActivity(), "个人资料_实名认证_拨打电话");
                                //客服
                                AppUtils.callWithName(getActivity(), getResources().getString(R.string.call_label_customer_service),
                                        mobile);
                            }
                        };
                        // mobile.length() also fits the shown text: replacing the one-character
                        // comma with the one-character 转 keeps the length, so the span covers the
                        // whole number.
                        spannableString.setSpan(clickableSpan, 0, mobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        errorMessageTig.append(spannableString);
                        // LinkMovementMethod is what routes taps to the ClickableSpan; the
                        // transparent highlight keeps a tapped link from being coloured.
                        errorMessageTig.setMovementMethod(LinkMovementMethod.getInstance());
                        errorMessageTig.setHighlightColor(getResources().getColor(R.color.transparent));
                        if (splits.length > 1) {
                            errorMessageTig.append(splits[1]);
                        }
                    }
                }
            } else {
                ll_error_tip.setVisibility(View.GONE);
                authenticationId.setText(mIdcard.idCard);
                authenticationName.setText(mIdcard.realName);
                // Only the stored card image is shown here. isChoosePhoto stays false, so an
                // editable form still needs a new crop before it can be submitted.
                Glide.with(getActivity()).load(mIdcard.cardUrl).into(authenticationIdPicture);
                if (mIdcard.idVerifyStatus == 1 || mIdcard.idVerifyStatus == 2) {
                    //1. 待审核 2. 已审核,身份证不可以修改
                    right.setVisibility(View.GONE);
                    authenticationId.setEnabled(false);
                    authenticationName.setEnabled(false);
                    authenticationIdPicture.setEnabled(false);
                }
            }
        }
    }


    /**
     * Checks run in order and stop at the first failure: empty name, then a bad ID, then a missing
     * photo. Only when all of them pass does commit start the upload.
     */
    private void clickCommitBtn() {
        //实名认证身份证验证
        String idStr = authenticationId.getText().toString().trim();
        String realname = authenticationName.getText().toString().trim();

        if (TextUtils.isEmpty(realname)) {
            ToastUtil.showMsg("姓名不能为空");
        } else if (TextUtils.isEmpty(idStr) || !checkId(idStr) || idStr.length() < 18) {
            toShowToast(getResources().getString(R.string.tip_authentication_id));
        } else {
            if (!isChoosePhoto) {
                toShowToast(getResources().getString(R.string.tip_choose_id_picture));
                return;
            }
            //提交服务端保存图片地址
            commit(realname, idStr);
        }
    }

    /**
     * 判断身份证号码是否合法
     */
    public boolean checkId(String id) {
        // Either exactly 15 digits, or 17 digits then a digit or X. matches() requires the whole
        // string to fit, and the pattern is compiled anew on each call.
        String regex = "^\\d{15}$|^\\d{17}(?:[0-9]|X)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher mIdCard = pattern.matcher(id);

        return mIdCard.matches();
    }

    /**
     * The choices only start the base class's permission checks. The gallery and camera are opened
     * by captureGallery and takePhoto, which dismiss this dialog through the choosePhotoDialog
     * field.
     */
    private void showUploadPicDialog() {
        choosePhotoDialog = new ChoosePhotoDialogFragment();
        choosePhotoDialog.setOnDialogItemClickListener(new ChoosePhotoDialogFragment.OnDialogItemClickListener() {
            @Override
            public void onGallery() {
                checkReadExternalStoragePermission(Act_authentication.this);
            }

            @Override
            public void onTake() {
                checkCameraPermission(Act_authentication.this);
            }
        });
        choosePhotoDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.authentication_id_picture) {
            showUploadPicDialog();
        } else if (v.getId() == R.id.btn_commit) {
            clickCommitBtn();
        }
    }

    @Override
    public void finish() {
        // The camera and crop files are removed before super.finish; the saved crop in getFilesDir
        // is kept.
        checkFinish();
        new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FEIL_NAME).delete();
        new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_CROP_FILE_NAME).delete();
        super.finish();
    }

    @Override
    protected void takePhoto() {
        super.takePhoto();

        // The camera writes its full picture to the pictures-folder file, and PHOTO_GET later
        // hands that same file to the crop. If no camera app resolves, nothing starts, but the
        // dialog is still dismissed.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtil.getImageUriFromFile(this,
                new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FEIL_NAME)));
        if (intentFromCapture.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intentFromCapture, PHOTO_GET);
        }
        if (choosePhotoDialog != null) {
            choosePhotoDialog.dismiss();
        }
    }

    @Override
    protected void captureGallery() {
        super.captureGallery();
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Limits the pick to JPEG images; the chosen Uri comes back under PIC_GET.
        intentFromGallery.setType("image/jpeg");
        startActivityForResult(intentFromGallery, PIC_GET);
        if (choosePhotoDialog != null) {
            choosePhotoDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, capture or crop returns here, so any earlier photo and isChoosePhoto
        // stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PIC_GET) {
            if (data != null) {
                Uri originalUri = data.getData();
                if (originalUri != null) {
                    // The content Uri is turned into a file path because startPhotoZoom takes a
                    // File.
                    String path = CommonUtil.getPath(getActivity(), originalUri);
                    startPhotoZoom(new File(path), IMAGE_CUT);
                } else {
                    Toast.makeText(this, "获取图片路径出错了噢~", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == PHOTO_GET) {
            // No returned data is used here; the known output file that takePhoto named is cropped
            // instead.
            startPhotoZoom(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FEIL_NAME), IMAGE_CUT);
        } else if (requestCode == IMAGE_CUT) {
            // If the crop returns no Intent at all, nothing is loaded and the previous photo
            // stays.
            if (null != data) {
                Uri uri = data.getData();
                if (uri == null) {
                    // The crop may return no Uri because return-data is false and the output goes
                    // to cropUri, whose file is read back here.
                    uri = Uri.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_CROP_FILE_NAME));
                }
                Bitmap bitmap = null;
                // try-with-resources closes the stream. A failed open, or a stream that does not
                // decode, leaves bitmap null, so the saving steps below are skipped.
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    toShowToast("获取裁剪图片出错了噢~");
                }
                if (null != bitmap) {
                    authenticationIdPicture.setImageBitmap(bitmap);
                    // The bitmap is rewritten into internal storage under the crop file name, and
                    // this path is what the upload sends.
                    File file = new File(getFilesDir(), IMAGE_CROP_FILE_NAME);
                    BitmapUtils.writeImage(file, bitmap);
                    idCardImagePath = file.getPath();
                    isChoosePhoto = true;
                }
            }
        }
    }

    /*
        调用系统裁剪, 结果写入 cropUri
     */
    public void startPhotoZoom(File imageFile, int requestCode) {
        // Uses a content Uri from CommonUtil on Android N and later, and a plain file Uri before
        // that. It asks for a 5:3 frame scaled to 274 by 169 pixels in JPEG, with return-data off,
        // so the picture is not carried back in the result Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = CommonUtil.getImageUriFromFile(this, imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("scale", true);//黑边
        intent.putExtra("scaleUpIfNeeded", true);//黑边

        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 274);
        intent.putExtra("outputY", 169);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

        // Uri grants reach the data and the clip only, so cropUri goes in the clip too, for the
        // crop to write it.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);//no face detection
        startActivityForResult(intent, requestCode);
    }

    private void commit(String realname, String idStr) {
        //上传url到服务端
        uploadIdCard(realname, idStr);
    }

    /**
     * The task checks the image host, uploads the saved crop, and on success passes the returned
     * address to commitIDCard; a progress message shows while it runs.
     */
    private void uploadIdCard(String realname, String idStr) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                executeSingleTask(new BaseAsyncTaskShowException(getActivity()) {
                    String url;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        toShowProgressMsg("上传中...");
                    }

                    @Override
                    protected boolean doInBackground() throws Exception {
                        // The host comes from the global config; an empty value falls back to the
                        // address for environment type 0.
                        String imageHost = FddGlobalConfigManager.getInstance(getApplicationContext()).getCurrentIpInfo().imageUpload;
                        if (TextUtils.isEmpty(imageHost)) {
                            imageHost = GraySpUtil.getInstance(Act_authentication.this).getFddIpAddressByEnvironmentType(0).imageUpload;
                        }
                        // With no saved path, url stays null, doInBackground returns false and
                        // onFailed shows its toast.
                        if (!TextUtils.isEmpty(idCardImagePath)) {
                            url = UploadFileManager.getInstance(getActivity()).uploadFile(imageHost, idCardImagePath, 512, 512, 80);
                        }
                        if (null != url) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    protected void onFailed() {
                        super.onFailed();
                        toShowToast("上传身份证失败");
                    }

                    @Override
                    protected void onSuccess() {
                        // Receives the url that doInBackground set when it returned true.
                        commitIDCard(realname, idStr, url);
                    }

                    @Override
                    protected void onFinished() {

                    }
                });
            }
        });
    }

    private void commitIDCard(String realname, String idStr, String url) {
        // The presenter's reply comes back in loadSuccess(boolean, String), which shows the
        // success dialog.
        mPresenter.postIdCard(realname, idStr, url, REASON);
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out. It sets RESULT_OK for
     * toHere callers, posts IdentifySuccessEvent, then finishes, which also deletes the temporary
     * files.
     */
    private void showCommitSuccessDialog() {
        BaseDialogFragment dialog = new ShowTipDialogFragment.Builder(this)
                .setContent("已申请实名认证，审核时间为\n1~2个工作日")
                .setBtnOnClickListener("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new IdentifySuccessEvent());
                        finish();
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show(getSupportFragmentManager(), "dialog_unsupport_hint_record");
    }

    @Override
    public void showToast(String msg) {
        toShowToast(msg);
    }

    @Override
    public void showProgressMsg(String progressMessage) {
        toShowProgressMsg(progressMessage);
    }

    @Override
    public void closeProgressMsg() {
        toCloseProgressMsg();
    }

    @Override
    public void loadSuccess(boolean result, String info) {
        // The local record is marked status 1, which updateView treats as locked, then stored
        // Base64-encoded through UserSpManager. With no record nothing is cached, but the dialog
        // still shows.
        if (mIdcard != null) {
            mIdcard.idVerifyStatus = 1;
            String idCardJson = AppUtils.objectToBase64(mIdcard);
            UserSpManager.getInstance(getActivity()).setCeritIdcard(idCardJson);
        }
        // Wrapped in runOnUiThreadSafety so the dialog is shown from the UI thread.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                showCommitSuccessDialog();
            }
        });
    }

    @Override
    public void loadSuccess(boolean result, CreditListEntity info) {

    }

    @Override
    public void loadFailed(boolean result, String info) {

    }

    @Override
    public void onFail(int status, String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void queryMyInfoResult(AgentInfoEntity info) {
        // A reply without an ID record leaves the form as it was; otherwise the new record
        // replaces mIdcard and updateView redraws on the UI thread.
        if (info.idCardDto != null) {
            mIdcard = info.idCardDto;
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    updateView();
                }
            });
        }
    }

    @Override
    public Context getMyContext() {
        return this;
    }
}
