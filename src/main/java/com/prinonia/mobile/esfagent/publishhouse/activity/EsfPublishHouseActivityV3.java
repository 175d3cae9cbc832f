/*
 * Runs the final publish step for a second-hand house. The view model collects the form, and a
 * post click either uploads the house photos first or goes straight to creating the house on the
 * server. Photo upload shows a progress dialog and, on partial failure, asks whether to continue
 * with only the uploaded photos. A successful create posts EventBus events, reports an update flag
 * back to the router task, opens the success screen with the updated house object and finishes.
 * Each launch or new intent posts an all-null CellSelectedEvent and reloads the house object into
 * the view model.
 */
package com.prinonia.mobile.esfagent.publishhouse.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.router.RouterManager;
import com.quavanor.mobile.router.annotations.RouterParameter;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfPublishHouseSuccessV2;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseV3Binding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfPublishHouseResultVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.event.EsfPublishHouseSuccessEvent;
import com.prinonia.mobile.esfagent.event.RadarHouseOptionEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishHouseActivityVM;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.prinonia.mobile.esfagent.utils.upload.EsfUploadPictureUtil;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.UploadProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EsfPublishHouseActivityV3 extends BaseActivity {

    public static final String EXTRA_ADD_HOUSE_VO = "extra_add_house_vo";
    public static final String EXTRA_LOCK_STATUS = "extra_lock_status";

    EsfAddHouseVo mAddHouseVo;

    int lockStatus;

    /**
     * Shows a toast and does not navigate when vo is null. CLEAR_TOP with SINGLE_TOP lets an
     * existing instance take the intent through onNewIntent, which re-reads the extras.
     */
    public static void startActivity(FragmentActivity activity, EsfAddHouseVo vo, int lockStatus) {
        if (vo == null) {
            Toast toast = Toast.makeText(activity, "没有小区信息", Toast.LENGTH_SHORT);
            if(!(toast instanceof Toast)) {
                toast.show();
            }else {
                VdsAgent.showToast(toast);
            }
            return;
        }
        Intent intent = new Intent(activity, EsfPublishHouseActivityV3.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_ADD_HOUSE_VO, vo)
                .putExtra(EXTRA_LOCK_STATUS, lockStatus);

        if(!(activity instanceof Context)) {
            activity.startActivity(intent);
        }else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }

    EsfPublishHouseActivityVM activityVm;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_publish_house_v3;
    }

    @Override
    public void initViews() {
        EsfActivityPublishHouseV3Binding dataBinding = DataBindingUtil.bind(getContentView());

        activityVm = new EsfPublishHouseActivityVM(dataBinding);

        dataBinding.setActivity(activityVm);

        dataBinding.titleBar.setTitle("发布房源");

        activityVm.setOnPostClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // The house object is re-read from the view model on every click, so it reflects
                // the current form. Uploading runs only when the picture list is non-null and
                // non-empty.
                mAddHouseVo = activityVm.getAddHouseVo();
                if (mAddHouseVo != null && mAddHouseVo.getHousePic() != null && !mAddHouseVo.getHousePic().isEmpty()) {
                    uploadPhotos();
                } else {
                    createNewHouse();
                }
            }
        });
    }

    /**
     * Sends mAddHouseVo as it stands, so after an upload it carries the uploaded image list set by
     * handleSuccess. A null result leaves the screen open, with only the progress message closed
     * in onFinished.
     */
    private void createNewHouse() {
        RestfulNetworkManager.getInstance().publishHouseNew(new UIDataListener<EsfPublishHouseResultVo>() {
            @Override
            public void onPreExecute() {
                toShowProgressMsg("房源发布中...");
            }

            @Override
            public void onResponse(EsfPublishHouseResultVo dataObject, String errorCode, String message) {
                if (dataObject != null) {
                    // EsfPublishBaseInfoEditActivity subscribes to EsfPublishHouseSuccessEvent and
                    // finishes itself, so the earlier edit screen closes too.
                    EventBus.getDefault().post(new RadarHouseOptionEvent(2));
                    EventBus.getDefault().post(new EsfPublishHouseSuccessEvent(dataObject.getHouseId()));

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("update_house_info", true);
                    // Returns update_house_info=true to the router task identified by mTaskId.
                    RouterManager.obtain().execute(mTaskId, resultIntent);

                    Intent intent = new Intent(getActivity(), EsfPublishHouseSuccessV2.class);

                    // Server-assigned ids are written back onto the same object, so the success
                    // screen receives them inside the serialized houseVo extra.
                    mAddHouseVo.setHouseId(dataObject.getHouseId());
                    mAddHouseVo.setLinkmanId(dataObject.getLinkmanId());
                    mAddHouseVo.setEsfKdd(dataObject.isEsfKdd());
                    Bundle houseVoBundle = new Bundle();
                    houseVoBundle.putSerializable("houseVo", mAddHouseVo);
                    intent.putExtras(houseVoBundle);

                    if(!(EsfPublishHouseActivityV3.this instanceof Context)) {
                        startActivity(intent);
                    }else {
                        VdsAgent.startActivity((Context) EsfPublishHouseActivityV3.this, intent);
                    }
                    // Finishing removes the form, so going back from the success screen does not
                    // return to it.
                    finish();
                }
            }

            @Override
            public boolean onFail(EsfPublishHouseResultVo dataObject, String errCode, String msg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onFinished(boolean isSuccess) {
                toCloseProgressMsg();
            }
        }, mAddHouseVo);
    }

    @Override
    public void afterViews() {
        getIntentData();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);

        setIntent(intent);

        getIntentData();
    }

    /**
     * Runs from afterViews and from each onNewIntent, so every delivered intent starts with the
     * all-null cell event before activityVm parses the new object and lock status.
     */
    private void getIntentData() {
        //清除地址相关信息
        EventBus.getDefault().post(new CellSelectedEvent(null, null, null, null, null, null, null));

        mAddHouseVo = (EsfAddHouseVo) getIntent().getSerializableExtra(EXTRA_ADD_HOUSE_VO);
        lockStatus = getIntent().getIntExtra(EXTRA_LOCK_STATUS, 0);
        activityVm.parseAddHouseVo(mAddHouseVo, lockStatus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityVm != null) {
            activityVm.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission results follow the same route as activity results: forwarded to the view model
     * before super, with a null guard for calls made before initViews has created it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (activityVm != null) {
            activityVm.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Task id that createNewHouse uses to hand the result back through RouterManager; declared as
     * the router parameter router_task_id.
     */
    @RouterParameter(value = "router_task_id")
    private int mTaskId;

    UploadProgressDialog mDialog;

    EsfUploadPictureUtil mUploadHelper;

    /**
     * Cancels any earlier run before starting. It then reuses the upload helper, reset and given
     * the current pictures, or creates it on first use. Dismissing the progress dialog cancels the
     * upload, and the final result dismisses the dialog and branches to handleSuccess or
     * handleFail.
     */
    private void uploadPhotos() {
        mDialog = new UploadProgressDialog();
        mDialog.setCallback(new UploadProgressDialog.Callback() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelUpload();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        if(!(mDialog instanceof DialogFragment)) {
            mDialog.show(fm, "upload_progress_dialog");
        }else {
            VdsAgent.showDialogFragment((DialogFragment) mDialog, fm, "upload_progress_dialog");
        }

        cancelUpload();
        if (mUploadHelper != null) {
            mUploadHelper.reset();
            mUploadHelper.setData(mAddHouseVo.getHousePic());
        } else {
            mUploadHelper = new EsfUploadPictureUtil(mAddHouseVo.getHousePic(), true, true);
        }
        mUploadHelper.setCallback(new EsfUploadPictureUtil.Callback() {
            @Override
            public void updateTotalProgress(int progress) {
                mDialog.updateProgress(progress);
            }

            @Override
            public void updateCurrentProgress(int index, int progress) {
            }

            @Override
            public void uploadResult(boolean success, List<ImageVo> successData, List<ImageVo> failData) {
                // dismissAllowingStateLoss avoids an exception if the result arrives after the
                // activity state has been saved.
                mDialog.dismissAllowingStateLoss();
                if (success) {
                    handleSuccess(successData);
                } else {
                    handleFail(successData, failData);
                }
            }
        });
        mUploadHelper.startUpload();
    }

    private void cancelUpload() {
        if (mUploadHelper != null) {
            mUploadHelper.cancel();
        }
    }

    /**
     * Replaces the picture list with only the uploaded images before creating the house.
     */
    private void handleSuccess(List<ImageVo> successData) {
        mAddHouseVo.setHousePic(successData);
        createNewHouse();
    }

    /**
     * Shows the uploaded and failed counts in the red color and lets the user cancel or continue.
     * For example, 5 photos with 3 uploaded and 2 failed shows 3 and 2; continuing publishes the
     * house with just the 3 uploaded images and drops the failed ones.
     */
    private void handleFail(final List<ImageVo> successData, List<ImageVo> failData) {
        int color = ContextCompat.getColor(this, R.color.esf_bg_red);
        SpannableStringBuilder buider = new SpannableStringBuilder("成功上传").append(StringUtils.getColorSpan("" + successData.size(), color)).append("张，失败").append(StringUtils.getColorSpan("" + failData.size(), color)).append("张");
        final CommonDialog dialog = new CommonDialog(this);
        dialog.hideTitle();
        dialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Cancel only closes the dialog. The next post click re-reads the house from the
                // view model and uploads all its photos again.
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
        }).setContentTxt(buider).setContentTxtGravity(Gravity.CENTER).show();
    }
}
