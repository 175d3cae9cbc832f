/*
 * Lets the user build a three-column grid of owner-authorization photos, upload them and save the
 * result for a house. The grid starts from the routed image list, and more photos are added
 * through a picker after camera and storage permissions are checked. The upload button shows a
 * progress dialog and runs EsfUploadPictureUtil. Full success either returns the images to the
 * caller (from_create) or sends them to the server as a house edit; partial failure offers a
 * retry. The shared isAlreadyEdit flag is set by adds and deletes and cleared on save, and it
 * decides whether leaving the screen asks before discarding.
 */
package com.prinonia.mobile.esfagent.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfUploadOwnerProxyAdapterNew;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityUploadOwnerProxyBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.event.UpdataHouseInfoEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.prinonia.mobile.esfagent.utils.upload.EsfUploadPictureUtil;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.UploadProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/esf/page/esf_house_add_proxy_document")
public class EsfUploadOwnerProxyActivity extends BaseActivityWithTitle {

    EsfActivityUploadOwnerProxyBinding binding;

    EsfUploadOwnerProxyAdapterNew mAdapter;

    EsfUploadPictureUtil mUploadHelper;

    UploadProgressDialog mDialog;

    private final static int TO_GET_PICTURE_FOR_DATA_1 = 10001;
    private static final int REQUEST_CODE_ASK_CAMERA_PERMISSIONS = 2448;

    /**
     * 是否是从新建房源 页面跳过来的标志
     */
    @Autowired(name = "from_create")
    boolean fromCreateHouse = false;

    @Autowired(name = "entrust_image_list")
    ArrayList<ImageVo> mOwnerProxyImages;

    @Autowired(name = "houseId")
    long mHouseId;

