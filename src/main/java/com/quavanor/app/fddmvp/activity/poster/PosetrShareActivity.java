/*
 * Screen shown after a poster is saved, offering two ways to share it and a way to go back and
 * make another. preInit reads the poster file path, image, make type, template and project from
 * the intent. initViews creates ShareUtil and the report presenter, and initListeners then
 * attaches click and share listeners, so it relies on initViews having run first. When ShareUtil
 * reports a successful share, onShareSuccess reports the poster through the presenter, uploading
 * the poster file first when makeType is not 0.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.presenter.poster.PosterReportPresenter;
import com.quavanor.app.fddmvp.request.PosterReportRequest;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.gray.GraySpUtil;
import com.quavanor.app.update.FddGlobalConfigManager;
import com.quavanor.app.utils.EnumUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.manager.uploadfile.UploadFileManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class PosetrShareActivity extends FddBaseActivity implements LoadView, View.OnClickListener, ShareUtil.OnShareListener {

    private static final String TAG = PosetrShareActivity.class.getSimpleName();

    @InjectView(R.id.tv_share_weixin) protected TextView tv_share_weixin;
    @InjectView(R.id.tv_share_moments) protected TextView tv_share_moments;
    @InjectView(R.id.btn_again) protected Button btn_again;

    /**
     * Delivers share results back to this activity through the OnShareListener callbacks below.
     */
    private ShareUtil shareUtil;
    /**
     * Local file path of the rendered poster, used for sharing and, when makeType is not 0, for
     * the upload.
     */
    private String posterPath;
    /**
     * 0 reports imagePath and projectId as they are; any other value uploads posterPath first and
     * reports the uploaded path.
     */
    private int makeType;
    private String imagePath;
    private int projectId;
    /**
     * Sent to the server as templateId in both report branches.
     */
    private int posterType;

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/housePosterSaveAndShare";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.poster_share_layout;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tv_share_weixin.setOnClickListener(this);
        tv_share_moments.setOnClickListener(this);
        btn_again.setOnClickListener(this);

        // shareUtil is created in initViews, so this line throws if initListeners runs before it.
        shareUtil.setOnShareListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        shareUtil = new ShareUtil(this);
        posterReportPresenter = new PosterReportPresenter(this);
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        setTitle("保存/分享");
    }

    @Override
    protected void preInit() {
        super.preInit();
        Intent in = getIntent();
        // Without an intent every field keeps its Java default: null paths, makeType 0, and
        // posterType 0 rather than the 1 used below.
        if(in != null){
            posterPath = in.getStringExtra("posterPath");
            imagePath = in.getStringExtra("image");
            makeType = in.getIntExtra("makeType", 0);
            // Falls back to 1 only when an intent exists but has no posterType extra.
            posterType = in.getIntExtra("posterType", 1);
            projectId = in.getIntExtra("projectId", 0);
        }
    }

    private void shareImageWithChooser(String posterPath){
        Uri imageUri = Uri.fromFile(new File(posterPath));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    private void shareImageToWeixin(String posterPath){
        Uri imageUri = Uri.fromFile(new File(posterPath));
        Intent shareIntent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/jpeg");
        startActivity(Intent.createChooser(shareIntent,"分享图片"));
    }

    /**
     * LoadView callbacks are empty, so results and errors from reportPoster cause no visible
     * change on this screen.
     */
    @Override
    public void dismissLoading2() {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void onError5(int code, String message) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_weixin:
                FddEvent.onEvent("posterShareByWeixin");
                EventLog.trackEvent(this, "海报分享_微信");
                // The Weixin entry goes through the generic system chooser rather than ShareUtil,
                // so it does not lead to onShareSuccess here.
                shareImageWithChooser(posterPath);
                break;
            case R.id.tv_share_moments:
                FddEvent.onEvent("posterShareByFriend");
                EventLog.trackEvent(this, "海报分享_朋友圈");
                // Only this path uses ShareUtil, so only a moments share can reach onShareSuccess
                // and trigger a report.
                shareUtil.shareCircleImage(posterPath);
                // Records FRIENDS as the share target on the app-wide AppContext after the share
                // has been started.
                AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.FRIENDS);
                break;
            case R.id.btn_again:
                EventLog.trackEvent(this, "海报保存_再做一张");
                FddEvent.onEvent("posterMakeAgain");
                // Closes this screen so the user returns to the previous one to build another
                // poster.
                finish();
                break;
        }
    }

    private PosterReportPresenter posterReportPresenter;
    @Override
    public void onShareSuccess(SHARE_MEDIA share_media) {
        // Example: makeType 0 sends imagePath and projectId straight away; makeType 2 uploads
        // posterPath, then sends the uploaded path with makeType 1 and no projectId.
        if(makeType == 0){
            PosterReportRequest request = new PosterReportRequest();
            request.agentId = this.getAgentId();
            request.makeType = 0;
            request.image = imagePath;
            request.projectId = projectId;
            request.templateId = posterType;
            posterReportPresenter.reportPoster(request);
        } else {
            // Upload the poster first, then report it with the uploaded image
            Observable.create(new ObservableOnSubscribe<Object>() {
                // Runs on the IO scheduler because of subscribeOn below, so the network upload
                // stays off the main thread.
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    String url = FddGlobalConfigManager.getInstance(PosetrShareActivity.this).getIpVo().imageUpload;
                    // Prefers the upload address from the global config and falls back to the one
                    // stored for index 0 when it is null or empty.
                    if(TextUtils.isEmpty(url)){
                        url = GraySpUtil.getInstance(PosetrShareActivity.this).loadIpInfo(0).imageUpload;
                    }
                    try {
                        // If the upload fails, the exception is logged and the task completes
                        // without emitting, so no report is sent.
                        uploadedImagePath = UploadFileManager.getInstance(PosetrShareActivity.this).uploadImage(url, posterPath, 300, 300, 200);
                    } catch (Exception e1) {
                        // Logged at debug level only, so the user sees nothing when the upload
                        // fails.
                        LogUtils.d(TAG, Log.getStackTraceString(e1));
                        e.onComplete();
                        return;
                    }
                    // It emits only after a successful upload, so a report follows it.
                    // The consumer ignores the emitted value.
                    e.onNext(e);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                // Runs on the main thread because of observeOn, and reads uploadedImagePath, which
                // the upload step wrote on the IO thread.
                @Override
                public void accept(Object o) throws Exception {
                    PosterReportRequest request = new PosterReportRequest();
                    request.agentId = PosetrShareActivity.this.getAgentId();
                    // Any non-zero makeType is reported as 1.
                    request.makeType = 1;
                    request.image = uploadedImagePath;
                    request.templateId = posterType;
                    posterReportPresenter.reportPoster(request);
                }
            });
        }
    }
    /**
     * Written by the upload task and read by the report consumer; stays empty until an upload
     * succeeds.
     */
    String uploadedImagePath = "";

    /**
     * Start, complete and failure callbacks do nothing; only onShareSuccess leads to a report.
     */
    @Override
    public void onShareStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onShareComplete(SHARE_MEDIA share_media) {

    }

    @Override
    public void onShareFailed(SHARE_MEDIA share_media) {

    }
}
