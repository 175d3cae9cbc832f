/*
 * Base screen for the "我的" tab. It loads the user's agent record into a recycler list that has a
 * single header layout and no footer, switches between a loading layout and the content, and sends
 * header taps to other screens, logging analytics events before each jump. toLoad asks the
 * subclass for its loadEsfData and makes two presenter queries. The presenter answers through
 * notifyDataSetChanged, which hands the list to the adapter and reveals the content. isFirstIn
 * links onResume to loading: the first pass shows the spinner, and later resumes refresh without
 * it. Phone contact runs through a permission request, then a confirmation dialog, then the dial.
 */
package com.prinonia.agent.xf.ui.my.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.logic.my.IMyContract;
import com.prinonia.agent.xf.logic.my.MyModel;
import com.prinonia.agent.xf.logic.my.MyPresenter;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerViewWithHeaderAndFooterAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerWithHeaderAndFooterFragment;
import com.prinonia.agent.xf.ui.my.Act_applyCooperate;
import com.prinonia.agent.xf.ui.my.CreditActivity;
import com.prinonia.agent.xf.ui.my.SettingAct;
import com.prinonia.agent.xf.ui.my.UserInfoActivity;
import com.prinonia.agent.xf.ui.store.NewStoreActivity;
import com.prinonia.agent.xf.ui.user.RegisterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */

