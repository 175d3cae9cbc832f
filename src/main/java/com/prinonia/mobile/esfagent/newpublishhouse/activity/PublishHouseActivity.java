/*
 * Runs a four-step wizard that builds a house listing and publishes it, holding one shared
 * EsfAddHouseVo draft that the step fragments and this activity fill in. Incoming intents seed or
 * update the draft, the back button walks back one step at a time, and onActivityResult forwards
 * picker results to the third step's view model. Publishing first uploads any house photos through
 * EsfUploadPictureUtil, then sends the draft to the server and opens the success screen.
 * Separately, a VideoCompoundSuccessBusEvent starts a video flow: fetch an upload token, upload
 * the file, grab a cover frame, upload it, and pass both URLs to the third step.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.android.volley.VolleyError;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.router.RouterManager;
import com.quavanor.mobile.router.annotations.RouterParameter;
import com.prinonia.agent.mobile.xf.event.VideoCompoundSuccessBusEvent;
import com.prinonia.agent.xf.video.model.VideoModel;
import com.prinonia.agent.xf.entity.option.respone.UploadTokenResponse;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfPublishHouseSuccessV2;
import com.prinonia.mobile.esfagent.databinding.ActivityPublishHouseBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfPublishHouseResultVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.event.EsfPublishHouseSuccessEvent;
import com.prinonia.mobile.esfagent.event.RadarHouseOptionEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.newpublishhouse.eventbus.PublishHouseSuccessEvent;
import com.prinonia.mobile.esfagent.newpublishhouse.fragment.PublishHouseFirstStepFragment;
import com.prinonia.mobile.esfagent.newpublishhouse.fragment.PublishHouseFourthStepFragment;
import com.prinonia.mobile.esfagent.newpublishhouse.fragment.PublishHouseSecondStepFragment;
import com.prinonia.mobile.esfagent.newpublishhouse.fragment.PublishHouseThirdStepFragment;
import com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseVM;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.prinonia.mobile.esfagent.utils.upload.EsfUploadPictureUtil;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.UploadProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The fields getFragmentContainerId, replaceFragment and currentFragmentTag are not declared here,
 * so they come from BaseMvvmFragmentActivity, which places the step fragments into fl_container.
 */
public class PublishHouseActivity extends BaseMvvmFragmentActivity<PublishHouseVM> {

    /**
     * Intent extra keys written by launch and read back in getIntentData.
     */
    public static final String EXTRA_ADD_HOUSE_VO = "extra_add_house_vo";
    public static final String EXTRA_LOCK_STATUS = "extra_lock_status";
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/newpublishhouse/activity/PublishHouseActivity";

    private ActivityPublishHouseBinding dataBinding;

    EsfUploadPictureUtil mUploadHelper;

    /**
     * Draft listing shared by every step; created from the first intent that carries one, then
     * kept across onNewIntent so earlier input survives a return from address selection.
     */
    public EsfAddHouseVo mAddHouseVo;
    /**
     * Read from EXTRA_LOCK_STATUS with a default of 0 and passed to both view models alongside the
     * draft.
     */
    public int lockStatus;

    /**
     * Step fragments are created lazily and then reused, so moving back and forth replaces the
     * view without losing each step's state.
     */
    PublishHouseFirstStepFragment publishHouseFirstStepFragment;
    PublishHouseSecondStepFragment publishHouseSecondStepFragment;
    PublishHouseThirdStepFragment publishHouseThirdStepFragment;
    PublishHouseFourthStepFragment publishHouseFourthStepFragment;

    /**
     * Task id handed to RouterManager.execute after a successful publish, together with an
     * update_house_info flag.
     */
    @RouterParameter("router_task_id")
    private int mTaskId;

    @Override
    public int getFragmentContainerId() {
        return R.id.fl_container;
    }

