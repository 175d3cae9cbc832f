/*
 * Runs the chat screen for one conversation and sets up its tabs and title bar once the base class
 * reports the conversation loaded. For buyer conversations it asks the server for the buyer's
 * requirements and for whether the buyer can be called, and when both replies are in it shows a
 * delayed title-bar tip. Dialing the buyer, directly or through an AXB number, sets a flag so that
 * onResume opens a follow-up dialog whose choice is posted to the server. A drop-down menu offers
 * pull-to-private, add-visit and blacklist actions chosen by customer type and black state. Unread
 * messages are counted on the chat tab while another tab is shown.
 */
package com.prinonia.mobile.esfagent.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavanor.mobile.fddim.event.LCIMIMTypeMessageEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoEditActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity;
import com.prinonia.mobile.esfagent.dialog.EsfCallPhoneDialog;
import com.prinonia.mobile.esfagent.entity.AppointmentStatusVo;
import com.prinonia.mobile.esfagent.entity.AxbNumberVo;
import com.prinonia.mobile.esfagent.entity.AxbRequestVo;
import com.prinonia.mobile.esfagent.entity.EsfBuyerRequirementVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerCallableVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerRequirementAndGuide;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.fragment.EsfAppointDetailFragment;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天对话 页面
 */
public class EsfCommonChatActivity extends EsfBaseCommonTabChatActivity {

    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/im/EsfCommonChatActivity";

    /**
     * Counts messages for this conversation that arrived while the chat page (index 0) was not on
     * screen; reset to 0 whenever the chat page is current during a scroll.
     */
    int unreadMsg = 0;
    /**
     * 客户类型
     **/
    private int customerType = 0;
    /**
     * Both ids stay 0 until onGetConversationSuccess copies them from the conversation data; the
     * appointment tab arguments and every buyer request read them, so they must be set before
     * those run.
     */
    long houseId = 0;
    long buyerId = 0;
    long appointmentId = 0;// 服务器更新的预约id：最新修改或添加的预约id
    /**
     * Read each time the menu is rebuilt to pick between the add-to-blacklist and
     * remove-from-blacklist entries; changed only by the buyer-info reply and the two blacklist
     * callbacks.
     */
    private boolean black = false;// 是否被拉黑
    /**
     * Request code (256) used whenever the customer edit screen is opened for pulling the buyer
     * into private customers; onActivityResult matches on it.
     */
    public static final int REQUEST_PULL_TO_PRIVATE = 0x100;
    /**
     * Each of these two flags is set by its own reply; whichever reply comes second sees both true
     * and schedules the tip, so the tip waits for both the requirements and the callable info.
     */
    private boolean buyerInfoReady = false;
    private boolean customerCallInfoReady = false;/** 顾客信息dialog控制 **/
    /**
     * Set just before handing a number to the dialer; onResume clears it and shows the follow-up
     * dialog, so the dialog appears once when the user comes back from the call.
     */
    boolean isWaitToCommitFollow = false; // 回调时需要及时提交记录

    /**
     * 看房需求
     **/
    private EsfCustomerRequirementAndGuide mCustomerRequirementAndGuide;
    /**
     * Delivers the delayed tip message; pending messages are removed in onDestroy.
     */
    private ShowTipsHandler showTipsHandler = new ShowTipsHandler(this);// 小tips提示handler
    /**
     * First entry of the callable-info reply; null until that reply succeeds with a non-empty
     * list, and then it drives the call icon, the "not logged in" title suffix and whether
     * topCallPhone opens the call dialog.
     */
    EsfCustomerCallableVo mCustomerCallableVo;

    private RelativeLayout rl_need;

    private TextView tv_title_content;
    private TextView tv_browseconut;
    private TextView tv_followcount;

    private LinearLayout ll_need;
    private TextView mBuyerInfoTitleTv;
    private LinearLayout esf_chat_buyer_info_ll;

    /**
     * Builds the launch intent; fragmentIndex picks the page shown first, where 0 is the chat page
     * and 1 is the appointment-detail page when that tab exists.
     */
    public static Intent createIntent(Context context, String id, @IntRange(from = 0, to = 1) int fragmentIndex) {
        Intent intent = new Intent(context, EsfCommonChatActivity.class);
        intent.putExtra("extra_conversation_id", id);
        intent.putExtra("fragmentIndex", fragmentIndex);
        return intent;
    }

    /**
     * Same as createIntent plus the robType and the "guidance" list passed on to the chat
     * fragment; the list must really be an ArrayList, because it is cast before being put in the
     * intent.
     */
    public static Intent createFromRobIntent(Context context, String id, @IntRange(from = 0, to = 1) int fragmentIndex, int robType, List<String> robCellName) {
        Intent intent = new Intent(context, EsfCommonChatActivity.class);
        intent.putExtra("extra_conversation_id", id);
        intent.putExtra("fragmentIndex", fragmentIndex);
        intent.putExtra("robType", robType);
        intent.putStringArrayListExtra("guidance", (ArrayList<String>) robCellName);
        return intent;
    }