    /**
     * True once the user has added or deleted a photo since the last save; beforeFinish reads it
     * to decide whether to prompt.
     */
    public boolean isAlreadyEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_upload_owner_proxy;
    }

    @Override
    public void initViews() {
        // Injection must run before update(mOwnerProxyImages) below, or the grid would be filled
        // from fields that have not yet been read from the intent.
        ARouter.getInstance().inject(this);
        super.initViews();
        setTitleText("委托书");
        binding = DataBindingUtil.bind(getContentView());
        binding.esfRvOwnerProxy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new EsfUploadOwnerProxyAdapterNew(this);
        mAdapter.setCallback(new EsfUploadOwnerProxyAdapterNew.Callback() {
            @Override
            public void addClick() {
                pickPics();
            }

            @Override
            public void deleteClick() {
                // Deleting counts as an unsaved edit, so back or the title's back button will ask
                // before discarding.
                isAlreadyEdit = true;
            }
        });
        binding.esfTvOwnerProxy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                upload();
            }
        });
        binding.esfRvOwnerProxy.setAdapter(mAdapter);
        // Shows the initial images without marking the screen as edited; the list may be null if
        // the extra was absent or could not be parsed.
        update(mOwnerProxyImages);
    }

    @Override
    protected void onTitleLeftLayoutClick(View v) {
        beforeFinish();
    }

    /**
     * 拍照
     */
    private void pickPics() {
        int permissionCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        // Starts at 0, which equals PERMISSION_GRANTED, so on releases below JELLY_BEAN the read
        // permission counts as granted and does not block the picker.
        int permissionRead = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissionRead = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        int permissionWrite = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The picker opens only if all three checks pass; if any is denied, all of them are
        // requested together.
        if (permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED
                && permissionRead == PackageManager.PERMISSION_GRANTED) {
            selectImageFromCamera();
        } else {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // In this branch the call only asks for permissions; the picker is not opened from
            // here.
            ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_CAMERA_PERMISSIONS);
        }
    }

    /**
     * 选择照片
     */
    private void selectImageFromCamera() {
        // Allows up to 10 images with a camera option; the choice comes back through
        // onActivityResult under TO_GET_PICTURE_FOR_DATA_1.
        Picker.from(getActivity())
                .enableCamera(true)
                .count(10)
                .setEngine(new GlideEngine())
                .forResult(TO_GET_PICTURE_FOR_DATA_1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, is ignored and the grid stays unchanged.
        if (null != data && Activity.RESULT_OK == resultCode) {
            if (TO_GET_PICTURE_FOR_DATA_1 == requestCode) {
                List<String> selected = PicturePickerUtils.obtainResult(getContentResolver(), data);
                if (!CollectionUtils.isEmpty(selected)) {
                    List<ImageVo> vos = new ArrayList<>();
                    // Each selected string becomes a new ImageVo with only its uri set, so picking
                    // 3 images appends 3 entries to the grid.
                    for (String s : selected) {
                        ImageVo vo = new ImageVo();
                        vo.setUri(s);
                        vos.add(vo);
                    }
                    append(vos);
                }
            }
        }
    }

    private void update(List<ImageVo> vos) {
        mAdapter.update(vos);
    }

    private void append(List<ImageVo> vos) {
        // Any appended photo marks the screen as edited before the adapter receives it.
        isAlreadyEdit = true;
        mAdapter.append(vos);
    }

    private void upload() {
        mDialog = new UploadProgressDialog();
        // Dismissing the progress dialog cancels the running upload through cancelUpload.
        mDialog.setCallback(new UploadProgressDialog.Callback() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelUpload();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!(mDialog instanceof DialogFragment)) {
            mDialog.show(fragmentManager, "upload_progress_dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) mDialog, fragmentManager, "upload_progress_dialog");
        }
        // Stops any upload still running from an earlier attempt before the helper is reused.
        cancelUpload();
        // One helper is kept across retries. On a later call it is reset and given the adapter's
        // current list; on the first call it is created with that list.
        if (null != mUploadHelper) {
            mUploadHelper.reset();
            mUploadHelper.setData(mAdapter.getData());
        } else {
            mUploadHelper = new EsfUploadPictureUtil(mAdapter.getData(), false, false);
        }
        mUploadHelper.setCallback(new EsfUploadPictureUtil.Callback() {
            @Override
            public void uploadResult(boolean allSucess, List<ImageVo> successData, List<ImageVo> failData) {
                // The progress dialog is closed before the outcome is handled, whether every image
                // succeeded or not.
                mDialog.dismissAllowingStateLoss();
                if (allSucess) {// 全部上传成功
                    handleSuccess(successData);
                } else {// 有上传失败的
                    handleFail(successData, failData);
                }

            }

            @Override
            public void updateTotalProgress(int progress) {
                // Overall progress is forwarded to the dialog; per-image progress, in the next
                // callback, is ignored.
                mDialog.updateProgress(progress);
            }

            @Override
            public void updateCurrentProgress(int currentNumber, int total) {
            }
        });
        mUploadHelper.startUpload();
    }

    private void cancelUpload() {
        if (null != mUploadHelper) {
            mUploadHelper.cancel();
        }
    }

    private void handleSuccess(List<ImageVo> vos) {
        // from_create decides where the result goes: back to the calling page, or straight to the
        // server for the existing house mHouseId.
        if (fromCreateHouse) {
            updateUrlForCreateHouse(vos);
        } else {
            updateUrlForExistedHouse(mHouseId, vos);
        }
    }

    private void handleFail(final List<ImageVo> successData, final List<ImageVo> failData) {
        int bgRed = ContextCompat.getColor(this, R.color.esf_bg_red);
        // Builds text such as "成功上传4张，失败1张" followed by a retry hint on a new line, with both
        // counts colored esf_bg_red; for example, 4 successes and 1 failure.
        CharSequence content = new SpannableStringBuilder("成功上传")
                .append(StringUtils.getColorSpan(successData.size() + "", bgRed)).append("张，失败")
                .append(StringUtils.getColorSpan(failData.size() + "", bgRed)).append("张").append("\n")
                .append("可重传失败照片");
        final CommonDialog dialog = new CommonDialog(this);
        dialog.hideTitle();
        // "取消" skips the failed images and carries on as a success using only the uploaded ones.
        dialog.setLeftBtn("取消", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        handleSuccess(successData);
                    }

                })
                .setRightBtn("重传", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // "重传" runs the whole upload flow again, with a new progress dialog and
                        // the reused helper, then closes this prompt.
                        upload();
                        dialog.dismiss();
                    }
                })
                .setContentTxt(content)
                .setContentTxtGravity(Gravity.CENTER)
                .show();
    }


    /**
     * Saves the uploaded images as the entrust verification pictures of houseId through
     * editHouseNew; the result is handled by editHouseListener.
     */
    private void updateUrlForExistedHouse(final long houseId, List<ImageVo> vos) {
        EsfAddHouseVo addHouse = new EsfAddHouseVo();
        addHouse.setHouseId(houseId);
        addHouse.setEntrustVerifyPic(vos);
        RestfulNetworkManager.getInstance().editHouseNew(3, addHouse, new editHouseListener());
    }

    private void updateUrlForCreateHouse(List<ImageVo> vos) {
        showToast("保存成功");
        // The caller always gets a non-null list under entrust_image_list: a copy of vos, or an
        // empty list when vos is null.
        setResult(RESULT_OK, new Intent().putExtra("entrust_image_list", vos == null ? new ArrayList() : new ArrayList(vos)));
        // The edit flag is cleared before finishing, because the images have now been handed back.
        isAlreadyEdit = false;
        finish();
    }


    /**
     * Only onResponse acts. onPreExecute and onFinished do nothing, and onFail and onError return
     * false while leaving the screen open.
     */
    private class editHouseListener implements UIDataListener<Boolean> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onFinished(boolean success) {

        }

        @Override
        public boolean onFail(Boolean aBoolean, String errorCode, String errorMessage) {
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            return false;
        }

        @Override
        public void onResponse(Boolean aBoolean, String code, String msg) {
            // After the server accepts the edit, the flag is cleared, an
            // UpdataHouseInfoEvent(true) is posted for subscribers and the screen closes.
            isAlreadyEdit = false;
            showToast("操作成功");
            EventBus.getDefault().post(new UpdataHouseInfoEvent(true));
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // The system back key goes through the same unsaved-changes check as the title's back
        // button.
        beforeFinish();
    }

    /**
     * 已经编辑时提示下
     */
    private void beforeFinish() {
        // The prompt appears only after an add or delete. "放弃更改" closes without saving, and "保存照片"
        // starts an upload; on success, the upload's own handlers close the screen.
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
                    finish();
                }
            }).setRightBtn("保存照片", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    upload();
                    dialog.dismiss();
                }
            }).show();

        } else {
            finish();
        }
    }
}