    /**
     * CLEAR_TOP plus SINGLE_TOP makes Android deliver the intent to a running instance through
     * onNewIntent instead of stacking a new one, so the existing draft is merged rather than
     * replaced.
     */
    public static void launch(Activity activity , EsfAddHouseVo houseVo, int lockStatus) {
        Intent intent = new Intent(activity, PublishHouseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_ADD_HOUSE_VO , houseVo);
        intent.putExtra(EXTRA_LOCK_STATUS , lockStatus);
        VdsAgent.startActivity(activity,intent);
    }

    /**
     * Starts with no extras, so getIntentData finds no house object and leaves the draft null.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PublishHouseActivity.class);
        VdsAgent.startActivity(activity,intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before getIntentData, because gotoFirstFragment inside it creates
        // publishHouseFirstStepFragment, which getIntentData dereferences.
        initView();


        // Registration lets onChooseEvent receive video events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        videoModel = new VideoModel();

        PLUploadSetting setting = new PLUploadSetting();
        plShortVideoUploader = new PLShortVideoUploader(this, setting);
        // Upload progress is ignored; the user only sees the message set in getToken.
        plShortVideoUploader.setUploadProgressListener(new PLUploadProgressListener() {
            @Override
            public void onUploadProgress(String key, double percent) {

            }
        });

        plShortVideoUploader.setUploadResultListener(new PLUploadResultListener() {
            @Override
            public void onUploadVideoSuccess(JSONObject jsonObject) {
                try {
                    // Only a result field equal to success counts; the returned url is stored
                    // before uploadCoverImage reads it. Any other result, or a JSON read that
                    // throws, ends in the failure toast.
                    if (TextUtils.equals(jsonObject.getString("result"), "success")) {
                        videoUrl = jsonObject.getString("url");
                        uploadCoverImage();
                    } else {
                        uploadFailTip();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uploadFailTip();
                }
            }

            @Override
            public void onUploadVideoFailed(int statusCode, String error) {
                uploadFailTip();
            }
        });

        getIntentData();

    }

    private void initView() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish_house);
        // The binding gets its own new PublishHouseVM instance; the one used elsewhere in this
        // class comes from getViewModel().
        dataBinding.setViewModel(new PublishHouseVM());
        dataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                backOff();
            }
        });

        gotoFirstFragment();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // setIntent is required so that getIntentData, which reads getIntent(), sees the new
        // extras rather than the ones from the first launch.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData();
    }

    /**
     * Merges the house object from the current intent into the draft. On first arrival the object
     * becomes the draft; on later arrivals only the twelve address, cell, building, unit, room and
     * floor fields are copied, and every other field the user entered stays. Both view models are
     * then reparsed, and a CellSelectedEvent is posted with all seven arguments null. An intent
     * without the extra changes nothing.
     */
    private void getIntentData() {

        EsfAddHouseVo addHouseVo = (EsfAddHouseVo) getIntent().getSerializableExtra(EXTRA_ADD_HOUSE_VO);
        if(addHouseVo != null) {

            if(mAddHouseVo == null) {
                mAddHouseVo = addHouseVo;
            } else {
                mAddHouseVo.setAddressId(addHouseVo.getAddressId());
                mAddHouseVo.setAddressName(addHouseVo.getAddressName());
                mAddHouseVo.setCellId(addHouseVo.getCellId());
                mAddHouseVo.setCellName(addHouseVo.getCellName());
                mAddHouseVo.setBuildingId(addHouseVo.getBuildingId());
                mAddHouseVo.setBuildingNo(addHouseVo.getBuildingNo());
                mAddHouseVo.setUnitId(addHouseVo.getUnitId());
                mAddHouseVo.setUnitNo(addHouseVo.getUnitNo());
                mAddHouseVo.setRoomId(addHouseVo.getRoomId());
                mAddHouseVo.setRoomNo(addHouseVo.getRoomNo());
                mAddHouseVo.setAllFloor(addHouseVo.getAllFloor());
                mAddHouseVo.setOnFloor(addHouseVo.getOnFloor());
            }
            lockStatus = getIntent().getIntExtra(EXTRA_LOCK_STATUS, 0);
            getViewModel().parseAddHouseVo(mAddHouseVo, lockStatus);

            // The first step's view model may not exist yet if the fragment has not been set up,
            // so it is only refreshed when present.
            if (publishHouseFirstStepFragment.activityVM != null) {
                publishHouseFirstStepFragment.activityVM.parseEsfHouseVo(mAddHouseVo, lockStatus, false);
            }

            EventBus.getDefault().post(new CellSelectedEvent(null, null, null, null, null, null, null));
        }
    }

