/*
 * Entry screen for publishing a broadcast, combining a one-page pager of example posts with the
 * start of the publish flow. Tapping video or picture records publishType and opens a dialog whose
 * three options route to a house chooser with type 1, 2 or 3. The chosen house comes back as an
 * EventBus event, is stored through HouseSpUtils, and jumpToPublish routes to the video chooser or
 * the publish page depending on publishType. A shared video player manager is resumed, paused and
 * redirected to a full-screen page as this screen gains or loses focus. The screen finishes when
 * the finish screen posts PublishMediaFinishBusEvent.
 */
package com.prinonia.agent.xf.video.activity;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.basecore.ijk.XibaMediaPlayerListManager;
import com.quavanor.mobile.basecore.ijk.XibaVideoPlayer;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.prinonia.agent.mobile.xf.event.RecommendHouseEvent;
import com.prinonia.agent.mobile.xf.event.VideoCompoundSuccessBusEvent;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityPublishMediaHomeBinding;
import com.prinonia.agent.xf.entity.pojo.house.CellOrHouseSimpleEntity;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.video.dialog.ChooseRecommendHouseTypeDialog;
import com.prinonia.agent.xf.video.eventbus.ChooseHouseFinishBusEvent;
import com.prinonia.agent.xf.video.eventbus.PublishMediaFinishBusEvent;
import com.prinonia.agent.xf.video.utils.HouseSpUtils;
import com.prinonia.agent.xf.video.viewmodel.PublishMediaHomeVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/xf/page/publish_media_home")
public class PublishMediaHomeActivity extends BaseMvvmActivity<PublishMediaHomeVM> {

    static String GROWINGIONAME = "com/prinonia/agent/xf/video/activity/PublishMediaHomeActivity";
    public static final String TAG = "PublishMediaHomeActivity";

    /**
     * Values for publishType; jumpToPublish checks only PUBLISH_TYPE_VIDEO, so any other value,
     * including these pictures, takes the publish-page path.
     */
    public static final int PUBLISH_TYPE_PICTURE = 1;
    public static final int PUBLISH_TYPE_VIDEO = 2;

    /**
     * Set by the last tapped publish button and read later, when a chooser event arrives; it
     * starts at 0, so a RecommendHouseEvent with no prior tap routes to the picture publish page.
     */
    private int publishType;

    /**
     * Parallel to titles: the adapter sizes the pager from fragments.length and reads titles by
     * the same position, so titles needs at least as many entries.
     */
    public Fragment[] fragments = new Fragment[1];
    private String[] titles = {"推房案例"};
    private ActivityPublishMediaHomeBinding binding;
    /**
     * Created once in onCreate and handed to the player manager again on every resume.
     */
    private OnPlayerScreenClickListener mOnScreenClickListener;

    @Override
    public Class<PublishMediaHomeVM> getViewModelType() {
        return PublishMediaHomeVM.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从新的播放页面回来时，需要告诉播放器管理类
        XibaMediaPlayerListManager.getInstance(this).backToOldPageContainer(TAG);
        // Registering on each resume makes screen taps in the shared manager call this page's
        // listener again after returning from another page.
        XibaMediaPlayerListManager.getInstance(this).setScreenClickListener(mOnScreenClickListener);
        XibaMediaPlayerListManager.getInstance(this).play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the page is not in the foreground; onResume restarts it with play.
        XibaMediaPlayerListManager.getInstance(this).pause();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnScreenClickListener = new OnPlayerScreenClickListener(PublishMediaHomeActivity.this, TAG);

        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_publish_media_home);
        binding.setViewmodel(getViewModel());

