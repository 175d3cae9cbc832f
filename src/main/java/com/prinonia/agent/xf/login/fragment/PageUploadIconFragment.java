/*
 * Lets the user pick or take a photo, crop it to a 300 by 300 square and upload it through
 * PageUploadIconVM. Tapping the icon opens a chooser dialog, and each choice first asks for a
 * runtime permission before starting the camera or a gallery picker for a result. Both results are
 * routed in onActivityResult into startPhotoZoom. The crop result is decoded, saved in the app's
 * files directory and uploaded. LiveData observers set up in initLiveData then show toasts, store
 * the first returned id in the view model's icon field and, when hosted by GuideOpenShopActivity,
 * move on to the tag step. The fixed file names and cropUri tie these steps together.
 */
package com.prinonia.agent.xf.login.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.BitmapUtils;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.xf.databinding.FragmentPageUploadIconBinding;
import com.prinonia.agent.xf.login.activity.GuideOpenShopActivity;
import com.prinonia.agent.xf.login.viewmodel.PageUploadIconVM;
import com.prinonia.agent.xf.ui.widget.dialog.ChoosePhotoDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 上传头像页面
 */
public class PageUploadIconFragment extends BaseMvvmFragment<PageUploadIconVM> {

    static String GROWINGIONAME = "com/prinonia/agent/xf/login/fragment/PageUploadIconFragment";

    public static final String TAG = "PageUploadIconFragment";

    private PageUploadIconVM mViewModel;

    private FragmentPageUploadIconBinding mBinding;