    @Override
    public void onBackPressed() {
        backOff();
    }


    @Override
    public Class<PublishHouseVM> getViewModelType() {
        return PublishHouseVM.class;
    }



    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the window goes away so it is not left attached
        // to a destroyed activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps the visible step to the previous one, so step 4 goes to 3, 3 to 2 and 2 to 1. Step 1,
     * or any tag that matches none of the four, closes the activity.
     */
    public void backOff() {
        if (currentFragmentTag == PublishHouseFirstStepFragment.TAG) {
            finish();
        }
        else if (currentFragmentTag == PublishHouseSecondStepFragment.TAG) {
            gotoFirstFragment();
        }
        else if (currentFragmentTag == PublishHouseThirdStepFragment.TAG) {
            gotoSecondFragment();
        }
        else if (currentFragmentTag == PublishHouseFourthStepFragment.TAG) {
            gotoThirdFragment();
        }
        else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1360 only reaches the third step when the result is RESULT_OK. Request 103
        // needs result code 102 and an image_vo extra, which becomes the layout image. Every other
        // result goes to updatePic, which receives the raw codes.
        if (requestCode == 1360 && resultCode == Activity.RESULT_OK) {
            if(publishHouseThirdStepFragment != null) {
                publishHouseThirdStepFragment.activityVM.updateVerificationInfo(data);
            }
        } else if (requestCode == 103 && resultCode == 102) {
            ImageVo imageVo = (ImageVo) data.getSerializableExtra("image_vo");
            if (imageVo != null) {
                publishHouseThirdStepFragment.activityVM.updateLayout(imageVo);
            }
        } else {
            if(publishHouseThirdStepFragment != null) {
                publishHouseThirdStepFragment.activityVM.updatePic(requestCode , resultCode , data );
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each goto method creates its fragment only once, swaps it in, and sets the progress bar to
     * that step's number from 1 to 4.
     */
    public void gotoFirstFragment() {
        if (publishHouseFirstStepFragment == null) {
            publishHouseFirstStepFragment = new PublishHouseFirstStepFragment();
        }
        replaceFragment(publishHouseFirstStepFragment);
        dataBinding.progressView.setPeriod(1);
    }

    public void gotoSecondFragment() {
        if (publishHouseSecondStepFragment == null) {
            publishHouseSecondStepFragment = new PublishHouseSecondStepFragment();
        }
        replaceFragment(publishHouseSecondStepFragment);
        dataBinding.progressView.setPeriod(2);
    }

    public void gotoThirdFragment() {
        if (publishHouseThirdStepFragment == null) {
            publishHouseThirdStepFragment = new PublishHouseThirdStepFragment();
        }
        replaceFragment(publishHouseThirdStepFragment);
        dataBinding.progressView.setPeriod(3);
    }

    public void gotoFourthFragment() {
        if (publishHouseFourthStepFragment == null) {
            publishHouseFourthStepFragment = new PublishHouseFourthStepFragment();
        }
        replaceFragment(publishHouseFourthStepFragment);
        dataBinding.progressView.setPeriod(4);
    }

    /**
     * Photos must be uploaded first so the draft carries their uploaded form when it is sent. A
     * missing draft, a null list or an empty list skips straight to createNewHouse.
     */
    public void publishHouse() {
        if (mAddHouseVo != null && mAddHouseVo.getHousePic() != null && !mAddHouseVo.getHousePic().isEmpty()) {
            uploadPhotos();
        } else {
            createNewHouse();
        }
    }

    // 上传图片
    UploadProgressDialog mDialog;
    /**
     * Shows a progress dialog whose dismissal cancels the upload, then stops any earlier run
     * before reusing or creating the helper for the current photo list. When the helper reports
     * back, the dialog is closed first. Full success publishes at once, while partial failure asks
     * the user what to do. Only total progress updates the dialog; per-file progress is ignored.
     */
    private void uploadPhotos() {
        mDialog = new UploadProgressDialog();
        mDialog.setCallback(new UploadProgressDialog.Callback() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelUpload();
            }
        });
        VdsAgent.showDialogFragment(mDialog , getSupportFragmentManager() , "upload_progress_dialog");

        cancelUpload();
        if (mUploadHelper != null) {
            mUploadHelper.reset();
            mUploadHelper.setData(mAddHouseVo.getHousePic());
        } else {
            mUploadHelper = new EsfUploadPictureUtil(mAddHouseVo.getHousePic() , true , true);
        }

        mUploadHelper.setCallback(new EsfUploadPictureUtil.Callback() {
            @Override
            public void uploadResult(boolean success, List<ImageVo> successData, List<ImageVo> failData) {
                mDialog.dismissAllowingStateLoss();
                if (success) {
                    handleSuccess(successData);
                } else {
                    handleFail(successData, failData);
                }
            }

            @Override
            public void updateCurrentProgress(int currentProgress, int currentIndex) {

            }

            @Override
            public void updateTotalProgress(int totalProgress) {
                mDialog.updateProgress(totalProgress);
            }
        });
        mUploadHelper.startUpload();
    }

    /**
     * Sends the draft to the server while showing a progress message, and onFinished closes that
     * message in every case. A non-null result triggers the success path: two bus events, a router
     * result for mTaskId, then the success screen. The returned houseId, linkmanId and esfKdd flag
     * are written into the draft before it is serialized, so the success screen receives them. A
     * null result leaves the user on the current step.
     */
    private void createNewHouse() {
        RestfulNetworkManager.getInstance().publishHouseNew(
                new UIDataListener<EsfPublishHouseResultVo>() {
                    @Override
                    public void onPreExecute() {
                        toShowProgressMsg("房源发布中...");
                    }

                    @Override
                    public boolean onFail(EsfPublishHouseResultVo esfPublishHouseResultVo, String errorCode, String errorMsg) {
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError volleyError) {
                        return false;
                    }

                    @Override
                    public void onFinished(boolean success) {
                        toCloseProgressMsg();
                    }

                    @Override
                    public void onResponse(EsfPublishHouseResultVo result, String code, String msg) {
                        if (result != null) {
                            EventBus.getDefault().post(new RadarHouseOptionEvent(2));
                            EventBus.getDefault().post(new EsfPublishHouseSuccessEvent(result.getHouseId()));

                            Intent intent1 = new Intent();
                            intent1.putExtra("update_house_info", true);
                            RouterManager.obtain().execute(mTaskId, intent1);

                            Intent intent = new Intent(PublishHouseActivity.this, EsfPublishHouseSuccessV2.class);
                            mAddHouseVo.setHouseId(result.getHouseId());
                            mAddHouseVo.setLinkmanId(result.getLinkmanId());
                            mAddHouseVo.setEsfKdd(result.isEsfKdd());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("houseVo" , mAddHouseVo);
                            intent.putExtras(bundle);
                            VdsAgent.startActivity(PublishHouseActivity.this,intent);
                            // Posted before finish, so subscribers learn of the publish while this
                            // activity is still alive.
                            EventBus.getDefault().post(new PublishHouseSuccessEvent());
                            finish();
                        }
                    }
                },
                mAddHouseVo
        );
    }

    /**
     * Looks up layout pictures for the draft's cell and room count. The cell id is narrowed from
     * Long to int, so a value above Integer.MAX_VALUE would wrap. A non-empty list opens
     * ChooseLayoutPicActivity; an empty or null list shows a toast instead.
     */
    public void getLayoutPic() {
        int cellId = (int) mAddHouseVo.getCellId().longValue();
        RestfulNetworkManager.getInstance().getLayoutPic(new UIDataListener<List<ImageVo>>() {
            @Override
            public void onPreExecute() {
                toShowProgressMsg("获取小区户型图...");
            }

            @Override
            public void onFinished(boolean success) {
                toCloseProgressMsg();
            }

            @Override
            public boolean onFail(List<ImageVo> imageVos, String errorCode, String errorMsg) {
                ToastUtil.showMsg("获取信息失败");
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                ToastUtil.showMsg("获取信息失败");
                return false;
            }

            @Override
            public void onResponse(List<ImageVo> result, String code, String msg) {
                if (result != null && result.size() > 0) {
                    ChooseLayoutPicActivity.launch(PublishHouseActivity.this, result, mAddHouseVo.getShi());
                } else {
                    ToastUtil.showMsg("户型图库暂无该户型");
                }
            }
        }, cellId, mAddHouseVo.getShi());
    }

    /**
     * Video upload step one: the progress message shows while the token is requested. A non-empty
     * token starts uploading filePath and changes the message, leaving it open for the uploader
     * callbacks to close. An empty token closes it without a toast.
     */
    public void getToken() {

        videoModel.getUploadToken(new Observer<UploadTokenResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                toShowProgressMsg("获取服务器数据");
            }

            @Override
            public void onNext(UploadTokenResponse uploadTokenResponse) {
                String uptoken = uploadTokenResponse.uptoken;
                if (!TextUtils.isEmpty(uptoken)) {
                    plShortVideoUploader.startUpload(filePath, uptoken);
                    toShowProgressMsg("正在上传视频");
                } else {
                    toCloseProgressMsg();
                }
            }

            @Override
            public void onError(Throwable e) {
                toCloseProgressMsg();
                ToastUtil.showMsg("请求失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private PLShortVideoUploader plShortVideoUploader;

    /**
     * Takes a 375 by 211 cover frame from the uploaded video. Frames are tried from index 0 up;
     * index rises after each try and the loop stops when it reaches 5, so at most frames 0 to 4
     * are tried. If all five are null the failure toast is shown. The media file is released
     * before the frame is used.
     */
    public void uploadCoverImage() {
        PLMediaFile plMediaFile = new PLMediaFile(filePath);
        int index = 0;
        PLVideoFrame coverFrame = null;
        // try up to five frames to obtain a cover
        while (coverFrame == null) {
            coverFrame = plMediaFile.getVideoFrameByIndex(index, true, 375, 211);
            index++;
            if (index == 5) {
                break;
            }
        }
        plMediaFile.release();
        if (coverFrame == null) {
            uploadFailTip();
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoded as JPEG at quality 100 into memory, and the bytes are uploaded.
        coverFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] imageBytes = baos.toByteArray();

        VideoModel.uploadImageFile(imageBytes).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final String coverUrl) {
                // The success work touches dialogs and views, so it is posted to the UI thread
                // whatever thread the observable emits on. The cover URL is stored before
                // uploadVideoSuccessFinally reads it.
                PublishHouseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        coverImageUrl = coverUrl;
                        toCloseProgressMsg();
                        ToastUtil.showMsg("上传视频成功");
                        uploadVideoSuccessFinally();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                uploadFailTip();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Does nothing when no photo upload has been started yet.
     */
    private void cancelUpload() {
        if (mUploadHelper != null ) {
            mUploadHelper.cancel();
        }
    }

    /**
     * Replaces the draft's photo list with the uploaded images only, so images that failed are
     * dropped from the published listing.
     */
    private void handleSuccess(List<ImageVo> successData) {
        mAddHouseVo.setHousePic(successData);
        createNewHouse();
    }

    /**
     * Shows the success and failure counts in red, for example "成功上传3张，失败1张" for three uploaded
     * and one failed. The right button publishes with only the uploaded images. The left button
     * closes the dialog and leaves the draft's original photo list as it was.
     */
    private void handleFail(final List<ImageVo> successData, final List<ImageVo> failData) {
        int mainColor = ContextCompat.getColor(this, R.color.esf_bg_red);

        final SpannableStringBuilder builder = new SpannableStringBuilder("成功上传")
                .append(StringUtils.getColorSpan(successData.size() + "", mainColor))
                .append("张，失败")
                .append(StringUtils.getColorSpan(failData.size() + "", mainColor))
                .append("张");

        final CommonDialog dialog = new CommonDialog(PublishHouseActivity.this);
        dialog.hideTitle();
        dialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        }).setRightBtn("继续发房", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                handleSuccess(successData);
                dialog.dismiss();
            }
        }).setContentTxt(builder)
        .setContentTxtGravity(Gravity.CENTER)
        .show();
    }

    /**
     * One loading dialog is reused for all progress messages, so a second request while it is
     * showing updates its text instead of opening another.
     */
    private Dialog mProgressDialog;
    /**
     * Skipped once the activity is finishing, or on API 17 and later when it is destroyed, because
     * isDestroyed exists only from that level. For a dialog that is not a ProgressDialog, the text
     * is changed through a public setMessage(String) found by reflection. If no such method
     * exists, the error is logged and the old text stays.
     */
    public void toShowProgressMsg(String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (this == null || this.isDestroyed() || this.isFinishing()) {
                return;
            }
        } else {
            if (this == null || this.isFinishing()) {
                return;
            }
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if(mProgressDialog instanceof ProgressDialog) {
                ((ProgressDialog) mProgressDialog).setMessage(msg);
            } else {
                try {
                    Method  method = mProgressDialog.getClass().getMethod("setMessage", String.class);
                    method.invoke(mProgressDialog, msg);
                } catch (Exception e) {
                    AgentLog.e("","toShowProgressMsg:", e);
                }
            }
        } else {
            mProgressDialog = getProgressDialog(msg);
            VdsAgent.showDialog(mProgressDialog);
        }
    }

