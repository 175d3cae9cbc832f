/*
 * Lets the user share a finished poster image to the WEIXIN chat or moments targets, or close the
 * screen to make another poster. initExtra reads the poster file path, an image string, the make
 * type and the poster type from the launching intent. A share button decodes the local file into a
 * bitmap and passes it to ShareUtil. When the share succeeds, onSucceed reports the poster through
 * the presenter, uploading the local file first when the make type is not 0. It then asks the
 * presenter to send a share notification.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.logic.house.IPosetrContract;
import com.prinonia.agent.xf.logic.house.PosetrModel;
import com.prinonia.agent.xf.logic.house.PosetrPresenter;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PosetrShareActivity extends FddBaseActivity<PosetrPresenter, PosetrModel> implements View.OnClickListener, ShareUtil.OnShareListener, IPosetrContract.View {

    private static final String TAG = "PosetrShareActivity";
    @BindView(R.id.tv_share_weixin)
    protected TextView tv_share_weixin;
    @BindView(R.id.tv_share_moments)
    protected TextView tv_share_moments;
    @BindView(R.id.btn_again)
    protected Button btn_again;


    private ShareUtil mUtil;

    private String posterPath;

    /**
     * Read from the "makeType" extra, with 0 as the default. A value of 0 reports the image string
     * as given. Any other value uploads posterPath first and reports the uploaded path.
     */
    private int makeAway;

    private String image;

    private int posterType;

    private int projectId;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.poster_share_layout;
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/housePosterSaveAndShare";
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        tv_share_weixin.setOnClickListener(this);
        tv_share_moments.setOnClickListener(this);
        btn_again.setOnClickListener(this);
        // mUtil is created in initViewValue, so that method must run before this one, or this line
        // throws.
        mUtil.setOnShareListener(this);
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        mUtil = new ShareUtil(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("保存/分享");
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        Intent intent = getIntent();
        if (intent != null) {
            posterPath = intent.getStringExtra("posterPath");
            image = intent.getStringExtra("image");
            makeAway = intent.getIntExtra("makeType", 0);
            // posterType defaults to 1 and projectId to 0 when the extras are absent. An absent
            // posterPath stays null and makes the share methods fail when they build the File.
            posterType = intent.getIntExtra("posterType", 1);
            projectId = intent.getIntExtra("projectId", 0);
        }
    }

    /**
     * Reads the file through the content resolver, and try-with-resources closes the stream. If
     * opening or reading throws an IOException, bitmap stays null and is still passed on. Empty
     * strings fill the other three share arguments.
     */
    private void shareImage(String filepath) {
        Uri fileUri = Uri.fromFile(new File(filepath));
        ContentResolver cr = getContentResolver();
        Bitmap bitmap = null;
        try (InputStream in = cr.openInputStream(fileUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mUtil.sharePosterToWeixin("", "", "", bitmap);
    }

    /**
     * Same decoding as shareImage, but the bitmap goes to the moments share instead of the chat
     * share.
     */
    private void shareToWeixinMoment(String filepath) {
        Uri fileUri = Uri.fromFile(new File(filepath));
        ContentResolver cr = getContentResolver();
        Bitmap bitmap = null;
        try (InputStream in = cr.openInputStream(fileUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mUtil.sharePosterToWeixinMoment("", "", "", bitmap);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics hook runs for every click, before the switch routes it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_share_moments:
                FddEvent.onEvent("posterShareByFriend");
                EventLog.onEvent(this, "海报分享_朋友圈");

                // Both share buttons log two analytics events first, then share the same local
                // file.
                shareToWeixinMoment(posterPath);
                break;
            case R.id.tv_share_weixin:
                FddEvent.onEvent("posterShareByWeixin");
                EventLog.onEvent(this, "海报分享_微信");

                shareImage(posterPath);
                break;
            case R.id.btn_again: //再做一张
                EventLog.onEvent(this, "海报保存_再做一张");
                FddEvent.onEvent("posterMakeAgain");
                finish();
                break;
        }
    }

    /**
     * onStart, onFinish, onCancel and onFailed do nothing; only a successful share reaches the
     * presenter.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onFinish(SHARE_MEDIA platform) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    @Override
    public void onFailed(SHARE_MEDIA platform) {

    }

    @Override
    public void onSucceed(SHARE_MEDIA platform) {
        // When makeAway is 0, the image string from the intent is reported directly, with no
        // upload.
        if (makeAway == 0) {
            mPresenter.reportPoster(image, posterType);
        } else {
            List<String> imagePath = new ArrayList<>();
            imagePath.add(posterPath);

            // The upload runs through the presenter callback, and the report waits for it. On
            // success, only the first returned path is reported. On failure, a toast shows the
            // message and nothing is reported.
            mPresenter.imgUpload(imagePath, 300, 300, 200, new BasePresenter.ImageUploadCallBack() {
                @Override
                public void uploadSucceed(List<String> successImagePath) {
                    mPresenter.reportPoster(successImagePath.get(0), posterType);
                }

                @Override
                public void uploadFailed(String msg) {
                    toShowToast(msg);
                }
            });
        }
        // Both WEIXIN targets send notify code 4, and only the moments target logs the extra
        // success event. Any other platform sends no notification. This step does not wait for the
        // report or upload above.
        if (SHARE_MEDIA.WEIXIN.equals(platform)) {
            mPresenter.shareNotify(4);
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {

            mPresenter.shareNotify(4);
            AnalysisUtil.onEvent("ESF_V10_3_Event_Xf_House_Share_Wx_Poster_Success");

        }
    }
}
