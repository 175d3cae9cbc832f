/*
 * Lets the agent rebind to a different store by showing the current binding and a card image, and
 * by asking DataRepository whether a change is already under review. initView formats the id and
 * name that loadData read from UserSpManager, so it relies on loadData having run first.
 * initListener disables the image and commit controls and starts StoreStatusTask. That task either
 * locks the screen into the auditing state or unlocks both controls. A card image from the camera
 * or the gallery goes through the system crop activity, is saved to card.jpg in the private files
 * directory, and is handed to CardImageUploadRunnable.
 */
package com.quavanor.app.activity.my;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.fragment.LoadingFragment;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.BitmapUtils;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.StoreStatusVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.io.File;
import java.util.Locale;

/**
 * 修改绑定门店
 *
 */
public class Act_changeStore extends BaseActivity2 {
    LoadingFragment dialogFragment;
    String imagePath;
    ImageView chooseImageView;
    private Button commitButton;
    private TextView currentStoreText;
    private String storeName;
    private int storeId;
    /**
     * Only one status request is held at a time: loadStatus cancels this one before replacing it.
     */
    private StoreStatusTask statusTask;
    /**
     * Result of the last StoreStatusTask. It stays null until that task's doTask completes, and
     * showAuditing reads its new store id and name.
     */
    private StoreStatusVo storeStatus;
    EditText storeNumInput;
    /**
     * Opens the store-binding screen with no extras; the current store is read from UserSpManager in
     * loadData.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Act_changeStore.class);
        activity.startActivity(intent);
    }

    /**
     * These request codes let onActivityResult tell gallery, camera and crop results apart, so
     * each must differ from the other two.
     */
    public static final int REQUEST_GALLERY = 2151;
    public static final int REQUEST_CAMERA = 2152;
    public static final int REQUEST_CROP = 2153;

