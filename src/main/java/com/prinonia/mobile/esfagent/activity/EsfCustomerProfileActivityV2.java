/*
 * Shows one customer's profile and handles the actions on it: loading, contacting, follow-ups,
 * guided viewings, pushing the customer to the public pool and grabbing. loadData fetches the
 * profile by mApCustomerId, or else by mCustomerId. updateCustomerProfile stores the result in
 * mCustomerProfileVo and replaces both ids with the ones the server returned; the adapter, bottom
 * bar, title action and click handlers all read that field. A single CustomerProfileClickListener
 * is given to both the binding and the adapter, so buttons and list rows go through one
 * onClick/onLongClick keyed by view id, with each row's data in the view tag. Write actions mostly
 * end by reloading, and two flags, isWaitToCommitFollow after a call and needRefresh after a grab,
 * hold work until onResume.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfCustomerProfileAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCustomerProfileV2Binding;
import com.prinonia.mobile.esfagent.dialog.EsfCallDialog;
import com.prinonia.mobile.esfagent.dialog.EsfCallPhoneDialog;
import com.prinonia.mobile.esfagent.dialog.EsfGuideAddSelectDialog;
import com.prinonia.mobile.esfagent.dialog.EsfModifyNameDialog;
import com.prinonia.mobile.esfagent.dialog.EsfRobCustomerDialog;
import com.prinonia.mobile.esfagent.entity.AXBResVo;
import com.prinonia.mobile.esfagent.entity.AxbNumberVo;
import com.prinonia.mobile.esfagent.entity.AxbRequestVo;
import com.prinonia.mobile.esfagent.entity.CustomerContractVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfTradePriceVo;
import com.prinonia.mobile.esfagent.entity.RobCustomerResponseVo;
import com.prinonia.mobile.esfagent.entity.TakeLookResponseVo;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.DateUtil;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EsfCustomerProfileActivityV2 extends BaseActivity {
    /**
     * Local broadcast action that the receiver registered in afterViews listens for. Any sender
     * using LocalBroadcastManager with this action makes the page reload as a pull refresh, with
     * no blocking progress dialog.
     */
    public static final String BROADCAST_ACTION_REFRESH_CUSTOMER_PROFILE_DATA = "broadcast_action_refresh_customre_profile";
    static String GROWINGIONAME = "com/fdd/mobile/esfagent/activity/EsfCustomerProfileActivityV2";
    /**
     * Ids come from the intent extras, defaulting to 0, and are overwritten by
     * updateCustomerProfile after each load. loadData prefers mApCustomerId whenever it is
     * positive and falls back to mCustomerId.
     */
    private long mApCustomerId;
    private long mCustomerId;

    private EsfActivityCustomerProfileV2Binding mBinding;
    private IntentFilter mBroadCastFilter;
    private EsfCustomerProfileAdapter mAdapter;

    /**
     * The same instance goes to the binding and to the adapter, so clicks on static views and on
     * list rows reach the same dispatcher.
     */
    private ICustomerProfileClickListener mClickListener = new CustomerProfileClickListener();
    private private_broadcast_action_refresh_score_receiver mRefreshDataBroadCastReceiver = new private_broadcast_action_refresh_score_receiver();
    /**
     * Only initBottomBar (custType 7) and MyCount.onFinish (set to 2) change it. doGrabCustomer
     * reads it to choose between a direct grab request and a price lookup followed by a confirm
     * dialog.
     */
    private Integer robType;
    /**
     * Page opened in a web view by the right button of showNotEnough. It is only used when
     * non-empty.
     */
    private String ruleUrl = "http://portal.example/page/actives/agent-rule/html/pointRule.html";

    /**
     * Set just before a phone call is placed from showCallPhoneDialog. onResume consumes it and
     * shows the follow-up dialog once the user returns from the dialer.
     */
    private boolean isWaitToCommitFollow = false;
    //客户抢到后需要刷新
    boolean needRefresh = false;

    /**
     * Puts both ids into the intent under the keys that afterViews reads back. A non-null context
     * is always a Context, so the launch goes through VdsAgent.startActivity.
     */
    public static void startActivity(Context context, long customerId, long apCustomerId) {
        Intent intent = new Intent(context, EsfCustomerProfileActivityV2.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("apCustomerId", apCustomerId);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_customer_profile_v2;
    }

    @Override
    public void initViews() {
        // Binds to the view already inflated from getLayoutId. afterViews and every later handler
        // dereference mBinding, so this has to run first.
        mBinding = DataBindingUtil.bind(getContentView());
        System.out.println("mBinding = " + mBinding);
    }

    @Override
    public void afterViews() {
        // Data-binding layout expressions receive the shared click listener here.
        mBinding.setListener(mClickListener);
        // The spinner starts 40 px above the top and settles 60 dp down; dip2px converts the dp
        // value to pixels for this device.
        mBinding.esfCustomerProfileRefresh.setProgressViewOffset(true, -40, AndroidUtils.dip2px(this, 60));
        mBinding.esfCustomerProfileRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true marks the load as a pull refresh, so loadData skips the progress dialog and
                // the swipe spinner is the only indicator until onFinished clears it.
                loadData(true);
            }
        });

        mBinding.esfCustomerProfileGrab.setOnButtonClickListner(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Nothing happens until a profile is loaded. For custType 1 or 6, initBottomBar
                // has labelled this button 咨询客户 and a click contacts the customer; for any other
                // type the click starts a grab.
                if (mCustomerProfileVo != null && mCustomerProfileVo.getCustomerDetailVo() != null) {
                    int custType = mCustomerProfileVo.getCustomerDetailVo().getCustType();
                    if (custType == 1 || custType == 6) {
                        //咨询客户
                        gotoIm(mCustomerProfileVo.getCustomerDetailVo());
                    } else {
                        //抢客户
                        doGrabCustomer();
                    }
                }
            }
        });

        // The ids are read before loadData, which needs at least one of them to be positive. If
        // both extras are missing, the first load only shows the 客户id不对 toast.
        mCustomerId = getIntent().getLongExtra("customerId", 0);
        mApCustomerId = getIntent().getLongExtra("apCustomerId", 0);
        mBinding.esfActivityCustomerProfileTitlebar.setTitle("客户详情");
        mBroadCastFilter = new IntentFilter(BROADCAST_ACTION_REFRESH_CUSTOMER_PROFILE_DATA);
        // Paired with unregisterReceiver in onDestroy. Without that, a later broadcast would
        // reload a finished activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRefreshDataBroadCastReceiver, mBroadCastFilter);
        loadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before it is acted on, so a second onResume without a new call or
        // grab does not prompt or reload again.
        if (isWaitToCommitFollow) {
            isWaitToCommitFollow = false;
            showCommitFollow();
        }
        // Set by a successful grab, which opens a chat screen. Coming back from that chat triggers
        // a full reload with a progress dialog.
        if (needRefresh) {
            needRefresh = false;
            loadData(false);
        }
    }

    /**
     * 显示提交跟进拨打电话后
     */
    private void showCommitFollow() {
        // The dialog is offered only for custType 2 or 3. For any other type, returning from a
        // call does nothing, because onResume has already cleared the flag.
        if (mCustomerProfileVo != null && mCustomerProfileVo.getCustomerDetailVo() != null && (mCustomerProfileVo.getCustomerDetailVo().getCustType() == 2 || mCustomerProfileVo.getCustomerDetailVo().getCustType() == 3)) {
            final EsfCustomerDetailVo customerDetail = mCustomerProfileVo.getCustomerDetailVo();

            final int custType = customerDetail.getCustType();
            RadioGroupDialog commitFollowDialog = new RadioGroupDialog();
            commitFollowDialog.title("添加跟进");
            commitFollowDialog.setVarify(false);
            commitFollowDialog.setMaxLength(80);
            commitFollowDialog.setEditTextHint("至多80字");
            commitFollowDialog.setIvEixtVisible(View.VISIBLE);
            final String[] contentArray;
            // Both option lists have four entries, and the last one is always 其他. The submit
            // handler relies on that when it maps the chosen position to a status.
            if (custType == 2) {
                contentArray = new String[]{
                        "客户诚意买房（选择后录入私客）",
                        "客户在买房，意向较弱",
                        "客户不买房",
                        "其他"
                };
            } else {
                contentArray = new String[]{
                        "客户在买房",
                        "客户放弃买房（选择后自动踢公）",
                        "客户已买好",
                        "其他"
                };
            }
            commitFollowDialog.checkLitContentArray(contentArray);
            // The cancel button is relabelled 未接通. It commits a follow-up with that text and
            // status 0, then dismisses at once without waiting for the server.
            commitFollowDialog.cancleBtn("未接通", new RadioGroupDialog.ButtonClickCallBack() {
                @Override
                public void onClick(RadioGroupDialog dialog, int position, String editText) {
                    commitFollow(dialog, customerDetail, "未接通", 0);
                    dialog.dismiss();
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup_NotConnected");
                }
            });
            commitFollowDialog.sumbitBtn("提交", new RadioGroupDialog.ButtonClickCallBack() {
                @Override
                public void onClick(RadioGroupDialog dialog, int position, String editText) {
                    // position -1 means no option was picked. The first option also needs free
                    // text before it can be submitted.
                    if (position == -1) {
                        showToast("请选择跟进内容");
                    } else if (position == 0 && TextUtils.isEmpty(editText)) {
                        showToast("请填写跟进理由");
                    } else {
                        int status;
                        // Example for custType 3: position 1 gives status 2, which commitFollow
                        // reports as an automatic push to public. For custType 2: position 0 gives
                        // status 4, which opens the customer editor. The last position is always
                        // overridden to 0, e.g. position 3 for either type.
                        if (custType == 3) {
                            status = position + 1;
                        } else {
                            status = position + 4;
                        }
                        //最后一项 其他 无操作
                        if (position == contentArray.length - 1) {
                            status = 0;
                        }
                        commitFollow(dialog, customerDetail, editText, status);
                    }
                    // Logged on every submit press, including presses that fail validation.
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup_Submit");
                }
            });
            FragmentManager manager = getSupportFragmentManager();
            if (!(commitFollowDialog instanceof DialogFragment)) {
                commitFollowDialog.show(manager, "commit_follow");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) commitFollowDialog, manager, "commit_follow");
            }
            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup");
        }
    }

    /**
     * Posts the follow-up against the customer's apCustId. Only a true response shows a toast,
     * closes the dialog and reloads. A null or false response just closes the progress message and
     * leaves the dialog open.
     */
    private void commitFollow(final RadioGroupDialog dialog, EsfCustomerDetailVo customerDetail, String text, final int status) {
        RestfulNetworkManager.getInstance().addCustomerFollowRecord(customerDetail.getApCustId(), text, status, new UIDataListener<Boolean>() {
            @Override
            public void onPreExecute() {
                toShowProgressMsg("正在提交跟进");
            }

            @Override
            public void onResponse(Boolean aBoolean, String code, String msg) {
                toCloseProgressMsg();
                if (aBoolean != null && aBoolean) {
                    // The status values are the ones computed in showCommitFollow, so status 2 can
                    // only come from custType 3 and status 4 only from custType 2.
                    if (status == 2) {
                        showToast("提交成功。无效客户，系统已自动踢公该客户~");
                    } else if (status == 4) {
                        //客户诚意买房，赶紧录为私客
                        showToast("提交成功。客户诚意买房，赶紧录为私客~");
                        // Opens the customer editor in mode 3 with the current detail converted to
                        // EsfNewCustomerInfoVo. The same call is made from the bottom main button
                        // for custType 2, 4 and 5.
                        EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(EsfCustomerProfileActivityV2.this, 3,
                                EsfNewCustomerInfoVo.convertFromCustomerDetail(mCustomerProfileVo.getCustomerDetailVo()));
                    } else {
                        showToast("提交成功");
                    }
                    // The 未接通 path has already dismissed the dialog, so it is only dismissed here
                    // if it is still showing.
                    if (dialog.isVisible()) {
                        dialog.dismiss();
                    }
                    loadData(true);
                }
            }

            @Override
            public boolean onFail(Boolean aBoolean, String code, String msg) {
                toCloseProgressMsg();
                // A server message is shown only when it is non-empty, otherwise the failure is
                // silent apart from closing the progress message.
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError volleyError) {
                toCloseProgressMsg();
                return false;
            }

            @Override
            public void onFinished(boolean isSuccess) {
            }
        });
    }

    /**
     * Reloads as a pull refresh whenever the local broadcast arrives. The receiver is registered
     * in afterViews.
     */
    class private_broadcast_action_refresh_score_receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver and stops the grab countdown, so no further broadcast or tick
        // can touch this activity's views after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRefreshDataBroadCastReceiver);
        if (robCustomerTimeCount != null) {
            robCustomerTimeCount.cancel();
            robCustomerTimeCount = null;
        }
    }

    /**
     * Chooses the SAAS endpoint when an apCustId is known, otherwise the endpoint keyed by the
     * platform customer id. Both report to mProfileNetListener. The progress dialog is shown only
     * for non-pull loads, because a pull refresh already shows the swipe spinner.
     */
    private void loadData(boolean isFromPullRefresh) {
        if (mApCustomerId > 0) {
            if (!isFromPullRefresh) {
                toShowProgressMsg("加载数据");
            }
            RetrofitApiManager.getSaasCustomerProfile(mApCustomerId, mProfileNetListener);
        } else if (mCustomerId > 0) {
            if (!isFromPullRefresh) {
                toShowProgressMsg("加载数据");
            }
            RetrofitApiManager.getCustomerProfile(mCustomerId, mProfileNetListener);
        } else {
            showToast("客户id不对");
        }
    }

    /**
     * One listener shared by both profile endpoints. onFinished always closes the progress dialog
     * and stops the swipe spinner, so both indicators from loadData are cleared whatever the
     * outcome. Callbacks return early once the activity is finishing.
     */
    private EsfNetworkResponseListener<EsfCustomerProfileVo> mProfileNetListener = new EsfNetworkResponseListener<EsfCustomerProfileVo>() {
        @Override
        protected void onFinished() {
            if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                return;
            }
            toCloseProgressMsg();
            mBinding.esfCustomerProfileRefresh.setRefreshing(false);
        }

        @Override
        protected void onSucceeded(EsfCustomerProfileVo esfNewCustomerListResultVo, int errno, String errmsg) {
            if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                return;
            }
            // A successful load, even one with a null body, goes to updateCustomerProfile, which
            // hands the same object to the adapter.
            updateCustomerProfile(esfNewCustomerListResultVo);
        }

        @Override
        protected void onFailed(int errno, String errmsg) {
            if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                return;
            }
            showToast("加载客户信息失败");
        }
    };
    /**
     * Creates the adapter and layout manager only on the first load. Later loads reuse them and
     * just replace the data.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new EsfCustomerProfileAdapter(this, mClickListener);
            mBinding.esfActivityCustomerProfileRv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.esfActivityCustomerProfileRv.setAdapter(mAdapter);
        }
    }

    private EsfCustomerProfileVo mCustomerProfileVo;

    /**
     * Stores the profile, syncs both ids, feeds the adapter, rebuilds the bottom bar and sets the
     * title action, in that order. initBottomBar and the click handlers read the new
     * mCustomerProfileVo, so it must be assigned first.
     */
    public void updateCustomerProfile(EsfCustomerProfileVo esfCustomerProfileVo) {
        mCustomerProfileVo = esfCustomerProfileVo;
        if (mCustomerProfileVo != null && mCustomerProfileVo.getCustomerDetailVo() != null) {
            // Example: a page opened with customerId 0 and apCustomerId 55 that receives fddCustId
            // 9 and apCustId 55 keeps using the SAAS endpoint. If the server returns apCustId 0,
            // the next loadData falls back to getCustomerProfile(9).
            mCustomerId = mCustomerProfileVo.getCustomerDetailVo().getFddCustId();
            mApCustomerId = mCustomerProfileVo.getCustomerDetailVo().getApCustId();
        }

        setAdapter();
        // The adapter receives the profile even when it is null. The title and bottom bar are then
        // left as they were.
        mAdapter.setCustomerProfile(esfCustomerProfileVo);
        //更新底部导航
        initBottomBar(mCustomerProfileVo);
        if (mCustomerProfileVo != null && mCustomerProfileVo.getCustomerDetailVo() != null) {
            final int custType = mCustomerProfileVo.getCustomerDetailVo().getCustType();
            // The 踢公 title action exists only for custType 3 or 4 outside the virtual store. Every
            // other case hides the right text, so the action disappears on reload when the type
            // changes.
            if (custType == 3 || custType == 4) {
                if (!NewHouseAPIImpl.getVirtualStore()) {
                    mBinding.esfActivityCustomerProfileTitlebar.setRightText("踢公", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            doPushCustomerToPublic();
                        }
                    });
                } else {
                    mBinding.esfActivityCustomerProfileTitlebar.setRightTextVisible(false);
                }
            } else {
                mBinding.esfActivityCustomerProfileTitlebar.setRightTextVisible(false);
            }
        }

    }

    /**
     * Rebuilds the bottom area from custType. It first resets to a baseline (grab button hidden,
     * both bars visible), then each branch changes only what differs. A type with no branch, for
     * example 8, keeps that baseline.
     */
    private void initBottomBar(EsfCustomerProfileVo customerProfileVo) {
        if (customerProfileVo != null && customerProfileVo.getCustomerDetailVo() != null) {
            final int custType = customerProfileVo.getCustomerDetailVo().getCustType();
            // Any countdown from an earlier load is stopped before the button is reconfigured.
            // Otherwise an old timer could keep writing its text over the new state.
            if (robCustomerTimeCount != null) {
                robCustomerTimeCount.cancel();
                robCustomerTimeCount = null;
            }
            mBinding.esfCustomerProfileBottomFl.setVisibility(View.VISIBLE);
            mBinding.esfCustomerProfileBottomLl.setVisibility(View.VISIBLE);
            mBinding.esfCustomerProfileGrab.setVisibility(View.GONE);
            // For custType 1 and 6 the grab button acts as a single-line 咨询客户 button, and the
            // two-button row is hidden. The grab click handler in afterViews routes these types to
            // gotoIm.
            if (custType == 1 || custType == 6) {
                mBinding.esfCustomerProfileGrab.setVisibility(View.VISIBLE);
                mBinding.esfCustomerProfileGrab.setMajorText("咨询客户");
                mBinding.esfCustomerProfileGrab.setLines(1);
                mBinding.esfCustomerProfileBottomLl.setVisibility(View.GONE);
            } else if (custType == 2) {
                // custType 2 and 3 show the follow-up button and its divider. custType 4 and 5
                // hide them and keep only the main button labelled 拉私.
                mBinding.esfCustomerProfileBottomMain.setText("拉私");
                mBinding.esfCustomerProfileBottomFollow.setVisibility(View.VISIBLE);
                mBinding.esfCustomerProfileBottomFollowDivider.setVisibility(View.VISIBLE);

            } else if (custType == 3) {
                // For custType 3, the main button label and the click path depend on
                // NewHouseAPIImpl.getVirtualStore. Outside the virtual store it offers a choice
                // between a viewing and a report; inside it, it opens a viewing directly.
                if (!NewHouseAPIImpl.getVirtualStore()) {
                    mBinding.esfCustomerProfileBottomMain.setText("报备带看");
                } else {
                    mBinding.esfCustomerProfileBottomMain.setText("带看");
                }
                mBinding.esfCustomerProfileBottomFollow.setVisibility(View.VISIBLE);
                mBinding.esfCustomerProfileBottomFollowDivider.setVisibility(View.VISIBLE);
            } else if (custType == 4) {
                mBinding.esfCustomerProfileBottomMain.setText("拉私");
                mBinding.esfCustomerProfileBottomFollow.setVisibility(View.GONE);
                mBinding.esfCustomerProfileBottomFollowDivider.setVisibility(View.GONE);
            } else if (custType == 5) {
                mBinding.esfCustomerProfileBottomMain.setText("拉私");
                mBinding.esfCustomerProfileBottomFollow.setVisibility(View.GONE);
                mBinding.esfCustomerProfileBottomFollowDivider.setVisibility(View.GONE);
            } else if (custType == 7) {
                //抢客户
                mBinding.esfCustomerProfileGrab.setVisibility(View.VISIBLE);
                mBinding.esfCustomerProfileBottomLl.setVisibility(View.GONE);
                // Stored so that doGrabCustomer and MyCount can read it later. A null robType
                // shows a plain single-line 抢客户 button.
                this.robType = customerProfileVo.getCustomerDetailVo().getRobType();
                if (this.robType == null) {
                    mBinding.esfCustomerProfileGrab.setMajorText("抢客户");
                    mBinding.esfCustomerProfileGrab.setLines(1);
                } else {
                    if (this.robType == 1) {
                        mBinding.esfCustomerProfileGrab.setMajorText("抢客户");
                        // The countdown runs only when both a remaining time and a description are
                        // present. Without them the button stays on one line with no minor text.
                        if (customerProfileVo.getCustomerDetailVo().getRobSurplusTime() != null && !TextUtils.isEmpty(customerProfileVo.getCustomerDetailVo().getRobDesc())) {
                            mBinding.esfCustomerProfileGrab.setLines(0);
                            //刷新时先停掉旧的计时器
                            if (robCustomerTimeCount != null) {
                                robCustomerTimeCount.cancel();
                            }
                            // Example: a remaining time of 90000 gives a timer that ticks every
                            // 100 ms for 90 seconds. Each tick writes desc plus the formatted
                            // remaining time. When it finishes, robType becomes 2, so the next
                            // grab goes through the price and confirm path.
                            robCustomerTimeCount = new MyCount((customerProfileVo.getCustomerDetailVo().getRobSurplusTime()), 100, customerProfileVo.getCustomerDetailVo().getRobDesc());
                            robCustomerTimeCount.start();
                        } else {
                            mBinding.esfCustomerProfileGrab.setLines(1);
                        }

                    } else if (this.robType == 2) {
                        mBinding.esfCustomerProfileGrab.setMajorText("抢客户");
                        // robType 2, 5 and 6 show robDesc as minor text. The button uses 0 lines
                        // when robDesc is present and 1 when it is empty.
                        mBinding.esfCustomerProfileGrab.setMinorText(customerProfileVo.getCustomerDetailVo().getRobDesc());
                        if (TextUtils.isEmpty(customerProfileVo.getCustomerDetailVo().getRobDesc())) {
                            mBinding.esfCustomerProfileGrab.setLines(1);
                        } else {
                            mBinding.esfCustomerProfileGrab.setLines(0);
                        }
                    } else if (this.robType == 5) {
                        mBinding.esfCustomerProfileGrab.setMajorText("已失效");
                        mBinding.esfCustomerProfileGrab.setMinorText(customerProfileVo.getCustomerDetailVo().getRobDesc());
                        if (TextUtils.isEmpty(customerProfileVo.getCustomerDetailVo().getRobDesc())) {
                            mBinding.esfCustomerProfileGrab.setLines(1);
                        } else {
                            mBinding.esfCustomerProfileGrab.setLines(0);
                        }
                        // robType 5 and 6 disable the button, so no grab can be started from these
                        // states.
                        mBinding.esfCustomerProfileGrab.setButtonEnable(false);
                    } else if (this.robType == 6) {
                        mBinding.esfCustomerProfileGrab.setMajorText("已抢光");
                        mBinding.esfCustomerProfileGrab.setMinorText(customerProfileVo.getCustomerDetailVo().getRobDesc());
                        if (TextUtils.isEmpty(customerProfileVo.getCustomerDetailVo().getRobDesc())) {
                            mBinding.esfCustomerProfileGrab.setLines(1);
                        } else {
                            mBinding.esfCustomerProfileGrab.setLines(0);
                        }
                        mBinding.esfCustomerProfileGrab.setButtonEnable(false);
                    }
                }
            }
        }
    }


    /**
     * 联系客户
     */
    private void gotoIm(EsfCustomerDetailVo customerDetailVo) {
        // A platform customer (getFddCust true) is opened in chat using mCustomerId. Any other
        // customer gets an SMS composer. With several contacts a picker is shown, with exactly one
        // the SMS opens directly, and with none nothing happens.
        if (customerDetailVo == null) {
            return;
        }
        if (customerDetailVo.getFddCust()) {
            //平台用户 跳转聊天
            BusinessUtils.gotoChatActivity(this, mCustomerId);
        } else {
            //非平台用户 发短信
            if (mCustomerProfileVo.getAllContractList() != null && mCustomerProfileVo.getAllContractList().size() > 1) {
                // The picker rows are built in the same order as getAllContractList, so a clicked
                // position indexes that list directly.
                final EsfCallDialog dialog = new EsfCallDialog(EsfCustomerProfileActivityV2.this);
                dialog.setTitle("请选择手机号");
                List<EsfCallDialog.Contract> addressBookList = new ArrayList<>();
                for (CustomerContractVo contract : mCustomerProfileVo.getAllContractList()) {
                    EsfCallDialog.Contract con = new EsfCallDialog.Contract();
                    con.mobile = contract.getMobile();
                    con.name = contract.getName();
                    addressBookList.add(con);
                }
                dialog.setContractList(addressBookList, new EsfCallDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The list is read again from mCustomerProfileVo at click time. The number
                        // used is therefore the one at that index in the current profile.
                        CustomerContractVo contract = mCustomerProfileVo.getAllContractList().get(position);
                        String mobile = contract.getMobile();
                        AndroidUtils.sendMsg(EsfCustomerProfileActivityV2.this, mobile, "");
                        dialog.dismiss();

                    }
                }, true);
                dialog.show();
            } else if (mCustomerProfileVo.getAllContractList() != null && mCustomerProfileVo.getAllContractList().size() == 1) {
                CustomerContractVo contractVo = mCustomerProfileVo.getAllContractList().get(0);
                // SMS to the only contact, with an empty message body.
                AndroidUtils.sendMsg(this, contractVo.getMobile(), "");
            }
        }

    }

    /**
     * 联系人转为被叫信息
     */
    @NonNull
    private EsfDialogCallPhoneVm.CalleeVo contractVoToCallee(CustomerContractVo constractVo, boolean isAbx) {
        // Builds a callee for the phone dialog using the current mApCustomerId. A non-AXB callee
        // gets onlyAxb false, type 1 and normalType 0. An AXB callee also gets mCustomerId as
        // fddCustId, onlyAxb true and type 3.
        EsfDialogCallPhoneVm.CalleeVo calleeVo = new EsfDialogCallPhoneVm.CalleeVo();
        calleeVo.setName(constractVo.getName());
        calleeVo.setApCustId(mApCustomerId);
        calleeVo.setNumber(constractVo.getMobile());
        if (!isAbx) {
            calleeVo.setOnlyAxb(false);
            calleeVo.setType(1);
            calleeVo.setNormalType(0);
        } else {
            calleeVo.setFddCustId(mCustomerId);
            calleeVo.setOnlyAxb(true);
            calleeVo.setType(3);
        }
        return calleeVo;
    }

    /**
     * With isAxb, asks the server for a cell number for mCustomerId and opens EsfCallActivity with
     * it, adding toast and customerId extras when the response asks for a toast. Without isAxb, it
     * dials the contact's mobile directly.
     */
    private void doCall(final Context context, CustomerContractVo customContract, boolean isAxb) {
        if (isAxb) {
            RestfulNetworkManager.getInstance().getBuyerAxbWithToast(mCustomerId, new UIDataListener<AXBResVo>() {
                @Override
                public void onPreExecute() {
                    toShowProgressMsg("请求数据");
                }

                @Override
                public void onResponse(AXBResVo vo, String code, String msg) {
                    final Activity act = EsfCustomerProfileActivityV2.this.getActivity();
                    // Skips the launch once the activity is finishing or gone. isDestroyed exists
                    // only from API 17, so it is checked only on those versions.
                    if (act == null || act.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed())) {
                        return;
                    }
                    // An empty cellphone ends the flow with no message. The progress dialog is
                    // still closed in onFinished.
                    if (TextUtils.isEmpty(vo.getCellphone())) {
                        return;
                    }
                    String cellPhone = vo.getCellphone();
                    Intent callIntent = new Intent();
                    callIntent.putExtra("cellNum", cellPhone);
                    if (vo.isToast()) {
                        callIntent.putExtra("toast", true);
                        callIntent.putExtra("customerId", mCustomerId);
                    }
                    callIntent.setClass(act, EsfCallActivity.class);
                    if (!(act instanceof Context)) {
                        act.startActivity(callIntent);
                    } else {
                        VdsAgent.startActivity((Context) act, callIntent);
                    }
                }

                @Override
                public boolean onFail(AXBResVo vo, String code, String msg) {
                    toCloseProgressMsg();
                    return false;
                }

                @Override
                public boolean onError(VolleyError volleyError) {
                    toCloseProgressMsg();
                    return false;
                }

                @Override
                public void onFinished(boolean isSuccess) {
                    toCloseProgressMsg();
                }
            });
        } else {
            if (customContract != null) {
                AndroidUtils.call(EsfCustomerProfileActivityV2.this, customContract.getMobile());
            }
        }
    }


    /**
     * 处理 成功带看 操作
     *
     * @param guideAndReportVo
     */
    public void onSuccessGuideClick(final EsfGuideAndReportVo guideAndReportVo) {
        // Lets the agent mark a viewing as successful, choosing one of four outcomes and
        // optionally adding text. On success the page reloads, and the server's credit and score
        // are shown in a result view.
        RadioGroupDialog guideDialog = new RadioGroupDialog();
        guideDialog.title("成功带看");
        final String[] strings = {"买家意向明确，准备交易", "考虑中，继续看房", "房子不满意", "其它"};
        guideDialog.checkLitContentArray(strings);
        // The first guided house's coordinates and cell name are passed to the dialog only when
        // the list is non-empty. The dialog can then supply a current location at submit time.
        if (!CollectionUtils.isEmpty(guideAndReportVo.getGuideHouseList())) {
            EsfGuideHouseVo guideHouse = guideAndReportVo.getGuideHouseList().get(0);
            RadioGroupDialog.LocationData locationData = new RadioGroupDialog.LocationData();
            locationData.lat = guideHouse.getLat();
            locationData.lng = guideHouse.getLng();
            locationData.cellName = guideHouse.getCellName();
            guideDialog.hasLocation(true, locationData);
        }
        guideDialog.setEditTextHint("最多输入20个字");
        guideDialog.cancleBtn("点错了", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog dialog, int position, String editText) {
                dialog.dismissAllowingStateLoss();
            }
        });
        guideDialog.sumbitBtn("成功带看", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(final RadioGroupDialog dialog, int position, String editText) {
                long customerId = guideAndReportVo.getCustomerId();
                long guideId = guideAndReportVo.getGuideId();
                toShowProgressMsg("正在提交");
                // An empty text falls back to the chosen option's label. Example: position 1 with
                // no text sends 考虑中，继续看房. With no selection (-1) the text stays empty.
                if (TextUtils.isEmpty(editText)) {
                    if (position >= 0 && position < strings.length) {
                        editText = strings[position];
                    }
                }
                String lat = null;
                String lng = null;
                if (dialog.getNowLocation() != null) {
                    // Latitude and longitude are sent only when the dialog reports a current
                    // location; otherwise both stay null.
                    lat = String.valueOf(dialog.getNowLocation().latitude);
                    lng = String.valueOf(dialog.getNowLocation().longitude);
                }
                // Status 1 marks success, and the reason code is position + 1. Example: the last
                // option, at index 3, sends reason 4.
                RetrofitApiManager.setGuideStatus(customerId, guideId, 1, position + 1, editText,lat,lng, new EsfNetworkResponseListener<TakeLookResponseVo>() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(TakeLookResponseVo vo, int errno, String errmsg) {
                        if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("带看请求成功");
                        dialog.dismiss();
                        // The score popup is anchored to the list view and needs a non-null
                        // response. The reload happens either way.
                        if (vo != null) {
                            BusinessUtils.takeLookSuccess(mBinding.esfActivityCustomerProfileRv, vo.getCredit(), vo.getScore(), "带看成功", "积极跟进买家，别让成交溜走~", null);
                        }
                        loadData(true);
                    }

                    @Override
                    protected void onFailed(int errno, String errmsg) {
                        if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("带看请求失败");
                    }
                });
            }
        });
        FragmentManager manager = this.getSupportFragmentManager();
        if (!(guideDialog instanceof DialogFragment)) {
            guideDialog.show(manager, "reportSuccess");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) guideDialog, manager, "reportSuccess");
        }
    }

    /**
     * 处理 取消带看 逻辑
     *
     * @param guideAndReportVo
     */
    public void onCacelGuideClick(final EsfGuideAndReportVo guideAndReportVo) {
        // Same flow as the success dialog, but with six cancel reasons, status 2 and no location
        // data.
        RadioGroupDialog cancelDialog = new RadioGroupDialog();
        cancelDialog.title("取消带看");
        final String[] strings = {"买家放弃看房", "业主不方便接待", "房子已经卖掉了", "房子暂时不卖了", "无法联系到业主", "其它"};
        cancelDialog.checkLitContentArray(strings);
        cancelDialog.setEditTextHint("最多输入20个字");
        cancelDialog.cancleBtn("点错了", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog dialog, int position, String editText) {
                dialog.dismissAllowingStateLoss();
            }
        });
        cancelDialog.sumbitBtn("取消带看", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(final RadioGroupDialog dialog, int position, String editText) {
                long customerId = guideAndReportVo.getCustomerId();
                long guideId = guideAndReportVo.getGuideId();
                toShowProgressMsg("正在取消");
                if (TextUtils.isEmpty(editText)) {
                    if (position >= 0 && position < strings.length) {
                        editText = strings[position];
                    }
                }
                // Status 2 marks a cancel. The reason is position + 1, for example 房子已经卖掉了 at
                // index 2 sends 3, and lat/lng are null.
                RetrofitApiManager.setGuideStatus(customerId, guideId, 2, position + 1, editText,null,null, new EsfNetworkResponseListener<TakeLookResponseVo>() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(TakeLookResponseVo vo, int errno, String errmsg) {
                        if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("取消成功");
                        dialog.dismiss();
                        loadData(true);
                    }

                    @Override
                    protected void onFailed(int errno, String errmsg) {
                        if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("取消失败");
                    }
                });
            }
        });
        FragmentManager manager = this.getSupportFragmentManager();
        if (!(cancelDialog instanceof DialogFragment)) {
            cancelDialog.show(manager, "reportFail");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) cancelDialog, manager, "reportFail");
        }
    }

    /**
     * 处理 修改租房  时间逻辑
     *
     * @param guideAndReportVo
     */

    public void onModifyZFTimeClick(final EsfGuideAndReportVo guideAndReportVo) {
        // Opens the shared time picker with the same arguments as onModifyTimeClick. The chosen
        // timestamp is sent for the guide id alone to the rental viewing endpoint.
        BusinessUtils.selectedTakeLookTime(30, 0, 1, 6, true, new BusinessUtils.TimeBack() {
            @Override
            public void timeSelected(long timeStamp) {
                toShowProgressMsg("正在提交");
                long customerId = guideAndReportVo.getCustomerId();
                long guideId = guideAndReportVo.getGuideId();
                // Only guideId is sent; customerId is read but not used in this request.
                RetrofitApiManager.setZFGuideTime(guideId, timeStamp, new EsfNetworkResponseListener() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(Object o, int errno, String errmsg) {
                        if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("修改时间成功");
                        loadData(true);
                    }

                    @Override
                    protected void onFailed(int errno, String errmsg) {
                        if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("请求失败");
                    }
                });
            }

            @Override
            public Activity getUiContext() {
                return EsfCustomerProfileActivityV2.this.getActivity();
            }

            @Override
            public FragmentManager getSupportFragmentManager() {
                return EsfCustomerProfileActivityV2.this.getSupportFragmentManager();
            }
        });
    }

    /**
     * 处理 修改时间逻辑
     *
     * @param guideAndReportVo
     */
    public void onModifyTimeClick(final EsfGuideAndReportVo guideAndReportVo) {
        // Same picker as the rental variant. Here the timestamp goes to setGuideTime together with
        // both the customer id and the guide id, and success reloads the page.
        BusinessUtils.selectedTakeLookTime(30, 0, 1, 6, true, new BusinessUtils.TimeBack() {
            @Override
            public void timeSelected(long timeStamp) {
                toShowProgressMsg("正在提交");
                long customerId = guideAndReportVo.getCustomerId();
                long guideId = guideAndReportVo.getGuideId();
                RetrofitApiManager.setGuideTime(customerId, guideId, timeStamp, new EsfNetworkResponseListener() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(Object o, int errno, String errmsg) {
                        if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("修改时间成功");
                        loadData(true);
                    }

                    @Override
                    protected void onFailed(int errno, String errmsg) {
                        if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("请求失败");
                    }
                });
            }

            @Override
            public Activity getUiContext() {
                return EsfCustomerProfileActivityV2.this.getActivity();
            }

            @Override
            public FragmentManager getSupportFragmentManager() {
                return EsfCustomerProfileActivityV2.this.getSupportFragmentManager();
            }
        });
    }

    /**
     * 处理带看详情check逻辑
     */
    public void onGuideHouseClick(long guideId) {
        // Opens the house list of one guided viewing, passing its id under EXTRA_GUIDE_ID.
        Intent intent = new Intent(this, EsfTakeLookHouseListActivity.class);
        intent.putExtra(EsfTakeLookHouseListActivity.EXTRA_GUIDE_ID, guideId);
        if (!(this instanceof Context)) {
            startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) this, intent);
        }
    }

    private void doPushCustomerToPublic() {
        // Dialog for pushing a private customer back to the public pool. It is reached only from
        // the 踢公 title action, which updateCustomerProfile offers for custType 3 or 4.
        final RadioGroupDialog dialog = new RadioGroupDialog();
        dialog.title("踢公");
        final String[] contentArray = {
                "广告商等，不是买家",
                "暂时不买房 ",
                "房子买好了",
                "多次联系不到",
                "其他",
        };
        dialog.checkLitContentArray(contentArray);
        dialog.cancleBtn("点错了", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog dialog, int position, String editText) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.sumbitBtn("确认踢公", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(final RadioGroupDialog dialog, int position, String editText) {
                // Maps the five reasons to types 1, 2, 3, 4 and 0. Example: position 4 (其他) gives
                // (4 + 1) % 5 = 0. The chosen label and any free text are sent along with the
                // type.
                int type = (position + 1) % 5;
                EsfCustomerDetailVo customerDetailVo = mCustomerProfileVo.getCustomerDetailVo();
                // Sends both ids of the current customer. Success dismisses the dialog and reloads
                // with a progress dialog; failure keeps the dialog open.
                if (customerDetailVo != null) {
                    //点击踢公
                    RetrofitApiManager.pushCustomerToPublic(customerDetailVo.getApCustId(), customerDetailVo.getFddCustId(), type, contentArray[position], editText, new EsfNetworkResponseListener<Boolean>() {
                        @Override
                        protected void onFinished() {
                        }

                        @Override
                        protected void onSucceeded(Boolean aBoolean, int errno, String errmsg) {
                            if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                                return;
                            }
                            dialog.dismiss();
                            showToast("踢公成功");
                            //刷新数据
                            loadData(false);
                        }

                        @Override
                        protected void onFailed(int errno, String errmsg) {
                            if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                                return;
                            }
                            showToast("踢公失败");
                        }
                    });
                }
            }
        });
        FragmentManager manager = this.getSupportFragmentManager();
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(manager, "pushCustomer");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, manager, "pushCustomer");
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Whenever the activity stops, a RecordViewModel.RecordAudio event is posted on the
        // default EventBus for any subscriber to handle.
        EventBus.getDefault().post(new RecordViewModel.RecordAudio());
    }

    /**
     * Dispatches by view id. Row views carry their data in the view tag, either a TitleData, a
     * CustomerContractVo or an EsfGuideAndReportVo, and each branch checks the tag type before
     * using it. customer is null until a profile is loaded.
     */
    public class CustomerProfileClickListener implements ICustomerProfileClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Context context = v.getContext();
            Object data = v.getTag();
            final EsfCustomerDetailVo customer;
            if (mCustomerProfileVo != null) {
                customer = mCustomerProfileVo.getCustomerDetailVo();
            } else {
                customer = null;
            }
            int id = v.getId();
            if (id == R.id.esf_customer_profile_base_info_edit) {
                if (customer != null) {
                    // custType 3 opens the full editor in mode 2. Every other type only gets a
                    // dialog to change the name stored for the platform customer id.
                    if (customer.getCustType() == 3) {
                        EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(EsfCustomerProfileActivityV2.this, 2,
                                EsfNewCustomerInfoVo.convertFromCustomerDetail(mCustomerProfileVo.getCustomerDetailVo()));
                    } else {
                        final long fddCustId = customer.getFddCustId();
                        final EsfModifyNameDialog dialog = new EsfModifyNameDialog(EsfCustomerProfileActivityV2.this);
                        dialog.setRightBtn("确定", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // The typed name is read when 确定 is pressed. An empty name only
                                // shows a toast and leaves the dialog open.
                                String editName = VdsAgent.trackEditTextSilent(dialog.getEditText()).toString();
                                if (!TextUtils.isEmpty(editName)) {
                                    RetrofitApiManager.modifyCustomerName(fddCustId, editName, new EsfNetworkResponseListener<EsfCustomerProfileVo>() {
                                        @Override
                                        protected void onFinished() {
                                        }

                                        @Override
                                        protected void onSucceeded(EsfCustomerProfileVo esfCustomerProfileVo, int errno, String errmsg) {
                                            if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                                                return;
                                            }
                                            showToast("修改成功");
                                            dialog.dismiss();
                                            loadData(true);
                                        }

                                        @Override
                                        protected void onFailed(int errno, String errmsg) {
                                            showToast("修改失败");
                                        }
                                    });

                                } else {
                                    showToast("请输入备注名");
                                }
                            }
                        });
                        dialog.setName(customer.getName());
                        dialog.show();

                    }
                }

            } else if (id == R.id.esf_customer_profile_title_action_iv) {
                //添加联系人
                if (data != null && data instanceof EsfCustomerProfileAdapter.TitleData && ((EsfCustomerProfileAdapter.TitleData) data).mType == 1 && customer != null) {
                    // The add-contact action applies only to the title row whose TitleData.mType
                    // is 1, and it uses the customer's apCustId.
                    Intent intent = EsfAddCustomerContractActivity.createIntent((Activity) context, customer.getApCustId());
                    if (!(EsfCustomerProfileActivityV2.this instanceof Context)) {
                        EsfCustomerProfileActivityV2.this.startActivity(intent);
                    } else {
                        VdsAgent.startActivity((Context) EsfCustomerProfileActivityV2.this, intent);
                    }
                }
            } else if (id == R.id.esf_customer_profile_title_all) {
                //全部   某条tag
                if (data != null && data instanceof EsfCustomerProfileAdapter.TitleData) {
                    // The 全部 link of a title row opens the full list for its section: mType 2
                    // opens the viewings and reports list, 3 the follow-up records, and 4 the
                    // history events keyed by the platform customer id.
                    EsfCustomerProfileAdapter.TitleData title = (EsfCustomerProfileAdapter.TitleData) data;
                    if (title.mType == 2) {
                        //带看报备
                        if (customer != null) {
                            final String mobile = customer.getMobile();
                            final boolean fddCust = customer.getFddCust().booleanValue();
                            final long fddCustId = customer.getFddCustId();
                            long customerId = customer.getApCustId();

                            EsfGuideAndReportListActivity.startActivity(EsfCustomerProfileActivityV2.this, customerId, fddCustId, mobile, fddCust);
                        }
                    } else if (title.mType == 3) {
                        if (customer != null) {
                            EsfCustomerFollowRecordActivity.startActivity(context, customer.getApCustId());
                        }

                    } else if (title.mType == 4) {
                        if (customer != null) {
                            EsfCustomerHistoryEventListActivity.startActivity(EsfCustomerProfileActivityV2.this, customer.getFddCustId());
                        }
                    }
                }
            } else if (id == R.id.esf_customer_profile_bottom_call) {
                //客户信息页底部导航栏点击拨打电话
                if (customer != null && mCustomerProfileVo.getAllContractList() != null && mCustomerProfileVo.getAllContractList().size() > 0) {
                    // Builds one callee per contact, so the dialog lists every number. A contact
                    // is called through AXB only when the customer is a platform customer and the
                    // contact cannot be deleted.
                    ArrayList<EsfDialogCallPhoneVm.CalleeVo> calleeVo = new ArrayList<>();
                    for (CustomerContractVo constract : mCustomerProfileVo.getAllContractList()) {
                        boolean isAxb = false;
                        if (customer.getFddCust() && !constract.isCanDel()) {
                            isAxb = true;
                        }
                        calleeVo.add(contractVoToCallee(constract, isAxb));
                    }
                    showCallPhoneDialog(calleeVo, false);
                }

            } else if (id == R.id.esf_customer_profile_contract_call) {
                //客户信息页--卡片 -- 拨打电话
                if (mCustomerProfileVo != null) {
                    // The call icon on a contact card responds only for custType 2 to 5. Any other
                    // type returns before a dialog is built.
                    int custType = mCustomerProfileVo.getCustomerDetailVo().getCustType();
                    boolean canCall = (custType == 2 ||
                            custType == 3 ||
                            custType == 4 ||
                            custType == 5);
                    if (!canCall) {
                        return;
                    }
                }

                if (customer != null && data != null && data instanceof CustomerContractVo) {
                    CustomerContractVo contract = ((CustomerContractVo) data);
                    boolean useAbx = true;
                    // Same rule as the bottom bar, written the other way round: AXB is used unless
                    // the customer is not a platform customer or the contact is deletable.
                    if (!customer.getFddCust() || contract.isCanDel()) {
                        useAbx = false;
                    }
                    EsfDialogCallPhoneVm.CalleeVo calleeVo = contractVoToCallee(contract, useAbx);
                    ArrayList<EsfDialogCallPhoneVm.CalleeVo> calleeVoList = new ArrayList<>();
                    calleeVoList.add(calleeVo);
                    showCallPhoneDialog(calleeVoList, false);
                }
            } else if (id == R.id.esf_guide_house_ll) {
                //带看房源
                if (data != null && data instanceof EsfGuideAndReportVo) {
                    EsfGuideAndReportVo guideVo = (EsfGuideAndReportVo) data;
                    // Guides of type 3 open the rental viewing detail page and log an event with
                    // the current apCustId. Other types open the house list through
                    // onGuideHouseClick.
                    if (guideVo.getType() == 3) {
                        NewHouseAPIImpl.gotoZFGuideDetailPage(context, guideVo.getGuideId());
                        FddEvent.onEvent("点击多多经纪客户详情页带看详情?客户id=" + mApCustomerId);
                    } else {
                        onGuideHouseClick(guideVo.getGuideId());
                    }
                }
            } else if (id == R.id.esf_guide_cancle_tv) {
                if (data != null && data instanceof EsfGuideAndReportVo) {
                    EsfGuideAndReportVo guideAndReportVo = (EsfGuideAndReportVo) data;
                    onCacelGuideClick(guideAndReportVo);
                }
            } else if (id == R.id.esf_guide_success_tv) {
                if (data != null && data instanceof EsfGuideAndReportVo) {
                    EsfGuideAndReportVo guideAndReportVo = (EsfGuideAndReportVo) data;
                    onSuccessGuideClick(guideAndReportVo);
                }
            } else if (id == R.id.zf_guide_modify_time_tv) {
                // Despite its id, this view dials the contact phone of the first rental house.
                // When the list is empty or the phone is empty, it shows a toast instead.
                final EsfGuideAndReportVo guideAndReportVo = (EsfGuideAndReportVo) data;
                if (guideAndReportVo.getSzRentHouseSimpleDTOList() != null && guideAndReportVo.getSzRentHouseSimpleDTOList().size() > 0) {
                    if (TextUtils.isEmpty(guideAndReportVo.getSzRentHouseSimpleDTOList().get(0).getContactPhone())) {
                        ToastUtil.showMsg("此公寓暂无联系电话");
                    } else {
                        AndroidUtils.call(getActivity(), guideAndReportVo.getSzRentHouseSimpleDTOList().get(0).getContactPhone());
                    }
                } else {
                    ToastUtil.showMsg("此公寓暂无联系电话");
                }
            } else if (id == R.id.esf_guide_modify_time_tv) {
                if (data != null && data instanceof EsfGuideAndReportVo) {
                    EsfGuideAndReportVo guideAndReportVo = (EsfGuideAndReportVo) data;
                    onModifyTimeClick(guideAndReportVo);
                }
            } else if (id == R.id.zf_change_time) {
                if (data != null && data instanceof EsfGuideAndReportVo) {
                    EsfGuideAndReportVo guideAndReportVo = (EsfGuideAndReportVo) data;
                    onModifyZFTimeClick(guideAndReportVo);
                }
            } else if (id == R.id.esf_customer_profile_report_contract) {
                if (data != null && data instanceof EsfGuideAndReportVo) {
                    EsfGuideAndReportVo guideAndReportVo = (EsfGuideAndReportVo) data;
                    // Calls the customer manager of the new-house project when a mobile is
                    // present, and shows a toast otherwise.
                    if (!TextUtils.isEmpty(guideAndReportVo.getCustManagerMobile())) {
                        AndroidUtils.call(EsfCustomerProfileActivityV2.this, guideAndReportVo.getCustManagerMobile());
                    } else {
                        showToast("此楼盘暂无客户经理联系电话，可以联系经服试试哦");
                    }
                }
            } else if (id == R.id.esf_customer_profile_report_ll) {
                //新房报备
                if (data != null && data instanceof EsfGuideAndReportVo && customer != null) {
                    // Opens the new-house report detail using the row's houseId and the customer's
                    // apCustId, mobile and platform flag.
                    EsfGuideAndReportVo guideAndReportVo = (EsfGuideAndReportVo) data;
                    long houseId = guideAndReportVo.getHouseId();
                    long customerId = customer.getApCustId();
                    String mobile = customer.getMobile();
                    boolean fddCust = customer.getFddCust().booleanValue();

                    NewHouseAPIImpl.gotoNewHouseReportDetail(EsfCustomerProfileActivityV2.this, houseId, customerId, mobile, fddCust);
                }
            } else if (id == R.id.esf_customer_profile_bottom_im) {
                //底部  联系客户
                gotoIm(customer);
            } else if (id == R.id.esf_customer_profile_bottom_follow) {
                //添加跟进
                Intent intent = new Intent(EsfCustomerProfileActivityV2.this, EsfAddCustomerFollowActivity.class);
                intent.putExtra("apCustomerId", mApCustomerId);
                if (!(EsfCustomerProfileActivityV2.this instanceof Context)) {
                    EsfCustomerProfileActivityV2.this.startActivity(intent);
                } else {
                    VdsAgent.startActivity((Context) EsfCustomerProfileActivityV2.this, intent);
                }
            } else if (id == R.id.esf_customer_profile_bottom_main) {
                //底部   主按钮
                if (customer != null && customer.getCustType() != 1) {
                    // The bottom main button does nothing for custType 1. For 2, 4 and 5 it opens
                    // the editor in mode 3, matching the 拉私 label set in initBottomBar. For 3 it
                    // leads to a viewing or a report.
                    if (customer.getCustType() == 2 || customer.getCustType() == 4 || customer.getCustType() == 5) {
                        EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(EsfCustomerProfileActivityV2.this, 3,
                                EsfNewCustomerInfoVo.convertFromCustomerDetail(mCustomerProfileVo.getCustomerDetailVo()));
                    } else if (customer.getCustType() == 3) {
                        if (!NewHouseAPIImpl.getVirtualStore()) {
                            //新房   报备
                            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_PrivateCustomerPage_ReportGuide");
                            // Outside the virtual store the agent chooses between adding a viewing
                            // and a new-house report. Each choice dismisses the dialog after it
                            // starts its screen.
                            final EsfGuideAddSelectDialog dialog = new EsfGuideAddSelectDialog();
                            dialog.setAddGuideClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    toEsfTakeTripLook(customer);
                                    dialog.dismiss();
                                }
                            });
                            dialog.setAddReportClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_PrivateCustomerPage_Dialog_Report");
                                    if (customer != null) {
                                        String name = customer.getName();
                                        String mobile = customer.getMobile();
                                        int gender = customer.getGender();
                                        boolean hasvLogin = customer.getFddCust();
                                        long custId = customer.getApCustId();
                                        NewHouseAPIImpl.gotoAddNewHouseReport(EsfCustomerProfileActivityV2.this, name, mobile, gender, hasvLogin, custId);
                                        dialog.dismiss();
                                    }
                                }
                            });
                            FragmentManager manager = getSupportFragmentManager();
                            if (!(dialog instanceof DialogFragment)) {
                                dialog.show(manager, "addGuideAndReport");
                            } else {
                                VdsAgent.showDialogFragment((DialogFragment) dialog, manager, "addGuideAndReport");
                            }
                        } else {
                            //带看
                            toEsfTakeTripLook(customer);
                        }
                    }

                }
            }
        }

        /**
         * Opens the viewing input screen prefilled with the customer's apCustId, name and mobile,
         * and logs the guide event first.
         */
        private void toEsfTakeTripLook(EsfCustomerDetailVo customer) {
            AnalysisUtil.onEvent("ESF_V9_0_ESF_Event_PrivateCustomerPage_Dialog_Guide");
            Intent intent = EsfTakeLookHouseInputActivity.
                    getIntent(customer.getApCustId(), customer.getName(), customer.getMobile());
            if (!(EsfCustomerProfileActivityV2.this instanceof Context)) {
                EsfCustomerProfileActivityV2.this.startActivity(intent);
            } else {
                VdsAgent.startActivity((Context) EsfCustomerProfileActivityV2.this, intent);
            }
        }

        /**
         * Only long presses on a contact row with a CustomerContractVo tag are handled. A
         * deletable contact gets a confirm dialog that deletes it by id and reloads. A
         * non-deletable one only gets the toast calling it the main number.
         */
        @Override
        public boolean onLongClick(View v) {
            //长按事件
            int vid = v.getId();
            Object data = v.getTag();
            if (vid == R.id.esf_customer_profile_contract_ll && data != null && data instanceof CustomerContractVo) {
                final CustomerContractVo constract = (CustomerContractVo) data;
                if (constract != null && constract.isCanDel()) {
                    final CommonDialog dialog = new CommonDialog(EsfCustomerProfileActivityV2.this, "删除联系人", "确定删除该联系人吗？");
                    dialog.setLeftBtn("取消", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                        }
                    });
                    dialog.setRightBtn("确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Delete flow: progress message, request, then onFinished closes the
                            // progress. Success also dismisses the confirm dialog and reloads;
                            // failure keeps the dialog open.
                            toShowProgressMsg("正在删除联系人");
                            RetrofitApiManager.deleteCustomerContract(constract.getId(), new EsfNetworkResponseListener() {
                                @Override
                                protected void onFinished() {
                                    if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                                        return;
                                    }
                                    toCloseProgressMsg();
                                }

                                @Override
                                protected void onSucceeded(Object o, int errno, String errmsg) {
                                    if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                                        return;
                                    }
                                    showToast("删除操作成功");
                                    toCloseProgressMsg();
                                    dialog.dismiss();

                                    loadData(true);
                                }

                                @Override
                                protected void onFailed(int errno, String errmsg) {
                                    if (EsfCustomerProfileActivityV2.this == null || EsfCustomerProfileActivityV2.this.isFinishing()) {
                                        return;
                                    }
                                    showToast("删除操作失败");
                                    toCloseProgressMsg();
                                }
                            });
                        }
                    });
                    dialog.show();
                } else {
                    //提示不能删除
                    showToast("该号码是客户主号码，不能删除");
                }
            }
            // The long press is never consumed, so the framework may still deliver a normal click
            // on release.
            return false;
        }
    }

    /**
     * 客户详情页点击和长按回调处理接口
     */
    public interface ICustomerProfileClickListener extends View.OnClickListener, View.OnLongClickListener {
    }

    //抢客户倒计时
    MyCount robCustomerTimeCount;

    //抢客户
    private void doGrabCustomer() {
        // Grabs need a loaded profile. batchId and the platform customer id are captured now and
        // reused by the confirm dialog if one follows.
        if (mCustomerProfileVo == null || mCustomerProfileVo.getCustomerDetailVo() == null) {
            return;
        }
        final String batchId = mCustomerProfileVo.getCustomerDetailVo().getBatchId();
        final Long customerId = mCustomerProfileVo.getCustomerDetailVo().getFddCustId();
        // With robType 1 the grab is sent at once as type 1. Without robType 1 (null, 2 or after
        // the countdown ends), the price is fetched first and the agent confirms in showRobDialog.
        if (robType != null && robType == 1) {
            //1积分抢
            final LoadingDataDialog dialog = new LoadingDataDialog(this, "抢客中..");
            dialog.show();
            RetrofitApiManager.getRobCustomer(customerId, batchId, 1, new EsfNetworkResponseListener<RobCustomerResponseVo>() {
                @Override
                protected void onFinished() {
                    Log.e("gtt robCustomer", "onFinished");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                protected void onSucceeded(RobCustomerResponseVo robCustomerResponseVo, int errno, String errmsg) {
                    if (robCustomerResponseVo == null) {
                        return;
                    }
                    // A successful grab opens the chat for the returned imId and sets needRefresh.
                    // A response that is not a success is turned into a price view and shown in
                    // the confirm dialog, so the agent can retry as a type 2 grab.
                    if (robCustomerResponseVo.isSuccess()) {
                        if (robCustomerResponseVo != null) {
                            //跳转到聊天窗口
                            Intent intent = EsfCommonChatActivity.createIntent(EsfCustomerProfileActivityV2.this, robCustomerResponseVo.getImId(), 0);
                            if (!(EsfCustomerProfileActivityV2.this instanceof Context)) {
                                EsfCustomerProfileActivityV2.this.startActivity(intent);
                            } else {
                                VdsAgent.startActivity((Context) EsfCustomerProfileActivityV2.this, intent);
                            }
                            showToast("抢客成功，自我介绍后推荐房源，能吸引客户回复");
                            needRefresh = true;
                        }
                    } else {
                        //展示剩余分数
                        EsfTradePriceVo tradePriceVo = new EsfTradePriceVo();
                        // scoreCost becomes the price the dialog shows, the original price is 0
                        // and prime is false, because the response carries no such fields.
                        tradePriceVo.setScore(robCustomerResponseVo.getScore());
                        tradePriceVo.setGoodTradePrice(robCustomerResponseVo.getScoreCost());
                        tradePriceVo.setGoodOriginPrice(0);
                        tradePriceVo.setPrimeUser(false);

                        showRobDialog(tradePriceVo, customerId, batchId);
                    }
                    Log.e("gtt robCustomer", robCustomerResponseVo.getImId() + " : " + robCustomerResponseVo.getScore());
                }

                @Override
                protected void onFailed(int errno, String errmsg) {
                    // errno 13024 opens showNotEnough. Other failures show the server message only
                    // when it is non-empty.
                    if (errno == 13024) {
                        showNotEnough();
                    } else {
                        if (!TextUtils.isEmpty(errmsg)) {
                            showToast(errmsg);
                        }
                    }
                }
            });
        } else {
            //积分抢
            AnalysisUtil.onEvent("ESF_V9_3_KH_Event_CustomerToGrab_Detail_Grab");
            final LoadingDataDialog dialog = new LoadingDataDialog(this, "处理中..");
            dialog.show();
            // Price lookup with a zero first argument, the platform customer id and mode 2. A null
            // body ends silently; a failure shows the server message or a default toast.
            RetrofitApiManager.requestTradePrice(0l, customerId, 2, new EsfNetworkResponseListener<EsfTradePriceVo>() {
                @Override
                protected void onFinished() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                protected void onSucceeded(EsfTradePriceVo esfTradePriceVo, int errno, String errmsg) {
                    if (esfTradePriceVo == null) {
                        return;
                    }
                    showRobDialog(esfTradePriceVo, customerId, batchId);
                }

                @Override
                protected void onFailed(int errno, String errmsg) {
                    if (!TextUtils.isEmpty(errmsg)) {
                        showToast(errmsg);
                    } else {
                        showToast("获取客户积分失败~");
                    }
                }
            });
        }

    }


    //积分不足弹窗
    private void showNotEnough() {
        // Failure dialog with a close button and a button that opens ruleUrl in a web view after
        // dismissing.
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle("抢客失败");
        dialog.setContentTxt("积分余额不足");
        dialog.setLeftBtn("关闭", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        dialog.setRightBtn("赚取积分", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //赚取积分
                dialog.dismiss();
                if (!TextUtils.isEmpty(ruleUrl)) {
                    NewHouseAPIImpl.gotoWebviewPage(getActivity(), ruleUrl, "", false);
                }
            }
        });
        dialog.show();
    }


    //展示Dialog
    private void showRobDialog(EsfTradePriceVo tradePriceVo, final Long customerId, final String batchId) {
        // Builds the confirm dialog from the price, the agent's score, the original price and the
        // prime flag. Confirming sends a type 2 grab for the same customer and batch captured in
        // doGrabCustomer.
        final EsfRobCustomerDialog robCustomerDialog = EsfRobCustomerDialog.createFragment(tradePriceVo.getGoodTradePrice(), tradePriceVo.getScore(), tradePriceVo.getGoodOriginPrice(), tradePriceVo.getPrimeUser());
        robCustomerDialog.setOnDialogClickListener(new EsfRobCustomerDialog.OnDialogClickListener() {
            @Override
            public void onRobClick(View view) {
                final LoadingDataDialog dialog = new LoadingDataDialog(EsfCustomerProfileActivityV2.this, "抢客中..");
                dialog.show();
                // Type 2 grab. Success handling matches the direct path. Failure with errno 13024
                // opens showNotEnough, and other failures show the server message when present.
                RetrofitApiManager.getRobCustomer(customerId, batchId, 2, new EsfNetworkResponseListener<RobCustomerResponseVo>() {
                    @Override
                    protected void onFinished() {
                        Log.e("gtt robCustomer", "onFinished");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSucceeded(RobCustomerResponseVo robCustomerResponseVo, int errno, String errmsg) {
                        // In the confirm path a successful response counts as a grab. It opens
                        // chat for its imId, and needRefresh reloads the page on return.
                        if (robCustomerResponseVo != null && robCustomerResponseVo.isSuccess()) {
                            //跳转到聊天窗口
                            Intent intent = EsfCommonChatActivity.createIntent(EsfCustomerProfileActivityV2.this, robCustomerResponseVo.getImId(), 0);
                            if (!(EsfCustomerProfileActivityV2.this instanceof Context)) {
                                EsfCustomerProfileActivityV2.this.startActivity(intent);
                            } else {
                                VdsAgent.startActivity((Context) EsfCustomerProfileActivityV2.this, intent);
                            }
                            needRefresh = true;
                            showToast("抢客成功，自我介绍后推荐房源，能吸引客户回复");
                        } else if (!TextUtils.isEmpty(errmsg)) {
                            showToast(errmsg);
                        }

                    }

                    @Override
                    protected void onFailed(int errno, String errmsg) {
                        if (errno == 13024) {
                            //积分不足
                            showNotEnough();
                        } else {
                            if (!TextUtils.isEmpty(errmsg)) {
                                showToast(errmsg);
                            }
                        }
                    }
                });
                // The confirm dialog closes as soon as the request is sent. From then on, only the
                // loading dialog shows progress.
                if(robCustomerDialog != null) {
                    robCustomerDialog.dismiss();
                }
                // The analytics event records the submit with type 2, the same type used in the
                // request.
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "2");
                AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList_Score_Submit", map);
            }

            @Override
            public void onCancelClick(View view) {
                //取消
                AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList_Score_Cancel");
            }
        });
        FragmentManager manager = this.getSupportFragmentManager();
        if (!(robCustomerDialog instanceof DialogFragment)) {
            robCustomerDialog.show(manager, "EsfRobCustomerDialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) robCustomerDialog, manager, "EsfRobCustomerDialog");
        }
    }

    /**
     * 拨打电话对话框
     */
    private void showCallPhoneDialog(final ArrayList<EsfDialogCallPhoneVm.CalleeVo> tempList, boolean isShopManager) {
        // Shared dialog for the bottom bar and the contact card. A direct call dials the callee's
        // number. The AXB button first requests a relay number and dials its xNumber. Both set
        // isWaitToCommitFollow so that onResume offers the follow-up dialog.
        final EsfCallPhoneDialog callPhoneDialog = EsfCallPhoneDialog.createFragment(tempList, isShopManager);
        callPhoneDialog.setOnCallPhoneListener(new EsfDialogCallPhoneVm.OnCallPhoneListener() {
            @Override
            public void onCallPhone(View view, EsfDialogCallPhoneVm.CalleeVo calleeVo, int position) {
                //点击拨打电话
                callPhoneDialog.dismiss();
                if (getActivity() != null) {
                    // The flag is set just before dialing, and only when an activity is available,
                    // so the follow-up prompt appears only after a call was actually started.
                    isWaitToCommitFollow = true;
                    AndroidUtils.call(getActivity(), calleeVo.getNumber());
                }

            }

            @Override
            public void onCallAxb(View view, EsfDialogCallPhoneVm.CalleeVo calleeVo, int position) {
                //点击安全拨打，请求 AXB 号码
                toShowProgressMsg("处理中");
                // The request is built from the callee, which already carries the ids and the
                // onlyAxb flag set by contractVoToCallee.
                RetrofitApiManager.getAxbNumber(AxbRequestVo.createByCalleeVo(calleeVo), new EsfNetworkResponseListener<AxbNumberVo>() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(AxbNumberVo axbNumberVo, int errno, String errmsg) {
                        callPhoneDialog.dismiss();
                        if (getActivity() != null) {
                            isWaitToCommitFollow = true;
                            AndroidUtils.call(getActivity(), axbNumberVo.getxNumber());
                        }
                    }

                    @Override
                    protected void onFailed(int errno, String errmsg) {
                        // On failure the server message is shown and the dialog closes, so the
                        // agent has to reopen it to retry.
                        showToast(errmsg);
                        callPhoneDialog.dismiss();
                    }
                });
            }

            @Override
            public void cancel(View view) {
                //取消本次
                callPhoneDialog.dismiss();
            }

            @Override
            public void callShopManager(View view) {
            }
        });
        FragmentManager manager = this.getSupportFragmentManager();
        if (!(callPhoneDialog instanceof DialogFragment)) {
            callPhoneDialog.show(manager, "EsfCallPhoneDialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) callPhoneDialog, manager, "EsfCallPhoneDialog");
        }
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Call_Source");
    }


    /**
     * 客户抢客户时间 --计时器
     */
    class MyCount extends CountDownTimer {
        /**
         * Prefix shown before the remaining time on each tick. The constructor turns null into an
         * empty string so that the text never starts with "null".
         */
        String desc;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval, String desc) {
            super(millisInFuture, countDownInterval);
            if (desc == null) {
                this.desc = "";
            } else {
                this.desc = desc;
            }
        }

        @Override
        public void onFinish() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mBinding.esfCustomerProfileGrab == null) {
                        return;
                    }
                    // When the countdown ends, robType is set to 2 and the minor text is replaced.
                    // A grab started after this goes through the price and confirm path in
                    // doGrabCustomer.
                    robType = 2;
                    mBinding.esfCustomerProfileGrab.setMinorText("1积分抢客已结束");
                }
            });

        }

        @Override
        public void onTick(final long millisUntilFinished) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mBinding.esfCustomerProfileGrab == null) {
                        return;
                    }
                    // Rewrites the minor text every tick (every 100 ms as started in
                    // initBottomBar), using DateUtil to format the remaining milliseconds after
                    // desc.
                    mBinding.esfCustomerProfileGrab.setMinorText(desc + DateUtil.getTimeForViedo(millisUntilFinished));
                }
            });
        }
    }

}
