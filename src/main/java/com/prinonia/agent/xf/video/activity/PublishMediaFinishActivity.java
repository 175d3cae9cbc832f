/*
 * Shown after a publish, this screen lets the user share the new post to a WeChat chat or to
 * WeChat Moments. The intent carries either a serialized share VO or a numeric info-stream id.
 * With a VO, each tap asks the view model to share at once. Without one, a tap starts loadShareVo,
 * and the success observer then shares to whichever target was tapped last. Loading and error
 * LiveData drive the loading dialog and a toast, and the two closing buttons differ in whether
 * they notify other screens.
 */
package com.prinonia.agent.xf.video.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityPublishMediaFinishBinding;
import com.prinonia.agent.xf.entity.pojo.InfoStreamShareVo;
import com.prinonia.agent.xf.video.eventbus.PublishMediaFinishBusEvent;
import com.prinonia.agent.xf.video.viewmodel.PublishMediaFinishVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

public class PublishMediaFinishActivity extends BaseMvvmActivity<PublishMediaFinishVM>{

    static String GROWINGIONAME = "com/prinonia/agent/xf/video/activity/PublishMediaFinishActivity";
    public static final String TAG = "PublishMediaFinishActivity";
    /**
     * Unless a share VO was passed in, the share data arrives later, in the success observer, so the
     * chosen target is kept here until then. If both buttons are tapped before it arrives, the last tap decides.
     */
    private int shareType = TYPE_WX;          //1是微信 2是微信朋友圈
    /**
     * Values stored in shareType and compared in the success observer; any other value would share
     * nothing.
     */
    public static final int TYPE_WX = 1;
    public static final int TYPE_PYQ = 2;
    /**
     * Stays 0 when the intent has no id extra, because 0 is the getLongExtra default, and 0 is
     * then what loadShareVo receives.
     */
    private long infoStreamId;  //发布成功后的信息流id
    public static final String ARGS_KEY_SHARE_ID = "args_key_share_id";
    public static final String ARGS_KEY_SHARE_VO = "args_key_sharevo";
    /**
     * Null unless launched with a non-null VO; while it is null, every share tap goes through
     * loadShareVo.
     */
    private InfoStreamShareVo infoStreamShareVo;
    ShareUtil shareUtil;

    @Override
    public Class<PublishMediaFinishVM> getViewModelType() {
        return PublishMediaFinishVM.class;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPublishMediaFinishBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_publish_media_finish);
        binding.setViewmodel(getViewModel());
        // Each launch overload puts only one of these two extras, so one of these fields normally
        // keeps its default.
        infoStreamShareVo = (InfoStreamShareVo) getIntent().getSerializableExtra(ARGS_KEY_SHARE_VO);
        infoStreamId = getIntent().getLongExtra(ARGS_KEY_SHARE_ID,0);
        shareUtil = new ShareUtil(this);
        initTitleBar(binding.titleBar, false);
        // Posting PublishMediaFinishBusEvent before finishing lets subscribers such as
        // PublishMediaHomeActivity close themselves as well, so the whole publish flow ends here.
        setTitleBarWithOnlyRight("完成", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventBus.getDefault().post(new PublishMediaFinishBusEvent(true));
                finish();
            }
        });
        binding.weixinShareTV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //微信
                shareType = TYPE_WX;
                // A VO from the intent needs no request, so sharing starts immediately.
                if (infoStreamShareVo != null) {
                    getViewModel().shareToWx(infoStreamShareVo);
                } else {
                    getViewModel().loadShareVo(infoStreamId);
                }
            }
        });
        binding.pengyouquanShareTV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //微信动态
                shareType = TYPE_PYQ;
                if (infoStreamShareVo != null) {
                    getViewModel().shareToWxMoment(infoStreamShareVo);
                } else {
                    getViewModel().loadShareVo(infoStreamId);
                }
            }
        });
        // The view model's bottom button closes only this screen and posts no event, so screens
        // behind it stay open.
        getViewModel().bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // The view model gets the ShareUtil before any tap can reach shareToWx or shareToWxMoment.
        getViewModel().initShareUtil(shareUtil);
        initLiveData();
    }

    private void initLiveData(){
        // Observers use this activity as lifecycle owner, so they deliver only while it is
        // started.
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showLoading) {
                if(showLoading){
                    showLoadingDialog(true);
                }else{
                    dismissLoadingDialog();
                }
            }
        });

        getViewModel().getLoadErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                ToastUtil.showMsg(apiExceptrion.getMessage());
            }
        });

        // The loaded VO comes in as the parameter and is not stored in the field, so each later
        // tap without an intent VO loads it again.
        getViewModel().getLoadSuccessEvent().observe(this, new Observer<InfoStreamShareVo>() {
            @Override
            public void onChanged(@Nullable InfoStreamShareVo infoStreamShareVo) {
                if (shareType == TYPE_WX){
                    //微信
                    getViewModel().shareToWx(infoStreamShareVo);
                }else if (shareType == TYPE_PYQ){
                    //微信动态
                    getViewModel().shareToWxMoment(infoStreamShareVo);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; a null shareVo
     * adds no extra, which leaves the screen loading with id 0.
     */
    public static void launch(Context context, InfoStreamShareVo shareVo) {
        Intent intent = new Intent(context, PublishMediaFinishActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (shareVo != null){
            intent.putExtra(ARGS_KEY_SHARE_VO,shareVo);
        }
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * The id is read back in onCreate as infoStreamId, and the share data is then fetched on the
     * first share tap.
     */
    public static void launch(Context context, Long shareId) {
        Intent intent = new Intent(context, PublishMediaFinishActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ARGS_KEY_SHARE_ID,shareId);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }
}