    public ClickListener clickListener = new ChangeStoreClickListener(this);

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_change_company;
    }

    @Override
    protected void initView() {
        super.initView();
        titleRight.setVisibility(View.GONE);
        setTitle("修改绑定门店");

        currentStoreText = (TextView) findViewById(R.id.activity_change_company_current);
        commitButton = (Button) findViewById(R.id.activity_change_company_commit);
        storeNumInput = (EditText) findViewById(R.id.activity_change_company_num);
        commitButton.setOnClickListener(clickListener);

        // A stored id of zero or less is treated as no store bound.
        if (storeId > 0) {
            currentStoreText.setText("当前门店：[" + storeId + "]" + storeName);
        } else {
            currentStoreText.setText("暂未绑定门店");
        }
        titleLeft.setVisibility(View.VISIBLE);
        chooseImageView = (ImageView) findView(R.id.img_choose);
    }

    @Override
    protected void initListener() {
        super.initListener();

        chooseImageView.setOnClickListener(new ChooseCardImageClickListener(this));

        // Both controls stay disabled until StoreStatusTask reports, so the user cannot pick an
        // image or submit while the review state is unknown.
        chooseImageView.setClickable(false);
        commitButton.setClickable(false);
        loadStatus();
    }

    @Override
    protected void loadData() {
        storeName = UserSpManager.getInstance(this).getStoreName();
        storeId = UserSpManager.getInstance(this).getStoreId();
    }

    LoadingFragment.PhotoPickerListener fragmentListener = new ChangeStorePhotoPickerListener(this);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera path: the photo is read from card.jpg in the root of external storage and sent to
        // cropping rather than uploaded directly.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            File temp = new File(Environment.getExternalStorageDirectory() + "/card.jpg");
            cropImage(Uri.fromFile(temp));
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    File file = new File(getFilesDir(), "card.jpg");
                    BitmapUtils.saveBitmap(file, photo);
                    uploadCardImage(file.getAbsolutePath());
                }
            }
        } else if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                String pathColumn = DensityUtils.getPath(getActivity(), uri);
                Uri nuri = Uri.fromFile(new File(pathColumn));
                cropImage(nuri);
            }
        }
    }

    private void uploadCardImage(final String cardImage) {

        runTask(new CardImageUploadRunnable(this, cardImage));
    }

    public static final int MSG_TIMEOUT = 221;

    private void showAuditing() {
        chooseImageView.setClickable(false);
        commitButton.setBackgroundResource(R.drawable.store_btn_unused);
        commitButton.setText("审核中");
        commitButton.setTextColor(getResources().getColor(R.color.btn_unused));
        commitButton.setClickable(false);
        // Shows the pending store as [id]name: for example, id 12 and name East give [12]East. The
        // field is then disabled so the pending request cannot be edited. This reads storeStatus,
        // so it must only be called when that is non-null.
        storeNumInput.setText(String.format(Locale.getDefault(), "[%d]%s", storeStatus.newStoreId, storeStatus.newStoreName));
        storeNumInput.setEnabled(false);
    }

    private void loadStatus() {
        // Cancelling first means a repeat call drops the earlier request instead of letting two
        // tasks both write storeStatus.
        TaskUtils.cancel(statusTask);
        statusTask = new StoreStatusTask();
        statusTask.execute();
    }

    /**
     * ChangeStoreHandlerCallback handles MSG_TIMEOUT. The status task posts that message before it
     * runs and removes it when it finishes.
     */
    private Handler handler = new Handler(new ChangeStoreHandlerCallback(this));

    /**
     * Starts the crop activity on the given image with a 2 by 1 aspect and a 452 by 276 output. It
     * asks for the bitmap in the result intent, and the answer arrives in onActivityResult under
     * REQUEST_CROP.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");

        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // 裁剪宽高比
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true); // 去黑边
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 1);

        // 裁剪输出大小
        intent.putExtra("outputX", 452);
        intent.putExtra("outputY", 276);

        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        startActivityForResult(intent, REQUEST_CROP);
    }


    @Override
    public void finish() {
        // beforeFinish runs before the base finish on every call.
        beforeFinish();
        super.finish();
    }

    /**
     * Wraps the toast in a Runnable passed to runTask. Unlike showFailure, it leaves the image and
     * commit controls as they are.
     */
    final void showSuccess(final String message) {
        runTask(new Runnable() {

            @Override
            public void run() {
                Act_changeStore.this.showToast(message);

            }

        });

    }

    /**
     * Besides the toast, this re-enables both controls so the user can retry.
     */
    final void showFailure(final String msg) {
        runTask(new Runnable() {

            @Override
            public void run() {
                Act_changeStore.this.showToast(msg);
                Act_changeStore.this.chooseImageView.setClickable(true);
                Act_changeStore.this.commitButton.setClickable(true);
            }
        });
    }

    /**
     * Fetches the store-change review status for the current agent id and token. The callbacks
     * then decide whether the controls stay locked.
     */
    private class StoreStatusTask extends AsyncTaskBase {

        public StoreStatusTask() {
            super(Act_changeStore.this.getActivity());
        }

        @Override
        protected boolean doTask() throws Exception {
            // Written by doTask and read by onSuccess and showAuditing.
            storeStatus = DataRepository.getInstance(Act_changeStore.this.getActivity())
                    .getStoreStatus(Act_changeStore.this.getAgentId(), Act_changeStore.this.getToken());
            return true;
        }

        @Override
        protected void onFinished() {
            super.onFinished();
            Act_changeStore.this.hideLoading();
            // If the reply comes back within 500 ms, removing MSG_TIMEOUT here cancels the pending
            // message before it is handled.
            handler.removeMessages(MSG_TIMEOUT);
        }

		@Override
		protected void onSuccess() {
			// A non-null result with status false means a change is under review: the screen is
			// locked and the submitted card image is shown, with the upload placeholder until
			// Glide loads it. A null result, or status true, unlocks the controls.
			if (storeStatus != null && !storeStatus.status) {
				showAuditing();
				Glide.with(Act_changeStore.this.getActivity()).load(storeStatus.url).placeholder(R.drawable.icon_shangchuanmingpian).into(chooseImageView);
			}else {
				Act_changeStore.this.chooseImageView.setClickable(true);
	            Act_changeStore.this.commitButton.setClickable(true);
			}
		}

        @Override
        protected void onFailure() {
            // Re-enabling here keeps a failed request from leaving the screen permanently
            // disabled.
            super.onFailure();
            showToast("获取审核状态失败");
            Act_changeStore.this.chooseImageView.setClickable(true);
            Act_changeStore.this.commitButton.setClickable(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears any earlier message so only one MSG_TIMEOUT is pending, then schedules it 500
            // ms ahead.
            handler.removeMessages(MSG_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 500);
        }
    }
}