        //初始化Fragments
        Fragment fragment0 = (Fragment) ARouter.getInstance().build("/esf/page/square_fragment").navigation();
        // Arguments for the routed fragment; SQUARE_TYPE 3 is passed through as is, and the cast
        // assumes the route yields a support Fragment.
        Bundle bundle0 = new Bundle();
        bundle0.putInt("SQUARE_TYPE", 3);
        fragment0.setArguments(bundle0);
        fragments[0] = fragment0;
        initTitleBar(binding.titleBar, true);
        // The right-hand title button opens a help page in the in-app web view.
        setTitleBarWithTitleAndDefaultLeftAndRight("发布广播", "什么是广播", null, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                JsBridgeWebViewActivity.toHere(PublishMediaHomeActivity.this,
                        "https://help.example/broadcast/580361",
                        "什么是广播", true);
            }
        });
        initViewPager();
        setListener();
    }

    private void initViewPager() {
        // The pager asks getItem only when it creates a page, and the tab layout reads each tab's
        // label from getPageTitle once it is attached below.
        binding.publishMediaGuideVP.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.publishMediaGuideTL.setupWithViewPager(binding.publishMediaGuideVP);
    }

    private void setListener() {
        binding.videoPublishLL.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // publishType must be set before the dialog opens, because the house choice
                // returns asynchronously and jumpToPublish reads it then.
                publishType = PUBLISH_TYPE_VIDEO;
                showRecommendHouseTypeDialog();
            }
        });
        binding.picturePublishLL.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                publishType = PUBLISH_TYPE_PICTURE;
                showRecommendHouseTypeDialog();
            }
        });
    }

    public void showRecommendHouseTypeDialog() {
        // Each option opens the same chooser route with a different type: 1 for a new-home house,
        // 2 for a resale cell, 3 for a resale house. onChooseEvent switches on these same three
        // values.
        Dialog dialog = new ChooseRecommendHouseTypeDialog.Builder(this)
                .setOnXfHouseClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ARouter.getInstance().build("/xf/page/choose_cell_or_house")
                                .withInt("type", 1)
                                .navigation();
                    }
                })
                .setOnEsfCellClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ARouter.getInstance().build("/xf/page/choose_cell_or_house")
                                .withInt("type", 2)
                                .navigation();
                    }
                })
                .setOnEsfHouseListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ARouter.getInstance().build("/xf/page/choose_cell_or_house")
                                .withInt("type", 3)
                                .navigation();
                    }
                })
                .create();
        // The dialog is always shown through VdsAgent.showDialog.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * The switch decides which part of the entity to store and which content type to pass on: for
     * example type 2 stores getCellVo and calls jumpToPublish(2). Type 1, or any unknown value
     * such as 5, stores getXfHouseVo and uses content type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseEvent(ChooseHouseFinishBusEvent event) {
        CellOrHouseSimpleEntity entity = event.getEntity();
        switch (event.getType()) {
            case 2:
                HouseSpUtils.setPublishCell(entity.getCellVo());
                jumpToPublish(2);
                break;
            case 3:
                HouseSpUtils.setPublishEsf(entity.getEsfHouseVo());
                jumpToPublish(3);
                break;
            case 1:
            default:
                HouseSpUtils.setPublishXf(entity.getXfHouseVo());
                jumpToPublish(1);
                break;
        }
    }

    /**
     * This event skips the chooser: its house detail is stored as a resale house and content type
     * 3 is used, as in the chooser's case 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseEsfHouseEvent(RecommendHouseEvent event) {
        HouseSpUtils.setPublishEsf(event.getHouseDetailVo());
        jumpToPublish(3);
    }

    /**
     * 根据发布的类型，跳转到对应的界面
     */
    public void jumpToPublish(int contentType) {
        // The video route gets no extras, so contentType is kept in HouseSpUtils for later
        // screens; the picture route instead passes type 1 and contentType as route extras.
        if (publishType == PUBLISH_TYPE_VIDEO) {
            ARouter.getInstance()
                    .build("/xf/page/choose_video")
                    .navigation();
            HouseSpUtils.setPublishType(contentType);
        } else {
            ARouter.getInstance().build("/xf/page/publish_media")
                    .withInt("type", 1)
                    .withInt("contentType", contentType)
                    .navigation();
        }
    }

    /**
     * Posted by the finish screen's 完成 button, so this screen closes when publishing is done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishFinish(PublishMediaFinishBusEvent event) {
        finish();
    }

    /**
     * 视频合成成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCompoundSuccessEvent(VideoCompoundSuccessBusEvent event) {
        // Only a successful event with a non-empty file path opens the publish page, and only
        // filePath is passed; publishType and contentType are not sent as extras here.
        if (event.isSuccess() && !TextUtils.isEmpty(event.getFilePath())) {
            // 跳转到发布页面
            ARouter.getInstance().build("/xf/page/publish_media")
                    .withString("filePath", event.getFilePath())
                    .navigation();
        }
    }

    @Override
    protected boolean isEventBusEnable() {
        return true;
    }

    /**
     * onScreenClick first tells the shared manager to prepare for a new page under this page's
     * tag, then opens the play page with mType 2. backToOldPageContainer in onResume uses the same
     * tag to hand the player back.
     */
    public class OnPlayerScreenClickListener implements XibaVideoPlayer.ScreenClickListener {

        private Context mContext;
        private String mTag;

        public OnPlayerScreenClickListener(Context context, String tag) {
            mContext = context;
            mTag = tag;
        }

        @Override
        public void onScreenClick() {
            XibaMediaPlayerListManager.getInstance(mContext).prepareToNewPage(mTag);
            ARouter.getInstance().build("/common/page/play_video")
                    .withInt("mType", 2)
                    .navigation();
        }
    }
}