    @Override
    public void initViews() {
        // The base views must be bound first, since the buyer-info views and the guide icon used
        // below are looked up from the same layout.
        super.initViews();
        initBuyerInfoView();
        ivTitlebarGuideIcon.setVisibility(View.VISIBLE);
        // The guide icon acts as a toggle: a second tap closes the open menu instead of building a
        // new one.
        ivTitlebarGuideIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopwin != null && menuPopwin.isShowing()) {
                    menuPopwin.dismiss();
                } else {
                    showPupWindow();
                }
            }
        });
    }

    /**
     * Holds only the most recent menu window; showPupWindow replaces it with a new window each
     * time.
     */
    PopupWindow menuPopwin;

    /**
     * Inflates a fresh full-screen menu on every open, so its entries always reflect the current
     * customerType and black values rather than those at first display.
     */
    private void showPupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_chat_menu, null);
        menuPopwin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The full-screen background dismisses the menu when tapped outside the entries.
        view.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopwin != null && menuPopwin.isShowing()) {
                    menuPopwin.dismiss();
                }
            }
        });

        ivTitlebarGuideIcon.setVisibility(View.VISIBLE);
        //初始化menu显示
        if (customerType == 4 || customerType == 2) {
            ((TextView) view.findViewById(R.id.tv_1)).setText("录为私客");
            // For customer types 2 and 4 the first entry opens the customer edit screen to record
            // the buyer as a private customer; after a successful result customerType becomes 3
            // and the next menu shows add-visit instead.
            view.findViewById(R.id.tv_1).setOnClickListener(mPullPrivateCustomer);
        } else if (customerType == 3) {
            ((TextView) view.findViewById(R.id.tv_1)).setText("添加带看");
            view.findViewById(R.id.tv_1).setOnClickListener(mGuideIconListemer);
        } else {
            // Any other type, including the initial 0 before the buyer info arrives, hides the
            // first entry and its divider, leaving only the blacklist entry.
            view.findViewById(R.id.tv_1).setVisibility(View.GONE);
            view.findViewById(R.id.divider_line).setVisibility(View.GONE);
        }
        if (!black) {
            ((TextView) view.findViewById(R.id.tv_2)).setText("加入黑名单");
            view.findViewById(R.id.tv_2).setOnClickListener(pullToBlack);
        } else {
            ((TextView) view.findViewById(R.id.tv_2)).setText("取消黑名单");
            view.findViewById(R.id.tv_2).setOnClickListener(cancelBlack);
        }
        // Anchored under the guide icon with no offset; the gravity argument aligns the window to
        // the icon's right edge.
        menuPopwin.showAsDropDown(ivTitlebarGuideIcon, 0, 0, Gravity.BOTTOM | Gravity.RIGHT);


    }

    /**
     * 初始化buyer info view
     */
    private void initBuyerInfoView() {
        mBuyerInfoTitleTv = getView(R.id.esf_chat_buyer_info_title);
        esf_chat_buyer_info_ll = getView(R.id.esf_chat_buyer_info_ll);
        tv_title_content = getView(R.id.tv_title_content);
        ll_need = getView(R.id.ll_need);
        rl_need = getView(R.id.rl_need);
        tv_browseconut = getView(R.id.tv_browseconut);
        tv_followcount = getView(R.id.tv_followcount);

        // Opens the buyer profile only after a real buyer id has been loaded; while buyerId is
        // still 0 the tap does nothing.
        rl_need.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buyerId > 0) {
                    EsfCustomerProfileActivityV2.startActivity(EsfCommonChatActivity.this.getActivity(), buyerId, -1L);
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registration is tied to onResume and undone in onPause, so message events are only
        // counted while the screen is in the foreground.
        EventBus.getDefault().register(EsfCommonChatActivity.this);
        // 需要提交记录
        if (isWaitToCommitFollow) {
            isWaitToCommitFollow = false;
            showCommitFollow();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(EsfCommonChatActivity.this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit result means the buyer is now a private customer, so type 3 is set
        // locally to switch the menu to add-visit without asking the server again.
        if (requestCode == REQUEST_PULL_TO_PRIVATE) {
            if (resultCode == RESULT_OK) {
                customerType = 3; // 可以添加带看
            }
        }
    }
    @Override
    protected void config(TabLayout tabLayout, ViewPager viewPager) {
        super.config(tabLayout, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly while paging; whenever the chat page is current the unread
                // count is cleared and the tab label refreshed, e.g. 5 becomes "0".
                if (getCurrentShowFragment() == 0) {
                    unreadMsg = 0;
                    updateUnreadMsg();
                }
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    protected void onGetConversationSuccess() {
        // The ids and the tab set all come from the loaded conversation, so nothing is built if it
        // is missing.
        if (mConversation == null) {
            return;
        }
        EsfConversationData conversationData = mConversation.getConversationData();
        if (conversationData.getBuyer() != null) {
            buyerId = conversationData.getBuyer().getId();
        }
        if (conversationData.getChatHouseVoInfo() != null) {
            houseId = conversationData.getChatHouseVoInfo().getId();
        }

        // Buyer-agent-seller conversations get two tabs (chat and appointment detail) and the
        // appointment status in the title; houseId and buyerId are already set, which the
        // appointment tab arguments and the booking request depend on.
        if (getConversationType() == EsfConversationType.BUYER_AGENT_SELLER) {
            requestMyHouseDetail(houseId);
            mTitleAppointStatusLl.setVisibility(View.VISIBLE);
            initFragmentViewPagerAdapter(true);

            requestLastBookingDetail();
        } else if (getConversationType() == EsfConversationType.BUYER_AGENT) {
            // The call icon starts disabled; requestCustomerCallable swaps in the enabled icon
            // only if the buyer is connectable, and a tap before that re-requests the callable
            // info instead of dialing.
            ivRight.setImageResource(R.mipmap.esf_icon_call_big_disable);
            ivRight.setOnClickListener(mCallListener);
            rl_need.setVisibility(View.VISIBLE);
            initFragmentViewPagerAdapter(false);
            // chatFragment is assigned inside initFragmentViewPagerAdapter, so this call has to
            // come after it.
            chatFragment.showToolBarItemRecommendHouse();
            if (mConversation.getConversationData().getBuyer() != null) {
                setTitleText();
            }
            requestBuyerInfoAndShow();
            requestCustomerCallable();
        } else {
            // Every other conversation type gets the house title and appointment status bar but
            // only the chat tab.
            requestMyHouseDetail(houseId);
            mTitleAppointStatusLl.setVisibility(View.VISIBLE);
            initFragmentViewPagerAdapter(false);
        }
    }
    TabChatFragmentAdapter mAdapter;
    /**
     * 初始化view pager adapter
     *
     * @param hasAppointTab : 是否包含预约详情界面
     */
    private void initFragmentViewPagerAdapter(boolean hasAppointTab) {
        if (hasAppointTab) {
            // The second tab only exists for the appointment layout; without it the tab strip
            // keeps whatever visibility the base class gave it.
            super.initTab(tlChat, "IM消息", R.drawable.esf_selector_chat, "预约详情", R.drawable.esf_selector_appoint_detail);
            setTabLayoutVisiable(View.VISIBLE);
        }
        // The adapter is assigned before initFragmentList runs, because the restore path in that
        // method asks this new adapter for its pages.
        mAdapter = new TabChatFragmentAdapter(getSupportFragmentManager());
        mAdapter.setFragmentList(initFragmentList(hasAppointTab));
        vpChat.setAdapter(mAdapter);
        AgentLog.d("xuzhitao", "after setAdapter");
        // Keeps every page alive, so the chat fragment is not destroyed when the user moves to the
        // appointment tab.
        vpChat.setOffscreenPageLimit(mAdapter.getCount());
        // Clamps the requested start page from below at 0 and from above at the page count before
        // selecting it; e.g. a negative value opens the chat page.
        int fragmentIndex = Math.max(EsfCommonChatActivity.this.fragmentIndex, 0);
        fragmentIndex = Math.min(fragmentIndex, mAdapter.getCount());
        vpChat.setCurrentItem(fragmentIndex);
    }
    /**
     * 初始化fragment list
     *
     * @param hasAppointTab : 是否包含预约详情界面
     */
    protected List<Fragment> initFragmentList(boolean hasAppointTab) {
        List<Fragment> fragmentList = new ArrayList<>();
        // After the activity is recreated, the adapter is asked for the pages at positions 0 and 1
        // instead of creating new fragments, and each is kept only if it has the expected type;
        // the conversation is re-attached to the chat page.
        if (isRestore) {
            Object object = mAdapter.instantiateItem(vpChat, 0);
            if (object instanceof EsfChatFragment) {
                chatFragment = (EsfChatFragment) object;
                chatFragment.setConversation(mConversation);
                fragmentList.add(chatFragment);
            }

            if (hasAppointTab) {
                object = mAdapter.instantiateItem(vpChat, 1);
                if (object instanceof EsfAppointDetailFragment) {
                    fragmentList.add((EsfAppointDetailFragment) object);
                }
            }
        } else {
            // A fresh chat fragment gets the conversation and robType; the guidance list is passed
            // only when it has at least one entry.
            EsfChatFragment fragment = new EsfChatFragment();
            fragment.setConversation(mConversation);
            fragment.setRobType(robType);
            if (robCellName != null && robCellName.size() > 0) {
                fragment.setRobCellName(robCellName);
            }
            fragmentList.add(fragment);
            chatFragment = fragment;
            if (hasAppointTab) {
                // The appointment tab receives the buyer and house ids as arguments, so they must
                // already hold the loaded values at this point.
                EsfAppointDetailFragment appointFragment = new EsfAppointDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("customerId", buyerId);
                bundle.putLong("houseId", houseId);
                appointFragment.setArguments(bundle);
                fragmentList.add(appointFragment);
            }
        }
        return fragmentList;
    }
    /**
     * 查询我的房源
     */
    private void requestMyHouseDetail(final long houseId) {
        RestfulNetworkManager.getInstance().getMyHouseDetail(new UIDataListener<HouseDetailVo>() {
            @Override
            public void onPreExecute() {
            }
            @Override
            public void onResponse(HouseDetailVo detailVo, String code, String msg) {
                // A null body is ignored; otherwise the title is refreshed, except for buyer-agent
                // conversations whose title is driven by the buyer-info and callable replies.
                if (detailVo == null) {
                    return;
                }
                detailVo.getBuilding();
                detailVo.getRoom();
                EsfChatHouseVo chatHouseVo = mConversation.getConversationData().getChatHouseVoInfo();
                if (chatHouseVo != null) {
                    chatHouseVo.getName();
                }
                if (getConversationType() != EsfConversationType.BUYER_AGENT) {
                    setTitleText();
                }
            }
            @Override
            public boolean onFail(HouseDetailVo detailVo, String code, String msg) {
                return false;
            }
            @Override
            public boolean onError(VolleyError error) {
                return false;
            }
            @Override
            public void onFinished(boolean success) {
            }
        }, houseId);
    }
    public void requestLastBookingDetail() {
        // Requested only when the conversation has a buyer; the reply, which may be null, is
        // handed to setLastAppointmentStatusVo.
        if (mConversation.getConversationData().getBuyer() != null) {
            RestfulNetworkManager.getInstance().getAppointmentInfo(buyerId, houseId, new UIDataListener<AppointmentStatusVo>() {
                @Override
                public void onPreExecute() {
                }
                @Override
                public void onResponse(AppointmentStatusVo appointmentStatusVo, String code, String msg) {
                    setLastAppointmentStatusVo(appointmentStatusVo);
                }
                @Override
                public boolean onFail(AppointmentStatusVo appointmentStatusVo, String code, String msg) {
                    return true;
                }
                @Override
                public boolean onError(VolleyError error) {
                    return false;
                }
                @Override
                public void onFinished(boolean success) {
                }
            });
        }
    }
    /**
     * 根据预约状态更新标题栏的状态文字和圆点
     *
     * @param appointmentStatusVo : 后台返回的订单实体类
     */
    public void setLastAppointmentStatusVo(AppointmentStatusVo appointmentStatusVo) {
        // Status codes map to title text and dot colour: 0 booked (orange), 1 and 6 agreed
        // (green), 2 refused (red), 3 cancelled (grey), 4 done (green), 5 expired (grey); a null
        // value shows the consultation text and hides the dot.
        mAppointmentStatusVo = appointmentStatusVo;
        if (mAppointmentStatusVo == null) {
            tvTitleStatus.setText("看房咨询");
            vTitleDot.setVisibility(View.GONE);
        } else {
            // Remembers the id of the latest appointment; a status outside 0 to 6 still shows the
            // dot but keeps the previous text and colour.
            appointmentId = mAppointmentStatusVo.getAppointmentId();
            vTitleDot.setVisibility(View.VISIBLE);
            if (appointmentStatusVo.getAppointmentStatus() == 0) {
                tvTitleStatus.setText("已预约");
                vTitleDot.setBackgroundResource(R.drawable.esf_dot_appoint_status_orange);
            } else if (appointmentStatusVo.getAppointmentStatus() == 1 || appointmentStatusVo.getAppointmentStatus() == 6) {
                tvTitleStatus.setText("已同意");
                vTitleDot.setBackgroundResource(R.drawable.esf_dot_appoint_status_green);
            } else if (appointmentStatusVo.getAppointmentStatus() == 2) {
                tvTitleStatus.setText("已拒绝");
                vTitleDot.setBackgroundResource(R.drawable.esf_dot_appoint_status_red);
            } else if (appointmentStatusVo.getAppointmentStatus() == 3) {
                tvTitleStatus.setText("已取消");
                vTitleDot.setBackgroundResource(R.drawable.esf_dot_appoint_status_gray);
            } else if (appointmentStatusVo.getAppointmentStatus() == 4) {
                tvTitleStatus.setText("已完成");
                vTitleDot.setBackgroundResource(R.drawable.esf_dot_appoint_status_green);
            } else if (appointmentStatusVo.getAppointmentStatus() == 5) {
                tvTitleStatus.setText("已过期");
                vTitleDot.setBackgroundResource(R.drawable.esf_dot_appoint_status_gray);
            }
        }
    }
    /**
     * 消息未读处理
     *
     * @param event
     */
    @Subscribe
    public void onEvent(LCIMIMTypeMessageEvent event) {
        // Only events for this screen's conversation id that carry a message are counted.
        if (mConversation != null && event != null
                && mConversation.getConversationData().getConversationId().equals(event.conversation.getConversationId())) {
            if (event.message == null) {
                return;
            }
            // Messages arriving while the chat page is current are not counted, since they are
            // already on screen.
            if (getCurrentShowFragment() != 0) {
                unreadMsg++;
                updateUnreadMsg();
            }
        }
    }
    private void updateUnreadMsg() {
        // Caps the tab label: 99 shows "99", 100 or more shows "...".
        if (unreadMsg > 99) {
            setLeftTabInfo("...");
        } else {
            setLeftTabInfo(Integer.toString(unreadMsg));
        }
    }

    /**
     * Fills the needs row: a non-empty guide replaces the needs list entirely; otherwise up to the
     * first four non-empty entries of guideList are joined, each followed by a space, e.g. ["A",
     * "", "B"] gives "A B ".
     */
    private void updateBuyerInfoView(@Nullable String guide,
                                     @Nullable ArrayList<String> guideList,
                                     int browseCount, int followCount) {
        // Browse and follow counts are shown in both cases, and the needs row is made visible even
        // when the server returned no data.
        rl_need.setVisibility(View.VISIBLE);
        tv_browseconut.setText("浏览房源 " + browseCount);
        tv_followcount.setText("关注房源 " + followCount);

        if (TextUtils.isEmpty(guide)) {
            esf_chat_buyer_info_ll.setVisibility(View.GONE);
            ll_need.setVisibility(View.VISIBLE);
            if (!CollectionUtils.isEmpty(guideList)) {
                int max = guideList.size() > 4 ? 4 : guideList.size();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < max; i++) {
                    String data = guideList.get(i);
                    if (!TextUtils.isEmpty(data)) {
                        stringBuilder.append(data + " ");
                    }
                }
                tv_title_content.setText(stringBuilder.toString());
            } else {
                // A null or empty list shows the "none" text rather than leaving the previous
                // content.
                tv_title_content.setText("暂无");
                esf_chat_buyer_info_ll.setVisibility(View.GONE);
            }
        } else {
            ll_need.setVisibility(View.GONE);
            esf_chat_buyer_info_ll.setVisibility(View.VISIBLE);
            mBuyerInfoTitleTv.setText(guide);
        }
    }
    public void requestBuyerInfoAndShow() {
        // Asked only when the conversation has a buyer; buyerId has already been copied from it in
        // onGetConversationSuccess.
        if ((mConversation != null ? mConversation.getConversationData().getBuyer() : null) != null) {
            RetrofitApiManager.requestCustomerRequireAndGuide(buyerId, new EsfNetworkResponseListener<EsfCustomerRequirementAndGuide>() {
                @Override
                protected void onFinished() {
                }
                @Override
                protected void onFailed(int code, String message) {
                }
                @Override
                protected void onSucceeded(EsfCustomerRequirementAndGuide data, int code, String message) {
                    // Marked ready even when data is null, so a null reply still counts toward the
                    // tip condition below.
                    buyerInfoReady = true;
                    if (data != null) {
                        systemBlackStatus = data.systemBlackStatus;
                        // Server black status 1 means blacklisted; type becomes customerType,
                        // which drives the menu, the tip text and which follow-up options appear.
                        black = data.blackStatus == 1 ? true : false;
                        customerType = data.type;
                    }

                    mCustomerRequirementAndGuide = data;
                    // The chat fragment receives the block status and requirements so its own UI
                    // can use them; it is null if the tab adapter has not been built yet.
                    if (chatFragment != null) {
                        chatFragment.setSystemBlock(systemBlackStatus);
                        chatFragment.setRequirementAndGuide(mCustomerRequirementAndGuide);
                    }

                    if (mCustomerRequirementAndGuide != null) {
                        setTitleText();

                        String guide = mCustomerRequirementAndGuide.guide;

                        // A server-provided guide text wins; otherwise a summary is built from the
                        // structured requirement.
                        if (!TextUtils.isEmpty(guide)) {
                            updateBuyerInfoView(guide, null, mCustomerRequirementAndGuide.browseConut, mCustomerRequirementAndGuide.followCount);

                        } else {
                            EsfBuyerRequirementVo requirementVo = mCustomerRequirementAndGuide.mCustomerRequirementVo;
                            // Without a requirement object the needs row is left as it was, and
                            // returning here also skips the readiness check at the end, so this
                            // reply schedules no tip.
                            if (requirementVo == null) {
                                return;
                            }
                            ArrayList<String> guideList = new ArrayList<String>();
                            ArrayList<String> blockNames = requirementVo.blockNames;
                            ArrayList<String> sectionNames = requirementVo.sectionNames;
                            // Location comes from block names when there are any, otherwise from
                            // section names; at most the first two are used, joined by "、", e.g.
                            // [X, Y, Z] gives "X、Y".
                            if (blockNames != null && !blockNames.isEmpty()) {
                                StringBuilder stringBuilder = new StringBuilder();
                                final int max = blockNames.size() < 2 ? blockNames.size() : 2;
                                for (int i = 0; i < max; i++) {
                                    if (i > 0) {
                                        stringBuilder.append("、");
                                    }
                                    stringBuilder.append(blockNames.get(i));
                                }
                                guideList.add(stringBuilder.toString());
                            } else if (sectionNames != null && !sectionNames.isEmpty()) {
                                StringBuilder stringBuilder = new StringBuilder();
                                final int max = sectionNames.size() < 2 ? sectionNames.size() : 2;
                                for (int i = 0; i < max; i++) {
                                    if (i > 0) {
                                        stringBuilder.append("、");
                                    }
                                    stringBuilder.append(sectionNames.get(i));
                                }
                                guideList.add(stringBuilder.toString());
                            }
                            // Room types follow the same rule, at most two joined by "、"; a
                            // non-empty maxPrice is added as a last entry, and the list is then
                            // cut to four entries by updateBuyerInfoView.
                            ArrayList<String> rooms = requirementVo.rooms;
                            if (rooms != null && !rooms.isEmpty()) {
                                StringBuilder stringBuilder = new StringBuilder();
                                final int max = rooms.size() < 2 ? rooms.size() : 2;
                                for (int i = 0; i < max; i++) {
                                    if (i > 0) {
                                        stringBuilder.append("、");
                                    }
                                    stringBuilder.append(rooms.get(i));
                                }
                                guideList.add(stringBuilder.toString());
                            }
                            if (!TextUtils.isEmpty(requirementVo.maxPrice)) {
                                guideList.add(requirementVo.maxPrice);
                            }
                            updateBuyerInfoView(null, guideList, mCustomerRequirementAndGuide.browseConut, mCustomerRequirementAndGuide.followCount);
                        }
                    } else {
                        // A null reply still shows the needs row, with zero counts and the "none"
                        // text.
                        updateBuyerInfoView(null, null, 0, 0);
                    }
                    // Only the later of the two replies sees both flags set; it posts the tip one
                    // second later so the title bar has settled.
                    if (buyerInfoReady && customerCallInfoReady) {
                        showTipsHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
            });
        }
    }
    private void requestCustomerCallable() {
        // Asks for a single buyer's callable state; only the first entry of the reply is used.
        RetrofitApiManager.getCustomerCallable(new long[]{buyerId}, new EsfNetworkResponseListener<ArrayList<EsfCustomerCallableVo>>() {
            @Override
            protected void onFinished() {
                AgentLog.d("im", "finish");
            }
            @Override
            protected void onFailed(int code, String message) {
                AgentLog.d("im", "onFailed");
            }
            @Override
            protected void onSucceeded(ArrayList<EsfCustomerCallableVo> data, int code, String message) {
                // Marked ready on any successful reply, but the tip check below runs only when the
                // list is non-empty.
                customerCallInfoReady = true;
                if (!CollectionUtils.isEmpty(data)) {
                    mCustomerCallableVo = data.get(0);
                    // A connectable buyer gets the enabled call icon; otherwise the icon stays
                    // disabled and the title is redrawn so the "not logged in" suffix can appear.
                    if (mCustomerCallableVo.isConnectFlag()) {
                        ivRight.setImageResource(R.mipmap.esf_icon_call_big);
                    } else {
                        ivRight.setImageResource(R.mipmap.esf_icon_call_big_disable);
                        setTitleText();
                    }
                    // Because topCallPhone re-requests this while the buyer is not connectable,
                    // each later successful reply can schedule the tip again.
                    if (buyerInfoReady && customerCallInfoReady) {
                        showTipsHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
            }
        });
    }
    /**
     * 设置名字、是否登录
     */
    private void setTitleText() {
        // The name comes from the conversation's buyer, is replaced by the requirement name when
        // that is non-empty, then cut to ten characters plus "..." (a 12-character name keeps its
        // first 10), and an empty result falls back to the default buyer label.
        String name = (mConversation != null && mConversation.getConversationData() != null && mConversation.getConversationData().getBuyer() != null) ? mConversation.getConversationData().getBuyer().getName() : null;
        if (mCustomerRequirementAndGuide != null) {
            if (!TextUtils.isEmpty(mCustomerRequirementAndGuide.name)) {
                name = mCustomerRequirementAndGuide.name;
            }
        }
        if (!TextUtils.isEmpty(name) && name.length() > 10) {
            name = name.substring(0, 10) + "...";
        }
        if (TextUtils.isEmpty(name)) {
            name = "买家";
        }
        // The suffix is added after truncation and only once callable info has arrived and says
        // the buyer is not logged in.
        if (mCustomerCallableVo != null && !mCustomerCallableVo.isCustomerLogined()) {
            name = name + "（未登录）";
        }
        tvTitleContent.setText(name);
    }
    /**
     * 展示 dialog
     */
    private void showTip() {
        // The tip arrives after a delay, so the activity may already be finishing; showing a
        // window then is skipped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A non-connectable buyer gets the "chat first to call" tip under the call icon; otherwise
        // types 2 and 4 get the private-customer tip and type 3 the visit tip under the guide
        // icon, and any other type gets no tip.
        if (mCustomerCallableVo != null && !mCustomerCallableVo.isConnectFlag()) {
            // The dp value is converted to pixels and used as the left shift of the tip window
            // relative to its anchor.
            int width = AndroidUtils.dip2px(getActivity().getApplicationContext(), 97 + 75);
            showTitleTipDialog(getActivity(), ivRight, "让买家说三句话，即可拨打电话，赶紧聊聊", R.drawable.esf_bg_tip_window_call, width);
        } else {
            if (mCustomerRequirementAndGuide != null && (mCustomerRequirementAndGuide.type == 2 || mCustomerRequirementAndGuide.type == 4)) {
                int width = AndroidUtils.dip2px(getActivity().getApplicationContext(), 68 + 75);
                showTitleTipDialog(getActivity(), ivTitlebarGuideIcon, "拉私买家，写跟进，录带看，避免流入公池。", R.drawable.esf_bg_tip_window, width);
            } else if (mCustomerRequirementAndGuide != null && mCustomerRequirementAndGuide.type == 3) {
                int width = AndroidUtils.dip2px(getActivity().getApplicationContext(), 68 + 75);
                showTitleTipDialog(getActivity(), ivTitlebarGuideIcon, "录入带看时间，赚积分，攒信用，享更多特权。", R.drawable.esf_bg_tip_window, width);
            }
        }
    }
    /**
     * 标题栏弹出窗口，提示接待等信息
     *
     * @param context         : context
     * @param view            ：anchor view
     * @param content         ：弹出提示内容
     * @param backgroundResId ：popwindow 背景
     * @param offsetX         ：x偏移量
     */
    private void showTitleTipDialog(Context context, View view, String content, int backgroundResId, int offsetX) {
        // Fixed 205 by 75 dp window; offsetX moves it left of the anchor so it stays on screen
        // under an icon near the right edge.
        int width = AndroidUtils.dip2px(context, 205);
        int height = AndroidUtils.dip2px(context, 75);
        View contentView = LayoutInflater.from(context).inflate(R.layout.esf_chat_title_tip_content, null);
        contentView.findViewById(R.id.esf_tip_window_root).setBackgroundDrawable(context.getResources().getDrawable(backgroundResId));
        TextView textView = (TextView) contentView.findViewById(R.id.esf_tip_window_tv);
        textView.setText(content);
        PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        // Not focusable and closed on an outside touch; the empty BitmapDrawable background is
        // what lets an outside touch dismiss the window on older platform versions.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Checked again because the window is built after the first check and the activity may
        // have started finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            popupWindow.showAsDropDown(view, -1 * offsetX, 0);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tip message so showTip is not called after the activity is gone.
        showTipsHandler.removeCallbacksAndMessages(null);
    }

    /** 显示拨打电话弹窗，拨打后回到页面时提示添加跟进 **/
    private void showCallPhoneDialog(ArrayList<EsfDialogCallPhoneVm.CalleeVo> callList, boolean scope) {
        final EsfCallPhoneDialog callPhoneDialog = EsfCallPhoneDialog.createFragment(callList, scope);
        callPhoneDialog.setOnCallPhoneListener(new EsfDialogCallPhoneVm.OnCallPhoneListener() {
            @Override
            public void onCallPhone(View anchor, EsfDialogCallPhoneVm.CalleeVo calleeVo, int index) {
                // A direct call dismisses the dialog and sets the follow-up flag before starting
                // the dialer, so the follow-up dialog opens when the user returns.
                callPhoneDialog.dismiss();
                if (getActivity() != null) {
                    isWaitToCommitFollow = true;
                    AndroidUtils.call(getActivity(), calleeVo.getNumber());
                }
            }
            @Override
            public void callShopManager(View v) {
            }
            @Override
            public void onCallAxb(View anchor, EsfDialogCallPhoneVm.CalleeVo calleeVo, int index) {
                // The AXB path first asks the server for a relay number; the progress message
                // stays until onFinished.
                toShowProgressMsg("处理中");
                RetrofitApiManager.getAxbNumber(AxbRequestVo.createByCalleeVo(calleeVo), new EsfNetworkResponseListener<AxbNumberVo>() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }
                    @Override
                    protected void onFailed(int code, String message) {
                        // On failure the server message is shown and the dialog closed, and no
                        // follow-up is queued because nothing was dialed.
                        showToast(message);
                        callPhoneDialog.dismiss();
                    }
                    @Override
                    protected void onSucceeded(AxbNumberVo data, int code, String message) {
                        callPhoneDialog.dismiss();
                        if (getActivity() != null) {
                            isWaitToCommitFollow = true;
                            // The server-issued relay number is dialed instead of the buyer's own
                            // number, with the same follow-up flag as a direct call.
                            AndroidUtils.call(getActivity(), data.getxNumber());
                        }
                    }
                });
            }
            @Override
            public void cancel(View view) {
                callPhoneDialog.dismiss();
            }
        });
        callPhoneDialog.show(getSupportFragmentManager(), "EsfCallPhoneDialog");
        // Logged each time the call dialog is shown, whether or not a call follows.
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Call_Source");
    }

    /**
     * 弹出添加跟进的对话框
     */
    private void showCommitFollow() {
        // Follow-ups are offered only for customer types 3 and 4; for any other type, or before
        // the buyer info has loaded, returning from a call shows nothing.
        if (mCustomerRequirementAndGuide != null
                && (mCustomerRequirementAndGuide.type == 4 || mCustomerRequirementAndGuide.type == 3)) {
            final EsfNewCustomerInfoVo customerInfoVo = new EsfNewCustomerInfoVo();
            customerInfoVo.setFddCustId(buyerId);

            if (mCustomerRequirementAndGuide != null) {
                customerInfoVo.setName(mCustomerRequirementAndGuide.name);
                customerInfoVo.setApCustId(mCustomerRequirementAndGuide.apCustId);
                customerInfoVo.setMobile(mCustomerRequirementAndGuide.phone);
            }
            EsfConversationData conversationData = mConversation.getConversationData();
            if (conversationData != null && conversationData.getBuyer() != null) {
                customerInfoVo.setGender(conversationData.getBuyer().getGender());
            }

            // Both option lists have four entries, and the last is always "other", which the
            // submit handler maps to status 0.
            final String[] contentArray;
            final int custType = mCustomerRequirementAndGuide.type;
            if (custType == 4) {
                contentArray = new String[]{"客户诚意买房（选择后录入私客）", "客户在买房，意向较弱", "客户不买房", "其他"};
            } else {
                contentArray = new String[]{"客户在买房", "客户放弃买房（选择后自动踢公）", "客户已买好", "其他"};
            }
            final RadioGroupDialog dialog = new RadioGroupDialog();
            dialog.title("添加跟进");
            dialog.setVarify(false);
            dialog.setMaxLength(80);
            dialog.setEditTextHint("至多80字");
            dialog.setIvEixtVisible(View.VISIBLE);
            dialog.checkLitContentArray(contentArray);
            // The "not connected" button posts the typed text with status 0 and closes the dialog
            // at once, without waiting for the request.
            dialog.cancleBtn("未接通", new RadioGroupDialog.ButtonClickCallBack() {
                @Override
                public void onClick(RadioGroupDialog dialog, final int position,final  String msg) {
                    commitFollow(dialog, customerInfoVo, msg,0);
                    dialog.dismiss();
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup_NotConnected");
                }
            });

            dialog.sumbitBtn("提交", new RadioGroupDialog.ButtonClickCallBack() {
                @Override
                public void onClick(RadioGroupDialog dialog, final int position,final  String msg) {
                    // Position -1 means no option was picked; option 0 also needs written text
                    // before submitting.
                    if (position == -1) {
                        showToast("请选择跟进内容");
                    } else if (position == 0 && TextUtils.isEmpty(msg)) {
                        showToast("请填写跟进理由");
                    } else {

                        // Maps the picked option to the server status: type 3 uses position + 1 (0
                        // to 1, 1 to 2, 2 to 3), type 4 uses position + 4 (e.g. position 1 gives
                        // 5), and the last option overrides to 0.
                        int status;
                        if (custType == 3) {
                            status = position + 1;
                        } else {
                            status = position + 4;
                        }

                        if (position == contentArray.length - 1) {
                            status = 0;
                        }

                        commitFollow(dialog, customerInfoVo, msg, status);
                    }
                    // Logged on every tap of submit, including taps rejected by the checks above.
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup_Submit");
                }
            });
            dialog.show(getSupportFragmentManager(), "commit_follow");
            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup");
        }
    }

    /**
     * 跟进上交
     *
     * @param dialog
     * @param customerInfoVo EsfNewCustomerInfoVo类型
     * @param follow         提交内容
     * @param status         跟进状态：1：在买房；2：放弃买房；3：已经买好；4：诚意买房；5：意向较弱；6：不买房；0：其他或未接通
     */
    private void commitFollow(final RadioGroupDialog dialog, final EsfNewCustomerInfoVo customerInfoVo, final String follow, final int status) {
        toShowProgressMsg("正在提交跟进");
        // The record is filed under the customer's apCustId from the requirement data, with the
        // typed text and the mapped status.
        RestfulNetworkManager.getInstance().addCustomerFollowRecord(customerInfoVo.getApCustId(), follow, status, new UIDataListener<Boolean>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(Boolean data, String code, String msg) {
                toCloseProgressMsg();
                // A false or null result closes the progress message and leaves the dialog open.
                if (data == null || !data) {
                    return;
                }
                if (status == 2) {
                    showToast("提交成功。无效客户，系统已自动踢公该客户~");
                } else if (status == 4) {
                    showToast("提交成功。客户诚意买房，赶紧录为私客~");
                    // Status 4 means sincere buying, so the customer edit screen is opened with
                    // REQUEST_PULL_TO_PRIVATE; a successful result there switches customerType to
                    // 3.
                    EsfCustomerInfoEditActivity.startCustomerInfoEditActivityForResult(getActivity(), 3, customerInfoVo, REQUEST_PULL_TO_PRIVATE);
                } else {
                    showToast("提交成功");
                }
                // The "not connected" path already dismissed the dialog, so it is closed here only
                // if it is still visible.
                if (dialog.isVisible()) {
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onFail(Boolean data, String code, String msg) {
                toCloseProgressMsg();
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                toCloseProgressMsg();
                return false;
            }

            @Override
            public void onFinished(boolean succeeded) {
            }
        });
    }

    /** 拨打电话：AXB电话调用及客户拨打电话 **/
    public void topCallPhone() {
        // Without callable info, or when the buyer is not connectable, a tap only refreshes the
        // callable state, which may enable the icon for the next tap.
        if (mCustomerCallableVo == null || !mCustomerCallableVo.isConnectFlag()) {
            requestCustomerCallable();
        } else {
            ArrayList<EsfDialogCallPhoneVm.CalleeVo> helps = new ArrayList<>();
            EsfDialogCallPhoneVm.CalleeVo calleeVo = new EsfDialogCallPhoneVm.CalleeVo();
            if (mCustomerRequirementAndGuide != null) {
                calleeVo.setName(mCustomerRequirementAndGuide.name);
                calleeVo.setNumber(mCustomerRequirementAndGuide.phone);
                // A phone value that is not numeric can only be reached through an AXB relay
                // number.
                calleeVo.setOnlyAxb(BusinessUtils.isNumeric(mCustomerRequirementAndGuide.phone) ? false : true);
                calleeVo.setApCustId(mCustomerRequirementAndGuide.apCustId);
                // 对方是私客
                if (BusinessUtils.isNumeric(mCustomerRequirementAndGuide.phone) && mCustomerRequirementAndGuide.apCustId != 0) {
                    calleeVo.setType(1);
                    calleeVo.setNormalType(0);
                } else { // 对方是公客、无此客户
                    calleeVo.setType(3);
                    calleeVo.setFddCustId(mCustomerCallableVo.getCustomerId());
                }
            }
            // Exactly one callee is passed; if no requirement data has loaded it carries only
            // default values.
            helps.add(calleeVo);
            showCallPhoneDialog(helps, false);
        }
    }
    /**
     * 延时显示标题栏提示
     */
    private static class ShowTipsHandler extends Handler {
        /**
         * Being static and holding the activity only weakly, the handler lets a pending delayed
         * message outlive the activity without keeping it in memory; the tip is skipped once the
         * reference is cleared.
         */
        private final WeakReference<EsfCommonChatActivity> mActivityRef;
        public ShowTipsHandler(EsfCommonChatActivity activity) {
            mActivityRef = new WeakReference<EsfCommonChatActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivityRef != null && mActivityRef.get() != null) {
                mActivityRef.get().showTip();
            }
        }
    }
    /** 点击电话事件 **/
    private View.OnClickListener mCallListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            topCallPhone();
        }
    };
    /** 添加带看事件 **/
    private View.OnClickListener mGuideIconListemer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the visit-entry screen only after the requirement data has loaded, since the
            // apCustId and phone come from it; the name comes from the conversation buyer and
            // stays empty without one.
            AnalysisUtil.onEvent("ESF_V8_6_ESF_Event_IM_AddHouseLookOrder");
            String name = "";
            if (mConversation != null && mConversation.getConversationData() != null && mConversation.getConversationData().getBuyer() != null) {
                name = mConversation.getConversationData().getBuyer().getName();
            }
            if (EsfCommonChatActivity.this.mCustomerRequirementAndGuide != null) {
                String phone = EsfCommonChatActivity.this.mCustomerRequirementAndGuide.phone;
                startActivity(EsfTakeLookHouseInputActivity.getIntent(EsfCommonChatActivity.this.mCustomerRequirementAndGuide.apCustId, name, phone));
            }
        }
    };
    /**
     * 拉黑
     */
    private View.OnClickListener pullToBlack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the menu before showing the reason dialog, because the full-screen menu
            // window would otherwise stay on top.
            if (menuPopwin != null && menuPopwin.isShowing())
                menuPopwin.dismiss();
            final RadioGroupDialog blackDialog = new RadioGroupDialog();
            blackDialog.title("请选择原因");
            blackDialog.setDescriptionText("加入黑名单后收不到对方的消息");
            blackDialog.setMaxLength(100);
            blackDialog.checkLitContentArray(new String[]{"发布骚扰信息，非买房客户", "套房源信息，怀疑是中介", "态度恶劣，进行语言攻击", "其他"});
            blackDialog.cancleBtn("取消", new RadioGroupDialog.ButtonClickCallBack() {
                @Override
                public void onClick(RadioGroupDialog dialog, int position, String msg) {
                    dialog.dismissAllowingStateLoss();
                }
            });
            blackDialog.sumbitBtn("确认", new RadioGroupDialog.ButtonClickCallBack() {
                @Override
                public void onClick(final RadioGroupDialog dialog, int position, final String msg) {
                    // Reason type is the option position + 1, except the last option "other"
                    // (position 3) which sends 0; e.g. position 1 gives 2.
                    int reasonType = position + 1;
                    if (position == 3) {
                        reasonType = 0;
                    }
                    // Action 1 is passed when adding to the blacklist and 2 when removing; the
                    // dialog is closed in onFinished whether the request succeeds or fails.
                    RetrofitApiManager.blackOrUnblack(buyerId, 1, msg, conversationId, reasonType, new EsfNetworkResponseListener<Boolean>() {
                        @Override
                        protected void onFinished() {
                            dialog.dismiss();
                        }
                        @Override
                        protected void onSucceeded(Boolean data, int code, String message) {
                            // The local flag changes only when the server returns true, and the
                            // menu shows the new label next time it is rebuilt.
                            if (data) {
                                black = true;
                                showToastInCenter("已加入黑名单");
                            }
                        }
                        @Override
                        protected void onFailed(int code, String message) {
                            showToast(message);
                        }
                    });
                }
            });
            blackDialog.show(getSupportFragmentManager(), "pullToBlack");
        }
    };
    /**
     * 取消拉黑（恢复）
     */
    private View.OnClickListener cancelBlack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (menuPopwin != null && menuPopwin.isShowing())
                menuPopwin.dismiss();
            toShowProgressMsg("数据获取中。。。");
            // Removal needs no reason, so no text is sent and reason type 1 is passed.
            RetrofitApiManager.blackOrUnblack(buyerId, 2, null, conversationId, 1, new EsfNetworkResponseListener<Boolean>() {
                @Override
                protected void onFinished() {
                    toCloseProgressMsg();
                }
                @Override
                protected void onSucceeded(Boolean data, int code, String message) {
                    if (data) {
                        black = false;
                        showToastInCenter("取消拉黑成功！");
                    }
                }
                @Override
                protected void onFailed(int code, String message) {
                    showToast(message);
                }
            });
        }
    };
    /**
     * 拉私客事件
     */
    private View.OnClickListener mPullPrivateCustomer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (menuPopwin != null && menuPopwin.isShowing())
                menuPopwin.dismiss();
            // Builds the customer record from the buyer id and, when loaded, the requirement name,
            // apCustId and phone, then opens the edit screen for a result handled in
            // onActivityResult.
            AnalysisUtil.onEvent("ESF_V8_6_ESF_Event_IM_AddHouseLookOrder");
            EsfNewCustomerInfoVo customerInfoVo = new EsfNewCustomerInfoVo();
            customerInfoVo.setFddCustId(buyerId);
            if (mCustomerRequirementAndGuide != null) {
                customerInfoVo.setName(mCustomerRequirementAndGuide.name);
                customerInfoVo.setApCustId(mCustomerRequirementAndGuide.apCustId);
                customerInfoVo.setMobile(mCustomerRequirementAndGuide.phone);
            }
            EsfConversationData conversationData = mConversation.getConversationData();
            if (conversationData != null && conversationData.getBuyer() != null) {
                customerInfoVo.setGender(conversationData.getBuyer().getGender());
            }
            EsfCustomerInfoEditActivity.startCustomerInfoEditActivityForResult(getActivity(), 3, customerInfoVo, REQUEST_PULL_TO_PRIVATE);

        }
    };
}
