/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, signature, service date,
 * phone, store and ID card verification. initViews loads the ID card record and the avatar URL,
 * attaches one shared click listener to every row, and draws the fields through refreshUserInfo,
 * which rereads UserSpManager on each call. Edits happen in other screens or in helper tasks, and
 * onActivityResult decides by request code whether to finish, crop, upload, bind the store or only
 * redraw. The avatar path runs from camera or gallery to cropImage, then decodes the crop, saves
 * it to internal storage and uploads it, with photoUri carrying the image between these steps.
 * logout ends the session and returns to MainActivity.
 */
package com.quavanor.app.activity.my;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.app.ui.chat.ImSingleton;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.fragment.LoadingFragment;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.BitmapUtils;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.CommissionVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.loader.ImageLoader;
import com.quavanor.mobile.plugin.im.AppRole;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Act_userInfo extends BaseActivity2 implements LoadingFragment.PhotoPickerListener {

    public static final int REQUEST_GALLERY = 101;
    public static final int REQUEST_CAMERA = 102;
    public static final int REQUEST_SET_NAME = 11100;
    public static final int REQUEST_BIND_STORE = 11101;
    public static final int REQUEST_SET_GENDER = 11102;
    public static final int REQUEST_SET_SIGNATURE = 11103;
    public static final int REQUEST_CROP_AVATAR = 11104;
    public static final int REQUEST_FINISH = 11105;
    /**
     * Has the same value as REQUEST_FINISH, so a result under either code takes the finish branch
     * in onActivityResult.
     */
    public static final int REQUEST_FINISH_ALIAS = 11105;
    public static final int REQUEST_IDCARD = 11107;

    /**
     * Carries the image between steps: the gallery and camera branches set it as the crop source,
     * then cropImage resets it to the crop output, which the REQUEST_CROP_AVATAR branch decodes.
     */
    Uri photoUri;

    // 头像
    ImageView headImage;
    // 昵称
    private TextView nameText;
    // 性别
    private TextView genderText;
    // 签名
    private TextView signatureText;
    // 服务日期
    TextView serviceDateText;
    // 账号
    private TextView phoneText;
    // 门店
    private TextView storeText;
    // 退出
    private TextView logoutButton;

    /**
     * May be null; onTakePhoto and onPickPhoto dismiss it only when it is set, and only after
     * launching their intent.
     */
    LoadingFragment photoDialog;

    // 身份证认证
    private View idcardCertiView;
    private TextView idcardStatusText;

    String avatarUrl;
    CommissionVo.Idcard idcard;
    Bitmap avatarBitmap;

    /**
     * The same listener instance is attached to every clickable row in initViews and is given this
     * activity; telling the rows apart is left to UserInfoClickListener.
     */
    public ClickListener clickListener = new UserInfoClickListener(this);

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initViews() {
        // A record passed in the intent takes precedence. Otherwise the copy serialized in
        // UserSpManager is used, which may itself be null.
        idcard = (CommissionVo.Idcard) getIntent().getSerializableExtra("idcard");
        if (idcard == null) {
            CommissionVo.Idcard idcard = (CommissionVo.Idcard) AppUtils.deserialize(UserSpManager.getInstance(getActivity()).getIdcardData());
            this.idcard = idcard;
        }

        super.initViews();
        setTitle("个人资料");
        titleRightView.setVisibility(View.GONE);

        headImage = (ImageView) findViewById(R.id.activity_info_head);

        nameText = (TextView) findViewById(R.id.activity_info_name_text);
        genderText = (TextView) findViewById(R.id.activity_info_gender_text);
        signatureText = (TextView) findViewById(R.id.activity_info_signature_text);
        idcardCertiView = findViewById(R.id.idcard_certi);
        idcardStatusText = (TextView) idcardCertiView.findViewById(R.id.idcard_certi_status);
        phoneText = (TextView) findViewById(R.id.activity_info_phone_text);
        storeText = (TextView) findViewById(R.id.activity_info_store_text);

        logoutButton = (TextView) findViewById(R.id.fragment_more_logout);
        serviceDateText = (TextView) findViewById(R.id.activity_info_service_date_text);

        logoutButton.setOnClickListener(clickListener);
        headImage.setOnClickListener(clickListener);
        idcardCertiView.setOnClickListener(clickListener);
        findViewById(R.id.activity_info_name).setOnClickListener(clickListener);
        findViewById(R.id.activity_info_avatar).setOnClickListener(clickListener);
        findViewById(R.id.activity_info_password).setOnClickListener(clickListener);
        findViewById(R.id.activity_info_gender).setOnClickListener(clickListener);
        findViewById(R.id.activity_info_signature).setOnClickListener(clickListener);
        findViewById(R.id.activity_info_phone).setOnClickListener(clickListener);
        findViewById(R.id.activity_info_store).setOnClickListener(clickListener);
        findViewById(R.id.activity_info_bind_store).setOnClickListener(clickListener);
        // idcard_certi already received the listener through idcardCertiView above, so this sets
        // the same listener again.
        findViewById(R.id.idcard_certi).setOnClickListener(clickListener);
        findViewById(R.id.activity_info_service_date).setOnClickListener(clickListener);

        avatarUrl = UserSpManager.getInstance(getActivity()).getAvatarUrl();
        loadAvatar();
        // This must stay after every findViewById call above, because it writes straight into
        // those fields; loadAvatar likewise needs avatarUrl to be read first.
        refreshUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Specific request codes are tested first. Any other successful result falls through to
        // the last branch, which only redraws from UserSpManager. Results that are not RESULT_OK
        // do nothing here but still reach super.
        if (requestCode == REQUEST_FINISH && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            // The picked content uri is turned into a file path and kept in photoUri, the crop's
            // source.
            String filePath = DensityUtils.getPath(getActivity(), data.getData());
            photoUri = Uri.fromFile(new File(filePath));
            cropImage(photoUri);
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                    + "/info.jpg"));
            cropImage(photoUri);
        } else if (requestCode == REQUEST_CROP_AVATAR && resultCode == RESULT_OK) {
            if (photoUri != null) {
                // cropImage tells the cropper to write to photoUri, so decoding it yields the
                // cropped image.
                Bitmap bitmap = decodeUri(photoUri);
                // The cropped bitmap is saved again into app-private storage, and that path, not
                // the external crop file, is the one uploaded.
                File file = new File(getFilesDir(), "info.jpg");
                BitmapUtils.save(file, bitmap);
                uploadAvatar(file.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_IDCARD && resultCode == RESULT_OK) {

            // The ID card screen stores its result in UserSpManager, so the record is re-read from
            // there before redrawing.
            CommissionVo.Idcard idcard = (CommissionVo.Idcard) AppUtils.deserialize(UserSpManager.getInstance(getActivity()).getIdcardData());
            this.idcard = idcard;
            refreshUserInfo();

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_BIND_STORE) {
            // Binding a store runs as a task with the current token and agent id, instead of a
            // plain redraw.
            bindStore(getToken(), getAgentId());
        } else if (resultCode == RESULT_OK) {
            refreshUserInfo();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the uri through the ContentResolver and decodes the whole image, and
     * try-with-resources closes the stream. Returns null if opening or reading throws IOException,
     * or if the data cannot be decoded.
     */
    private Bitmap decodeUri(Uri selectedImage) {
        Bitmap bitmap = null;

        try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private void loadAvatar() {
        // setting_left_tag is shown while no avatar URL is stored; once a URL exists it is hidden
        // but keeps its space (INVISIBLE).
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.displayImage(avatarUrl, headImage, getApp().avatarOptions);
            findViewById(R.id.setting_left_tag).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.setting_left_tag).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every value is read fresh from UserSpManager, so calling this after any edit brings the screen
     * back in sync with the session.
     */
    void refreshUserInfo() {
        UserSpManager userSession = UserSpManager.getInstance(this);

        String signature = userSession.getSignature();
        String storeName = userSession.getStoreName();
        String phone = userSession.getPhone();
        boolean male = userSession.isMale();
        String name = userSession.getUserName();
        int storeId = userSession.getStoreId();
        String serviceDate = userSession.getServiceDate();

        serviceDateText.setText(DateUtils.formatDate(serviceDate));

        signatureText.setText(signature);
        phoneText.setText(phone);
        // The store label is the id in brackets followed by the name; for example, id 42 and name
        // "East" give "[42]East".
        storeText.setText("[" + storeId + "]" + storeName);

        // Any false from isMale shows 女; there is no third state.
        if (male) {
            genderText.setText("男");
        } else {
            genderText.setText("女");
        }

        nameText.setText(name);
        // Flags names that are empty or whose trimmed length falls outside 2 to 6. "Li" (length 2)
        // hides the marker, while "A" (1) or a 7-character name shows it. isEmpty is checked
        // first, so trim never runs on null.
        if (TextUtils.isEmpty(name) || name.trim().length() < 2 || name.trim().length() > 6) {
            findViewById(R.id.activity_info_name_tag).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.activity_info_name_tag).setVisibility(View.GONE);
        }

        // With no record, the section keeps whatever state the layout or an earlier call left it
        // in.
        if (idcard != null) {
            // Statuses 0 and 3 keep the row tappable with its arrow, so verification can be
            // started or retried; 1 and 2 disable the row and hide the arrow. Any other value
            // leaves the section unchanged.
            switch (idcard.idVerifyStatus) {
                case 0: { // 未认证
                    idcardCertiView.setEnabled(true);
                    idcardCertiView.findViewById(R.id.idcard_certi_arrow).setVisibility(View.VISIBLE);

                    idcardStatusText.setText("未认证");
                    idcardStatusText.setTextColor(0xff808080);
                    Drawable drawable = getResources().getDrawable(R.drawable.agent_icon_certi_todo);
                    idcardStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                break;
                case 1:
                    idcardCertiView.setEnabled(false);
                    idcardCertiView.findViewById(R.id.idcard_certi_arrow).setVisibility(View.GONE);

                    idcardStatusText.setText("审核中");
                    idcardStatusText.setTextColor(0xff808080);
                    idcardStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
                case 2: {
                    idcardCertiView.setEnabled(false);
                    idcardCertiView.findViewById(R.id.idcard_certi_arrow).setVisibility(View.GONE);

                    idcardStatusText.setText("已认证");
                    idcardStatusText.setTextColor(0xff2ccc6f);
                    Drawable drawable = getResources().getDrawable(R.drawable.agent_icon_certi_done);
                    idcardStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                break;
                case 3: {
                    idcardCertiView.setEnabled(true);
                    idcardCertiView.findViewById(R.id.idcard_certi_arrow).setVisibility(View.VISIBLE);

                    idcardStatusText.setText("认证失败");
                    idcardStatusText.setTextColor(0xfffc4c32);
                    Drawable drawable = getResources().getDrawable(R.drawable.agent_icon_certi_fail);
                    idcardStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                break;
            }
        }

        // A store id of 0 is treated as having no store, so the bind row takes the place of the
        // store row.
        if (storeId == 0) {
            findViewById(R.id.activity_info_bind_store).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_info_store).setVisibility(View.GONE);
        } else {
            findViewById(R.id.activity_info_bind_store).setVisibility(View.GONE);
            findViewById(R.id.activity_info_store).setVisibility(View.VISIBLE);
        }

        if (isLoggedIn()) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the change to a NicknameUpdater through post instead of running it inline.
     */
    final void updateNickname(String nickname) {
        post(new NicknameUpdater(this, nickname));
    }

    private void bindStore(String token, Long userId) {
        startTask(new BindStoreTask(this, getActivity(), token, userId));
    }

    private void uploadAvatar(String filepath) {
        post(new AvatarUploader(this, filepath));
    }

    /**
     * The IM session is disconnected before UserSpManager is cleared.
     */
    public void logout() {
        AppRole.reset();

        AppContext.getInstance().setCityAreas(null);
        AppContext.getInstance().setRoomTypes(null);

        ImSingleton.getInstance().stopChat();

        UserSpManager.getInstance(getActivity()).clear();
        // The refresh and login flags are written after clear(), so the clear does not wipe them.
        UserSpManager.getInstance(getActivity()).setNeedRefresh(true);
        UserSpManager.getInstance(getActivity()).setNeedLogin(true);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes the app's notification with id 123, if one is showing.
        manager.cancel(123);

        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
        // task, this screen included.
        startActivity(new Intent(getActivity(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onTakePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The full-size photo is written to the external info.jpg, the same file the
        // REQUEST_CAMERA branch reads back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), "info.jpg")));
        startActivityForResult(intent, REQUEST_CAMERA);

        if (photoDialog != null) {
            photoDialog.dismissDialog();
        }
    }

    @Override
    public void onPickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);

        if (photoDialog != null) {
            photoDialog.dismissDialog();
        }
    }

    public void cropImage(Uri uri) {
        // Uses the crop intent action with a 1:1 aspect ratio and a 300x300 output. Because
        // return-data is false, the result is written to the output uri instead of being returned
        // in the result intent.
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
        // The output goes to the external info.jpg, the camera's file, never over a picked
        // gallery picture; photoUri names it for the REQUEST_CROP_AVATAR branch.
        photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "info.jpg"));
        intent.putExtra("output", photoUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, REQUEST_CROP_AVATAR);
    }

    public void showDatePicker() {
        // The dialog is shown through getDialogManager under a fixed tag.
        new ServiceDateDialog(this).show(getDialogManager(), "choose_date_alert");
    }

    private AsyncTaskBase saveTask = null;

    /**
     * The previous task, null on the first call, is passed to TaskUtils.cancel before the new one
     * starts, so saveTask always refers to the latest save.
     */
    final void saveProfile(String nickname) {
        TaskUtils.cancel(saveTask);
        saveTask = new SaveProfileTask(this, getActivity(), nickname);
        saveTask.execute(new Void[0]);
    }
}
