/*
 * Builds the "my" tab by joining two independent loads: the ESF user profile from
 * RetrofitApiManager and the agent info delivered to queryMyInfoResult by the presenter. Each load
 * sets its own finish flag, and whichever finishes second publishes both lists to the adapter,
 * substituting empty objects for nulls so each list holds exactly one element. Clicks go to two
 * listeners: service items by an integer tag, other views by view id. Most targets log analytics
 * events and then open a screen, some only when a stored URL is non-empty or the user is logged
 * in.
 */
package com.quavanor.app.ui.my;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.kdd.ui.JsBridgeWebAct;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.logic.my.MyModel;
import com.prinonia.agent.xf.logic.my.MyPresenter;
import com.prinonia.agent.xf.login.activity.LoginHomeActivity;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.im.PropertyDialyActivity;
import com.prinonia.agent.xf.ui.my.MyCommsionAct;
import com.prinonia.agent.xf.ui.my.fragment.NewMyFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.sdk.EsfAPI;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends NewMyFragment<EsfUserProfileVo, NewMyAdapter> implements
        NewMyAdapter.MyAdapterListener {

    /**
     * Writes a static flag, so the value is shared by every MyFragment rather than held per
     * instance.
     */
    public static void setIsOperMainOnNewIntent(boolean isOperMainOnNewIntent) {
        MyFragment.isOperMainOnNewIntent = isOperMainOnNewIntent;
    }

    /**
     * Presenter and model are created and bound on each attach, before any query is issued through
     * them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenter = new MyPresenter();
        mModel = new MyModel();
        mPresenter.attachVM(this, mModel);
    }


    /**
     * The login state is captured once here; mAdapter is assigned as well because jumpEsfLevel
     * later reads its list.
     */
    @Override
    protected NewMyAdapter constructListAdapter() {
        mAdapter = new NewMyAdapter(getActivity());
        mAdapter.setLogin(isLogined());
        mAdapter.setmOnClickListener(mOnClickListener);
        mAdapter.setmServiceItemOnClickListener(mServiceListener);
        mAdapter.setMyAdapterListener(this);
        return mAdapter;
    }

    /**
     * about_fdd is routed to mOnClickListener, whose id switch sends it to toAbout.
     */
    @Override
    protected void afterInitView() {
        super.afterInitView();
        findViewById(R.id.about_fdd).setVisibility(View.VISIBLE);
        findViewById(R.id.about_fdd).setOnClickListener(mOnClickListener);
    }

    @Override
    protected void loadEsfData() {

        RetrofitApiManager.getUserProfile(new EsfNetworkResponseListener<EsfUserProfileVo>() {

            // Marks the ESF half done and publishes only if queryMyInfoResult has already run;
            // otherwise that method publishes later. Either order yields one header item and one
            // data item, with empty objects standing in for anything missing.
            @Override
            protected void onFinished() {
                agentEsfInfoEntityLoadFinish = true;
                if (agentInfoEntityLoadFinish) {
                    List<EsfUserProfileVo> headerList = new ArrayList<EsfUserProfileVo>();
                    if (esfUserProfileVo == null) {
                        esfUserProfileVo = new EsfUserProfileVo();
                    }
                    headerList.add(esfUserProfileVo);
                    notifyHeaderDataSetChanged(headerList);

                    List<AgentInfoEntity> agentInfoEntityList = new ArrayList<AgentInfoEntity>();
                    if (agentInfoEntity == null) {
                        agentInfoEntity = new AgentInfoEntity();
                    }
                    agentInfoEntityList.add(agentInfoEntity);
                    notifyDataSetChanged(agentInfoEntityList);
                }
            }


            // A null body is replaced with an empty profile so the publish step always has a
            // non-null header item.
            @Override
            protected void onSucceeded(EsfUserProfileVo userProfileVo, int statusCode, String message) {
                if (userProfileVo != null) {
                    esfUserProfileVo = userProfileVo;
                } else {
                    esfUserProfileVo = new EsfUserProfileVo();
                }
            }

            // Only logs; esfUserProfileVo keeps its earlier value, and a null one is replaced with
            // an empty object at publish time.
            @Override
            protected void onFailed(int errorCode, String errorMessage) {
                LogUtils.e(NewMyFragment.TAG, errorMessage);
            }
        });
    }

    /**
     * Service items are identified by their view tag cast to int, so every service view must carry
     * an Integer tag; getTag returning null would fail on unboxing.
     */
    protected View.OnClickListener mServiceListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            ipType = GraySpUtil.getInstance(getActivity()).getIpAddressEnvironmentType();
            int serviceItemcode = (int) v.getTag();
            switch (serviceItemcode) {
                case 0:
                    //我的佣金
                    toMyCommissions();
                    break;
                case 1:
                    toMyStore();
                    break;
                // The event is recorded with both trackers even when no live URL is stored; only
                // the navigation depends on the URL.
                case 2:
                    EventLog.onEvent(getActivity(), "我_直播频道");
                    FddEvent.onEvent("我_直播频道");
                    String liveUrl = UserSpManager.getInstance(getActivity()).getLiveUrl();
                    if (!TextUtils.isEmpty(liveUrl)) {
                        JsBridgeWebViewActivity.toLive(getActivity(), liveUrl, "直播", false);
                    }
                    break;
                case 3:
                    toMyCollege();
                    break;
                case 4:
                    contactBrokerManager();
                    break;
                case 5:
                    toHelpAndFeedback();
                    break;
                case 6:
                    esfAxb();
                    break;
                case 7:
                    jumpQa();
                    break;
                case 8:
                    toApplyCooperation();
                    break;
                case 9:
                    PropertyDialyActivity.toHere(getActivity(), 0);
                    break;
                // An empty finance URL returns from the click with no navigation; because this is
                // the last case, that has the same effect as a break.
                case 10:
                    String financeUrl = UserSpManager.getInstance(AppXfContext.get())
                            .getFinanceUrlUrl();
                    if (TextUtils.isEmpty(financeUrl)) {
                        return;
                    }
                    JsBridgeWebViewActivity.toMyQIANBAO(getActivity(), financeUrl, "我的钱包", false,
                            true);
                    break;
            }
        }
    };
    /**
     * Dispatches on view id; ids come from two R classes, so both resource sets must keep these
     * ids distinct.
     */
    protected View.OnClickListener mOnClickListener = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View v) {
            ipType = GraySpUtil.getInstance(getActivity()).getIpAddressEnvironmentType();
            switch (v.getId()) {
                // Both profile entries pass their own id so toUserInfoPage can tell which one was
                // tapped.
                case com.quavanor.mobile.agent.R.id.myself_info:
                case com.quavanor.mobile.agent.R.id.tv_to_complete:
                    toUserInfoPage(v.getId());
                    break;
                case R.id.esf_my_jifen:
                    toMyCredit();
                    break;
                // Level and credit views share one ARouter route.
                case R.id.esf_my_level:
                case R.id.esf_my_credit:
                    ARouter.getInstance()
                            .build("/xf/agent/credit")
                            .navigation();
                    break;
                case R.id.esf_my_kdd:
                    EventLog.onEvent(getActivity(), "我_客多多管家");
                    FddEvent.onEvent("我_客多多管家");
                    String kduoduoUrl = UserSpManager.getInstance(AppXfContext.get()).getKeDuoDuoDataUrl();
                    if (!TextUtils.isEmpty(kduoduoUrl)) {
                        JsBridgeWebAct.toHere(getActivity(), kduoduoUrl, "", true);
                    }
                    break;
                case R.id.about_fdd:
                    toAbout();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Same event and the same AXB screen as esfAxb.
     */
    @Override
    protected void toBindAxbTel() {
        EventLog.onEvent(getActivity(), "tab我_外呼号码");
        EsfAPI.gotoAXBModify(getActivity());
    }

    @Override
    protected void jumpQa() {
        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Mine_Q&A");
        EsfAPI.gotoQAHome(getActivity());
    }

    @Override
    protected void esfAxb() {
        EventLog.onEvent(getActivity(), "tab我_外呼号码");
        EsfAPI.gotoAXBModify(getActivity());
    }

    /**
     * Logged-out users are sent to login instead, after the event is recorded.
     */
    @Override
    protected void toMyCommissions() {
        EventLog.onEvent(getActivity(), "我_佣金");
        if (isLogined()) {
            MyCommsionAct.toHere(getActivity(), "app://agent.a.xf/my");
        } else {
            LoginHomeActivity.launch(getActivity(), null, 0);
        }
    }

    /**
     * Returns quietly when the adapter has no list or its first item is null, so the event is
     * logged only when header data is present.
     */
    @Override
    public void jumpEsfLevel() {
        if (mAdapter.getList() == null) return;
        if (mAdapter.getList().get(0) == null) return;
        EventLog.onEvent(getActivity(), "我_我的等级");
        FddEvent.onEvent("我_我的等级");
        JumpHandler.toAgentLevel(getActivity());
    }

    @Override
    public void isNotLogin() {
        LoginHomeActivity.launch(getActivity(), null, 0);
    }

    /**
     * Returns true when the fragment is hidden or its activity is finishing.
     */
    @Override
    public boolean isNeedShow() {
        return !isVisible() || getActivity().isFinishing();
    }

    /**
     * Runs 10 ms later on a Handler bound to the calling thread's Looper, so this must be called
     * on a Looper thread; a picHeight of 200 scrolls the list up by 200 px with scrollBy(0, -200).
     */
    @Override
    public void scrollToTop(final int picHeight) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 设置没有动画有延时
                recyclerView.scrollBy(0, -picHeight);
            }
        }, 10);


    }

    /**
     * The cache key is per agent: agent id 42 reads "user_profile_info42". The tip shows when that
     * entry is missing, no avatar URL is stored, or isEmptyUserInfo finds the cached profile
     * blank.
     */
    @Override
    public boolean isNeedShowCompleteUserProfileTip() {
        UserProfileEntity cacheUserProfileInfo = (UserProfileEntity) CacheUtil.getRequestContent(getActivity(), "user_profile_info" + getAgentId());

        return null == cacheUserProfileInfo ||
                TextUtils.isEmpty(UserSpManager.getInstance(getActivity()).getAvatarUrl()) || isEmptyUserInfo(cacheUserProfileInfo);
    }

    /**
     * Mirror of the ESF onFinished: whichever of the two callbacks runs second performs the single
     * publish.
     */
    @Override
    public void queryMyInfoResult(AgentInfoEntity agentInfoEntity) {
        agentInfoEntityLoadFinish = true;
        this.agentInfoEntity = agentInfoEntity;
        if (agentEsfInfoEntityLoadFinish) {
            List<EsfUserProfileVo> headerList = new ArrayList<EsfUserProfileVo>();
            if (esfUserProfileVo == null) {
                esfUserProfileVo = new EsfUserProfileVo();
            }
            headerList.add(esfUserProfileVo);
            notifyHeaderDataSetChanged(headerList);

            List<AgentInfoEntity> agentInfoEntityList = new ArrayList<AgentInfoEntity>();
            if (this.agentInfoEntity == null) {
                this.agentInfoEntity = new AgentInfoEntity();
            }
            agentInfoEntityList.add(this.agentInfoEntity);
            notifyDataSetChanged(agentInfoEntityList);
        }
    }

    /**
     * Re-entering queryMyInfoResult with the current, possibly null, entity marks the agent half
     * finished, so the page still renders with placeholders once the ESF load completes.
     */
    @Override
    public void loadFailed(boolean isRefresh, String errorMsg) {
        toShowToast(errorMsg);
        queryMyInfoResult(this.agentInfoEntity);
    }

    /**
     * JSON and credit-list results are ignored by this fragment.
     */
    @Override
    public void loadSuccess(boolean isRefresh, String json) {

    }

    @Override
    public void loadSuccess(boolean isRefresh, CreditListEntity creditList) {

    }


}