    /**
     * Safe to call when nothing is showing; it does nothing while the activity is finishing.
     */
    public void toCloseProgressMsg() {
        if (this == null || this.isFinishing()) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private Dialog getProgressDialog(String msg) {
        LoadingDataDialog dialog = new LoadingDataDialog(this, msg);
        dialog.setMessage(msg);
        return dialog;
    }

    /**
     * Video flow state: the model that fetches tokens and uploads images, plus the two URLs
     * collected before uploadVideoSuccessFinally.
     */
    private VideoModel videoModel;
    private String coverImageUrl;
    private String videoUrl;

    /**
     * Posted to the UI thread because it is called from uploader and Rx callbacks whose thread is
     * not controlled here.
     */
    private void uploadFailTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toCloseProgressMsg();
                ToastUtil.showMsg("上传视频失败");
            }
        });
    }

    /**
     * Final step of the video flow: hands the video and cover URLs to the third step's view model.
     */
    public void uploadVideoSuccessFinally() {
        publishHouseThirdStepFragment.activityVM.uploadVideoSuccess(videoUrl, coverImageUrl);
    }

    /**
     * Set by onChooseEvent; read by getToken for the upload and by uploadCoverImage for frame
     * extraction.
     */
    private String filePath;

    /**
     * Runs on the main thread. A null file path is ignored; otherwise the path is stored before
     * getToken, which needs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseEvent(VideoCompoundSuccessBusEvent event) {
        String filePath = event.getFilePath();
        if (filePath != null) {
            this.filePath = filePath;
            getToken();
        }
    }
}