public abstract class NewMyFragment<Q extends Serializable,W extends BaseRecyclerViewWithHeaderAndFooterAdapter>
    extends BaseRecyclerWithHeaderAndFooterFragment <MyPresenter,MyModel,W, AgentInfoEntity,Q> implements IMyContract.View {

    public static final String TAG = NewMyFragment.class.getSimpleName();
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/my/fragment/NewMyFragment";

    protected boolean agentInfoEntityLoadFinish;
    protected boolean agentEsfInfoEntityLoadFinish;
    protected AgentInfoEntity agentInfoEntity;

    protected Q esfUserProfileVo;
    /**
     * Chooses the help page in toHelpAndFeedback. Nothing in this class assigns it, so it stays 0
     * unless a subclass sets it, and 0 gives the default page.
     */
    protected int ipType;

    /**
     * Optional binding, so this may be null when the layout lacks the view. That is why
     * showLoadingLayout and showContent return early when it is null.
     */
    @Nullable
    @BindView(R.id.loading)
    FrameLayout loading;

    @BindView(R.id.pbLoading)
    View pbLoading;

    @BindView(R.id.loadFailed)
    View loadFailed;

    @BindView(R.id.loadEmpty)
    View loadEmpty;

    @BindView(R.id.llLeft)
    LinearLayout llLeft;

    @BindView(R.id.rooftop_view)
    View roofView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.right)
    TextView right;

    @BindView(R.id.ivBottomLine)
    View ivBottomLine;

    @BindView(R.id.bottom_line)
    View bottom_line;

    /**
     * Reused by addHeaderViewIds on each call.
     */
    List<Integer> headerIds = new ArrayList<>();
    List<Integer> footerIds = new ArrayList<>();

    /**
     * True until the first onResume finishes. It decides whether toLoad shows the full loading
     * layout and whether onResume refreshes.
     */
    protected boolean isFirstIn = true;
    protected View.OnClickListener mOnClickListener;
    protected AlertDialog mContactTipDialog;

    protected AlertDialog mCallDialog;

    protected static volatile boolean isOperMainOnNewIntent;

    /**
     * Clears the list before adding, so repeated calls still return exactly one header layout
     * instead of a growing list.
     */
    @Override
    public List<Integer> addHeaderViewIds() {
        headerIds.clear();
        headerIds.add(R.layout.header_view_my);
        return headerIds;
    }

    /**
     * Nothing in this class adds to footerIds, so unless a subclass does, the list has no footers.
     */
    @Override
    public List<Integer> addFooterViewIds() {
        return footerIds;
    }

    /**
     * page and pageSize are ignored because the screen is not paged. The loading layout is shown
     * only on first entry, so later refreshes keep the current list visible while the three loads
     * run.
     */
    @Override
    protected void toLoad(int page, int pageSize) {
        if(isFirstIn){
            showLoadingLayout();
        }

        loadEsfData();
        mPresenter.queryPrivilege();
        mPresenter.getMyInfo();
    }

    protected abstract void loadEsfData();

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.new_my_fragment;
    }

    @Override
    protected boolean statusBarEnable() {
        return true;
    }

    /**
     * Hides both divider lines under the title bar and sets the title text after the base title
     * setup.
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        ivBottomLine.setVisibility(View.GONE);
        bottom_line.setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tvTitle)).setText("我的");
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
    }

    /**
     * Headers are added only after the base has finished building the views.
     */
    @Override
    protected void afterInitView() {
        super.afterInitView();
        addHeaders();
    }

    /**
     * isFirstIn is cleared after the check, so the first resume does not refresh here and every
     * later resume calls onRefresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 首次进入不刷新;非首次回到页面时刷新
        if (!isFirstIn) {
            onRefresh();
        }
        isFirstIn = false;
    }


    /**
     * Returns early when the views are gone, for example after the view was destroyed. canLoadMore
     * is forced false because there is no paging, and the refresh spinner is stopped only when
     * this result came from a pull-to-refresh load.
     */
    @Override
    public void notifyDataSetChanged(List<AgentInfoEntity> list) {
        if (swipeRefreshLayout == null || recyclerView == null) {
            return;
        }
        canLoadMore = false;
        if (loadType == loadType_refresh) {
            swipeRefreshLayout.setRefreshing(false);
        }

        ((BaseRecyclerViewWithHeaderAndFooterAdapter)mAdapter).setList(list);
        ((BaseRecyclerViewWithHeaderAndFooterAdapter)mAdapter).notifyDataSetChangedDelay();
        showContent();
    }

    @Override
    public void notifyHeaderDataSetChanged(List<Q> list) {
        super.notifyHeaderDataSetChanged(list);
    }

    /**
     * Returns true when any one of the four checks passes. The store check treats a saved store
     * value of zero or below as missing.
     */
    public boolean isEmptyUserInfo(UserProfileEntity userProfileVo){
        return userProfileVo.hasFilledBasicInfo()
                || userProfileVo.hasNoTags()
                || hasNoVillages(userProfileVo)
                || UserSpManager.getInstance(AppXfContext.get()).getStrore() <= 0;
    }

    /**
     * Villages count only when the store city sign is at least 2. For example, sign 1 returns
     * false even with no villages, while sign 2 with a null or empty villageList returns true.
     */
    protected boolean hasNoVillages(UserProfileEntity userProfileVo) {
        int storeCitySign = UserSpManager.getInstance(AppXfContext.get()).getStoreCitySign();
        return storeCitySign >= 2 ? (userProfileVo.villageList == null || userProfileVo.villageList.length == 0) : false;
    }

    /**
     * completeId is the id of the tapped view and decides which pair of events is logged. Any id
     * other than myself_info or tv_to_complete falls to the last branch. The first-auth flag is
     * set before the user info screen opens.
     */
    protected void toUserInfoPage(int completeId){
        EventLog.onEvent(getActivity(),"我_查看资料");
        if(completeId == R.id.myself_info){
            FddEvent.onEvent(
                    "我_账户设置"
            );
        }else if(completeId == R.id.tv_to_complete){
            EventLog.onEvent(getActivity(),"通知栏_立即完善");
            FddEvent.onEvent(
                    "我_立即完善"
            );
        }else{
            EventLog.onEvent(getActivity(),"tab我_立即完善");
            FddEvent.onEvent(
                    "弹层_立即完善"
            );
        }
        UserSpManager.getInstance(getActivity()).setShowFirstAuth(true);
        UserInfoActivity.toHere(getActivity(),0);
    }

    protected abstract void toMyCommissions();

    /**
     * After starting the credit screen, stores a per-agent flag that the credit entry has been
     * clicked.
     */
    protected void toMyCredit(){
        EventLog.onEvent(getActivity(),"我_我的积分");
        FddEvent.onEvent(
                "我_我的积分"
        );
        Intent intent = new Intent(getActivity(), CreditActivity.class);
        startActivity(intent);
        UserSpManager.getInstance(getActivity()).setIsFirstClickMyCredit(getAgentId(), true);
    }

    /**
     * Does nothing beyond the event when no college page URL is saved.
     */
    protected void toMyCollege(){
        EventLog.onEvent(getActivity(), "我_多多学院");
        String url = UserSpManager.getInstance(AppXfContext.get()).getFddCollegeH5LinkUrl(1);
        if(!TextUtils.isEmpty(url)){
            JsBridgeWebViewActivity.toMyCollage(getActivity(),
                    url,"多多学院", UserSpManager.getInstance(getActivity()).getGlobalCityId(),false);
        }
    }

    /**
     * Opens the store screen and records that the store has been entered.
     */
    protected void toMyStore(){
        EventLog.onEvent(getActivity(), "我_我的店铺");
        FddEvent.onEvent(
                "我的店铺"
        );
        NewStoreActivity.toHere(getActivity());
        AppSpManager.getInstance(AppXfContext.get()).setFirstInMyStore(true);
    }

    protected abstract void jumpQa();

    public abstract void jumpEsfLevel();

    /**
     * ipType 1 picks a different help host. Values 2 and 3 and any other value all open the same
     * page.
     */
    protected void toHelpAndFeedback(){
        EventLog.onEvent(getActivity(), "我_帮助与反馈");
        FddEvent.onEvent(
                "帮助与分享"
        );

        String url;

        if(ipType == 2){
            url = "http://help.example/page/actives/help/html/help.html";
        }else if(ipType == 1){
            url = "http://help-test.example/page/actives/help/html/help.html";
        }else if(ipType == 3){
            url = "http://help.example/page/actives/help/html/help.html";
        }else{
            url = "http://help.example/page/actives/help/html/help.html";
        }

        JsBridgeWebViewActivity.toHere(getActivity(),
                url, "帮助与反馈",true);
    }

    /**
     * A saved flag means an application was already sent. In that case a toast is shown and the
     * apply screen is not opened.
     */
    protected void toApplyCooperation(){
        EventLog.onEvent(getActivity(), "我_申请合作");

        boolean hasRequested = UserSpManager.getInstance(getActivity()).ishasRequestedNewStore();
        if (hasRequested) {
            Toast.makeText(getActivity(), "您已经提交过合作申请，示例平台工作人员会线下联系您跟进。", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), Act_applyCooperate.class);
        startActivity(intent);
    }

    protected abstract void toBindAxbTel();

    protected abstract void esfAxb();

    /**
     * Opens settings with the first adapter item as the agent record. It returns early if the list
     * or that first element is null.
     */
    protected void toAbout(){
        if(((BaseRecyclerViewWithHeaderAndFooterAdapter)mAdapter).getList() == null
                || ((BaseRecyclerViewWithHeaderAndFooterAdapter)mAdapter).getList().get(0) == null){
            return;
        }
        EventLog.onEvent(getActivity(), "我_设置");

        AgentInfoEntity vodr = (AgentInfoEntity) ((BaseRecyclerViewWithHeaderAndFooterAdapter)mAdapter).getList().get(0);
        SettingAct.toHere(getActivity(), vodr);
    }

    /**
     * Numbers starting with "400" are not treated as a direct manager line. Store status 2 or 3
     * then gets a prompt to bind a store, and any other status is offered the service line. Any
     * other number goes straight to a call dialog that names the manager.
     */
    protected void contactBrokerManager() {
        int status = UserSpManager.getInstance(AppXfContext.get()).getStoreStatus();
        String phone = UserSpManager.getInstance(AppXfContext.get()).getBrokerCellPhone();
        String broker_name = UserSpManager.getInstance(AppXfContext.get()).getBrokerName();

        if (phone.startsWith("400")) {
            if (status == 3 || status == 2) {
                // The bind prompt is built once and reused on later taps.
                if (mContactTipDialog == null) {
                    mContactTipDialog = new AlertDialog.Builder(getActivity()).setTitle("提示")
                            .setMessage("您还没有绑定门店，不支持拨打经服电话哦")
                            .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create();
                }
                mContactTipDialog.show();
            } else {
                makeCall("联系客服", "很抱歉暂无经服专员联系电话，您可以联系示例平台客服咨询哦", "400-000-0000,6");
            }
        } else {
            makeCall("是", "是否联系:  服务经理" + broker_name + phone, phone);
        }
    }

    /**
     * 拨打电话
     *
     * @param message 按钮名称
     * @param tips    提示语
     * @param tel     TEL
     */
    protected void makeCall(final String message, final String tips, final String tel) {
        // Asks for CALL_PHONE first. The dialog appears only after the permission is granted, and
        // is skipped if the fragment has lost its activity in the meantime. Denial does nothing.
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                .setPermissions(permissions)
                .build(), new AcpListener() {

            @Override
            public void onGranted() {
                if (getActivity() == null) {
                    return;
                }

                createPhoneCallDialog(message, tips, tel);
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    protected void createPhoneCallDialog(final String message, final String tips, final String tel) {
        // Built again on every call, so the dialog always shows the current text and number.
        mCallDialog = new AlertDialog.Builder(getActivity()).setTitle("拨打电话")
                .setMessage(tips)
                .setPositiveButton(message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The number is dialled only when the positive button is pressed. The
                        // negative button just closes the dialog.
                        AndroidUtils.call(getActivity(), tel);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();

        mCallDialog.show();
    }

    /**
     * Ignores calls made before the presenter and adapter exist, then reloads the same way a
     * pull-to-refresh does.
     */
    public void updateMessage() {
        if (mPresenter == null || mAdapter == null) {
            return;
        }
        onRefresh();
    }

    /**
     * Hides the list and the failed and empty views, shows the loading frame and starts the
     * spinner.
     */
    private void showLoadingLayout() {
        if (loading == null || loadFailed == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        startLoadingAnim();
    }

    /**
     * The reverse of showLoadingLayout: shows the list, hides the other state views and stops the
     * spinner.
     */
    private void showContent() {
        if (loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.GONE);
        closeLoadingAnim();
    }

    /**
     * pbLoading is cast to ImageView. A frame animation is stopped only when its drawable is an
     * AnimationDrawable, and the view is hidden either way.
     */
    private void closeLoadingAnim() {
        if (pbLoading != null) {
            ImageView tv = (ImageView) pbLoading;
            if (tv.getDrawable() instanceof AnimationDrawable)
                ((AnimationDrawable) tv.getDrawable()).stop();
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the spinner image, then runs the rotate animation on the view and makes it visible.
     */
    private void startLoadingAnim() {
        if (pbLoading != null) {
            pbLoading.requestFocus();

            ImageView tv = (ImageView) pbLoading;
            tv.setImageResource(R.drawable.loadingbg2);

            Animation loadingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
            pbLoading.startAnimation(loadingAnim);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }
}
