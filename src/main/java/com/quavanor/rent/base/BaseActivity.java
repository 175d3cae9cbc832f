/*
 * Base screen that fixes a startup order and gives subclasses shared UI, media and navigation
 * helpers. onCreate runs initInject before the framework's own onCreate, then inflates the layout
 * from getViewById, binds views, reads extras, optionally registers with EventBus and registers
 * the exit receiver. onPostCreate then runs initViews, initViewsValue and initEvent, so views
 * exist before values and listeners are set. Image picking, camera capture, cropping and
 * preview-delete all start here and come back through onActivityResult, which hands results to
 * onCompleteMediaPick for subclasses. The toast, snackbar, progress dialog and keyboard helpers
 * move their work to the UI thread through runOnUiThreadSafety.
 */
package com.quavanor.rent.base;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.media.FddMedia;
import com.quavanor.media.FddMediaConfig;
import com.quavanor.media.crop.impl.FddCrop;
import com.quavanor.media.model.BaseMedia;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.media.util.CameraHelper;
import com.quavanor.media.util.FileUtils;
import com.quavanor.media_impl.ui.FddMediaActivity;
import com.quavanor.media_impl.ui.FddMediaPreviewActivity;
import com.quavanor.media_impl.ui.FddMediaPreviewDeleteActivity;
import com.quavanor.rent.R;
import com.quavanor.rent.app.UserSpManager;
import com.quavanor.rent.iface.AppContainer;
import com.quavanor.rent.iface.InitInterface;
import com.quavanor.rent.iface.InitWidgetInterface;
import com.quavanor.rent.utils.AndroidUtils;
import com.quavanor.rent.utils.InputTools;
import com.quavanor.rent.utils.LogUtils;
import com.quavanor.rent.widget.MaterialProgressDialog;
import com.quavanor.rent.widget.loading.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity implements InitInterface, InitWidgetInterface, View.OnClickListener {
    static String GROWINGIONAME = "com/quavanor/rent/base/BaseActivity";
    /**
     * Static, so one handler is shared by every instance; postSafety hands runnables to it.
     */
    protected static Handler mLocalHandler = new Handler();
    private static final String TAG = "BaseActivity";

    /**
     * Root view returned by AppContainer in initViews; showSnack does nothing while this is still
     * null, for example before onPostCreate.
     */
    protected ViewGroup container;

    protected LoadingHelper mLoadingHelper;
    /**
     * Holds the dialog that is currently shown, so toShowProgressMsg can update its text instead
     * of opening a second one, and closeProgressDialog can dismiss it.
     */
    protected Dialog progressDialog;
    protected Fragment mCurrFragment;

    private CameraHelper mCameraHelper;
    protected RxPermissions mRxPermissions;

    /**
     * Container view id that toFragment adds new fragments into; set it through setFragmentId
     * before the first switch.
     */
    private int mFragmentId;

    /**
     * onActivityResult dispatches on these request codes for the picker, crop and preview-delete
     * screens.
     */
    public static final int REQ_IMG = 0x1001; // 选择媒体文件
    public static final int REQ_CROP = 0x1002; // 裁剪图片
    public static final int REQ_PREVIEW_DELETE = 0x1003; // 预览删除媒体文件

    /**
     * Registered in onCreate and unregistered in onDestroy, so every open screen built on this
     * class reacts to the same app_exit broadcast.
     */
    protected BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On exit it stops the float ball's screenshot observer, clears stored user data,
            // opens the login screen flagged as a re-login, and then closes this screen.
            if ("app_exit".equals(intent.getAction())) {
                FloatBallMg.getInstance(getActivity()).stopScreenshotObserver();
                reLogin();
                finish();
            }
        }

        // Builds an implicit intent for the action.login action limited to this app's package, so
        // only a matching screen inside this app can receive it.
        private void reLogin() {
            UserSpManager.getInstance(getApplicationContext()).clear();
            Intent intent = new Intent();
            intent.setAction("action.login");
            intent.setPackage(getActivity().getPackageName());
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("isRelogin", true);
            if (!(BaseActivity.this instanceof Context)) {
                startActivity(intent);
            } else {
                VdsAgent.startActivity((Context) BaseActivity.this, intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so subclasses can create dependencies early;
        // BaseAnalyticsActivity builds its tracker here because the tracker's onCreate must run
        // first.
        initInject();
        super.onCreate(savedInstanceState);
        // Subclasses supply the layout through getViewById; for example, BaseBottomTabActivity
        // returns its bottom tab layout.
        setContentView(getViewById());

        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initExtras();
        // EventBus registration is opt-in. isEventBusEnable must return the same value in
        // onDestroy so that the unregister call matches.
        if (isEventBusEnable()) {
            EventBus.getDefault().register(this);
        }
        mRxPermissions = new RxPermissions(this);
        mCameraHelper = new CameraHelper();
        // CameraCallback sends capture results back into onCameraFinish and onCameraFailure.
        mCameraHelper.setCallback(new CameraCallback(this));

        registerReceiver();
    }

    protected void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("app_exit");
        // Only the app's own broadcasts (BasePresenter's) may end the session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, an explicit export flag is passed; older versions use the
            // overload that takes no flag.
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate and onStart, so the views bound in onCreate are
        // ready. The order is views first, then their values, then listeners.
        initViews();
        initViewsValue();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }

        // Undoes the registration made in onCreate before the framework tears the activity down.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public int getViewById() {
        // Subclasses override this to supply the layout id that onCreate passes to setContentView.
        return 0;
    }


    @Override
    public void initViews() {
        // Stores the root used for snackbars. Subclasses that override initViews call super first,
        // as BaseBottomTabActivity does.
        container = AppContainer.DEFAULT.bind(this);
    }

    /**
     * Called before super.onCreate()
     */
    protected void initInject() {

    }

    @Override
    public void initExtras() {

    }



    @Override
    public void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        FloatBallMg.getInstance(this).initPresentContext(this);
    }

    @Override
    public void initViewsValue() {

    }

    @Override
    public Context getMyContext() {
        return null;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only forwards the click to the GrowingIO tracking agent; no click handling happens here.
        VdsAgent.onClick(this, v);
    }

    /**
     * 用户提示信息
     *
     * @param msg
     */
    @Override
    public void toShowToast(final String msg) {
        // Can be called from any thread, because the message is shown through AndroidUtils on the
        // UI thread.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(getActivity(), msg);
            }
        });
    }

    public void runOnUiThreadSafety(final Runnable runnable) {
        AndroidUtils.runOnUiThreadSafety(getActivity(), runnable);
    }

    public void showSnack(@NonNull CharSequence sequence) {
        showSnack(sequence, "", null);
    }

    private boolean checkContainerNull() {
        return container == null;
    }

    protected void showSnack(@NonNull final CharSequence content, final String action, final View.OnClickListener onClickListener) {
        // Skipped until initViews has set the container, because Snackbar needs a parent view to
        // attach to.
        if (checkContainerNull()) {
            return;
        }
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                final Snackbar snackbar = Snackbar.make(container, content, Snackbar.LENGTH_LONG);
                // An action button is added only when both a label and a listener are given, so
                // the one-argument showSnack shows plain text.
                if (onClickListener != null && !TextUtils.isEmpty(action)) {
                    snackbar.setAction(action, onClickListener);
                }
                setSnackbarMessageTextColor(snackbar, Color.parseColor("#FFFFFF"));
                snackbar.show();
            }
        });
    }

    /**
     * Finds the message TextView by the snackbar_text id, recolors it and centers its text.
     */
    public static void setSnackbarMessageTextColor(Snackbar snackbar, int color) {
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Off by default; subclasses that subscribe to events return true.
     */
    protected boolean isEventBusEnable() {
        return false;
    }

    public void setFragmentId(int id) {
        this.mFragmentId = id;
    }

    /**
     * 切换activity
     *
     * @param c
     */
    protected void openActivity(Class<? extends BaseActivity> c) {
        openActivity(c, null);
    }

    /**
     * 切换activity,带键值对
     *
     * @param c
     * @param bundle
     */
    protected void openActivity(Class<? extends BaseActivity> c, Bundle bundle) {
        Intent intent = new Intent(this, c);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(this instanceof Context)) {
            startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) this, intent);
        }
    }

    /**
     * 切换activity，等待回调，带键值对
     * @param c
     * @param bundle
     * @param requestCode
     */

    protected void openActivityForResult(Class<? extends BaseActivity> c, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, c);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void setToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The toolbar was just set as the action bar, so the up arrow shows and pressing it
        // finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    protected Dialog getProgressDialog(String msg) {
        // Subclasses may return another Dialog type; toShowProgressMsg then sets its text through
        // reflection.
        MaterialProgressDialog dialog = new MaterialProgressDialog(getActivity());
        dialog.setMessage(msg);
        return dialog;
    }

    @Override
    public void toCloseProgressMsg() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
            }
        });

    }

    protected void closeProgressDialog() {
        // Runs on the caller's thread; toCloseProgressMsg wraps it so it can be called from other
        // threads.
        AndroidUtils.clossDialog(progressDialog);
    }

    @Override
    public void toShowProgressMsg(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                // A new dialog is created only when none is showing; if one is already visible,
                // only its message is replaced, so repeated calls never stack dialogs.
                if (progressDialog == null || !progressDialog.isShowing()) {
                    progressDialog = getProgressDialog(msg);
                    if (!(progressDialog instanceof Dialog)) {
                        progressDialog.show();
                    } else {
                        VdsAgent.showDialog(progressDialog);
                    }
                } else {
                    if (progressDialog instanceof ProgressDialog) {
                        ((ProgressDialog) progressDialog).setMessage(msg);
                    } else {
                        // 利用反射设置非ProgressDialog的提示信息
                        try {
                            // Other dialog types, such as the MaterialProgressDialog from
                            // getProgressDialog, need a public setMessage(String). If that method
                            // is missing, the exception is logged and the old text stays.
                            Method method = progressDialog.getClass().getMethod("setMessage", String.class);
                            method.invoke(progressDialog, msg);
                        } catch (Exception e) {
                            LogUtils.logException(TAG, e);
                        }

                    }
                }
            }
        });
    }

    protected void postSafety(Runnable runnable) {
        // Posts to the shared static handler, not to this activity's views.
        AndroidUtils.postSafety(mLocalHandler, runnable);
    }

    /**
     * 隐藏键盘
     */
    @Override
    public void toHideKeyboard() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                // Hides the keyboard for whichever view has focus when the runnable runs, not when
                // the call was made.
                InputTools.TimerHideKeyboard(getCurrentFocus());
            }
        });
    }

    /**
     * 显示键盘
     */
    @Override
    public void toShowKeyboard() {
        // Unlike toHideKeyboard, this does not switch to the UI thread.
        showKeyboardAtView(getCurrentFocus());
    }

    public void hideKeyboardForCurrentFocus() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token, so nothing is hidden.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showKeyboardAtView(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request that the system may ignore; forceShowKeyboard below toggles
        // with SHOW_FORCED instead.
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public void forceShowKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    protected <T> T getExtras(String key) {
        // Unchecked cast: the caller's T must match the stored extra's type, or a
        // ClassCastException appears where the result is assigned.
        return (T) AndroidUtils.getExtrasFromIntent(getIntent(), key);
    }

    protected <T> T getExtras(String key, T defValue) {
        Object value = AndroidUtils.getExtrasFromIntent(getIntent(), key);
        // defValue is returned only when the key is absent or maps to null.
        return value == null ? defValue : (T) value;
    }

    public Fragment getCurrFragment() {
        return mCurrFragment;
    }

    public void setCurrFragment(Fragment currFragment) {
        this.mCurrFragment = currFragment;
    }

    public UserSpManager getSpManager() {
        return UserSpManager.getInstance(getApplicationContext());
    }

    protected void toFragment(Fragment toFragment) {
        // Both fragments must be non-null; otherwise a toast names the missing one and nothing
        // changes.
        if (mCurrFragment == null) {
            toShowToast("mCurrFragment is null");
            return;
        }
        if (toFragment == null) {
            toShowToast("toFragment is null");
            return;
        }

        // mCurrFragment is not changed here, so setCurrFragment must be called afterwards for the
        // next switch to hide the right fragment.
        if (!toFragment.isAdded()) { // 先判断是否被add过
            getSupportFragmentManager().beginTransaction().hide(mCurrFragment)
                    .add(mFragmentId, toFragment).show(toFragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            getSupportFragmentManager().beginTransaction().hide(mCurrFragment).show(toFragment)
                    .commit(); // 隐藏当前的fragment，显示下一个
        }
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    protected long getUserId_2() {
        return UserSpManager.getInstance(getApplicationContext()).getUserId();
    }

    /**
     * 设置按钮是否可用
     *
     * @param btnEnable
     */

    protected void isEnableButton(boolean btnEnable, View view) {
        // Besides enabling or disabling the view, this swaps its background between the enabled
        // and disabled drawables.
        view.setEnabled(btnEnable);
        if (btnEnable) {
            view.setBackgroundResource(R.drawable.btn_enable);
        } else {
            view.setBackgroundResource(R.drawable.btn_disabled);
        }
    }


    public void startSingleChoiceImage() {
        // Mode 1 is used for the single pick and mode 2 in startMultiChoiceImage; crop options are
        // attached only when needCrop returns true.
        FddMediaConfig mediaConfig = needCrop() ? new FddMediaConfig.Builder()
                .mode(1)
                .withOptions(getCropOption())
                .build() : new FddMediaConfig(1);
        FddMedia.get()
                .with(mediaConfig)
                .start(this, FddMediaActivity.class, REQ_IMG);
    }

    public void startMultiChoiceImage() {
        // Integer.MAX_VALUE leaves the picked count with no practical limit.
        startMultiChoiceImage(Integer.MAX_VALUE);
    }

    public void startMultiChoiceImage(int maxCount) {
        FddMedia.get()
                .with(new FddMediaConfig.Builder()
                        .mode(2)
                        .maxCount(maxCount).build())
                .start(this, FddMediaActivity.class, REQ_IMG);
    }

    public void startCamera() {
        startCamera("/quavanor/media");
    }

    public void startCamera(final String subFolderPath) {
        try {
            // The camera permission is requested first. Capture starts only when it is granted;
            // otherwise a toast reports the failure.
            mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        mCameraHelper.startCamera(getActivity(), subFolderPath);
                    } else {
                        toShowToast("获取权限失败");
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public ContentResolver getAppContentResolver() {
        return getActivity().getApplicationContext().getContentResolver();
    }

    public void onCameraFinish(ImageMedia media) {
        // A captured photo goes to the crop screen when needCrop is true; otherwise it is
        // delivered at once as a one-item list.
        if (media == null) {
            return;
        }
        if (needCrop()) {
            startCrop(media, REQ_CROP);
        } else {
            List<ImageMedia> list = new ArrayList<>();
            list.add(media);
            onCompleteMediaPick(list);
        }
    }

    public void onCameraFailure() {
    }

    public void startCrop(BaseMedia media, int reqCode) {
        FddCrop.FddCropOptions options = getCropOption();
        // A null result means no cache directory was found, so no crop screen is opened.
        if (options == null) {
            toShowToast("获取裁剪参数失败");
            return;
        }
        FddCrop.get().startCrop(getActivity(), this, media.path, options, reqCode);
    }

    private FddCrop.FddCropOptions getCropOption() {
        String cacheDir = FileUtils.getCacheDir(this);
        if (TextUtils.isEmpty(cacheDir)) {
            toShowToast(getString(R.string.txt_read_storage_failed));
            return null;
        }
        // Crop output goes to the app's cache directory.
        return new FddCrop.FddCropOptions().createDefault(cacheDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored for every request code, including the
        // camera's.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Results with request code 48 are handed to CameraHelper, whose callback was set to
        // CameraCallback in onCreate.
        if (requestCode == 48) { // 拍照结果
            if (mCameraHelper != null) {
                mCameraHelper.onActivityResult(requestCode, resultCode);
            }
            return;
        }
        // A crop result is processed only while needCrop is true. The cropped file gets the
        // current time in milliseconds as its id string.
        if (requestCode == REQ_CROP && needCrop()) { // 裁切图片结果
            Uri path = FddCrop.get().onFinishCrop(resultCode, data);
            if (path != null) {
                List<ImageMedia> list = new ArrayList<>();
                list.add(new ImageMedia(String.valueOf(System.currentTimeMillis()), path.getPath()));
                onCompleteMediaPick(list);
            }
        } else if (requestCode == REQ_IMG) { // 选择图片结果
            // An empty or missing selection never reaches onCompleteMediaPick.
            List result = FddMedia.get().getResult(data);
            if (result == null || result.isEmpty()) {
                return;
            }
            onCompleteMediaPick(result);
        } else if (requestCode == REQ_PREVIEW_DELETE) { // 预览删除图片结果
            if (data == null) {
                return;
            }
            // The list left after deletions goes to both callbacks, first the pick callback and
            // then the preview-delete callback.
            List<ImageMedia> list = data.getParcelableArrayListExtra("com.quavanor.media.selected_medias");
            onCompleteMediaPick(list);
            onCompleteMediaPreviewDelete(list);
        }
    }

    /**
     * 选择媒体文件结束回调(拍照，以及裁剪回调也算进这里)
     *
     * @param list
     */
    public void onCompleteMediaPick(@NonNull List<ImageMedia> list) {

    }

    /**
     * 预览删除结束回调
     *
     * @param list 预览删除后的媒体文件集合
     */
    public void onCompleteMediaPreviewDelete(@NonNull List<ImageMedia> list) {

    }


    /**
     * Looks up the activity through its weak reference on each callback and does nothing once that
     * reference has been cleared.
     */
    private class CameraCallback implements CameraHelper.Callback {
        private WeakReference wr;

        private CameraCallback(BaseActivity activity) {
            wr = new WeakReference(activity);
        }

        @Override
        public void onFinish(CameraHelper helper) {
            BaseActivity activity = (BaseActivity) wr.get();
            if (activity == null) return;
            // The captured file is added to the media store through the app content resolver
            // before the activity receives it.
            File outputFile = new File(helper.getOutputFilePath());
            ImageMedia media = new ImageMedia(outputFile);
            media.insertToMediaStore(activity.getAppContentResolver());
            activity.onCameraFinish(media);
        }

        @Override
        public void onFailure(CameraHelper helper) {
            BaseActivity activity = (BaseActivity) wr.get();
            if (activity == null) return;
            BaseActivity.this.onCameraFailure();
        }
    }

    public void showPop() {
        // The LoadingHelper is created on first use and then reused; dismissPop and showError do
        // nothing until showPop has run once.
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(getSupportFragmentManager(), null, "1");
        }
        mLoadingHelper.showLoading();
    }

    public void dismissPop() {
        if (mLoadingHelper != null) {
            mLoadingHelper.hide();
        }
    }

    public void showError(int code, String message) {
        if (mLoadingHelper != null) {
            mLoadingHelper.showLaderr(code, message);
        }
    }


    // +++++++++++ 以下放Media用的Util方法：
    protected boolean needCrop() {
        // False by default; subclasses return true to send picked and captured images through the
        // crop screen first.
        return false;
    }

    protected void previewMedia(@NonNull List<ImageMedia> mediaList, int position) {
        if (mediaList == null) {
            return;
        }
        // The list is cast to ArrayList, so callers must pass an ArrayList.
        FddMedia.get().preview(this, FddMediaPreviewActivity.class, (ArrayList) mediaList, position);
    }

    protected void previewMediaDelete(@NonNull List<ImageMedia> mediaList, int position) {
        if (mediaList == null) {
            return;
        }
        // The result comes back under REQ_PREVIEW_DELETE, and onActivityResult turns it into
        // onCompleteMediaPreviewDelete.
        FddMedia.get().previewDelete(this, FddMediaPreviewDeleteActivity.class, (ArrayList) mediaList, position, REQ_PREVIEW_DELETE);
    }
    // - end -----------------------------------------------------------------------

    protected FragmentActivity getActivity() {
        // The dialog, toast, permission and camera helpers use this as their host activity.
        return this;
    }
}
