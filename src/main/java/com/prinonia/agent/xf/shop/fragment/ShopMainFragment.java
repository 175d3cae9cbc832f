/*
 * Shop home tab: loads the agent's store through ShopMainVM and shows one of several layouts
 * depending on whether the store is open. The possible sections are the business card, entrances
 * and share section, or the wait-to-activate section. initView creates one small view model per
 * included layout, and initLiveData then observes ShopMainVM and shareVM, so initView must run
 * first. The store is reloaded in onResume while the tab is visible and whenever it is shown
 * again. A GuideCompleteEvent received over EventBus also reloads it, along with flags that let a
 * store that is not yet open still show its wait-to-activate card. EventBus registration happens
 * in onViewCreated and is undone in onDestroy.
 */
package com.prinonia.agent.xf.shop.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.basecore.widget.BaseLoadingDialog;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.databinding.FragmentShopMainBinding;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.login.eventbus.GuideCompleteEvent;
import com.prinonia.agent.xf.shop.entity.AgentProfileVo;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.event.ShopMainBusinessCardEvent;
import com.prinonia.agent.xf.shop.event.ShopMainEntranceEvent;
import com.prinonia.agent.xf.shop.event.ShopMainEvent;
import com.prinonia.agent.xf.shop.event.ShopMainShareEvent;
import com.prinonia.agent.xf.shop.event.ShopMainWaitToActiveEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainBusinessCardVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainEntranceVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainShareVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainWaitToActiveVM;
import com.prinonia.agent.xf.ui.main.MainTabActivityCore;
import com.prinonia.agent.xf.ui.widget.dialog.ReShareDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopMainFragment extends BaseMvvmFragment<ShopMainVM> {

    public static final String TAG = "ShopMainFragment";

    private FragmentShopMainBinding binding;
    //商铺item
    private ShopMainBusinessCardVM businessCardVM;
    private ShopMainWaitToActiveVM toActiveVM;
    private ShopMainEntranceVM entranceVM;
    private ShopMainShareVM shareVM;
    private BaseLoadingDialog mLoadingDialog;
    private MainTabActivityCore mainActivity;
    /**
     * Set from a successful GuideCompleteEvent and reset after it has once allowed the
     * wait-to-activate display.
     */
    private boolean isFromRegister = false;
    /**
     * True from a successful guide event until the next visibility change, letting a store that is
     * not open show its card.
     */
    private boolean canGoToActive = false;
    /**
     * Once a store has loaded as open, this stays true and later reloads no longer show the
     * loading dialog.
     */
    private boolean loadShopSuccess = false;

    public static ShopMainFragment newInstance() {
        ShopMainFragment shopMainFragment = new ShopMainFragment();
        Bundle bundle = new Bundle();
        shopMainFragment.setArguments(bundle);
        return shopMainFragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<ShopMainVM> getViewModelType() {
        return ShopMainVM.class;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShopMainBinding.inflate(inflater, container, false);
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBus.getDefault().register(this);

        initView();

        initLiveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Enter");

        // The tab may be hidden through hide/show, so data and notifications are fetched only when
        // it is on screen.
        if (!isHidden()) {
            //加载商铺数据
            loadData();
            getViewModel().getNewNotification();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Enter");
        // Any visibility change ends the permission granted by the guide event.
        canGoToActive = false;
        // onHiddenChanged can arrive before the view exists, so the store load waits for the
        // binding; notifications are fetched either way.
        if (binding != null && !hidden) {
            loadData();
        }
        getViewModel().getNewNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
    }


    /**
     * 初始化视图
     */
    private void initView() {
        ShopMainEvent shopEvent = new ShopMainEvent();
        binding.setItemEvent(shopEvent);

        // Changes the host activity's window, so the transparent status bar applies to the whole
        // activity, not just this tab.
        initStatusBar();

        initCardModel();
        initActiveModel();
        initEntranceModel();
        initShareModel();
    }

    /**
     * 状态栏初始化
     */
    private void initStatusBar() {
        Window window = getActivity().getWindow();
        SystemStatusManager.setSystemUIColor(window);
        SystemStatusManager.setStatusBarTransparent(window);
    }

    /**
     *商铺卡片初始化
     */
    private void initCardModel() {
        businessCardVM = new ShopMainBusinessCardVM();
        binding.businessCard.setViewModel(businessCardVM);
        binding.businessCard.setItemEvent(new ShopMainBusinessCardEvent());
    }

    /**
     *待激活商铺初始化
     */
    private void initActiveModel() {
        toActiveVM = new ShopMainWaitToActiveVM();
        binding.waitToActive.setViewModel(toActiveVM);
        binding.waitToActive.setItemEvent(new ShopMainWaitToActiveEvent());
    }

    /**
     *商铺入口初始化
     */
    private void initEntranceModel() {
        entranceVM = new ShopMainEntranceVM(getActivity());
        binding.entrances.setViewModel(entranceVM);
        binding.entrances.setClickEvent(new ShopMainEntranceEvent());
    }

    /**
     * 分享初始化
     */
    private void initShareModel() {
        shareVM = new ShopMainShareVM();
        binding.share.setViewModel(shareVM);
        binding.share.setItemEvent(new ShopMainShareEvent());
        // The share section stays hidden until a loaded store turns out to be open.
        shareVM.show(false);
    }

    /**
     * 加载商铺
     */
    private void loadData() {
        getViewModel().loadData();
    }

    /**
     * 远程数据变更时
     */
    private void initLiveData() {
        //加载数据成功
        getViewModel().getSuccessEvent().observe(this, new Observer<MyStoreAgentVo>() {
            @Override
            public void onChanged(@Nullable MyStoreAgentVo vo) {
                if (vo != null) {
                    Integer status = vo.getStoreOpenStatus();
                    // Status 1 (opened, per the comment) shows the full store. Any other non-null
                    // status shows the card only when allowed, otherwise the store is hidden. A
                    // null status also hides it.
                    if (status != null && status == 1) {
                        //商铺开通
                        loadShopSuccess = true;
                        getViewModel().showStore(true);
                        businessCardVM.setData(0, vo);
                        entranceVM.setData(vo);
                        entranceVM.setModelVisible(true);
                        toActiveVM.setModelVisible(false);
                        shareVM.setData(0, vo);
                        shareVM.show(true);
                    } else if (status != null && status != 1) {
                        AgentProfileVo profileVo = vo.getAgentProfile();
                        //审核状态下是否完成代办商铺验证
                        boolean isTodoComplete = profileVo != null &&
                                !TextUtils.isEmpty(profileVo.getAgentName()) &&
                                !TextUtils.isEmpty(profileVo.getPortrait()) &&
                                profileVo.getSkillList() != null && profileVo.getSkillList().size() > 0;
                        // For example, a store that is not open but has a complete profile shows
                        // its card and the wait-to-activate section, with entrances and share
                        // hidden.
                        if (isFromRegister || canGoToActive || isTodoComplete) {
                            //跳转自注册/代办完成显示商铺数据
                            isFromRegister = false;
                            getViewModel().showStore(true);
                            businessCardVM.setData(0, vo);
                            entranceVM.setModelVisible(false);
                            toActiveVM.setModelVisible(true);
                            shareVM.show(false);
                        } else {
                            getViewModel().showStore(false);
                        }
                    } else {
                        getViewModel().showStore(false);
                    }
                }
            }
        });
        //加载数据
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                // The dialog appears only before the first successful open-store load. Every other
                // emission closes it and hides loadingBgVisible.
                if (!loadShopSuccess && show) {
                    if (getActivity() != null) {
                        if (mLoadingDialog == null) {
                            // One dialog instance is created lazily and shared by the store
                            // loading observer and the share loading observer.
                            mLoadingDialog = new BaseLoadingDialog(getActivity());
                        }
                        mLoadingDialog.setCanceledOnTouchOutside(true);
                        mLoadingDialog.setCancelable(true);
                        mLoadingDialog.show();
                    }
                } else {
                    getViewModel().loadingBgVisible.set(false);
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
            }
        });
        //分享加载
        shareVM.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                if (show) {
                    if (getActivity() != null) {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new BaseLoadingDialog(getActivity());
                        }
                        mLoadingDialog.setCanceledOnTouchOutside(true);
                        mLoadingDialog.setCancelable(true);
                        mLoadingDialog.show();
                    }
                } else {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }
            }
        });
        //分享加载失败
        shareVM.getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion error) {
                ToastUtil.showMsg(error.getMessage());
            }
        });
        //分享加载成功
        shareVM.getLoadingSuccessEvent().observe(this, new Observer<ShareContentEntity>() {
            @Override
            public void onChanged(@Nullable ShareContentEntity shareData) {
                if (getActivity() != null) {
                    // The dialog is built from the store object currently held by ShopMainVM plus
                    // the share content just loaded.
                    ReShareDialogFragment shareDialog = ReShareDialogFragment.newInstance(getViewModel().getMyStoreAgentVo(), shareData, 1);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (!(shareDialog instanceof DialogFragment)) {
                        shareDialog.show(fragmentManager, "share_dialog");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) shareDialog, fragmentManager, "share_dialog");
                    }
                }
            }
        });
        //消息通知
        getViewModel().getNotificationSuccessEvent().observe(this, new Observer<NewCountVo>() {
            @Override
            public void onChanged(@Nullable NewCountVo vo) {
                if (vo != null) {
                    if (mainActivity == null) {
                        // Assumes the host activity is a MainTabActivityCore and caches it after
                        // the first notification.
                        mainActivity = (MainTabActivityCore) getActivity();
                    }
                    // The badge shows the sum of getFocusCount and getZanCount; for example 3 and
                    // 2 give 5.
                    long unReadCount = vo.getFocusCount() + vo.getZanCount();
                    mainActivity.updateShopNotification(unReadCount);
                    entranceVM.setNotificationNum(vo);
                }
            }
        });
    }

    @Subscribe
    public void receiveGuideCompleteEvent(GuideCompleteEvent event) {
        // Unsuccessful guide events are ignored; a successful one records where it came from,
        // allows the wait-to-activate display and reloads the store.
        if (event.isSuccess()) {
            isFromRegister = event.isFromRegister();
            canGoToActive = true;
            loadData();
        }
    }
}