    /**
     * Fixed names, so a camera capture always lands in the same external file, which the
     * REQUEST_TAKE_PHOTO branch rebuilds by name. The crop name is used both for cropUri in
     * external storage and for the copy saved in the app's files directory.
     */
    public static final String IMAGE_FILE_NAME = "info.jpg";
    public static final String IMAGE_CROP_FILE_NAME = "info_crop.jpg";
    private ChoosePhotoDialogFragment choosePhotoDialogFragment;
    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and crop results apart,
     * so they must stay distinct.
     */
    public static final int REQUEST_LOAD_IMAGE = 4;
    public static final int REQUEST_TAKE_PHOTO = 5;
    public static final int REQUEST_CROP = 6;
    /**
     * Output target handed to the crop activity and the fallback read on REQUEST_CROP. It is built
     * once, when the fragment object is created.
     */
    private Uri cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_CROP_FILE_NAME));

    public PageUploadIconFragment(){

    }

    /**
     * Creates the fragment with an empty argument bundle, which nothing in this class reads.
     */
    public static PageUploadIconFragment newInstance() {
        PageUploadIconFragment fragment = new PageUploadIconFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<PageUploadIconVM> getViewModelType() {
        return PageUploadIconVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in mBinding so onViewCreated can reach ivIcon, and the view model is
        // bound so the layout's bindings can read it.
        mBinding = FragmentPageUploadIconBinding.inflate(inflater, container, false);
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar is only set up when the host is GuideOpenShopActivity, because both
        // listeners cast the host to that type. The first listener calls guideCancel and the
        // second calls guideComplete.
        if(getBaseActivity() != null && getBaseActivity() instanceof GuideOpenShopActivity){
            getBaseActivity().setTitleBarWithTitleAndLeftAndRight(
                    null,
                    "跳过",
                    null,
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ((GuideOpenShopActivity)getBaseActivity()).guideCancel();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ((GuideOpenShopActivity)getBaseActivity()).guideComplete();
                        }
                    });
        }
        // Tapping the icon is the only entry into the photo flow. VdsAgent.onClick is called
        // before the action, as in the title bar listeners.
        mBinding.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toUploadHeadPhoto();
            }
        });
        // Observers are registered with the fragment as lifecycle owner each time the view is
        // created.
        initLiveData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the host is still attached and the result is RESULT_OK, so a
        // cancelled camera, picker or crop leaves the current icon unchanged.
        if(getBaseActivity() == null){
            return;
        }
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        //相册返回
        if (requestCode == REQUEST_LOAD_IMAGE) {
            if(data == null){
                return;
            }
            if(data.getData() == null){
                return;
            }
            Uri uri = data.getData();
            // The picked URI is turned into a path with CommonUtil.getPath, wrapped in a File and
            // turned back into a URI with getImageUriFromFile. This way the crop step receives a
            // URI built the same way as in the camera branch.
            String path = CommonUtil.getPath(getActivity(), uri);
            File file = new File(path);
            uri = CommonUtil.getImageUriFromFile(getActivity(), file);
            //设置裁切
            startPhotoZoom(uri);
        }
        //照相返回
        else if(requestCode == REQUEST_TAKE_PHOTO){
            Uri uri;
            // The camera result intent is not read. The photo is found by rebuilding the same
            // info.jpg file in external storage that takePhoto passed as EXTRA_OUTPUT.
            File dir = Environment.getExternalStorageDirectory();
            File file = new File(dir, IMAGE_FILE_NAME);
            uri = CommonUtil.getImageUriFromFile(getActivity(), file);
            //设置裁切
            startPhotoZoom(uri);
        }
        //裁切返回
        else if (requestCode == REQUEST_CROP) {
            // With no result intent or no data URI, the fixed cropUri is read instead.
            {
                Uri uri = data != null ? data.getData() : null;
                if(uri == null){
                    uri = cropUri;
                }
                // A missing file only logs the exception and leaves bitmap null, so no upload
                // happens. The stream is closed in finally whether or not decoding succeeded.
                Bitmap bitmap = null;
                InputStream in = null;
                try {
                    in = getBaseActivity().getContentResolver().openInputStream(uri);
                    bitmap = BitmapFactory.decodeStream(in);
                }catch (FileNotFoundException e){
                    e.printStackTrace();
                }finally {
                    if(in != null){
                        try {
                            in.close();
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }
                }
                if(bitmap != null){
                    // The decoded image is rewritten into the app's own files directory under the
                    // crop name, and that single path is uploaded. The two 300 values match the
                    // crop size set in startPhotoZoom.
                    File file = new File(getBaseActivity().getFilesDir(), IMAGE_CROP_FILE_NAME);
                    BitmapUtils.writeImage(file, bitmap);
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(file.getAbsolutePath());
                    getViewModel().uploadAgentIcon(paths, 300, 300, 200);
                }
            }
        }
    }

    /**
     * 上传头像
     */
    private void toUploadHeadPhoto() {
        if(getBaseActivity() == null){
            return;
        }
        EventLog.onEvent(getActivity(), "个人资料_更换头像");
        // A new chooser is created on every tap and kept in the field so takePhoto and
        // captureGallery can dismiss it after starting their activity.
        choosePhotoDialogFragment = new ChoosePhotoDialogFragment();
        choosePhotoDialogFragment.setOnDialogItemClickListener(new ChoosePhotoDialogFragment.OnDialogItemClickListener() {
            @Override
            public void onTake() {
                if(getBaseActivity() == null){
                    return;
                }
                //需要申请权限
                String[] permissions = {android.Manifest.permission.CAMERA};
                // If the camera permission is denied, onDenied does nothing: no camera is started
                // and no message is shown.
                Acp.getInstance(getBaseActivity()).request(new AcpOptions.Builder()
                                .setPermissions(permissions)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                takePhoto();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
            }

            @Override
            public void onGallery() {
                if(getBaseActivity() == null){
                    return;
                }
                //需要申请权限
                String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
                // The gallery path works the same way with READ_EXTERNAL_STORAGE, and a denial is
                // likewise ignored.
                Acp.getInstance(getBaseActivity()).request(new AcpOptions.Builder()
                                .setPermissions(permissions)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                captureGallery();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
            }
        });
        FragmentManager supportFragmentManager = getBaseActivity().getSupportFragmentManager();
        // Either branch shows the chooser under the tag "dialog". A DialogFragment goes through
        // VdsAgent.showDialogFragment, and anything else goes through its own show.
        if (!(choosePhotoDialogFragment instanceof DialogFragment)) {
            choosePhotoDialogFragment.show(supportFragmentManager, "dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) choosePhotoDialogFragment, supportFragmentManager, "dialog");
        }
    }

    /**
     * 照相
     */
    private void takePhoto() {
        // The camera is told to write to info.jpg in external storage, the same file the
        // REQUEST_TAKE_PHOTO branch reads back. The chooser is dismissed only after the activity
        // has been started, and only if it is still visible.
        if(getBaseActivity() == null){
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File dir = Environment.getExternalStorageDirectory();
        File file = new File(dir, IMAGE_FILE_NAME);
        Uri uri = CommonUtil.getImageUriFromFile(getBaseActivity(), file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        if (choosePhotoDialogFragment != null) {
            if (choosePhotoDialogFragment.isVisible()) {
                choosePhotoDialogFragment.dismiss();
            }
        }
    }

    /**
     * 从相册选择照片
     */
    protected void captureGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_LOAD_IMAGE);
        if (choosePhotoDialogFragment != null) {
            if (choosePhotoDialogFragment.isVisible()) {
                choosePhotoDialogFragment.dismiss();
            }
        }
    }

    /**
     * Performs crop op
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks the crop activity for a 1:1 crop scaled to 300 by 300 pixels, written as JPEG into
        // cropUri instead of returned as inline data. That is why the REQUEST_CROP branch can fall
        // back to cropUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("aspectX", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("output", cropUri);
        // The read grant lets the crop activity open the source URI, which on both the camera and
        // gallery paths comes from getImageUriFromFile.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void initLiveData(){
        // The loading flag only drives the host's loading dialog when the host is a
        // BaseMvvmFragmentActivity: true shows the dialog and false dismisses it.
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean s) {
                if(s){
                    if(getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity){
                        ((BaseMvvmFragmentActivity)getActivity()).showLoadingDialog(true);
                    }
                }else {
                    if(getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity){
                        ((BaseMvvmFragmentActivity)getActivity()).dismissLoadingDialog();
                    }
                }
            }
        });
        //上传头像失败
        getViewModel().getUploadIconErrorEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Null or empty error messages are not shown.
                if(!TextUtils.isEmpty(s)){
                    ToastUtil.showMsg(s);
                }
            }
        });
        //上传头像成功
        getViewModel().getUploadIconSuccessEvent().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> fids) {
                // A null or empty id list is ignored; otherwise only the first id is stored in
                // icon.
                if(fids == null || fids.size() <= 0){
                    return;
                }
                ToastUtil.showMsg("上传头像成功");
                getViewModel().icon.set(fids.get(0));
            }
        });
        //设置头像失败
        getViewModel().getModifyAgentIconErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // The toast shows the message carried by the exception from the view model.
                ToastUtil.showMsg(apiExceptrion.getMessage());
            }
        });
        //设置头像成功
        getViewModel().getModifyAgentIconSuccessEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                // True shows a success toast and, inside the open-shop guide, moves to the tag
                // page; false only shows a failure toast.
                if(success){
                    ToastUtil.showMsg("设置头像成功");
                    //跳转到填写信息页面
                    if(getBaseActivity() != null && getBaseActivity() instanceof GuideOpenShopActivity){
                        ((GuideOpenShopActivity)getBaseActivity()).toSetTagFragment();
                    }
                }else {
                    //设置失败
                    ToastUtil.showMsg("设置头像失败");
                }
            }
        });
    }
}
